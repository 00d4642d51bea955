// Stand-in for Minecraft's living entity: teleports and keeps status effects that count down each tick.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final Map<class_1294, class_1293> effects = new HashMap<>();

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        effects.values().removeIf(effect -> !effect.tick());
    }

    /**
     * This stub always moves the entity and returns true, unlike Minecraft's living entity, which
     * looks for a landing spot and can return false.
     */
    public boolean method_6082(double x, double y, double z, boolean particles) {
        method_5814(x, y, z);
        return true;
    }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.effect, effect);
        return true;
    }

    public class_1293 method_6112(class_1294 effect) {
        return effects.get(effect);
    }
}
