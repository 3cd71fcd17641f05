package net.minecraft;

/* Stand-in for the game's Camera (class_4184): named by the mixin's handler. */
public class class_4184 {
}
