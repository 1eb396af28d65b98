package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the game's world.
public class class_1937 {
    private final boolean client;
    private final List<class_1297> entities = new ArrayList<>();

    public class_1937(boolean client) {
        this.client = client;
    }

    public boolean method_8608() { return client; }
    public boolean method_8649(class_1297 entity) { return entities.add(entity); }

    /**
     * Tests only each entity's position point, where the game intersects bounding boxes.
     */
    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        return entities.stream().filter(e -> e != except && box.method_1008(e.method_23317(), e.method_23318(), e.method_23321())).toList();
    }
}
