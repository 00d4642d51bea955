package valranex;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Pocket Dimension Manager
 * 
 * This class manages the creation and handling of the pocket dimension where players
 * are trapped when hit by the Pocket Abyss Pistol projectile.
 * 
 * The pocket dimension is an 80x80 enclosed box with a 1-block thick wall.
 * Players can escape by reaching 20 blocks above its floor.
 * 
 * Dimension limits:
 * - X/Z: 0-79 horizontally (80 blocks)
 * - Y: 0-50 vertically (floor at 0, ceiling at 50)
 */
public class PocketDimensionManager {
    
    // Track players who are currently in the pocket dimension
    private static final Map<UUID, class_2338> TRAPPED_PLAYERS = new HashMap<>();
    
    // Pocket dimension width (80x80)
    private static final int DIMENSION_SIZE = 80;
    
    // Height above the floor corner players need to reach to escape
    private static final int ESCAPE_HEIGHT = 20;
    
    /**
     * Teleports a player to the pocket dimension
     * 
     * @param player The player to teleport
     */
    public static void teleportToPocketDimension(class_1657 player) {
        // Any other player object returns here, before anything is built or recorded. The box is
        // built before the player is recorded and moved, so they never land in an unfinished area.
        // A second hit rebuilds the same box and overwrites the same map entry.
        if (!(player instanceof class_3222 serverPlayer)) return;
        
        // Get the overworld (where we'll create the pocket dimension)
        class_3218 overworld = serverPlayer.method_5682().method_30002();
        
        // Generate a position for the pocket dimension (far from spawn, using player's UUID as seed)
        class_2338 pocketLocation = findPocketDimensionLocation(overworld, player.method_5667());
        
        // Build the pocket dimension at that location
        generatePocketDimension(overworld, pocketLocation);
        
        // Record that this player is now trapped
        TRAPPED_PLAYERS.put(player.method_5667(), pocketLocation);
        
        // Calculate spawn point (center of the 80x80 area, 2 blocks above floor)
        class_2338 spawnPos = pocketLocation.method_10069(DIMENSION_SIZE / 2, 2, DIMENSION_SIZE / 2);
        
        // Teleport the player to the pocket dimension, into the overworld from whatever world they are in
        serverPlayer.method_48105(overworld, spawnPos.method_10263() + 0.5, spawnPos.method_10264(), spawnPos.method_10260() + 0.5, Set.of(), serverPlayer.method_36454(), serverPlayer.method_36455(), true);
        
        // Send a creepy message to the player
        player.method_7353(class_2561.method_43470("You have been trapped in the Pocket Abyss!")
            .method_27695(class_124.field_1064, class_124.field_1067), false);
        // The "20 blocks" text is kept in step with ESCAPE_HEIGHT by hand, so change both
        // together.
        player.method_7353(class_2561.method_43470("Build 20 blocks up to escape!")
            .method_27692(class_124.field_1080), false);
        // The effect added below lasts 1200 ticks, one minute at 20 ticks per second. It can wear
        // off while the player is still trapped.
        player.method_7353(class_2561.method_43470("It is always night here...")
            .method_27695(class_124.field_1063, class_124.field_1056), false);
        
        // Add some creepy visuals
        serverPlayer.method_6092(new class_1293(class_1294.field_38092, 1200, 0, true, false));
        
        // Play an eerie sound
        overworld.method_60511(null, spawnPos.method_10263(), spawnPos.method_10264(), spawnPos.method_10260(),
            class_3417.field_14564, class_3419.field_15248, 1.0f, 0.5f);
    }
    
    /**
     * Finds a suitable location for the pocket dimension
     * Uses the player's UUID to generate a consistent location far from spawn
     * 
     * @param world The world to place the pocket dimension in
     * @param playerUuid The player's UUID (used as seed for location)
     * @return The corner position of the pocket dimension
     */
    private static class_2338 findPocketDimensionLocation(class_3218 world, UUID playerUuid) {
        // Use the player's UUID to generate a consistent but unique location
        // This ensures each player gets their own pocket dimension location
        int hash = playerUuid.hashCode();
        // hash % 10000 keeps the sign of the hash, so x lies in -1,999,800..1,999,800 in steps of
        // 200. Example: hash 123456789 gives 6789 * 200 = 1,357,800. The same UUID always maps to
        // the same corner. UUIDs with equal residues share one box, which is rebuilt on each hit.
        int x = (hash % 10000) * 200; // Spread them out
        // Uses the next four decimal digits, e.g. 123456789 / 10000 = 12345, then 2345 * 200 =
        // 469,000.
        int z = ((hash / 10000) % 10000) * 200;
        
        // Make sure we're not too close to spawn (avoid coordinates near 0)
        if (Math.abs(x) < 1000) x += 2000 * (x < 0 ? -1 : 1);
        // Only residues -4..4 give an absolute value below 1000, and these are pushed 2000 away
        // from zero: 600 becomes 2600, -800 becomes -2800. A residue of 0 counts as positive and
        // becomes 2000.
        if (Math.abs(z) < 1000) z += 2000 * (z < 0 ? -1 : 1);
        
        // Y position: above most things (but not too high)
        int y = 60;
        
        // Every box uses y 60. That puts the floor at 60, spawn at 62, the escape line at 80 and
        // the ceiling at 110.
        return new class_2338(x, y, z);
    }
    
