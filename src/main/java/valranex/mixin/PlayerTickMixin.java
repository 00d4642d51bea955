/*
 * Adds a counter to each class_1657 and, on every twentieth tick call on the side where field_9236
 * is false, handles any player PocketDimensionManager reports as trapped. A class_3222 gets its
 * field_38092 effect topped up, then checkEscape runs for every trapped player.
 */
package valranex.mixin;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import valranex.PocketDimensionManager;

@Mixin(class_1657.class)
public class PlayerTickMixin {

    /**
     * Kept per player instance. It advances and resets on both sides; only the work it gates is
     * limited to one side.
     */
    private int escapeCheckTicks = 0;

    @Inject(method = "tick", at = @At("HEAD"))
    private void pocket_abyss_pistol$checkEscape(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        escapeCheckTicks++;
        // Calls 1 through 19 only advance the counter. The 20th resets it to 0, so the check runs
        // once per 20 calls.
        if (escapeCheckTicks >= 20) {
            escapeCheckTicks = 0;
            if (!player.method_37908().field_9236 && PocketDimensionManager.isTrapped(player)) {
                if (player instanceof class_3222 splayer) {
                    class_1293 current = player.method_6112(class_1294.field_38092);
                    // Even when current is null, the short-circuit keeps this check safe
                    if (current == null || current.method_5584() <= 40) {
                        splayer.method_6092(new class_1293(class_1294.field_38092, 200, 0, true, false));
                    }
                }
                PocketDimensionManager.checkEscape(player);
            }
        }
    }
}
