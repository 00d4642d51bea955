/*
 * A projectile tied to PocketAbyssPistol's entity type and item that removes itself after a fixed
 * count of method_5773 calls and, when it hits a class_1657, sends that player to the pocket
 * dimension through PocketDimensionManager. Removal and hit effects run only where field_9236 is
 * false, and the particle trail runs only where it is true.
 */
package valranex.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3857;
import net.minecraft.class_3966;

import valranex.PocketAbyssPistol;
import valranex.PocketDimensionManager;

public class PocketAbyssPistolEntity extends class_3857 {

    /**
     * Compared against lifeTime, which grows by one per method_5773 call. The check uses >, so
     * expiry happens on call 201, not 200.
     */
    private static final int MAX_LIFE_TIME = 200;
    private int lifeTime = 0;

    public PocketAbyssPistolEntity(class_1299<? extends class_3857> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Records the owner via method_7432 and starts at the owner's x and z, with height taken from
     * method_23320() minus 0.1 (for example, 65.62 becomes 65.52).
     */
    public PocketAbyssPistolEntity(class_1937 world, class_1309 owner) {
        super(PocketAbyssPistol.POCKET_ABYSS_PISTOL_ENTITY_TYPE, world);
        this.method_7432(owner);
        this.method_5814(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
    }

    public PocketAbyssPistolEntity(class_1937 world, double x, double y, double z) {
        super(PocketAbyssPistol.POCKET_ABYSS_PISTOL_ENTITY_TYPE, world);
        this.method_5814(x, y, z);
    }

    @Override
    protected class_1792 method_16942() {
        return PocketAbyssPistol.POCKET_ABYSS_PISTOL_ITEM;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        this.lifeTime++;
        // Both sides return here once expired, which stops the particle loop below. Only the side
        // where field_9236 is false calls method_31472.
        if (this.lifeTime > MAX_LIFE_TIME) {
            if (!this.method_37908().field_9236) {
                this.method_31472();
            }
            return;
        }
        if (this.method_37908().field_9236) {
            // Adds three particles per call, each offset on every axis by (r - 0.5) * 0.5 from the
            // current position. A draw r of 0.9 gives +0.2, and one of 0.1 gives -0.2.
            for (int i = 0; i < 3; i++) {
                this.method_37908().method_8466(class_2398.field_11251, false, false,
                        this.method_23317() + (this.field_5974.method_43058() - 0.5) * 0.5,
                        this.method_23318() + (this.field_5974.method_43058() - 0.5) * 0.5,
                        this.method_23321() + (this.field_5974.method_43058() - 0.5) * 0.5,
                        0.0, 0.0, 0.0);
            }
        }
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        // Hit effects are limited to the side where field_9236 is false. A hit of any other type,
        // or on a non-player entity, still reaches method_31472 below, so the projectile is
        // removed either way.
        if (!this.method_37908().field_9236) {
            // Entity hit
            if (hitResult.method_17783() == class_239.class_240.field_1331) {
                class_3966 entityHit = (class_3966) hitResult;
                if (entityHit.method_17782() instanceof class_1657 player) {
                    PocketDimensionManager.teleportToPocketDimension(player);
                    this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                            class_3417.field_14879, class_3419.field_15248, 1.0f, 0.8f);
                    // The particle burst needs class_3218's method_65096: 20 particles, spread 1.0
                    // on each axis, with 0.1 as the last argument. With any other world type only
                    // the sound plays.
                    if (this.method_37908() instanceof class_3218 serverWorld) {
                        serverWorld.method_65096(class_2398.field_11214,
                                this.method_23317(), this.method_23318(), this.method_23321(),
                                20, 1.0, 1.0, 1.0, 0.1);
                    }
                }
            }
            this.method_31472();
        }
        // Runs on both sides and after method_31472, so the base handling still receives the hit.
        super.method_7488(hitResult);
    }

    @Override
    protected double method_7490() {
        // Fixed override that returns 0.03 regardless of the projectile's state.
        return 0.03;
    }
}