    /**
     * Generates the pocket dimension structure at the given location
     * 
     * @param world The world to build in
     * @param corner The corner position of the dimension
     */
    private static void generatePocketDimension(class_3218 world, class_2338 corner) {
        // Clear the area (in case something is already there)
        for (int x = 0; x < DIMENSION_SIZE; x++) {
            // Clearing first removes terrain and any earlier box at this corner, so leftovers
            // never survive a rebuild. This pass alone is 80 * 80 * 50 = 320,000 block writes,
            // done in this one call.
            for (int z = 0; z < DIMENSION_SIZE; z++) {
                // Layer 50 is not cleared because the ceiling loop sets it anyway.
                for (int y = 0; y < 50; y++) { // Only clear 50 blocks up
                    class_2338 pos = corner.method_10069(x, y, z);
                    world.method_8501(pos, class_2246.field_10124.method_9564());
                }
            }
        }
        
        // Build the floor (at y=0)
        for (int x = 0; x < DIMENSION_SIZE; x++) {
            // The floor goes in after clearing, replacing the air just written at layer 0.
            for (int z = 0; z < DIMENSION_SIZE; z++) {
                class_2338 floorPos = corner.method_10069(x, 0, z);
                world.method_8501(floorPos, class_2246.field_9987.method_9564());
            }
        }
        
        // Build the walls (1 block thick)
        for (int y = 1; y <= 50; y++) { // Walls go up 50 blocks
            // Walls fill layers 1..50 at offsets 0 and 79. Corner columns are set by both inner
            // loops to the same block.
            for (int x = 0; x < DIMENSION_SIZE; x++) {
                // North and South walls
                world.method_8501(corner.method_10069(x, y, 0), class_2246.field_9987.method_9564());
                world.method_8501(corner.method_10069(x, y, DIMENSION_SIZE - 1), class_2246.field_9987.method_9564());
            }
            for (int z = 0; z < DIMENSION_SIZE; z++) {
                // East and West walls
                world.method_8501(corner.method_10069(0, y, z), class_2246.field_9987.method_9564());
                world.method_8501(corner.method_10069(DIMENSION_SIZE - 1, y, z), class_2246.field_9987.method_9564());
            }
        }
        
        // Build the ceiling (at y=50, so we have plenty of room)
        for (int x = 0; x < DIMENSION_SIZE; x++) {
            // The ceiling at layer 50 closes the box, leaving layers 1..49 open. The escape line
            // at layer 20 lies inside that space.
            for (int z = 0; z < DIMENSION_SIZE; z++) {
                class_2338 ceilingPos = corner.method_10069(x, 50, z);
                world.method_8501(ceilingPos, class_2246.field_9987.method_9564());
            }
        }
        
        // Add some creepy decorations!
        addCreepyDecorations(world, corner);
        
        // Generate the spooky house in the middle
        generateSpookyHouse(world, corner);
    }
    
