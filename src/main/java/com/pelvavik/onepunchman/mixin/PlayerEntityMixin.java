package com.pelvavik.onepunchman.mixin;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin extends class_1309 {

    /**
     * Only satisfies the compiler for extending class_1309; Mixin does not merge constructors into
     * the target.
     */
    protected PlayerEntityMixin(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Armadura Sagrada (Ubermode):
     * Protects the player from all damage except damage of type "outOfWorld".
     */
    @Inject(method = "method_64397", at = @At("HEAD"), cancellable = true)
    private void onDamage(class_3218 world, class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // Only "outOfWorld" damage still gets through
        if (!source.method_48792().comp_1242().equals("outOfWorld")) {
            // Cancelling at HEAD skips the whole original method, so none of its effects run. This
            // also blocks wind-burst damage aimed at other players.
            cir.setReturnValue(false); // Completely block all damage
        }
    }

    /**
     * Constant Godly Modifiers:
     * Re-applies minimum base attribute values every server tick.
     */
    @Inject(method = "method_5773", at = @At("TAIL"))
    private void onTick(CallbackInfo ci) {
        class_1937 world = ((EntityAccessor)this).getWorld();
        // Values are only raised, never lowered, so a base already above its minimum is kept.
        // Running at TAIL of every tick restores a lowered base within one tick.
        if (!world.method_8608()) {
            // Raise each base value to its minimum if it has dropped below it
            if (this.method_5996(class_5134.field_23719).method_6201() < 0.3) {
                this.method_5996(class_5134.field_23719).method_6192(0.3);
            }
            
            if (this.method_5996(class_5134.field_23728).method_6201() < 1.0) {
                this.method_5996(class_5134.field_23728).method_6192(1.0);
            }

            if (this.method_5996(class_5134.field_23721).method_6201() < 1000.0) {
                this.method_5996(class_5134.field_23721).method_6192(1000.0);
            }

            if (this.method_5996(class_5134.field_49079).method_6201() < 100.0) {
                this.method_5996(class_5134.field_49079).method_6192(100.0);
            }

            if (this.method_5996(class_5134.field_23724).method_6201() < 20.0) {
                this.method_5996(class_5134.field_23724).method_6192(20.0);
            }
        }
    }
}
