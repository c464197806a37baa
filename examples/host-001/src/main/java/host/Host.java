// Host example: starts 001 as Fabric, Forge or NeoForge would, on the stand-ins, under the
// stand-in launcher that applies the mod's mixins; reloads packs, draws frames and drives the
// config screen, printing every recorded draw.
package host;

import com.belrobex.enhanced_boss_bars.EnhancedBossBars;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1041;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_337;
import net.minecraft.class_345;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.BossHealthOverlay;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.BossEvent;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.common.NeoForge;

import stubs.launcher.Launcher;

/**
 * Command-line host that runs the mod under one of three loaders and prints what it draws. main
 * picks the mixin configs and starts the program again inside the launcher's class loader. run
 * then parses options, loads translations, starts the mod the way the chosen loader would and
 * reloads resources. It optionally drives the settings screen, then renders one frame per progress
 * step.
 */
public class Host {
    /**
     * Printed to standard error with exit code 2 when the loader name is missing or unknown, and
     * appended to the exception raised for an unknown option.
     */
    static final String USAGE = "usage: Host fabric|forge|neoforge [--pack DIR]... [--config DIR] [--mod ID=NAME]... "
            + "[--window WIDTHxHEIGHT@GUISCALE] [--bar NAME COLOUR P1,P2,...]... [--screen] [--set PATH=VALUE]...";
    /**
     * Package prefixes handed to Launcher.boot together with the mixin configs; host. is among
     * them.
     */
    static final List<String> GAME = List.of("net.minecraft.", "com.mojang.", "com.belrobex.", "me.shedaniel.", "net.minecraftforge.",
            "net.neoforged.neoforge.", "net.neoforged.fml.", "net.neoforged.neoforgespi.", "net.fabricmc.api.", "net.fabricmc.loader.",
            "net.fabricmc.fabric.", "com.terraformersmc.", "host.");

    /** Boots the launcher with the mixin configs the running loader's manifest names, then runs again inside it. */
    public static void main(String[] args) throws Exception {
        // Checked before anything loads, since args[0] decides which manifest is read below.
        if (args.length == 0 || !List.of("fabric", "forge", "neoforge").contains(args[0])) {
            System.err.println(USAGE);
            System.exit(2);
        }
        List<String> configs = new ArrayList<>();
        if (args[0].equals("fabric")) {
            // fabric.mod.json lists its mixin configs as a string array under "mixins".
            new Gson().fromJson(text("fabric.mod.json"), JsonObject.class).getAsJsonArray("mixins").forEach(config -> configs.add(config.getAsString()));
        } else {
            // In the Forge and NeoForge manifests each [[mixins]] table is followed by config =
            // "name"; every match adds its quoted name in file order.
            Matcher mixins = Pattern.compile("\\[\\[mixins]]\\s*config\\s*=\\s*\"([^\"]+)\"")
                    .matcher(text(args[0].equals("forge") ? "META-INF/mods.toml" : "META-INF/neoforge.mods.toml"));
            while (mixins.find()) configs.add(mixins.group(1));
        }
        // Loads Host by name through the booted class loader, initialising it, and invokes its
        // static run with the original arguments; the cast to Object passes the array as one
        // argument instead of spreading it.
        Class.forName(Host.class.getName(), true, Launcher.boot(configs, GAME)).getMethod("run", String[].class).invoke(null, (Object) args);
    }

