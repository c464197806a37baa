/*
 * Boots the mod inside this process the way a Forge 1.16.5 client does, then draws boss bar frames
 * and drives its config screen, printing what each does. The constructor resets the shared static
 * game state, loads the mod's classes through a fresh class loader, builds its @Mod classes,
 * registers its client subscribers and posts the setup events, so a host must exist before frame
 * or configure is called. frame posts one boss event per bar and records what gets drawn;
 * configure sets toggles on the mod's screen, saves and returns the written file. main configures
 * first, then draws each frame.
 */
package host002;

import com.electronwill.nightconfig.core.Config;
import com.google.gson.Gson;
import com.mojang.blaze3d.matrix.MatrixStack;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import me.shedaniel.clothconfig2.gui.entries.BooleanListEntry;
import me.shedaniel.clothconfig2.gui.entries.SubCategoryListEntry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ClientBossInfo;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ExtensionPoint;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Starts 002 on the stand-ins as Forge 1.16.5 starts a client, draws boss bar frames and drives its config screen.
 * Usage: [--mods id,id] [--config DIR] [--pack DIR]... [--bar NAME=PROGRESS,PROGRESS...]... [--screen] [--set TOGGLE=true|false]...
 * NAME is a translation key or literal text; TOGGLE is a toggle's name as the screen shows it.
 */
public class Host002 {
    private static final Gson GSON = new Gson();
    /**
     * Each host has its own mod event bus; the context built on it is where configure later looks
     * up the config screen factory.
     */
    private final IEventBus modBus = new EventBus();
    private final ModLoadingContext context = new ModLoadingContext(modBus);
    private final Path configDir;

