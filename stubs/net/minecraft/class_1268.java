// Stand-in for Minecraft's hands, folded with the equipment slots of the hands.
package net.minecraft;

public enum class_1268 {
    field_5808, field_5810
}