    /**
     * Adds creepy decorations to make the pocket dimension more unsettling
     * 
     * @param world The world to decorate in
     * @param corner The corner of the pocket dimension
     */
    private static void addCreepyDecorations(class_3218 world, class_2338 corner) {
        // Floor decorations (mostly one block, rarely another)
        for (int x = 1; x < DIMENSION_SIZE - 1; x++) {
            // The inner 78x78 area at layer 1 is covered, so standing space starts at layer 2. The
            // roll gives 98% the first block and 2% the second.
            for (int z = 1; z < DIMENSION_SIZE - 1; z++) {
                class_2338 floorPos = corner.method_10069(x, 1, z);
                if (world.method_8409().method_43048(100) < 98) {
                    world.method_8501(floorPos, class_2246.field_37568.method_9564());
                } else {
                    world.method_8501(floorPos, class_2246.field_22122.method_9564());
                }
            }
        }
        
        // Wall decorations (random mix of three blocks along the inner walls)
        for (int y = 1; y < 50; y++) {
            // The inner ring at offsets 1 and 78, layers 1..49, overwrites the floor decoration
            // along the edges. Odds: 85% first block; otherwise a second roll gives 60% of 15% =
            // 9% the second block and 6% the third.
            for (int x = 1; x < DIMENSION_SIZE - 1; x++) {
                // Left and right walls
                world.method_8501(corner.method_10069(x, y, 1), 
                    world.method_8409().method_43048(100) < 85 ? class_2246.field_37569.method_9564() :
                    world.method_8409().method_43048(100) < 60 ? class_2246.field_23869.method_9564() :
                    class_2246.field_28888.method_9564());
                world.method_8501(corner.method_10069(x, y, DIMENSION_SIZE - 2), 
                    world.method_8409().method_43048(100) < 85 ? class_2246.field_37569.method_9564() :
                    world.method_8409().method_43048(100) < 60 ? class_2246.field_23869.method_9564() :
                    class_2246.field_28888.method_9564());
            }
            // Same odds as above. The corner columns of the ring are written by both loops, so the
            // later roll wins.
            for (int z = 1; z < DIMENSION_SIZE - 1; z++) {
                // Front and back walls
                world.method_8501(corner.method_10069(1, y, z), 
                    world.method_8409().method_43048(100) < 85 ? class_2246.field_37569.method_9564() :
                    world.method_8409().method_43048(100) < 60 ? class_2246.field_23869.method_9564() :
                    class_2246.field_28888.method_9564());
                world.method_8501(corner.method_10069(DIMENSION_SIZE - 2, y, z), 
                    world.method_8409().method_43048(100) < 85 ? class_2246.field_37569.method_9564() :
                    world.method_8409().method_43048(100) < 60 ? class_2246.field_23869.method_9564() :
                    class_2246.field_28888.method_9564());
            }
        }
    }
    
    /**
     * Generates a spooky house in the middle of the pocket dimension
     * 
     * @param world The world to build in
     * @param corner The corner of the pocket dimension
     */
    private static void generateSpookyHouse(class_3218 world, class_2338 corner) {
        // Place the house in the center of the dimension (40, 40) so it is accessible
        int startX = 40;
        // The house spans offsets 37..43, and spawn (40, 2, 40) lands inside it, standing on the
        // house floor.
        int startZ = 40;
        // A size of 3 gives a width of 2 * 3 + 1 = 7.
        int size = 3; // Half the house width (7x7 house)
        // Layer 1 replaces the floor decorations under the house.
        int floorHeight = 1;

        // Floor
        for (int x = startX - size; x <= startX + size; x++) {
            for (int z = startZ - size; z <= startZ + size; z++) {
                world.method_8501(corner.method_10069(x, floorHeight, z), class_2246.field_9975.method_9564());
            }
        }

        // Walls (with a doorway on the south side)
        // Corners
        for (int dy = 1; dy <= 4; dy++) {
            // Corner pillars fill layers 2..5, one higher than the walls. The roof at layer 5
            // overwrites their tops unless that roof cell is skipped.
            world.method_8501(corner.method_10069(startX - size, floorHeight + dy, startZ - size), class_2246.field_10010.method_9564());
            world.method_8501(corner.method_10069(startX + size, floorHeight + dy, startZ - size), class_2246.field_10010.method_9564());
            world.method_8501(corner.method_10069(startX - size, floorHeight + dy, startZ + size), class_2246.field_10010.method_9564());
            world.method_8501(corner.method_10069(startX + size, floorHeight + dy, startZ + size), class_2246.field_10010.method_9564());
        }

        // North and South walls
        for (int x = startX - size + 1; x <= startX + size - 1; x++) {
            for (int dy = 1; dy <= 3; dy++) {
                world.method_8501(corner.method_10069(x, floorHeight + dy, startZ - size), class_2246.field_9975.method_9564());
                world.method_8501(corner.method_10069(x, floorHeight + dy, startZ + size), class_2246.field_9975.method_9564());
            }
        }
        // East and West walls
        for (int z = startZ - size + 1; z <= startZ + size - 1; z++) {
            for (int dy = 1; dy <= 3; dy++) {
                world.method_8501(corner.method_10069(startX - size, floorHeight + dy, z), class_2246.field_9975.method_9564());
                world.method_8501(corner.method_10069(startX + size, floorHeight + dy, z), class_2246.field_9975.method_9564());
            }
        }
        // Doorway (south wall, center)
        world.method_8501(corner.method_10069(startX, floorHeight + 1, startZ + size), class_2246.field_10124.method_9564());
        // The opening is at layers 2 and 3. The cobweb loop can still fill its upper block.
        world.method_8501(corner.method_10069(startX, floorHeight + 2, startZ + size), class_2246.field_10124.method_9564());

        // Roof
        for (int x = startX - size; x <= startX + size; x++) {
            for (int z = startZ - size; z <= startZ + size; z++) {
                // Each roof cell is skipped with a chance of 1 in 7.
                if (world.method_8409().method_43048(7) == 0) continue; // Occasional gaps
                world.method_8501(corner.method_10069(x, floorHeight + 4, z), class_2246.field_9975.method_9564());
            }
        }

        // Interior: clear space
        for (int x = startX - size + 1; x <= startX + size - 1; x++) {
            // This has to run before the cobweb loop, or it would remove cobwebs placed inside.
            for (int z = startZ - size + 1; z <= startZ + size - 1; z++) {
                for (int dy = 1; dy <= 3; dy++) {
                    world.method_8501(corner.method_10069(x, floorHeight + dy, z), class_2246.field_10124.method_9564());
                }
            }
        }

        // Cobwebs scattered in and around the house
        for (int i = 0; i < 20; i++) {
            // Offsets -3..3 cover the whole 7x7 footprint including walls, and layers 3..5 include
            // wall tops and the roof. Draws may repeat, so up to 20 cobwebs are placed.
            int dx = world.method_8409().method_43048(7) - 3;
            int dz = world.method_8409().method_43048(7) - 3;
            int dy = world.method_8409().method_43048(3) + 2;
            class_2338 cobwebPos = corner.method_10069(startX + dx, floorHeight + dy, startZ + dz);
            world.method_8501(cobwebPos, class_2246.field_10343.method_9564());
        }
    }

