package net.minecraft;

// Stand-in for the game's entity.
public class class_1297 {
    private class_1937 field_6002;
    private class_243 position = new class_243(0, 0, 0);
    private class_243 velocity = new class_243(0, 0, 0);
    private boolean sneaking;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.field_6002 = world;
    }

    public double method_23317() { return position.field_1352; }
    public double method_23318() { return position.field_1351; }
    public double method_23321() { return position.field_1350; }
    public void method_5814(double x, double y, double z) { position = new class_243(x, y, z); }
    public class_243 method_18798() { return velocity; }
    public void method_5762(double x, double y, double z) { velocity = velocity.method_1031(x, y, z); }
    public boolean method_5715() { return sneaking; }
    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }
    public class_8109 method_48923() { return new class_8109(); }
    /**
     * Tick and the fall handler below have empty bodies here, unlike the game's entity, which
     * updates itself in both.
     */
    public void method_5773() {}
    public void method_65942(double heightDifference, double fallDistance, double damageMultiplier, boolean onGround) {}
}
