// Stand-in for Minecraft's status effect instance: counts its ticks down.
package net.minecraft;

public class class_1293 {
    public final class_1294 effect;
    private int duration;

    public class_1293(class_1294 effect, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.effect = effect;
        this.duration = duration;
    }

    public int method_5584() {
        return duration;
    }

    boolean tick() {
        return --duration > 0;
    }
}
