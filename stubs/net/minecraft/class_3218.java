package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the game's server world; it records the particles it shows.
public class class_3218 extends class_1937 {
    public final List<List<Object>> particles = new ArrayList<>();

    public class_3218() {
        super(false);
    }

    public void method_65096(class_2398 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(List.of(particle, x, y, z, count, dx, dy, dz, speed));
    }
}
