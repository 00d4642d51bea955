// Stand-in for Minecraft's position flags of a teleport; the mod passes none.
package net.minecraft;

public enum class_2709 {
}
