/*
 * An item whose use spawns a PocketAbyssPistolEntity from the user, passes 60 to method_62835 for
 * the held stack, and calls method_7970 with 1 unless field_7477 is set, all only where field_9236
 * is false. The sound and the field_5812 result happen on both sides. It also reports true from
 * method_7886 for every stack and builds a fixed tooltip, adding two literal lines only when the
 * class_1836 flag holds.
 */
package valranex.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import valranex.entity.PocketAbyssPistolEntity;

public class PocketAbyssPistolItem extends class_1792 {

    public PocketAbyssPistolItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // The stack is read from the hand first so that the cooldown and method_7970 calls act on
        // that same class_1799.
        class_1799 stack = user.method_5998(hand);
        if (!world.field_9236) {
            PocketAbyssPistolEntity projectile = new PocketAbyssPistolEntity(world, user);
            // Aimed from the user's method_36455 and method_36454 values, with 0.0f, 2.5f and 1.0f
            // passed as the remaining arguments.
            projectile.method_24919(user, user.method_36455(), user.method_36454(), 0.0f, 2.5f, 1.0f);
            world.method_8649(projectile);
            user.method_7357().method_62835(stack, 60);
            // When method_31549().field_7477 is true the stack is left unchanged. Otherwise
            // method_7970 takes 1, with the slot derived from method_56079(hand).
            if (!user.method_31549().field_7477) {
                stack.method_7970(1, user, class_1657.method_56079(hand));
            }
        }
        // Sits outside the side check, so both sides play the sound, passing null as the first
        // argument.
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_14970, class_3419.field_15248, 0.8f, 1.2f);
        return class_1269.field_5812;
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context,
                             class_10712 displayComponent,
                             Consumer<class_2561> textConsumer,
                             class_1836 type) {
        textConsumer.accept(class_2561.method_43471("item.pocket-abyss-pistol-dpoxwzlf.valranex.tooltip")
                .method_27692(class_124.field_1064));
        textConsumer.accept(class_2561.method_43471("item.pocket-abyss-pistol-dpoxwzlf.valranex.tooltip.detail1")
                .method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43471("item.pocket-abyss-pistol-dpoxwzlf.valranex.tooltip.detail2")
                .method_27692(class_124.field_1063));
        // The extra lines are added only when type.method_8035() returns true. Otherwise only the
        // three keyed lines appear.
        if (type.method_8035()) {
            textConsumer.accept(class_2561.method_43470("Pocket Dimension Range: 5 chunks")
                    .method_27692(class_124.field_1075));
            textConsumer.accept(class_2561.method_43470("Escape Height: 20 blocks")
                    .method_27692(class_124.field_1075));
        }
    }
}
