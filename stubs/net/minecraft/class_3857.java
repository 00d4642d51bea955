// Stand-in for Minecraft's thrown item entity: flies by its velocity under gravity and hits the entities in its way.
package net.minecraft;

public abstract class class_3857 extends class_1297 {
    private class_1297 owner;

    public class_3857(class_1299<? extends class_3857> type, class_1937 world) {
        super(type, world);
    }

    protected abstract class_1792 method_16942();

    protected abstract double method_7490();

    protected void method_7488(class_239 hitResult) {
    }

    public void method_7432(class_1297 owner) {
        this.owner = owner;
    }

    /**
     * The shooter's own velocity, the roll and the divergence are ignored in this stub, unlike
     * Minecraft, which adds the shooter's motion and random spread.
     */
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        vx = -Math.sin(w) * Math.cos(p) * speed;
        vy = -Math.sin(p) * speed;
        vz = Math.cos(w) * Math.cos(p) * speed;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        class_1297 hit = null;
        double nearest = 1;
        for (class_1297 entity : world.entities) {
            double at = entity == this || entity == owner || entity.removed ? -1 : crossing(entity);
            if (at >= 0 && at <= nearest) {
                hit = entity;
                nearest = at;
            }
        }
        method_5814(x + vx, y + vy, z + vz);
        vy -= method_7490();
        if (hit != null) method_7488(new class_3966(hit));
    }

    /** The share of this tick's move at which this entity's box meets the other's, or -1 if it does not. */
    private double crossing(class_1297 other) {
        double r = type.dimensions().width() / 2, w = other.type.dimensions().width() / 2 + r;
        double[] from = {x, y, z}, move = {vx, vy, vz};
        double[] low = {other.x - w, other.y - r, other.z - w};
        double[] high = {other.x + w, other.y + other.type.dimensions().height() + r, other.z + w};
        double enter = 0, exit = 1;
        for (int i = 0; i < 3; i++) {
            if (move[i] == 0) {
                if (from[i] < low[i] || from[i] > high[i]) return -1;
            } else {
                double a = (low[i] - from[i]) / move[i], b = (high[i] - from[i]) / move[i];
                enter = Math.max(enter, Math.min(a, b));
                exit = Math.min(exit, Math.max(a, b));
            }
        }
        return enter <= exit ? enter : -1;
    }
}
