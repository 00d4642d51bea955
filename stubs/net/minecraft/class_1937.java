// Stand-in for Minecraft's world: keeps its blocks, entities, sounds and particles, and ticks its entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
    public final boolean field_9236;
    public final Map<class_2338, class_2246> blocks = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    public final List<class_3417> sounds = new ArrayList<>();
    public final List<class_2398> particles = new ArrayList<>();
    private final class_5819 random = new class_5819();

    public class_1937(boolean client) {
        this.field_9236 = client;
    }

    public void tick() {
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (!entity.removed) entity.method_5773();
        }
        entities.removeIf(entity -> entity.removed);
    }

    /**
     * This stub stores any position and always returns true, unlike Minecraft's world, which
     * returns false when the block cannot be set or does not change.
     */
    public boolean method_8501(class_2338 pos, class_2246 state) {
        blocks.put(pos, state);
        return true;
    }

    public class_5819 method_8409() {
        return random;
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    /**
     * Both sound methods only record the sound, unlike Minecraft's world, which sends it to
     * players nearby.
     */
    public void method_43128(class_1657 player, double x, double y, double z, class_3417 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }

    public void method_60511(class_1297 source, double x, double y, double z, class_3417 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }

    public void method_8466(class_2398 particle, boolean force, boolean important, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(particle);
    }
}
