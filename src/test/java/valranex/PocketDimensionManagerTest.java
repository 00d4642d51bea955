/*
 * Exercises PocketDimensionManager on one world per test whose spawn is (10, 70, -20): trapping by
 * a hit or a direct teleport, where the box is built, escape by height, release on leaving
 * sideways, and the timed renewal of field_38092. trapped fixes the player's UUID so its hashCode
 * equals a chosen value, which fixes the box's corner.
 */
package valranex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;
import net.fabricmc.loader.Launcher;
import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PocketDimensionManagerTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh world.
     */
    final class_3218 world = new class_3218(new class_2338(10, 70, -20));

    @BeforeAll
    static void start() throws Exception {
        Launcher.start();
    }

    /** A player in the world whose UUID hashes to the given value, trapped as a projectile hit does. */
    class_3222 trapped(int hash) {
        class_3222 player = PocketAbyssPistolTest.shooter(world, 0, 0);
        // With the high 64 bits 0 and the low 64 holding hash as an unsigned 32-bit value,
        // UUID.hashCode (the XOR of its four 32-bit parts) equals hash, -3 included.
        player.uuid = new UUID(0, hash & 0xFFFFFFFFL);
        PocketDimensionManager.teleportToPocketDimension(player);
        return player;
    }

    void tick(int ticks) {
        for (int tick = 0; tick < ticks; tick++) world.tick();
    }

    @Test
    void aHitTrapsThePlayerAtTheCentreOfTheirBox() {
        class_3222 target = PocketAbyssPistolTest.shooter(world, 0.5, 6.5);
        PocketAbyssPistol.POCKET_ABYSS_PISTOL_ITEM.method_7836(world, PocketAbyssPistolTest.shooter(world, 0.5, 0.5), class_1268.field_5808);
        tick(3);

        assertTrue(PocketDimensionManager.isTrapped(target));
        class_2338 feet = target.method_24515();
        assertEquals(0.5, target.x - feet.method_10263());
        assertEquals(0.5, target.z - feet.method_10260());
        // field_9987 sits two below the feet and from feet-40 to feet+39 on x and z: an 80-block
        // box with the feet two above its floor.
        assertEquals(class_2246.field_9987, world.blocks.get(feet.method_10069(0, -2, 0)));
        assertEquals(class_2246.field_9987, world.blocks.get(feet.method_10069(-40, 0, 0)));
        assertEquals(class_2246.field_9987, world.blocks.get(feet.method_10069(39, 0, 0)));
        assertEquals(class_2246.field_9987, world.blocks.get(feet.method_10069(0, 0, -40)));
        assertEquals(class_2246.field_9987, world.blocks.get(feet.method_10069(0, 0, 39)));
        assertEquals(List.of("You have been trapped in the Pocket Abyss!", "Build 20 blocks up to escape!", "It is always night here..."),
                target.messages.stream().map(Object::toString).toList());
        assertEquals(1200, target.method_6112(class_1294.field_38092).method_5584());
    }

    @Test
    void aPlayerInAnotherDimensionIsMovedIntoTheBoxInTheOverworld() {
        // The player starts in a second world built from world; teleporting must move them into
        // world and build the box there.
        class_3218 nether = new class_3218(world);
        class_3222 player = PocketAbyssPistolTest.shooter(nether, 0, 0);
        PocketDimensionManager.teleportToPocketDimension(player);
        assertSame(world, player.method_37908());
        assertEquals(class_2246.field_9987, world.blocks.get(player.method_24515().method_10069(0, -2, 0)));
    }

    @Test
    void theBoxStandsAtACornerFromTheUuidWithAShellAndAHouse() {
        trapped(123456789);
        // For hash 123456789 the low corner is (1357800, 60, 469000) and the feet land at corner +
        // (40, 2, 40): the x 1357840.5 and z 469040.5 the escape tests use.
        class_2338 corner = new class_2338(1357800, 60, 469000);
        assertEquals(null, world.blocks.get(corner.method_10069(-1, 1, 1)));
        // Shell cells: floor corners at y 0, the four walls at x or z 0 and 79 halfway up, and the
        // roof at y 50, with nothing at 51.
        for (class_2338 shell : List.of(corner, corner.method_10069(79, 0, 79), corner.method_10069(0, 25, 40), corner.method_10069(79, 25, 40),
                corner.method_10069(40, 25, 0), corner.method_10069(40, 25, 79), corner.method_10069(40, 50, 40))) {
            assertEquals(class_2246.field_9987, world.blocks.get(shell), shell.toString());
        }
        assertEquals(null, world.blocks.get(corner.method_10069(40, 51, 40)));
        // Inside the box cells are set to field_10124, not left absent (null).
        assertEquals(class_2246.field_10124, world.blocks.get(corner.method_10069(40, 25, 40)));
        assertEquals(class_2246.field_9975, world.blocks.get(corner.method_10069(40, 1, 40)));
        assertEquals(class_2246.field_10010, world.blocks.get(corner.method_10069(37, 2, 43)));
        assertEquals(class_2246.field_9975, world.blocks.get(corner.method_10069(43, 2, 40)));
        assertEquals(class_2246.field_10124, world.blocks.get(corner.method_10069(40, 2, 43)));
    }

    @Test
    void aCornerNearZeroIsPushedAwayFromSpawn() {
        class_2338 feet = trapped(-3).method_24515();
        // Hash -3 gives corner (-2600, 60, 2000), so the feet sit at corner + (40, 2, 40).
        assertEquals(new class_2338(-2600 + 40, 62, 2000 + 40), feet);
    }

    @Test
    void reachingTheEscapeHeightSendsThePlayerToTheWorldSpawn() {
        class_3222 player = trapped(123456789);
        // y 80 is corner y 60 plus 20; after 20 ticks the player is at (10.5, 71.0, -19.5), the
        // spawn plus 0.5, 1 and 0.5.
        player.method_5814(1357840.5, 80, 469040.5);
        tick(20);
        assertFalse(PocketDimensionManager.isTrapped(player));
        assertEquals(List.of(10.5, 71.0, -19.5), List.of(player.x, player.y, player.z));
        assertEquals("You have escaped the Pocket Abyss!", player.messages.get(3).toString());
    }

    @Test
    void belowTheEscapeHeightThePlayerStaysAndLeavingSidewaysEndsTracking() {
        class_3222 player = trapped(123456789);
        player.method_5814(1357840.5, 79.9, 469040.5);
        tick(40);
        assertTrue(PocketDimensionManager.isTrapped(player));

        // Though y 90 is above 80, x 1357880.5 is corner + 80, one past the wall at +79, so
        // tracking ends with no move and no fourth message.
        player.method_5814(1357880.5, 90, 469040.5);
        tick(20);
        assertFalse(PocketDimensionManager.isTrapped(player));
        assertEquals(1357880.5, player.x);
        assertEquals(3, player.messages.size());
    }

    @Test
    void darknessIsRenewedOnlyWhenFortyOrFewerTicksAreLeftOnEveryTwentiethTick() {
        class_3222 player = trapped(123456789);
        player.method_6092(new class_1293(class_1294.field_38092, 60, 0, true, false));
        // After 20 ticks 40 remain with no renewal; 19 ticks later 21 remain, and the 40th tick
        // renews it, leaving 199.
        tick(20);
        assertEquals(40, player.method_6112(class_1294.field_38092).method_5584());
        tick(19);
        assertEquals(21, player.method_6112(class_1294.field_38092).method_5584());
        tick(1);
        assertEquals(199, player.method_6112(class_1294.field_38092).method_5584());
        player.method_6092(new class_1293(class_1294.field_38092, 59, 0, true, false));
        tick(20);
        assertEquals(199, player.method_6112(class_1294.field_38092).method_5584());
    }
}
