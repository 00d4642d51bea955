// Stand-in for Minecraft's server world: the overworld of its server, with a spawn position.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    final MinecraftServer server = new MinecraftServer(this);
    private final class_2338 spawn;

    public class_3218(class_2338 spawn) {
        super(false);
        this.spawn = spawn;
    }

    public class_2338 method_43126() {
        return spawn;
    }

    public void method_65096(class_2398 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(particle);
    }
}
