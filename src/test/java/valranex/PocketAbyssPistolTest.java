/*
 * Boots the mod once through Launcher.start, then drives the pistol item and its projectile entity
 * by hand: tests call use directly and tick fresh worlds themselves. The static pistol field is
 * the registered item that every test shares. shooter builds a spawned player holding a new pistol
 * stack, and projectiles reads back what a shot put into a world.
 */
package valranex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Launcher;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_5617;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_953;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import valranex.entity.PocketAbyssPistolEntity;

class PocketAbyssPistolTest {
    static class_1792 pistol;

    @BeforeAll
    static void start() throws Exception {
        // Launcher.start runs the entrypoints only on its first call in the JVM, so this class and
        // PocketDimensionManagerTest can both call it without registering twice.
        Launcher.start();
        pistol = PocketAbyssPistol.POCKET_ABYSS_PISTOL_ITEM;
    }

    /** A server player at (x, 64, z) with a pistol in the main hand, spawned in the world. */
    static class_3222 shooter(class_3218 world, double x, double z) {
        class_3222 player = new class_3222(world, UUID.randomUUID().toString());
        player.method_5814(x, 64, z);
        // A new stack per call, put straight into the main-hand slot by the hand's ordinal, so
        // wear and count never carry over between shooters.
        player.hands[class_1268.field_5808.ordinal()] = new class_1799(pistol);
        world.method_8649(player);
        return player;
    }

    static List<PocketAbyssPistolEntity> projectiles(class_1937 world) {
        // toList gives an unmodifiable snapshot, so tests call this again after ticking rather
        // than reuse an old list.
        return world.entities.stream().filter(PocketAbyssPistolEntity.class::isInstance).map(PocketAbyssPistolEntity.class::cast).toList();
    }

    @Test
    void loadingRegistersTheItemAndEntityTypeAndFillsTheTab() {
        class_2960 id = class_2960.method_60655("pocket-abyss-pistol-dpoxwzlf", "valranex");
        assertSame(pistol, class_7923.field_41178.entries.get(class_5321.method_29179(class_7924.field_41197, id)));
        assertSame(PocketAbyssPistol.POCKET_ABYSS_PISTOL_ENTITY_TYPE, class_7923.field_41177.entries.get(class_5321.method_29179(class_7924.field_41266, id)));
        assertEquals(1, pistol.maxCount);
        assertTrue(ItemGroupEvents.entries(class_7706.field_40202).entries.contains(pistol));

        class_3218 world = new class_3218(new class_2338(0, 64, 0));
        class_3222 user = shooter(world, 0, 0);
        class_1799 stack = user.method_5998(class_1268.field_5808);
        // Use is called 64 times with no ticks in between; the count is 1 before each call and 0
        // only after the 64th, so the stack is used up on exactly that use.
        for (int use = 1; use <= 64; use++) {
            assertEquals(1, stack.count, "before use " + use);
            pistol.method_7836(world, user, class_1268.field_5808);
        }
        assertEquals(0, stack.count);
    }

    @Test
    void loadingTheClientRegistersAFlyingItemRenderer() {
        class_5617<?> factory = EntityRendererRegistry.FACTORIES.get(PocketAbyssPistol.POCKET_ABYSS_PISTOL_ENTITY_TYPE);
        assertInstanceOf(class_953.class, factory.create(new class_5617.class_5618()));
    }

    @Test
    void firingSpawnsAProjectileSetsTheCooldownAndWearsTheStack() {
        class_3218 world = new class_3218(new class_2338(0, 64, 0));
        class_3222 user = shooter(world, 3.5, 7.5);
        // With yaw 90 the shot heads along -x: the asserted velocity is (-2.5, 0, 0), from the
        // shooter's x and z and 0.1 below eye height.
        user.yaw = 90;
        assertEquals(class_1269.field_5812, pistol.method_7836(world, user, class_1268.field_5808));

        PocketAbyssPistolEntity projectile = projectiles(world).get(0);
        assertEquals(1, projectiles(world).size());
        assertEquals(3.5, projectile.x);
        assertEquals(user.method_23320() - 0.1, projectile.y, 1e-9);
        assertEquals(7.5, projectile.z);
        assertEquals(-2.5, projectile.vx, 1e-9);
        assertEquals(0, projectile.vy, 1e-9);
        assertEquals(0, projectile.vz, 1e-9);
        // The cooldown is keyed by the item and starts at 60 ticks; one use adds one point of
        // damage.
        assertEquals(60, user.method_7357().ticksLeft.get(pistol));
        assertEquals(1, user.method_5998(class_1268.field_5808).damage);
    }