    /**
     * Reads a resource visible to Host's class loader as UTF-8; a missing resource leaves in null,
     * so readAllBytes throws a NullPointerException.
     */
    private static String text(String resource) throws Exception {
        try (InputStream in = Host.class.getClassLoader().getResourceAsStream(resource)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * progress holds one entry per frame, either a float or "-" for no bar in that frame; id comes
     * from the bar's position in the argument list, so it is the same on every run.
     */
    record Bar(Component name, BossEvent.BossBarColor color, String[] progress, UUID id) {}

    public static void run(String[] args) throws Exception {
        String loader = args[0];
        // The mod's own resources come first, from the jar or folder that holds its pack.mcmeta.
        URI modPack = Host.class.getClassLoader().getResource("pack.mcmeta").toURI();
        // A jar: URI can only become a Path once a zip file system is open for that jar; a plain
        // folder needs nothing.
        if (modPack.getScheme().equals("jar")) FileSystems.newFileSystem(modPack, Map.of());
        // The folder holding pack.mcmeta, whose assets/ folder the resource lookup and find() read
        // first.
        List<Path> roots = new ArrayList<>(List.of(Path.of(modPack).getParent()));
        Path configDir = Path.of("config");
        // Mod ids mapped to display names; minecraft and this mod are always present, and --mod
        // adds or renames others.
        Map<String, String> mods = new LinkedHashMap<>(Map.of("minecraft", "Minecraft", EnhancedBossBars.MODID, "Enhanced Boss Bars"));
        // Width, height and GUI scale as text; --window replaces all three, for example 320x180@2
        // splits on x and @ into 320, 180 and 2.
        String[] window = {"427", "240", "3"};
        List<Bar> bars = new ArrayList<>();
        Map<String, String> sets = new LinkedHashMap<>();
        boolean screen = false;
        for (int i = 1; i < args.length; i++) {
            switch (args[i]) {
                case "--pack" -> roots.add(Path.of(args[++i]));
                case "--config" -> configDir = Path.of(args[++i]);
                // Splits at the first = only, so a name may itself contain =; an argument without
                // any = fails with an index exception.
                case "--mod" -> mods.put(args[++i].split("=", 2)[0], args[i].split("=", 2)[1]);
                case "--window" -> window = args[++i].split("[x@]");
                // Reads three values. The name becomes a translation key if it has the tr: prefix
                // and literal text otherwise. The colour is upper-cased to a BossBarColor
                // constant, and the progress values are comma-separated. The id comes from the bar
                // count cast to a byte, so ids repeat from the 257th bar on.
                case "--bar" -> bars.add(new Bar(args[++i].startsWith("tr:") ? Component.translatable(args[i].substring(3)) : Component.literal(args[i]),
                        BossEvent.BossBarColor.valueOf(args[++i].toUpperCase()), args[++i].split(","), UUID.nameUUIDFromBytes(new byte[] {(byte) bars.size()})));
                case "--screen" -> screen = true;
                // Stored in order; print applies each one to every entry whose path ends with its
                // key.
                case "--set" -> sets.put(args[++i].split("=", 2)[0], args[i].split("=", 2)[1]);
                // Options that take a value read it with ++i, so a trailing option without its
                // value throws an index exception.
                default -> throw new IllegalArgumentException(args[i] + "\n" + USAGE);
            }
        }
        for (Path root : roots) {
            // Only en_us.json files are read, root by root in order, starting with the mod's own.
            for (Path lang : find(root, "lang")) {
                if (!lang.getFileName().toString().equals("en_us.json")) continue;
                try (Reader reader = Files.newBufferedReader(lang)) {
                    Language.getInstance().putAll(new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {}.getType()));
                }
            }
        }
        // Built from the parsed window numbers; parseInt and parseDouble throw on malformed
        // --window values.
        class_310 minecraft = new class_310(new class_1041(Integer.parseInt(window[0]), Integer.parseInt(window[1]), Double.parseDouble(window[2])), new class_327());

        // The loader's start: the mod's entry points, its reload listeners and its config screen route.
        List<ResourceManagerReloadListener> listeners;
        java.util.function.Supplier<Screen> openScreen;
        class_337 fabricHud = new class_337();
        if (loader.equals("fabric")) {
            // Set up with the config folder and the mod table before the client entry point runs.
            new FabricLoader(configDir, mods);
            JsonObject entrypoints = new Gson().fromJson(text("fabric.mod.json"), JsonObject.class).getAsJsonObject("entrypoints");
            ((ClientModInitializer) construct(entrypoints.getAsJsonArray("client").get(0).getAsString())).onInitializeClient();
            // The listeners the client entry point registered, such as the boss bar reload
            // listener EnhancedBossBarsFabric adds.
            listeners = ResourceManagerHelper.get(PackType.CLIENT_RESOURCES).listeners;
            // Only the first modmenu entry point is used, and its screen factory is called with a
            // null parent.
            Object modMenu = construct(entrypoints.getAsJsonArray("modmenu").get(0).getAsString());
            openScreen = () -> ((com.terraformersmc.modmenu.api.ModMenuApi) modMenu).getModConfigScreenFactory().create(null);
        } else if (loader.equals("forge")) {
            new net.minecraftforge.fml.ModList(mods);
            net.minecraftforge.fml.loading.FMLPaths.CONFIGDIR.set(configDir);
            // The class is found by its @Mod annotation and built through its no-argument
            // constructor.
            construct(modClass(roots.get(0), "Lnet/minecraftforge/fml/common/Mod;"));
            RegisterClientReloadListenersEvent register = new RegisterClientReloadListenersEvent();
            // Collects reload listeners from the mod-bus handlers, then runs client setup.
            FMLJavaModLoadingContext.get().getModEventBus().post(register);
            FMLJavaModLoadingContext.get().getModEventBus().post(new FMLClientSetupEvent());
            listeners = register.listeners;
            // The mod's registered config screen factory, called with this client object and no
            // parent screen.
            openScreen = () -> ModLoadingContext.get().getExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class).screenFunction().apply(minecraft, null);
        } else {
            new net.neoforged.fml.ModList(mods);
            // Must be set before construction: the EnhancedBossBarsNeoForge constructor starts the
            // mod with a NeoForgePlatform, which resolves the settings file under CONFIGDIR and
            // answers mod queries from ModList.
            net.neoforged.fml.loading.FMLPaths.CONFIGDIR.set(configDir);
            IEventBus modBus = BusBuilder.builder().build();
            // The container reports the mod's display name from the mod table.
            ModContainer container = new ModContainer(() -> mods.get(EnhancedBossBars.MODID));
            Constructor<?> constructor = Class.forName(modClass(roots.get(0), "Lnet/neoforged/fml/common/Mod;")).getConstructor(IEventBus.class, ModContainer.class);
            // Passing the bus and the container lets the constructor register its handlers and the
            // IConfigScreenFactory extension that openScreen fetches below.
            constructor.newInstance(modBus, container);
            // post returns the event, whose listeners list now holds what the mod's handlers
            // added.
            listeners = modBus.post(new net.neoforged.neoforge.client.event.RegisterClientReloadListenersEvent()).listeners;
            openScreen = () -> container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, null);
        }

