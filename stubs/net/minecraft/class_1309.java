package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

// Stand-in for the game's living entity.
public class class_1309 extends class_1297 {
    private float health = 20;
    private final Map<class_5134, class_1324> attributes = new EnumMap<>(class_5134.class);

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
    }

    public float method_6032() { return health; }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (health <= 0) return false;
        health -= amount;
        return true;
    }

    /**
     * Adds only the horizontal push; the game's version also halves the current velocity, lifts
     * grounded targets and applies knockback resistance.
     */
    public void method_6005(double strength, double x, double z) {
        class_243 push = new class_243(x, 0, z).method_1029();
        method_5762(-push.field_1352 * strength, 0, -push.field_1350 * strength);
    }

    public class_1324 method_5996(class_5134 attribute) {
        return attributes.computeIfAbsent(attribute, key -> new class_1324());
    }
}
