// Stand-in for Minecraft's blocks, folded with their block states: a block's default state is the block.
package net.minecraft;

public enum class_2246 {
    field_10124, field_9987, field_37568, field_22122, field_37569, field_23869, field_28888, field_9975, field_10010, field_10343;

    public class_2246 method_9564() {
        return this;
    }
}
