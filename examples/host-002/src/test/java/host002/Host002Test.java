/*
 * Builds hosts inside the test JVM against a pack with English names for the cataclysm namespace,
 * draws frames and drives the config screen, then checks the printed blits and the saved file.
 * Each start builds a fresh host over the same config and pack directories, so a file saved by one
 * host is read by the next.
 */
package host002;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import net.minecraft.client.gui.ClientBossInfo;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Host002Test {
    private static final String VANILLA = "minecraft:textures/gui/bars.png";
    @TempDir
    Path dir;
    Path config;
    Path pack;

    @BeforeEach
    void pack() throws Exception {
        config = dir.resolve("config");
        pack = dir.resolve("pack");
        Path lang = Files.createDirectories(pack.resolve("assets/cataclysm/lang")).resolve("en_us.json");
        Files.writeString(lang, "{\"entity.cataclysm.ignis\": \"Ignis\", \"itemGroup.cataclysmtab\": \"Cataclysm\"}");
    }

    private Host002 start(String... mods) throws Exception {
        return new Host002(List.of(mods), config, List.of(pack));
    }

    private static String draw(Host002 host, ClientBossInfo... bars) {
        return String.join("\n", host.frame(List.of(bars)));
    }

    @Test
    void knownEnabledBossGetsItsBarInPlaceOfVanilla() throws Exception {
        String frame = draw(start(), Host002.bar("entity.minecraft.wither", 0.5f), Host002.bar("Wither", 1));
        assertFalse(frame.contains(VANILLA), frame);
        // 84 is half of the 169-pixel texture at progress 0.5, rounded down.
        assertTrue(frame.contains("bars/purple_progress.png x=129 y=16 u=0.0 v=0.0 w=84 h=5 tex=169x5"), frame);
        // The second bar starts below the first by the mod's increment, 49, not vanilla's 19.
        assertTrue(frame.contains("boss_bars/wither.png x=119 y=50 "), frame);
    }

    @Test
    void othersAreLeftToVanilla() throws Exception {
        Files.createDirectories(config);
        // The file is written before start, so the wither is already off when the first frame is
        // drawn.
        Files.writeString(config.resolve("enhanced_boss_bars-common.toml"), "wither = false\n");
        // Toggled off in the file, unknown, of a supported mod without a bar, of a mod not installed.
        String frame = draw(start("aether"), Host002.bar("entity.minecraft.wither", 1), Host002.bar("Zombie King", 1),
                Host002.bar("entity.aether.slider", 1), Host002.bar("entity.cataclysm.ignis", 1));
        assertFalse(frame.contains("enhanced_boss_bars:"), frame);
        // All four bars stay vanilla, so the fourth sits at 12+3*19=69 and, at progress 1, fills
        // 183 pixels.
        assertTrue(frame.contains(VANILLA + " x=122 y=69 u=0.0 v=5.0 w=183"), frame);
    }

    @Test
    void secondPhaseStaysOnceEntered() throws Exception {
        Host002 host = start("cataclysm");
        ClientBossInfo ignis = Host002.bar("entity.cataclysm.ignis", 0.9f);
        assertTrue(draw(host, ignis).contains("boss_bars/ignis.png"));
        ignis.setPercent(0.5f);
        assertTrue(draw(host, ignis).contains("boss_bars/ignis_soul.png"));
        ignis.setPercent(0.9f);
        String frame = draw(host, ignis, Host002.bar("Ignis", 0.9f));
        // Back at 0.9 the same bar keeps its second-phase blue fill, while a new bar named by the
        // literal text Ignis is still drawn by the mod, at y=59 below it.
        assertTrue(frame.contains("bars/blue_progress.png x=131 y=21 u=0.0 v=0.0 w=148"), frame);
        assertTrue(frame.contains("bars/yellow_progress.png x=131 y=59 "), frame);
    }

    @Test
    void screenGroupsFollowInstalledMods() throws Exception {
        List<String> screen = start("cataclysm", "aether", "alexsmobs").configure(Map.of());
        // Only lines with exactly four leading spaces are group names; Cataclysm comes from the
        // pack's language file, and alexsmobs is listed under its raw key.
        assertEquals(List.of("    Minecraft", "    Cataclysm", "    itemGroup.alexsmobs"),
                screen.stream().filter(line -> line.matches(" {4}\\S.*")).toList());
        assertTrue(screen.contains("      Ignis: true"), String.join("\n", screen));
        // With no mods installed the screen holds only two toggles, the lines indented six spaces.
        assertEquals(2, start().configure(Map.of()).stream().filter(line -> line.startsWith("      ")).count());
    }

    @Test
    void saveReachesTheFileAndTheNextFrame() throws Exception {
        Host002 host = start();
        ClientBossInfo wither = Host002.bar("entity.minecraft.wither", 1);
        String file = String.join("\n", host.configure(Map.of("Wither", false)));
        assertTrue(file.contains("wither = false") && file.contains("ender_dragon = true"), file);
        // The same host draws vanilla right after saving, and so does a fresh host reading the
        // file; re-enabling through another host brings the mod's bar back.
        assertTrue(draw(host, wither).contains(VANILLA));
        assertTrue(draw(start(), wither).contains(VANILLA));
        start().configure(Map.of("Wither", true));
        assertTrue(draw(start(), wither).contains("boss_bars/wither.png"));
    }
}
