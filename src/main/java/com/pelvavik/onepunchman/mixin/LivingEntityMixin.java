/*
 * Adds two effects to class_1309. After method_64397 returns true for a source whose method_5529
 * is a class_1657, the damaged entity gets method_6005 with strength 5.0 plus 0.5 added upward
 * velocity. triggerWindBurst is reached from EntityMixin through LivingEntityDuck and does nothing
 * when method_8608 is true. Otherwise it spawns particles, then pushes and damages each nearby
 * class_1309 inside a radius that scales with the fall. Its damage calls method_64397 on each
 * target, so every hit also passes through onDamage.
 */
package com.pelvavik.onepunchman.mixin;

import com.pelvavik.onepunchman.util.LivingEntityDuck;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public class LivingEntityMixin implements LivingEntityDuck {

    /**
     * Armadura Sagrada (Divine Aura):
     * If a player damages someone, the target is knocked back hard and pushed upward.
     */
    @Inject(method = "method_64397", at = @At("RETURN"))
    private void onDamage(class_3218 world, class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // The hook runs at RETURN, so a hit whose method_64397 returned false gives no push.
        if (cir.getReturnValue()) { // If damage was successfully applied
            if (source.method_5529() instanceof class_1657) {
                class_1309 target = (class_1309)(Object)this;
                class_1297 attacker = source.method_5529();

                // Instakill-feel knockback (High velocity)
                double xRatio = attacker.method_23317() - target.method_23317();
                double zRatio = attacker.method_23321() - target.method_23321();
                // The x and z offsets are attacker minus target, so an attacker 3 blocks further
                // along x gives ratios (3, 0) at strength 5.0.
                target.method_6005(5.0, xRatio, zRatio);
                
                // Stun effect: add upward velocity to the target
                target.method_5762(0.0, 0.5, 0.0); 
            }
        }
    }

    @Override
    public void triggerWindBurst(float fallDistance) {
        class_1309 self = (class_1309)(Object)this;
        class_1937 world = ((EntityAccessor)self).getWorld();
        // All particles, pushes and damage below are skipped when method_8608 returns true.
        if (world.method_8608()) return;

        // Radius example: a fallDistance of 12 gives 5 + 6 = 11 blocks, and the value stops at 20
        // once fallDistance reaches 30.
        class_243 pos = new class_243(self.method_23317(), self.method_23318(), self.method_23321());
        
        // Wind burst radius scales with fall distance
        double radius = Math.min(20.0, 5.0 + (fallDistance / 2.0));

        // Knockback nearby entities
        class_238 affectedArea = new class_238(pos.field_1352 - radius, pos.field_1351 - 2, pos.field_1350 - radius, 
                                   pos.field_1352 + radius, pos.field_1351 + 4, pos.field_1350 + radius);
        
        // The box reaches radius sideways but only 2 below and 4 above pos. The distance check in
        // the loop then trims it to a sphere.
        List<class_1297> nearbyEntities = world.method_8335(self, affectedArea);
        
        if (world instanceof class_3218) {
            class_3218 serverWorld = (class_3218) world;
            // The "Burst" particle effect
            serverWorld.method_65096(class_2398.field_11221, pos.field_1352, pos.field_1351, pos.field_1350, 1, 0, 0, 0, 0);
            // Wind swirls
            serverWorld.method_65096(class_2398.field_11204, pos.field_1352, pos.field_1351, pos.field_1350, 50, radius / 2, 1, radius / 2, 0.5);
            
            for (class_1297 entity : nearbyEntities) {
                // Entities in the box corners lie beyond radius by method_1022 distance and are
                // left out, as is anything not class_1309.
                if (entity instanceof class_1309 && pos.method_1022(new class_243(entity.method_23317(), entity.method_23318(), entity.method_23321())) <= radius) {
                    class_243 dir = new class_243(entity.method_23317(), entity.method_23318(), entity.method_23321()).method_1020(pos).method_1029();
                    
                    // Fall distance affects the strength of the push
                    double horizontalForce = 2.0 + (fallDistance * 0.1);
                    // For a fallDistance of 12, horizontalForce is 3.2, verticalForce is 1.6, and
                    // the impact damage is 60.
                    double verticalForce = 1.0 + (fallDistance * 0.05);
                    
                    // Only dir's x and z are scaled. The upward part is a flat verticalForce
                    // whatever dir's y is.
                    entity.method_5762(dir.field_1352 * horizontalForce, verticalForce, dir.field_1350 * horizontalForce);
                    // Take damage from the "Impact"
                    ((class_1309)entity).method_64397(serverWorld, self.method_48923().method_48802((class_1657)self), fallDistance * 5.0f);
                }
            }
        }
    }
}
