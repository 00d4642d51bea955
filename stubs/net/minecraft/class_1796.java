// Stand-in for Minecraft's item cooldowns: ticks left per item, counted down each player tick.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    public final Map<class_1792, Integer> ticksLeft = new HashMap<>();

    public void method_62835(class_1799 stack, int ticks) {
        ticksLeft.put(stack.item, ticks);
    }

    void tick() {
        ticksLeft.replaceAll((item, ticks) -> ticks - 1);
        ticksLeft.values().removeIf(ticks -> ticks <= 0);
    }
}
