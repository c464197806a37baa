// Stands in for the loaders' launcher (Fabric's Knot, Forge's ModLauncher) and their Mixin service.
package stubs.launcher;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;

/** Mixin service, its bootstrap and property service in one; {@link #boot} starts Mixin and hands out the game's loader. */
public final class Launcher extends MixinServiceAbstract
        implements IMixinServiceBootstrap, IGlobalPropertyService, IClassProvider, IClassBytecodeProvider {
    private static final ClassLoader PARENT = Launcher.class.getClassLoader();
    private static final Map<IPropertyKey, Object> PROPERTIES = new ConcurrentHashMap<>();
    private static IMixinTransformer transformer;
    private static ClassLoader current = PARENT;

    /** Starts Mixin with the configs (resource names; first call only) and returns a new loader that defines the classes under the prefixes through Mixin. */
    public static synchronized ClassLoader boot(List<String> mixinConfigs, List<String> prefixes) throws ReflectiveOperationException {
        if (transformer == null) {
            MixinBootstrap.init();
            // The mod's mixins are listed as client ones; the game here is a client.
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            mixinConfigs.forEach(Mixins::addConfiguration);
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            transformer = ((Launcher) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        }
        return current = new ClassLoader("stub-launcher", PARENT) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (prefixes.stream().noneMatch(name::startsWith)) return super.loadClass(name, resolve);
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    if (loaded != null) return loaded;
                    byte[] bytes = transformer.transformClassBytes(name, name, read(name));
                    if (bytes == null) throw new ClassNotFoundException(name);
                    return defineClass(name, bytes, 0, bytes.length);
                }
            }
        };
    }

    private static byte[] read(String name) throws ClassNotFoundException {
        try (InputStream in = PARENT.getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    @Override public String getName() { return "StubLauncher"; }
    @Override public boolean isValid() { return true; }
    @Override public String getServiceClassName() { return Launcher.class.getName(); }
    @Override public void bootstrap() { }
    @Override public IClassProvider getClassProvider() { return this; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    @Override public IClassTracker getClassTracker() { return null; }
    @Override public IMixinAuditTrail getAuditTrail() { return null; }
    @Override public Collection<String> getPlatformAgents() { return List.of(); }
    @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    @Override public InputStream getResourceAsStream(String name) { return PARENT.getResourceAsStream(name); }

    @Override public URL[] getClassPath() { return new URL[0]; }
    @Override public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
    @Override public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, current); }
    @Override public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, PARENT); }

    @Override public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
    @Override public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException { return getClassNode(name, runTransformers, 0); }
    /**
     * runTransformers is ignored here, so the node always comes from the raw class file the parent
     * loader finds; the launchers' own Mixin services honour the flag.
     */
    @Override public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException {
        byte[] bytes = read(name);
        if (bytes == null) throw new ClassNotFoundException(name);
        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(node, readerFlags);
        return node;
    }

    private record Key(String name) implements IPropertyKey { }
    @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
    @Override public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    @Override public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    @SuppressWarnings("unchecked")
    @Override public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
    @Override public String getPropertyString(IPropertyKey key, String defaultValue) { return String.valueOf(getProperty(key, defaultValue)); }
}
