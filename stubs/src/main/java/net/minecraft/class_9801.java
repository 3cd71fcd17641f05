package net.minecraft;

import java.util.List;

/* Stand-in for the game's BuiltBuffer (class_9801): the draw mode, format and vertices of an ended buffer. */
public record class_9801(class_293.class_5596 drawMode, class_293 format, List<float[]> vertices) {
}
