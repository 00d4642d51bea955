// Stand-in for Minecraft's text formatting.
package net.minecraft;

public enum class_124 {
    field_1056, field_1060, field_1063, field_1064, field_1067, field_1075, field_1080
}
