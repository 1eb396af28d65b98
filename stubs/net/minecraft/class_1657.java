package net.minecraft;

// Stand-in for the game's player, declaring the two methods the mixin targets.
public class class_1657 extends class_1309 {
    public class_1657(class_1937 world) {
        super(null, world);
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return super.method_64397(world, source, amount);
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }
}