    @Test
    void useOnTheClientOrByACreativePlayerWearsNothing() {
        class_3218 server = new class_3218(new class_2338(0, 64, 0));
        class_3222 creative = shooter(server, 0, 0);
        // With field_7477 set on method_31549() the shot still spawns, but the stack takes no
        // damage.
        creative.method_31549().field_7477 = true;
        pistol.method_7836(server, creative, class_1268.field_5808);
        assertEquals(1, projectiles(server).size());
        assertEquals(0, creative.method_5998(class_1268.field_5808).damage);

        // Only the world passed to use is a client one (built with true); use still returns
        // field_5812 but spawns nothing, starts no cooldown and wears nothing.
        class_1937 client = new class_1937(true);
        class_3222 user = shooter(server, 0, 0);
        assertEquals(class_1269.field_5812, pistol.method_7836(client, user, class_1268.field_5808));
        assertTrue(projectiles(client).isEmpty());
        assertTrue(user.method_7357().ticksLeft.isEmpty());
        assertEquals(0, user.method_5998(class_1268.field_5808).damage);
    }

    @Test
    void tooltipHasThreeTranslatedLinesTwoMoreWhenAdvancedAndTheStackGlints() {
        List<String> lines = new ArrayList<>();
        pistol.method_67187(new class_1799(pistol), null, null, line -> lines.add(line.toString()), new class_1836(false));
        assertEquals(List.of("Traps the player it hits in a pocket abyss", "An 80x80 bedrock box, far from spawn", "Build 20 blocks up to escape"), lines);
        lines.clear();
        pistol.method_67187(new class_1799(pistol), null, null, line -> lines.add(line.toString()), new class_1836(true));
        // With the advanced flag the same three lines come first, so the extra ones sit at indices
        // 3 and 4.
        assertEquals(List.of("Pocket Dimension Range: 5 chunks", "Escape Height: 20 blocks"), lines.subList(3, 5));
        assertTrue(pistol.method_7886(new class_1799(pistol)));
    }

    @Test
    void projectileDrawsParticlesOnTheClientAndIsDiscardedAfterItsLifeOnTheServer() {
        class_1937 client = new class_1937(true);
        client.method_8649(new PocketAbyssPistolEntity(client, 0, 64, 0));
        client.tick();
        assertEquals(3, client.particles.size());

        class_3218 server = new class_3218(new class_2338(0, 64, 0));
        PocketAbyssPistolEntity projectile = new PocketAbyssPistolEntity(server, 0, 64, 0);
        server.method_8649(projectile);
        // The projectile survives 200 server ticks and draws no particles there; the 201st tick
        // removes it from the world's entities.
        for (int tick = 0; tick < 200; tick++) server.tick();
        assertFalse(projectile.removed);
        assertTrue(server.particles.isEmpty());
        server.tick();
        assertTrue(server.entities.isEmpty());
    }

    @Test
    void hittingAnEntityThatIsNotAPlayerOnlyDiscardsTheProjectile() {
        class_3218 world = new class_3218(new class_2338(0, 64, 0));
        // A plain class_1309, not a player, built with the projectile's entity type.
        class_1309 target = new class_1309(PocketAbyssPistol.POCKET_ABYSS_PISTOL_ENTITY_TYPE, world);
        // Five blocks along z from the shooter at 2.5 blocks per tick is two ticks of flight; the
        // test allows three.
        target.method_5814(0, 65.3, 5);
        world.method_8649(target);
        pistol.method_7836(world, shooter(world, 0, 0), class_1268.field_5808);
        for (int tick = 0; tick < 3; tick++) world.tick();
        assertTrue(projectiles(world).isEmpty());
        // The hit discards the projectile only: the target keeps z 5 and no blocks are placed.
        assertEquals(5, target.z);
        assertTrue(world.blocks.isEmpty());
    }
}
