package net.minecraft;

// Stand-in for the game's attribute instance.
public class class_1324 {
    private double base;

    public double method_6201() { return base; }
    public void method_6192(double base) { this.base = base; }
}
