// Stand-in for Minecraft's player: hands, cooldowns, abilities and the messages sent to them.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_1657 extends class_1309 {
    private static final class_1299<class_1657> TYPE = new class_1299<>(null, class_4048.method_18385(0.6f, 1.8f));
    public final String name;
    public final class_1799[] hands = new class_1799[class_1268.values().length];
    public final List<class_2561> messages = new ArrayList<>();
    private final class_1796 cooldowns = new class_1796();
    private final class_1656 abilities = new class_1656();

    public class_1657(class_1937 world, String name) {
        super(TYPE, world);
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        cooldowns.tick();
    }

    public void method_7353(class_2561 text, boolean overlay) {
        messages.add(text);
        System.out.println("[to " + name + "] " + text);
    }

    public class_1796 method_7357() {
        return cooldowns;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    /**
     * Slots start as null here, so an unset hand gives null, unlike Minecraft's player, which
     * gives the empty stack.
     */
    public class_1799 method_5998(class_1268 hand) {
        return hands[hand.ordinal()];
    }

    public static class_1268 method_56079(class_1268 hand) {
        return hand;
    }
}
