// Stand-in for Minecraft's entity: position, velocity, facing, id and world, which a teleport can change.
package net.minecraft;

import java.util.Set;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_1297 {
    public final class_1299<?> type;
    protected class_1937 world;
    public final class_5819 field_5974 = new class_5819();
    public UUID uuid = UUID.randomUUID();
    public double x, y, z, vx, vy, vz;
    public float pitch, yaw;
    public boolean removed;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    /**
     * The tick is empty in this stub, unlike Minecraft's entity, whose tick runs its base update
     * (fire, portals and the like) every tick.
     */
    public void method_5773() {
    }

    public void method_31472() {
        removed = true;
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public boolean method_48105(class_3218 world, double x, double y, double z, Set<class_2709> flags, float yaw, float pitch, boolean resetCamera) {
        if (world != this.world) {
            this.world.entities.remove(this);
            world.entities.add(this);
            this.world = world;
        }
        method_5814(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
        return true;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public double method_23320() {
        return y + type.dimensions().height() * 0.85;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public class_1937 method_37908() {
        return world;
    }

    public float method_36455() {
        return pitch;
    }

    public float method_36454() {
        return yaw;
    }

    public MinecraftServer method_5682() {
        return world instanceof class_3218 server ? server.server : null;
    }
}