    public Host002(List<String> mods, Path configDir, List<Path> packs) throws Exception {
        this.configDir = Files.createDirectories(configDir);
        FMLPaths.CONFIGDIR.set(configDir);
        // Forge has NightConfig keep entries in the order they were added.
        Config.setInsertionOrderPreserved(true);
        ModList.set(mods);
        // The game bus, the blit record and the language table are static, so they are replaced or
        // cleared here; without that, handlers and strings from an earlier host in the same JVM
        // would carry into this one.
        MinecraftForge.EVENT_BUS = new EventBus();
        Screen.BLITS.clear();
        I18n.LANGUAGE.clear();
        // Vanilla's English strings are read from the class path first, so mod and pack strings
        // merged later replace any key they share.
        try (var game = new InputStreamReader(Minecraft.class.getResourceAsStream("/assets/minecraft/lang/en_us.json"))) {
            I18n.LANGUAGE.putAll(GSON.fromJson(game, Map.class));
        }
        // The mod is found by its mods.toml and loaded by a class loader of its own, afresh at each start.
        String toml = Host002.class.getClassLoader().getResource("META-INF/mods.toml").toString().replace("META-INF/mods.toml", "");
        // A jar URL such as jar:file:/m.jar!/ loses its jar: prefix and !/ suffix, leaving
        // file:/m.jar; a directory URL is used unchanged.
        URL modUrl = URI.create(toml.startsWith("jar:") ? toml.substring(4, toml.length() - 2) : toml).toURL();
        Path location = Path.of(modUrl.toURI());
        Path root = Files.isDirectory(location) ? location : FileSystems.newFileSystem(location).getPath("/");
        // Child-first loader: a class is defined from the mod location before the parent is asked,
        // so the mod's classes and their static state are new for each host even though the parent
        // can also see them; anything not found there comes from the parent.
        ClassLoader loader = new URLClassLoader(new URL[] {modUrl}, Host002.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Checking findLoadedClass under the per-name lock keeps this loader from defining
                // the same class twice, which would throw a LinkageError.
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    try {
                        return loaded != null ? loaded : findClass(name);
                    } catch (ClassNotFoundException e) {
                        return super.loadClass(name, resolve);
                    }
                }
            }
        };
        readLanguage(root);
        // Packs are read after the mod, in the order given, so a later file's keys replace earlier
        // ones.
        for (Path pack : packs) readLanguage(pack);
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(".class", "").replace('/', '.');
                // The binary name is the path relative to the root with .class dropped and slashes
                // turned into dots; initialize false defers static initialisers.
                classes.add(Class.forName(name, false, loader));
            }
        }
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class)) type.getConstructor().newInstance();
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Only subscribers that list the client side are registered; the MOD bus choice goes
            // to this host's mod bus, anything else to the game bus.
            if (subscriber == null || !Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) continue;
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new FMLLoadCompleteEvent());
    }

    private static void readLanguage(Path root) throws Exception {
        if (!Files.isDirectory(root.resolve("assets"))) return;
        try (Stream<Path> namespaces = Files.list(root.resolve("assets"))) {
            for (Path lang : namespaces.map(n -> n.resolve("lang/en_us.json")).filter(Files::isRegularFile).toList()) {
                I18n.LANGUAGE.putAll(GSON.fromJson(Files.readString(lang), Map.class));
            }
        }
    }

    /** A bar as the server names it: by translation key when the language has it, else as literal text. */
    public static ClientBossInfo bar(String name, float progress) {
        // Only English strings are loaded, so a name counts as a key only when an English file
        // defines it; a name like Wither that no file defines stays literal text.
        ITextComponent text = I18n.LANGUAGE.containsKey(name) ? new TranslationTextComponent(name) : new StringTextComponent(name);
        return new ClientBossInfo(text, progress);
    }

    /** Draws the bars as vanilla's boss overlay does, letting the mod take over each; returns each bar and its blits. */
    public List<String> frame(List<ClientBossInfo> bars) {
        List<String> out = new ArrayList<>();
        MatrixStack stack = new MatrixStack();
        // The left edge is half the value the window call returns minus 91, centring the 182-wide
        // vanilla bar.
        int x = Minecraft.func_71410_x().func_228018_at_().func_198107_o() / 2 - 91;
        int y = 12;
        for (ClientBossInfo bar : bars) {
            int from = Screen.BLITS.size();
            RenderGameOverlayEvent.BossInfo event = new RenderGameOverlayEvent.BossInfo(stack, bar, y, 19);
            // Forge's post returns true when a handler cancels the event, which is how the mod
            // takes a bar over; only an uncancelled bar gets the vanilla background and fill.
            boolean vanilla = !MinecraftForge.EVENT_BUS.post(event);
            if (vanilla) {
                Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("minecraft", "textures/gui/bars.png"));
                Screen.func_238463_a_(stack, x, y, 0, 0, 182, 5, 256, 256);
                // The fill is progress times 183, truncated: 0.5 gives 91, and 0 gives no fill
                // blit at all.
                int fill = (int) (bar.func_186738_f() * 183);
                if (fill > 0) Screen.func_238463_a_(stack, x, y, 0, 5, fill, 5, 256, 256);
            }
            out.add("  " + bar.func_186744_e().getString() + " at " + bar.func_186738_f() + ", y " + y + (vanilla ? ": vanilla bar" : ": taken by the mod"));
            for (String blit : Screen.BLITS.subList(from, Screen.BLITS.size())) out.add("    " + blit);
            // The increment is read after posting, so a handler's change moves the next bar;
            // otherwise it stays 19.
            y += event.getIncrement();
        }
        return out;
    }

    /** Opens the screen through the mod's config button, lists and sets its toggles, presses Save; returns that and the file. */
    public List<String> configure(Map<String, Boolean> settings) throws Exception {
        ClothConfigScreen screen = (ClothConfigScreen) context.getExtension(ExtensionPoint.CONFIGGUIFACTORY).apply(Minecraft.func_71410_x(), null);
        List<String> out = new ArrayList<>(List.of("screen " + screen.getTitle().getString()));
        Set<String> left = new HashSet<>(settings.keySet());
        screen.getCategorizedEntries().forEach((category, entries) -> {
            out.add("  " + category.getString());
            for (AbstractConfigListEntry group : entries) {
                out.add("    " + group.getFieldName().getString());
                // Each top-level entry is taken as a group and each child as a toggle; any other
                // entry type throws ClassCastException.
                for (AbstractConfigListEntry entry : ((SubCategoryListEntry) group).getValue()) {
                    BooleanListEntry toggle = (BooleanListEntry) entry;
                    String name = toggle.getFieldName().getString();
                    out.add("      " + name + ": " + toggle.getValue() + (settings.containsKey(name) ? " -> " + settings.get(name) : ""));
                    // A name is set only at its first match, since remove returns false after
                    // that; the printed line shows the old value and the requested one.
                    if (left.remove(name)) toggle.setValue(settings.get(name));
                }
            }
        });
        // Names never matched abort before saveAll, so this call saves nothing when a toggle name
        // is misspelt.
        if (!left.isEmpty()) throw new IllegalArgumentException("no such toggle on the screen: " + left);
        screen.saveAll();
        out.add("saved enhanced_boss_bars-common.toml:");
        out.add(Files.readString(configDir.resolve("enhanced_boss_bars-common.toml")).stripTrailing());
        return out;
    }

    public static void main(String[] args) throws Exception {
        List<String> mods = new ArrayList<>();
        List<Path> packs = new ArrayList<>();
        Map<String, float[]> bars = new LinkedHashMap<>();
        Map<String, Boolean> settings = new LinkedHashMap<>();
        Path config = Path.of("config");
        boolean screen = false;
        // Every flag except --screen takes the next argument as its value, so a trailing flag
        // without one throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < args.length; i++) {
            String flag = args[i];
            if (flag.equals("--screen")) {
                screen = true;
                continue;
            }
            String value = args[++i];
            // Values split at the last '=', so --bar Boss=1,0.5 names Boss with progress 1 then
            // 0.5, and a name may itself contain '='.
            int eq = value.lastIndexOf('=');
            switch (flag) {
                case "--mods" -> mods.addAll(Arrays.asList(value.split(",")));
                case "--config" -> config = Path.of(value);
                case "--pack" -> packs.add(Path.of(value));
                case "--bar" -> {
                    String[] steps = value.substring(eq + 1).split(",");
                    float[] progress = new float[steps.length];
                    for (int s = 0; s < steps.length; s++) progress[s] = Float.parseFloat(steps[s]);
                    bars.put(value.substring(0, eq), progress);
                }
                case "--set" -> settings.put(value.substring(0, eq), Boolean.parseBoolean(value.substring(eq + 1)));
                default -> throw new IllegalArgumentException("unknown argument " + flag);
            }
        }
        Host002 host = new Host002(mods, config, packs);
        if (screen || !settings.isEmpty()) host.configure(settings).forEach(System.out::println);
        // A bar is shown in as many frames as it has progress values.
        Map<String, ClientBossInfo> shown = new LinkedHashMap<>();
        // One bar object per name is made once and reused, so anything the mod keeps per bar
        // carries from frame to frame; the starting progress 1 is overwritten before each draw.
        bars.keySet().forEach(name -> shown.put(name, bar(name, 1)));
        // The frame count is the longest progress list; with no bars it is 0 and nothing is drawn,
        // and a shorter list's bar drops out once its values run out.
        int frames = bars.values().stream().mapToInt(p -> p.length).max().orElse(0);
        for (int frame = 0; frame < frames; frame++) {
            List<ClientBossInfo> present = new ArrayList<>();
            for (var bar : bars.entrySet()) {
                if (frame >= bar.getValue().length) continue;
                shown.get(bar.getKey()).setPercent(bar.getValue()[frame]);
                present.add(shown.get(bar.getKey()));
            }
            System.out.println("frame " + (frame + 1));
            host.frame(present).forEach(System.out::println);
        }
    }
}
