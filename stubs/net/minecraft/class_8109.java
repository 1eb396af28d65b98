package net.minecraft;

// Stand-in for the game's damage sources.
public class class_8109 {
    public class_1282 method_48802(class_1657 attacker) {
        return new class_1282(new class_8110("player"), attacker);
    }
}
