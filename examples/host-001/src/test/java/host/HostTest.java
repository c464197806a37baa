/*
 * Runs the host for each loader in a separate java process on the test's own class path, with a
 * temporary pack and config, and checks the lines it prints. pack() writes one boss layout and its
 * English name, run() starts the process and returns its standard output, and each test matches
 * blit, screen and frame lines in that output.
 */
package host;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Runs the host as the README does, in a JVM of its own (Mixin's state is one per JVM), and reads what it prints. */
class HostTest {
    /**
     * JUnit gives each test a fresh directory, and the pack, the config and the child's stderr
     * file all go under it, so no two runs share a saved config.
     */
    @TempDir
    Path dir;

    /** A pack with one boss bar: a 100x20 overlay over an 80x4 bar, 8 below its top. */
    Path pack() throws Exception {
        Path bar = dir.resolve("pack/assets/testmod/enhanced_boss_bars/boss.json");
        Files.createDirectories(bar.getParent());
        Files.writeString(bar, """
                {"key": "entity.testmod.boss", "type": "translation", "mod_id": "testmod", "author": "Tester",
                 "health_background_texture": "testmod:bg", "health_color_texture": "testmod:fill", "overlay_texture": "testmod:over",
                 "health_bar_width": 80, "health_bar_height": 4, "health_offset_y": 8, "overlay_width": 100, "overlay_height": 20}""");
        Files.createDirectories(dir.resolve("pack/assets/testmod/lang"));
        Files.writeString(dir.resolve("pack/assets/testmod/lang/en_us.json"), "{\"entity.testmod.boss\": \"Test Boss\"}");
        return dir.resolve("pack");
    }

    String run(String... args) throws Exception {
        // Starts the same java binary that runs the tests; Surefire's class path property is used
        // when set, and java.class.path otherwise.
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
                System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")), "host.Host"));
        command.addAll(List.of(args));
        // The fixed options follow the caller's, so every run saves its config inside the temp
        // directory and uses the same 427x240@3 window that the expected coordinates assume.
        command.addAll(List.of("--config", dir.resolve("config").toString(), "--mod", "testmod=Test Mod", "--window", "427x240@3"));
        // Stderr goes to a file rather than a pipe, and stdout is read to its end before waitFor,
        // so the child cannot stall on a full pipe buffer.
        Process process = new ProcessBuilder(command).redirectError(dir.resolve("stderr").toFile()).start();
        String out = new String(process.getInputStream().readAllBytes());
        // A non-zero exit fails the test with both the printed output and the captured stderr in
        // the message.
        assertEquals(0, process.waitFor(), () -> out + File.separator + readStderr());
        return out;
    }

    String readStderr() {
        try {
            return Files.readString(dir.resolve("stderr"));
        } catch (Exception e) {
            return e.toString();
        }
    }

    @ParameterizedTest
    @ValueSource(strings = {"fabric", "forge", "neoforge"})
    void eachLoaderDrawsTheBarWhereTheLayoutPutsItInsteadOfVanillaAndLeavesAnUnknownBossToVanilla(String loader) throws Exception {
        String out = run(loader, "--pack", pack().toString(), "--bar", "tr:entity.testmod.boss", "red", "0.5", "--bar", "Mystery Beast", "yellow", "0.3");
        // Centred on 214 of 427 at effective scale 3/3; 1% of 240 down.
        assertTrue(out.contains("blit testmod:bg x=174 y=10 w=80 h=4"), out);
        assertTrue(out.contains("blit testmod:fill x=174 y=10 w=40 h=4"), out);
        assertTrue(out.contains("blit testmod:over x=164 y=2 w=100 h=20"), out);
        assertFalse(out.contains("boss_bar/red"), out);
        assertTrue(out.contains("blit minecraft:textures/gui/sprites/boss_bar/yellow_background.png"), out);
        assertTrue(out.contains("text \"Mystery Beast\""), out);
    }

    @Test
    void screenSavesToTheFileAndChangesTheNextFrame() throws Exception {
        String out = run("forge", "--pack", pack().toString(), "--screen", "--set", "Test Boss/Enabled=false", "--bar", "tr:entity.testmod.boss", "red", "0.5");
        assertTrue(out.contains("tab Test Mod\n  Test Boss:\n    Enabled = false"), out);
        // (?s) lets .* cross newlines, so the pattern finds the boss key followed by an enabled
        // false entry anywhere in the saved JSON.
        assertTrue(Files.readString(dir.resolve("config/enhanced_boss_bars.json")).matches("(?s).*\"entity.testmod.boss\": \\{\\s*\"enabled\": false.*"));
        String frame = out.substring(out.indexOf("frame 1:"));
        assertTrue(frame.contains("blit minecraft:textures/gui/sprites/boss_bar/red_background.png x=122 y=12"), frame);
        assertFalse(frame.contains("testmod:over"), frame);
    }

    @Test
    void previewDrawsTheWitherOverTheScreenOnceOrUpToTheMaximum() throws Exception {
        // split with limit -1 keeps trailing empty parts, so the part count minus one is the
        // number of occurrences, even when the output ends with one.
        assertEquals(0, run("fabric", "--screen").split("boss_bars/wither.png", -1).length - 1);
        String once = run("fabric", "--screen", "--set", "Bar preview=true");
        assertEquals(1, once.split("boss_bars/wither.png", -1).length - 1, once);
        String many = run("fabric", "--screen", "--set", "Bar preview=true", "--set", "Maximum visible boss bars preview=true",
                "--set", "Maximum visible boss bars at the same time=4");
        assertEquals(4, many.split("boss_bars/wither.png", -1).length - 1, many);
    }
}
