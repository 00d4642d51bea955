// Stand-in for Minecraft's entity type: keeps its factory and dimensions.
package net.minecraft;

public record class_1299<T extends class_1297>(class_4049<T> factory, class_4048 dimensions) {
    /** The type is taken raw, so that a constructor reference with several constructors still infers T. */
    public interface class_4049<T extends class_1297> {
        @SuppressWarnings("rawtypes")
        T create(class_1299 type, class_1937 world);
    }
}
