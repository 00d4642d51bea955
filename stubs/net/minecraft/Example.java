// The example that plays Minecraft's part: loads the mod as a client, fires the pistol at a player, then lets them escape.
package net.minecraft;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Launcher;
import valranex.PocketAbyssPistol;
import valranex.PocketDimensionManager;

/**
 * Loads the mod's entrypoints and prints the pistol's creative tab, name and both tooltips. It
 * then places two players six blocks apart on z and fires. It ticks the world at most 20 times
 * until the target is trapped, then lifts the target 20 blocks above the box corner and ticks at
 * most 40 times while it stays trapped, and finally prints the pistol's damage and cooldown.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        Launcher.start();
        class_1792 pistol = PocketAbyssPistol.POCKET_ABYSS_PISTOL_ITEM;
        System.out.println("1. Creative tab " + class_7706.field_40202.id() + ": " + ItemGroupEvents.entries(class_7706.field_40202).entries);
        System.out.println("   " + pistol + " is named \"" + class_2561.method_43471("item." + pistol.key.id().namespace() + "." + pistol.key.id().path()) + "\"");
        for (boolean advanced : new boolean[] {false, true}) {
            System.out.println("   Tooltip" + (advanced ? " (advanced):" : ":"));
            pistol.method_67187(new class_1799(pistol), null, null, line -> System.out.println("     " + line), new class_1836(advanced));
        }

        class_3218 world = new class_3218(new class_2338(0, 64, 0));
        class_3222 shooter = new class_3222(world, args.length > 0 ? args[0] : "Steve");
        class_3222 target = new class_3222(world, args.length > 1 ? args[1] : "Alex");
        shooter.method_5814(0.5, 64, 0.5);
        target.method_5814(0.5, 64, 6.5);
        shooter.hands[class_1268.field_5808.ordinal()] = new class_1799(pistol);
        world.method_8649(shooter);
        world.method_8649(target);
        System.out.println("2. World spawn " + world.method_43126() + "; " + shooter.name + " at " + shooter.method_24515() + " faces " + target.name + " at " + target.method_24515() + " and fires: "
                + pistol.method_7836(world, shooter, class_1268.field_5808));

        int ticks = 0;
        while (!PocketDimensionManager.isTrapped(target) && ticks < 20) {
            world.tick();
            ticks++;
        }
        class_2338 feet = target.method_24515();
        class_2338 corner = feet.method_10069(-40, -2, -40);
        System.out.println("3. Hit after " + ticks + " ticks. " + target.name + " got " + target.messages + ", stands at " + feet + " with darkness for "
                + target.method_6112(class_1294.field_38092).method_5584() + " ticks");
        System.out.println("   Box corner " + corner + ": floor " + world.blocks.get(corner) + ", wall " + world.blocks.get(corner.method_10069(0, 2, 40))
                + ", house floor " + world.blocks.get(feet.method_10069(0, -1, 0)) + ", house wall " + world.blocks.get(feet.method_10069(3, 0, 0)));

        target.method_5814(target.method_23317(), corner.method_10264() + 20, target.method_23321());
        target.messages.clear();
        System.out.println("4. " + target.name + " builds up to " + target.method_24515());
        for (ticks = 0; PocketDimensionManager.isTrapped(target) && ticks < 40; ticks++) world.tick();
        System.out.println("   After " + ticks + " ticks " + target.name + " got " + target.messages + " and stands at " + target.method_24515());

        class_1799 stack = shooter.method_5998(class_1268.field_5808);
        System.out.println("5. " + shooter.name + "'s pistol: damage " + stack.damage + " of " + pistol.maxDamage + ", cooldown " + shooter.method_7357().ticksLeft.get(pistol) + " ticks left");
    }
}
