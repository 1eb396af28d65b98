package net.minecraft;

// Stand-in for the game's part: starts the loader, then plays a player and two mobs.
public class Example {
    public static void main(String[] args) throws Exception {
        host.Loader.start();
        class_3218 world = new class_3218();
        class_1657 player = new class_1657(world);
        class_1309 near = new class_1309(null, world), far = new class_1309(null, world);
        near.method_5814(3, 0, 0);
        far.method_5814(15, 0, 0);
        world.method_8649(near);
        world.method_8649(far);
        System.out.println("hit near mob: " + near.method_64397(world, player.method_48923().method_48802(player), 4) + " " + near.method_18798());
        player.method_65942(0, 14, 1, true);
        System.out.println("land from 14, particles: " + world.particles);
        System.out.println("near mob: " + near.method_18798() + " health " + near.method_6032() + ", far mob: " + far.method_18798() + " health " + far.method_6032());
        System.out.println("mob hits player: " + player.method_64397(world, new class_1282(new class_8110("mob"), near), 6));
        System.out.println("void hits player: " + player.method_64397(world, new class_1282(new class_8110("outOfWorld"), null), 4) + " health " + player.method_6032());
        System.out.print("tick, field_23721 base: " + player.method_5996(class_5134.field_23721).method_6201());
        player.method_5773();
        System.out.println(" -> " + player.method_5996(class_5134.field_23721).method_6201());
    }
}
