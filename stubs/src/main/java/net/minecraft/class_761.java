package net.minecraft;

/* Stand-in for the game's WorldRenderer (class_761): the mixin's target. */
public class class_761 {
}
