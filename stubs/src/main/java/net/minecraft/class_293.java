package net.minecraft;

/* Stand-in for the game's VertexFormat (class_293) and its DrawMode (class_5596). */
public class class_293 {
    /**
     * Holds only a name, where the game's format lists its elements.
     */
    private final String name;

    public class_293(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    public enum class_5596 {
        field_27382("QUADS"),
        field_29344("DEBUG_LINES");

        private final String name;

        class_5596(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
