// Stand-in for Minecraft's sound events.
package net.minecraft;

public enum class_3417 {
    field_14564, field_14879, field_14970, field_15195
}