        // A client resource reload, over the mod's own resources and the packs (a later pack wins).
        ResourceManager resources = (path, filter) -> {
            // Ordered by path first, then by namespace.
            Map<ResourceLocation, Resource> found = new TreeMap<>(Comparator.comparing(ResourceLocation::getPath).thenComparing(ResourceLocation::getNamespace));
            for (Path root : roots) {
                for (Path file : find(root, path)) {
                    // The first folder under assets/ is the namespace; for a lookup of folder x,
                    // assets/ns/x/a.json gives namespace ns and path x/a.json.
                    Path namespace = root.resolve("assets").relativize(file).getName(0);
                    // Backslashes become slashes so that locations read the same on Windows.
                    ResourceLocation location = new ResourceLocation(namespace.toString(), root.resolve("assets").resolve(namespace).relativize(file).toString().replace('\\', '/'));
                    // Each Resource opens the file afresh whenever it is read.
                    if (filter.test(location)) found.put(location, new Resource(() -> Files.newInputStream(file)));
                }
            }
            return found;
        };
        // Every listener sees the same manager, in list order, before the player joins.
        listeners.forEach(listener -> listener.onResourceManagerReload(resources));
        minecraft.join(new LocalPlayer());

        if (screen) {
            // The loader's route to the mod's screen must yield a ClothConfigScreen; anything else
            // fails the cast.
            Screen opened = openScreen.get();
            ClothConfigScreen cloth = (ClothConfigScreen) opened;
            for (ConfigCategory category : cloth.getCategories()) {
                System.out.println("tab " + category.getName().getString());
                category.entries.forEach(entry -> print(entry, category.getName().getString(), "  ", sets));
            }
            // Fabric renders through class_332 and the other loaders through GuiGraphics; both are
            // read through the same draws list.
            GuiGraphics graphics = loader.equals("fabric") ? new class_332() : new GuiGraphics(minecraft, null);
            if (loader.equals("fabric")) {
                cloth.method_25394((class_332) graphics, 0, 0, 0);
            } else {
                cloth.render(graphics, 0, 0, 0);
            }
            System.out.println("screen render:");
            graphics.draws.forEach(draw -> System.out.println("  " + draw));
            // Saving after the --set changes and the render writes them through the mod, and the
            // file is then printed from the platform's configFile path.
            cloth.saveAll();
            Path settings = EnhancedBossBars.platform().configFile();
            System.out.println("saved " + settings + ":");
            System.out.println(Files.readString(settings));
        }

