// Stand-in for Minecraft's server world: the overworld of its server, with a spawn position, or another dimension of that server.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    final MinecraftServer server;
    private final class_2338 spawn;

    public class_3218(class_2338 spawn) {
        super(false);
        this.spawn = spawn;
        this.server = new MinecraftServer(this);
    }

    public class_3218(class_3218 overworld) {
        super(false);
        this.spawn = overworld.spawn;
        this.server = overworld.server;
    }

    public class_2338 method_43126() {
        return spawn;
    }

    public void method_65096(class_2398 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(particle);
    }
}
