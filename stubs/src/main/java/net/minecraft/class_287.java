package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/* Stand-in for the game's BufferBuilder (class_287): records each vertex as its position through the
 * matrix followed by its uv or rgba. */
public class class_287 implements class_4588 {
    private final class_293.class_5596 drawMode;
    private final class_293 format;
    private final List<float[]> vertices = new ArrayList<>();

    public class_287(class_293.class_5596 drawMode, class_293 format) {
        this.drawMode = drawMode;
        this.format = format;
    }

    @Override
    public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        Vector3f position = matrix.transformPosition(x, y, z, new Vector3f());
        vertices.add(new float[] {position.x, position.y, position.z});
        return this;
    }

    @Override
    public class_4588 method_22913(float u, float v) {
        return append(u, v);
    }

    @Override
    public class_4588 method_22915(float red, float green, float blue, float alpha) {
        // Floats are kept as given here, where the game turns them into 0–255 integers.
        return append(red, green, blue, alpha);
    }

    /**
     * Values are added whatever the format, where the game's builder skips an element its format
     * lacks.
     */
    private class_4588 append(float... values) {
        float[] vertex = vertices.get(vertices.size() - 1);
        float[] longer = Arrays.copyOf(vertex, vertex.length + values.length);
        System.arraycopy(values, 0, longer, vertex.length, values.length);
        vertices.set(vertices.size() - 1, longer);
        return this;
    }

    // end: the game throws when no vertex was added
    public class_9801 method_60800() {
        if (vertices.isEmpty()) throw new IllegalStateException("BufferBuilder was empty");
        return new class_9801(drawMode, format, List.copyOf(vertices));
    }
}