        // As many frames as the longest progress list; with no --bar, no frames are drawn.
        int frames = bars.stream().mapToInt(bar -> bar.progress().length).max().orElse(0);
        for (int frame = 0; frame < frames; frame++) {
            List<LerpingBossEvent> live = new ArrayList<>();
            for (Bar bar : bars) {
                // Bars with shorter lists count as "-" in later frames and are removed.
                String progress = frame < bar.progress().length ? bar.progress()[frame] : "-";
                if (progress.equals("-")) {
                    // Removed from both overlays, so the Fabric path and the Forge/NeoForge path
                    // see the same bars.
                    minecraft.gui.getBossOverlay().remove(bar.id());
                    fabricHud.remove(bar.id());
                    continue;
                }
                // Built anew each frame from the bar's fixed id, name and colour; only the
                // progress changes.
                class_345 event = new class_345(bar.id(), bar.name(), Float.parseFloat(progress), bar.color());
                minecraft.gui.getBossOverlay().update(event);
                fabricHud.update(event);
                live.add(event);
            }
            GuiGraphics graphics = loader.equals("fabric") ? new class_332() : new GuiGraphics(minecraft, null);
            if (loader.equals("fabric")) {
                // Fabric draws the whole overlay through fabricHud; the other loaders go through
                // drawOverlay with the live events in argument order and the GUI-scaled window
                // size.
                fabricHud.method_1796((class_332) graphics);
            } else {
                drawOverlay(loader, graphics, live, minecraft.getWindow().getGuiScaledWidth(), minecraft.getWindow().getGuiScaledHeight());
            }
            System.out.println("frame " + (frame + 1) + ":");
            graphics.draws.forEach(draw -> System.out.println("  " + draw));
        }
    }

    /** The boss overlay layer as Forge and NeoForge draw it: its Pre event, then each bar's event, then the vanilla bars left. */
    private static void drawOverlay(String loader, GuiGraphics graphics, List<LerpingBossEvent> live, int width, int height) {
        boolean forge = loader.equals("forge");
        // A cancelled Pre event stops the whole layer: Forge's post returns true when the event is
        // cancelled, and NeoForge's post returns the event so it can be asked.
        if (forge ? MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(graphics, VanillaGuiOverlay.BOSS_EVENT_PROGRESS.type()))
                : NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.client.event.RenderGuiLayerEvent.Pre(graphics, VanillaGuiLayers.BOSS_OVERLAY)).isCanceled()) return;
        // Centres the 182-wide bar: a 427-wide screen gives 213 - 91 = 122.
        int x = width / 2 - 91;
        int y = 12;
        for (LerpingBossEvent bar : live) {
            int increment;
            if (forge) {
                // 19 is the default step to the next bar; handlers may change it.
                CustomizeGuiOverlayEvent.BossEventProgress event = new CustomizeGuiOverlayEvent.BossEventProgress(graphics, bar, x, y, 19);
                // Cancelling the per-bar event skips the vanilla bar, but its increment still
                // applies.
                if (!MinecraftForge.EVENT_BUS.post(event)) BossHealthOverlay.drawBar(graphics, x, y, bar);
                increment = event.getIncrement();
            } else {
                var event = NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.client.event.CustomizeGuiOverlayEvent.BossEventProgress(graphics, bar, x, y, 19));
                if (!event.isCanceled()) BossHealthOverlay.drawBar(graphics, x, y, bar);
                increment = event.getIncrement();
            }
            y += increment;
            // Stops once a third of the height is reached: at height 240 with step 19, bars go at
            // 12, 31, 50 and 69, and y = 88 ends the loop after four bars.
            if (y >= height / 3) break;
        }
    }

    /** Prints an entry as PATH = VALUE, after setting it when asked (by a trailing part of its path). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void print(AbstractConfigListEntry entry, String parent, String indent, Map<String, String> sets) {
        // The path is the category name followed by each nested field name, joined with /.
        String path = parent + "/" + entry.getFieldName().getString();
        // An entry whose value is a list is a group: it is printed as a heading, and its children
        // are visited with a deeper indent.
        if (entry.getValue() instanceof List<?> children) {
            System.out.println(indent + entry.getFieldName().getString() + ":");
            children.forEach(child -> print((AbstractConfigListEntry) child, path, indent + "  ", sets));
            return;
        }
        sets.forEach((key, value) -> {
            // A plain text suffix test, so the key "scale" also matches a path ending in, say,
            // x_scale.
            if (!path.endsWith(key)) return;
            Object old = entry.getValue();
            // The text is converted to the type of the current value. Boolean.valueOf gives false
            // for anything but "true" in any letter case, Integer.valueOf and Enum.valueOf throw
            // on text they cannot read, and values of other types get the string. When several
            // keys match, the last one set wins.
            entry.setValue(old instanceof Boolean ? Boolean.valueOf(value) : old instanceof Integer ? Integer.valueOf(value)
                    : old instanceof Enum<?> e ? Enum.valueOf(e.getDeclaringClass(), value) : value);
        });
        System.out.println(indent + entry.getFieldName().getString() + " = " + entry.getValue());
    }

    private static Object construct(String className) throws Exception {
        // Needs a public no-argument constructor; reflection errors propagate to the caller.
        return Class.forName(className).getConstructor().newInstance();
    }

    /** The mod's class that carries the loader's @Mod annotation, found in its class files as the loader scans them. */
    private static String modClass(Path root, String annotation) throws Exception {
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(file -> file.toString().endsWith(".class")).toList()) {
                // ISO-8859-1 maps each byte to one char, so the annotation's type descriptor can
                // be found as plain text in the class file bytes.
                if (new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains(annotation)) {
                    // Turns the file path under root into a binary class name, for example
                    // com/x/Mod.class into com.x.Mod; the first match the walk reaches is used.
                    return root.relativize(file).toString().replace(".class", "").replace('/', '.').replace('\\', '.');
                }
            }
        }
        throw new IllegalStateException("no class carries " + annotation);
    }

    /** Files under assets/<namespace>/<folder>/ of a pack. */
    private static List<Path> find(Path root, String folder) {
        List<Path> found = new ArrayList<>();
        // A root without an assets/ folder contributes nothing.
        if (!Files.isDirectory(root.resolve("assets"))) return found;
        try (Stream<Path> namespaces = Files.list(root.resolve("assets"))) {
            for (Path namespace : namespaces.toList()) {
                if (!Files.isDirectory(namespace.resolve(folder))) continue;
                try (Stream<Path> files = Files.walk(namespace.resolve(folder))) {
                    // Files are sorted within each namespace, and namespaces follow the order
                    // Files.list gives them.
                    files.filter(Files::isRegularFile).sorted().forEach(found::add);
                }
            }
        } catch (IOException e) {
            // Rethrown unchecked so that find declares no checked exception.
            throw new UncheckedIOException(e);
        }
        return found;
    }
}
