package net.minecraft;

/* Stand-in for the game's ShaderProgram (class_5944): only its name. */
public class class_5944 {
    private final String name;

    public class_5944(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
