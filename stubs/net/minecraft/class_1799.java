// Stand-in for Minecraft's item stack: its damage grows and it breaks at the item's max damage.
package net.minecraft;

public class class_1799 {
    public final class_1792 item;
    public int count = 1;
    public int damage;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public void method_7970(int amount, class_1309 entity, class_1268 slot) {
        damage += amount;
        if (item.maxDamage > 0 && damage >= item.maxDamage) count = 0;
    }
}
