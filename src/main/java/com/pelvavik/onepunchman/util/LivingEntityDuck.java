/*
 * Lets EntityMixin call triggerWindBurst, which LivingEntityMixin implements on class_1309.
 */
package com.pelvavik.onepunchman.util;

public interface LivingEntityDuck {
    void triggerWindBurst(float fallDistance);
}
