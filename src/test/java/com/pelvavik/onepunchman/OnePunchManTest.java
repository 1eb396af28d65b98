/*
 * Exercises the mod's mixins through the stub game classes and checks their effects as text: the
 * velocity and health of a hit or nearby mob, the player's attribute bases after a tick, and the
 * particles the server world records when something lands. JUnit 5 makes a new instance for each
 * test method, so each test gets a fresh world and player, and entities and particles never carry
 * over between tests.
 */
package com.pelvavik.onepunchman;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

// Runs under host.Loader (Surefire's argLine), so the mixins are woven in.
class OnePunchManTest {
    final class_3218 world = new class_3218();
    final class_1657 player = new class_1657(world);

    /**
     * Places a living entity at the given point and registers it with the world, so the world's
     * entity query can find it; the stub constructors accept a null entity type.
     */
    static class_1309 mob(class_1937 world, double x, double y, double z) {
        class_1309 mob = new class_1309(null, world);
        mob.method_5814(x, y, z);
        world.method_8649(mob);
        return mob;
    }

    /**
     * Gives velocity, then health, for example "(5.00, 0.50, 0.00) 0.0"; the vector prints to two
     * decimals, so assertions compare rounded values.
     */
    static String state(class_1309 entity) {
        return entity.method_18798() + " " + entity.method_6032();
    }

    /**
     * Lists the base of every attribute in enum order; reading an attribute creates it with base
     * 0, so unset ones show 0.0.
     */
    static String bases(class_1657 player) {
        return Arrays.stream(class_5134.values()).map(attribute -> player.method_5996(attribute).method_6201()).toList().toString();
    }

    /**
     * Always deals 20, the full starting health of a stub mob, so a hit that lands leaves health
     * at 0.0; the damage call's boolean is passed back.
     */
    boolean hurt(class_1309 target, String type, class_1297 attacker) {
        return target.method_64397(world, new class_1282(new class_8110(type), attacker), 20);
    }

    @Test
    void startRunsTheMainEntrypoint() throws Exception {
        // System.err is swapped for a buffer so the logged initialisation line can be searched,
        // and it is restored before the assertion.
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out));
        host.Loader.start();
        System.setErr(err);
        assertTrue(out.toString().contains("INFO one-punch-man - One Punch Man Mod Initialized - Hero for Fun!"));
    }

    @Test
    void divineAuraPushesWhomAPlayerHits() {
        class_1309 mob = mob(world, 3, 0, 0);
        assertTrue(hurt(mob, "player", player));
        assertEquals("(5.00, 0.50, 0.00) 0.0", state(mob));
    }

    @Test
    void noPushForAFailedHitOrAMobsHit() {
        class_1309 mob = mob(world, 3, 0, 0);
        // The mob's hit succeeds and takes the target from 20 to 0, so the player's later hit
        // fails the health <= 0 check and no push follows.
        assertTrue(hurt(mob, "mob", mob(world, 1, 0, 0)));
        assertFalse(hurt(mob, "player", player));
        assertEquals("(0.00, 0.00, 0.00) 0.0", state(mob));
    }

    @Test
    void ubermodeLetsOnlyTheVoidThrough() {
        // With no attacker, a mob-typed hit on the player is refused, while outOfWorld damage goes
        // through and drops health to 0.0 without moving the player.
        assertFalse(hurt(player, "mob", null));
        assertTrue(hurt(player, "outOfWorld", null));
        assertEquals("(0.00, 0.00, 0.00) 0.0", state(player));
    }

    @Test
    void tickRaisesBaseValuesButKeepsHigherOnes() {
        // Presets field_23721 to 2000, and the expected list shows that value surviving the tick;
        // a player in a client world keeps all five bases at 0.0.
        player.method_5996(class_5134.field_23721).method_6192(2000);
        player.method_5773();
        assertEquals("[0.3, 1.0, 2000.0, 100.0, 20.0]", bases(player));
        class_1657 client = new class_1657(new class_1937(true));
        client.method_5773();
        assertEquals("[0.0, 0.0, 0.0, 0.0, 0.0]", bases(client));
    }

    @Test
    void landingBurstsFromTwelveOrSneakingFromAboveThree() {
        // Only the sneaking landing from 3.5 and the standing landing from 12 count, at two
        // particles each, for 4 in all; the landing from 11, the one off the ground, the mob's and
        // the sneaking one from exactly 3 add none.
        player.method_65942(0, 11, 1, true);
        player.method_65942(0, 20, 1, false);
        mob(world, 9, 0, 0).method_65942(0, 20, 1, true);
        player.method_5660(true);
        player.method_65942(0, 3, 1, true);
        assertEquals(0, world.particles.size());
        player.method_65942(0, 3.5, 1, true);
        player.method_5660(false);
        player.method_65942(0, 12, 1, true);
        assertEquals(4, world.particles.size());
    }

    @Test
    void windBurstPushesAndHurtsAsAPlayersAttack() {
        class_1309 mob = mob(world, 3, 0, 0);
        player.method_65942(0, 14, 1, true);
        // From 14 with the mob 3 away, health goes from 20 to -50, which is 70 damage, and the
        // velocity becomes (8.40, 2.20, 0.00).
        assertEquals("(8.40, 2.20, 0.00) -50.0", state(mob));
        assertEquals("[[field_11221, 0.0, 0.0, 0.0, 1, 0.0, 0.0, 0.0, 0.0], [field_11204, 0.0, 0.0, 0.0, 50, 6.0, 1.0, 6.0, 0.5]]", world.particles.toString());
    }

    @Test
    void windBurstSparesTheCornersTheSpaceAboveAndClientWorlds() {
        // The mob at corner (9, 0, 9), the one 4.5 above and the mob in a client world all keep
        // zero velocity and 20 health; repeat(3) builds the three expected states.
        class_1309 corner = mob(world, 9, 0, 9), above = mob(world, 3, 4.5, 0);
        player.method_65942(0, 14, 1, true);
        class_1937 client = new class_1937(true);
        class_1309 clientMob = mob(client, 3, 0, 0);
        new class_1657(client).method_65942(0, 14, 1, true);
        assertEquals("(0.00, 0.00, 0.00) 20.0".repeat(3), state(corner) + state(above) + state(clientMob));
    }
}
