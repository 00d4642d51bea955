// Stand-in for Minecraft's item, with its settings.
package net.minecraft;

import java.util.function.Consumer;

public abstract class class_1792 {
    public final class_5321<class_1792> key;
    public final int maxCount;
    public final int maxDamage;

    public class_1792(class_1793 settings) {
        this.key = settings.key;
        this.maxCount = settings.maxCount;
        this.maxDamage = settings.maxDamage;
    }

    /**
     * These three methods are abstract here, so each subclass must implement them, unlike
     * Minecraft's item, which gives each a default body.
     */
    public abstract class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand);

    public abstract boolean method_7886(class_1799 stack);

    public abstract void method_67187(class_1799 stack, class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type);

    @Override
    public String toString() {
        return key.id().toString();
    }

    public static class class_1793 {
        private class_5321<class_1792> key;
        private int maxCount = 64;
        private int maxDamage;

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }
    }

    public interface class_9635 {
    }
}
