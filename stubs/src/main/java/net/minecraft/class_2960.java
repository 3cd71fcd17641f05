package net.minecraft;

/* Stand-in for the game's Identifier (class_2960): a namespace and a path. */
public class class_2960 {
    private final String namespace;
    private final String path;

    private class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    // Identifier.of: the game rejects a path with a character outside [a-z0-9/._-]
    public static class_2960 method_60655(String namespace, String path) {
        // Only the path is checked here; the game also checks the namespace and throws
        // InvalidIdentifierException.
        if (!path.matches("[a-z0-9/._-]*"))
            throw new IllegalArgumentException("Non [a-z0-9/._-] character in path of location: " + namespace + ":" + path);
        return new class_2960(namespace, path);
    }

    public String method_12836() {
        return namespace;
    }

    public String method_12832() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
