/*
 * Hooks the start of method_65942 on class_1297. When the entity is both class_1657 and class_1309
 * and onGround is true, it calls triggerWindBurst through LivingEntityDuck, which
 * LivingEntityMixin implements on class_1309.
 */
package com.pelvavik.onepunchman.mixin;

import com.pelvavik.onepunchman.util.LivingEntityDuck;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1297.class)
public class EntityMixin {
    @Inject(method = "method_65942", at = @At("HEAD"))
    private void onHandleFall(double heightDifference, double fallDistance, double damageMultiplier, boolean onGround, CallbackInfo ci) {
        // The LivingEntityDuck cast below relies on the class_1309 check here. Traced thresholds:
        // a fallDistance of 12.0 triggers whatever method_5715 returns, 5.0 triggers only when
        // method_5715 is true, and exactly 3.0 never triggers.
        if (onGround && (Object)this instanceof class_1657 && (Object)this instanceof class_1309) {
            // Long falls, or shorter falls while sneaking, release a wind burst
            if (fallDistance >= 12.0 || (((class_1297)(Object)this).method_5715() && fallDistance > 3.0)) {
                ((LivingEntityDuck)this).triggerWindBurst((float)fallDistance);
            }
        }
    }
}
