/*
 * These are end-to-end checks of the mod, driven through the example host. Each test writes a
 * script of actions: players joining, commands, item hits and clicks, key presses and screen
 * clicks. It then checks the text the host printed for chosen lines. out[i] is the output of
 * script line i, counting from 1. Together the tests cover the /opb commands, the Basehammer,
 * Freezer, Morpha and spawner staff, the removal of operator tools on tick, and F3 inside the
 * base.
 */
package me.welsatix.operatorbase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

/** Each test starts the example host with the mod in a fresh JVM and feeds it lines, as a user does. */
class OperatorBaseModTest {
    /**
     * This is where a player or mob lands when sent to the base: the block centre 0.5, 65.0, 0.5
     * in the mod's dimension, standing on white wool.
     */
    private static final String BASE = "in operatorbase:operatorbase_dimension at 0.5, 65.0, 0.5; at its feet minecraft:air, below minecraft:white_wool";

    /** What the host printed for each line: element i answers line i; element 0 is the start. */
    private static String[] run(String... lines) throws Exception {
        // Runs the same java executable (or plain "java" when the current command is unknown) on
        // this class path. Stderr is merged into stdout, so a host crash shows up in the blocks
        // and in the failure message.
        Process host = new ProcessBuilder(ProcessHandle.current().info().command().orElse("java"), "-cp", System.getProperty("java.class.path"),
                "host.ExampleHost", OperatorBaseMod.class.getName()).redirectErrorStream(true).start();
        // Closing standard input after the script makes the host's readLine return null, so the
        // host exits and readAllBytes below can return. Left open, that read would block.
        try (OutputStream in = host.getOutputStream()) {
            in.write(String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
        }
        // The host echoes "> " and the line before each action, so splitting on that marker gives
        // the start banner and then one block per script line. The -1 limit keeps empty trailing
        // blocks so the count check sees them.
        String[] blocks = new String(host.getInputStream().readAllBytes(), StandardCharsets.UTF_8).split("\n> ", -1);
        // Fails when the number of echoes differs from the script, for example after a crash. A
        // blank or "#" script line would also fail it, since the host skips those without an echo.
        assertEquals(lines.length + 1, blocks.length, String.join("\n> ", blocks));
        for (int i = 1; i < blocks.length; i++) {
            // Drops the echoed line and keeps what follows it. For example, "Alice /opb list", a
            // newline, then "[chat Alice] No spawn points set" becomes just the chat line. A
            // silent action mid-script leaves a block with no newline, which becomes "". strip
            // also removes the indent of an indented first line, as in out[11] of the Morpha test.
            blocks[i] = blocks[i].indexOf('\n') < 0 ? "" : blocks[i].substring(blocks[i].indexOf('\n') + 1).strip();
        }
        return blocks;
    }

    @Test
    void operatorEntersTheBaseWithSixToolsOnce() throws Exception {
        String[] out = run("op Alice", "Alice /opb enter", "Alice /opb enter", "info Alice");
        // out[2] is the first enter, and the mod's ambient sound plays at the landing block in the
        // base.
        assertEquals("[sound] operatorbase:dimension_ambient at BlockPos{x=0, y=65, z=0} in operatorbase:operatorbase_dimension", out[2]);
        assertTrue(out[4].startsWith("Alice (player) " + BASE), out[4]);
        // Six tools fill slots 0 to 5, with the hammer held. "persistent" directly after slot 5
        // shows the second enter added no copies. Two of the tools show their raw item keys.
        assertTrue(out[4].contains("\n  slot 0 (held): Basehammer\n  slot 1: NPC Summoner | Right-click to summon NPCs with player skins | Requires OP permissions"
                + "\n  slot 2: Freezer\n  slot 3: item.operatorbase.destroyer\n  slot 4: Morpha\n  slot 5: item.operatorbase.dimensionalshard\n  persistent"), out[4]);
    }

    @Test
    void nonOperatorSentThroughGetsItsStateBackOnExit() throws Exception {
        // "Alice as Bob" runs the command with Bob as the source but Alice's permission level,
        // which is how a non-operator gets sent in.
        String[] out = run("op Alice", "join Bob", "Bob give diamond", "Bob give apple", "Bob hold apple",
                "Alice as Bob /opb enter", "info Bob", "Alice as Bob /opb enter", "Alice as Bob /opb exit", "info Bob", "Alice /opb exit", "info Alice");
        // Inside the base, Bob is in adventure mode with an empty inventory: no slot lines sit
        // between the game mode and the persistent data.
        assertTrue(out[7].startsWith("Bob (player) " + BASE + "\n  game mode: ADVENTURE\n  persistent"), out[7]);
        // After a second enter and then an exit, Bob gets back his overworld spot, survival mode,
        // both items and the held apple from before the first enter.
        assertTrue(out[10].startsWith("""
                Bob (player) in minecraft:overworld at 0.5, 64.0, 0.5; at its feet minecraft:air, below minecraft:air
                  game mode: SURVIVAL
                  slot 0: item.minecraft.diamond
                  slot 1 (held): item.minecraft.apple
                  persistent"""), out[10]);
        // Alice never entered, yet exit still puts her in the overworld, at y 65 rather than the
        // joining height of 64.
        assertTrue(out[12].startsWith("Alice (player) in minecraft:overworld at 0.5, 65.0, 0.5"), out[12]);
    }

    @Test
    void spawnPointsAreListedMovedAndUsedOnEntry() throws Exception {
        String[] out = run("op Alice", "Alice /opb list", "Alice /opb spawnPOS home", "Alice /opb enter", "info Alice",
                "Alice /opb spawnPOS home", "Alice /opb list");
        assertEquals("[chat Alice] No spawn points set", out[2]);
        // spawnPOS records the caller's block position: Alice joined at 0.5, 64.0, 0.5, which
        // floors to 0, 64, 0.
        assertEquals("[chat Alice] Spawn point 'home' set at BlockPos{x=0, y=64, z=0}", out[3]);
        // Entry uses the saved point, so Alice arrives at y 64 instead of the y 65 in BASE.
        assertTrue(out[5].startsWith("Alice (player) in operatorbase:operatorbase_dimension at 0.5, 64.0, 0.5"), out[5]);
        // Setting "home" again from inside the base replaces the entry rather than adding a second
        // one.
        assertEquals("[chat Alice] Spawn points:\n[chat Alice] - home: BlockPos{x=0, y=64, z=0}", out[7]);
    }

    @Test
    void opbIsRefusedToNonOperatorsAndNeedsAPlayer() throws Exception {
        String[] out = run("join Bob", "Bob /opb enter", "Bob /opb list", "/opb enter", "/opb spawnPOS \"a b\"", "info Bob");
        // To a non-operator, /opb looks like an unknown command rather than a refused one.
        assertEquals("[chat Bob] Unknown or incomplete command", out[2]);
        assertEquals("[chat Bob] Unknown or incomplete command", out[3]);
        // The console passes the operator gate and fails only because the command needs a player.
        assertEquals("[console] A player is required to run this command here", out[4]);
        // The quoted "a b" parses as one argument before the same player check stops it.
        assertEquals("[console] A player is required to run this command here", out[5]);
        assertTrue(out[6].startsWith("Bob (player) in minecraft:overworld"), out[6]);
    }

    @Test
    void basehammerBanishesAndReleasesPlayersAndMobs() throws Exception {
        String[] out = run("op Alice", "op Carol", "join Bob", "summon zombie z", "Bob give diamond", "Alice give operatorbase:basehammer",
                "Alice attack Carol", "Alice attack Bob", "Alice attack z", "info Bob", "info z",
                "Alice /opb enter", "Alice attack Bob", "Alice attack z", "info Bob", "info z", "info Carol");
        // Hitting the operator Carol only plays the anvil sound: nothing is banished, and out[17]
        // shows she stays in the overworld.
        assertEquals("[sound] minecraft:block.anvil.use at BlockPos{x=0, y=64, z=0} in minecraft:overworld", out[7]);
        assertTrue(out[8].endsWith("[chat Alice] Player Bob has been banished!"), out[8]);
        assertTrue(out[9].endsWith("[chat Alice] Entity Zombie has been banished!"), out[9]);
        assertTrue(out[10].startsWith("Bob (player) " + BASE + "\n  game mode: ADVENTURE\n  persistent"), out[10]);
        assertTrue(out[11].startsWith("Zombie (zombie) " + BASE), out[11]);
        // Alice has to enter the base first, since the host only lets her hit what shares her
        // level; a second hit then releases the target.
        assertTrue(out[13].endsWith("[chat Alice] Player Bob has been released!"), out[13]);
        assertTrue(out[14].endsWith("[chat Alice] Entity Zombie has been released!"), out[14]);
        // Release gives Bob back survival mode and the diamond he held before banishment.
        assertTrue(out[15].startsWith("Bob (player) in minecraft:overworld at 0.5, 64.0, 0.5") && out[15].contains("SURVIVAL\n  slot 0 (held): item.minecraft.diamond"), out[15]);
        assertTrue(out[16].startsWith("Zombie (zombie) in minecraft:overworld at 0.5, 64.0, 0.5; at its feet minecraft:air"), out[16]);
        assertTrue(out[17].startsWith("Carol (player) in minecraft:overworld at 0.5, 64.0, 0.5"), out[17]);
    }

    @Test
    void freezerTogglesPlayersAndMobsAndRefusesTheRest() throws Exception {
        String[] out = run("op Alice", "op Carol", "join Bob", "summon zombie z", "summon armor_stand s", "Alice give operatorbase:freezer",
                "Alice attack Bob", "info Bob", "Alice attack Bob", "info Bob", "Alice attack z", "info z", "Alice attack z", "Alice attack Carol", "Alice attack s");
        assertTrue(out[7].endsWith("[chat Alice] Player Bob has been frozen!"), out[7]);
        // Both effects are at 255 for 72000 ticks, an hour at 20 ticks a second, and a
        // persistent-data tag marks the freeze.
        assertTrue(out[8].contains("effect: slowness x 255, duration: 72000\n  effect: mining_fatigue x 255, duration: 72000\n  persistent data: {FreezerFrozen=true}"), out[8]);
        assertTrue(out[9].endsWith("[chat Alice] Player Bob has been unfrozen!"), out[9]);
        // A second hit toggles the freeze off and removes the effects.
        assertFalse(out[10].contains("effect"), out[10]);
        // A mob is frozen by switching off its AI rather than by effects.
        assertTrue(out[11].endsWith("[chat Alice] Entity Zombie has been frozen (NoAI)!"), out[11]);
        assertTrue(out[12].contains("NoAI: true"), out[12]);
        assertTrue(out[13].endsWith("[chat Alice] Entity Zombie has been unfrozen!"), out[13]);
        // Operators such as Carol and non-mob entities such as the armor stand are both refused.
        assertTrue(out[14].endsWith("[chat Alice] Cannot freeze this entity!") && out[15].endsWith("[chat Alice] Cannot freeze this entity!"), out[14] + out[15]);
    }

    @Test
    void morphaMorphsFollowsAndUnmorphs() throws Exception {
        String[] out = run("op Alice", "summon zombie z", "Alice give operatorbase:morpha", "Alice /gamemode spectator", "Alice useon",
                "Alice /gamemode creative", "Alice interact z", "info Alice", "Alice /opb exit", "tick", "entities",
                "Alice /gamemode survival", "Alice interact z", "Alice /gamemode spectator", "Alice useon", "info Alice", "entities");
        // Unmorphing is done with useon in spectator mode; before any morph it only reports that
        // state.
        assertEquals("[chat Alice] You are not morphed", out[5]);
        assertEquals("[sound] operatorbase:morpha at BlockPos{x=0, y=64, z=0} in minecraft:overworld\n[chat Alice] You morphed into Zombie", out[7]);
        // Right-clicking the zombie morphs Alice and switches her to spectator.
        assertTrue(out[8].contains("game mode: SPECTATOR"), out[8]);
        // After the exit and a tick, a second zombie stands at Alice's new spot (y 65), while z
        // stays at y 64.
        assertTrue(out[11].contains("Zombie (zombie) in minecraft:overworld at 0.5, 64.0, 0.5\n  Zombie (zombie) in minecraft:overworld at 0.5, 65.0, 0.5"), out[11]);
        // A morphed player cannot morph again, even after changing game mode.
        assertEquals("[chat Alice] You are already morphed", out[13]);
        assertEquals("[chat Alice] You unmorphed", out[15]);
        // Unmorphing restores creative, the mode from before the morph, not the survival or
        // spectator modes set since.
        assertTrue(out[16].contains("game mode: CREATIVE"), out[16]);
        // Counting "Zombie" (the name, not the lower-case type in brackets) shows the second
        // zombie is gone and only z remains.
        assertEquals(1, out[17].split("Zombie").length - 1, out[17]);
    }

    @Test
    void nonOperatorsLoseOperatorToolsOnTickAndCannotMorph() throws Exception {
        String[] out = run("op Alice", "join Bob", "Bob give operatorbase:basehammer", "Bob give operatorbase:freezer", "Bob give operatorbase:morpha",
                "Alice give operatorbase:basehammer", "Alice give operatorbase:freezer", "tick", "info Bob", "info Alice",
                "summon zombie z", "Bob hold operatorbase:morpha", "Bob interact z");
        // Bob, not an operator, loses the hammer and freezer on the tick. Morpha stays in slot 2,
        // so emptied slots are not compacted.
        assertTrue(out[9].contains("game mode: SURVIVAL\n  slot 2: Morpha\n  persistent"), out[9]);
        // Alice is an operator and keeps both tools.
        assertTrue(out[10].contains("slot 0 (held): Basehammer\n  slot 1: Freezer\n"), out[10]);
        // Bob's right-click with Morpha does nothing and prints nothing.
        assertEquals("", out[13]);
    }

    @Test
    void spawnerStaffScreenSummonsANamedVillager() throws Exception {
        String[] out = run("op Alice", "join Bob", "Bob give operatorbase:spawnerstaff", "Bob use", "Alice give operatorbase:spawnerstaff", "Alice use", "screen",
                "click 130 95", "click 130 60", "type   ", "click 130 95", "click 130 60", "type Steve", "click 130 95", "entities");
        // A non-operator's use is refused in chat.
        assertEquals("[chat Bob] You need OP permissions to use this item!", out[4]);
        // The screen opens on the client, which is Alice because she joined first.
        assertEquals("[screen] NPCSummonerScreen \"NPC Summoner\"", out[6]);
        assertTrue(out[7].contains("[draw] text \"NPC Summoner\"") && out[7].contains("[draw] text \"Enter player name...\"") && out[7].contains("[draw] text \"Summon NPC\""), out[7]);
        // Clicking at 130, 95 does nothing, both with an empty name and after typing only spaces
        // ("type" plus three spaces types two).
        assertEquals("", out[8] + out[11]);
        assertEquals("[screen] closed", out[14]);
        // Summoning closes the screen and places a villager named Steve two blocks from spawn in x
        // and in z.
        assertTrue(out[15].contains("Steve (villager) in minecraft:overworld at 2.5, 64.0, 2.5"), out[15]);
    }

    @Test
    void f3InTheBaseTogglesTheAccessDeniedScreenAndHidesTheOverlay() throws Exception {
        String[] out = run("op Alice", "key F3", "Alice /opb enter", "key F3", "screen", "key F3", "key F3");
        // Outside the base, F3 simply shows the overlay.
        assertEquals("[debug overlay] shown", out[2]);
        // Inside the base, F3 opens the access-denied screen, and the overlay ends hidden.
        assertEquals("[screen] AccessDeniedScreen \"\"\n[debug overlay] hidden", out[4]);
        assertEquals("[draw] fill 0,0 to 400,240 colour ff000000\n[draw] text \"§kAccess Denied§r\" at 161,116 colour ffffff", out[5]);
        // F3 with the screen open closes it and the overlay stays hidden; the next F3 opens the
        // screen again.
        assertEquals("[screen] closed\n[debug overlay] hidden", out[6]);
        assertEquals("[screen] AccessDeniedScreen \"\"\n[debug overlay] hidden", out[7]);
    }
}
