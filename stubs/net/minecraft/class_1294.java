// Stand-in for Minecraft's status effects, folded with the effect type.
package net.minecraft;

public class class_1294 {
    public static final class_1294 field_38092 = new class_1294();
}