    /**
     * Checks if a player has escaped from the pocket dimension
     * (i.e., reached 20 blocks above the floor)
     * 
     * @param player The player to check
     * @return True if the player has escaped, false if still trapped
     */
    public static boolean checkEscape(class_1657 player) {
        // This returns true at most once per trapping, because the entry is removed on escape.
        UUID playerUuid = player.method_5667();
        
        // If player is not in the pocket dimension, return false
        if (!TRAPPED_PLAYERS.containsKey(playerUuid)) return false;
        
        class_2338 pocketLocation = TRAPPED_PLAYERS.get(playerUuid);
        
        // Check if player is still in the pocket dimension area
        class_2338 playerPos = player.method_24515();
        // Only x and z are checked, over corner..corner+79. Any height within that column still
        // counts as inside.
        boolean inPocketDimension = playerPos.method_10263() >= pocketLocation.method_10263() &&
                                     playerPos.method_10263() < pocketLocation.method_10263() + DIMENSION_SIZE &&
                                     playerPos.method_10260() >= pocketLocation.method_10260() &&
                                     playerPos.method_10260() < pocketLocation.method_10260() + DIMENSION_SIZE;
        
        // Leaving sideways ends tracking with no teleport or message, and isTrapped returns false
        // afterwards.
        if (!inPocketDimension) {
            // Player left the dimension area (somehow), so stop tracking them
            TRAPPED_PLAYERS.remove(playerUuid);
            return false;
        }
        
        // Check if player has reached the escape height
        // The escape Y is measured from the floor corner of the pocket dimension
        int escapeY = pocketLocation.method_10264() + ESCAPE_HEIGHT;
        // escapeY is the box y plus 20, e.g. 60 + 20 = 80, which is 18 layers above the spawn at
        // 62. Tracking is removed before teleporting, so later checks return false.
        if (playerPos.method_10264() >= escapeY) {
            // Player has escaped!
            TRAPPED_PLAYERS.remove(playerUuid);
            
            // Teleport them back to the overworld spawn
            if (player instanceof class_3222 serverPlayer) {
                // The return point is the overworld spawn, not where the player was hit.
                class_3218 overworld = serverPlayer.method_5682().method_30002();
                class_2338 spawnPos = overworld.method_43126();
                serverPlayer.method_6082(spawnPos.method_10263() + 0.5, spawnPos.method_10264() + 1, spawnPos.method_10260() + 0.5, true); // +1 to avoid clipping
                
                // Send congratulations message
                player.method_7353(class_2561.method_43470("You have escaped the Pocket Abyss!")
                    .method_27695(class_124.field_1060, class_124.field_1067), false);
                
                // Play success sound
                overworld.method_43128(null, spawnPos.method_10263(), spawnPos.method_10264(), spawnPos.method_10260(),
                    class_3417.field_15195, class_3419.field_15248, 1.0f, 1.0f);
            }
            
            // Non-server players also reach this point; they are untracked and get true, but are
            // neither moved nor messaged.
            return true;
        }
        
        return false;
    }
    
    /**
     * Checks if a player is currently trapped in a pocket dimension
     * 
     * @param player The player to check
     * @return True if the player is trapped, false otherwise
     */
    public static boolean isTrapped(class_1657 player) {
        // The map is held only in memory, so trapped state is lost on restart.
        return TRAPPED_PLAYERS.containsKey(player.method_5667());
    }
}
