// Stand-in for Fabric Loader: reads fabric.mod.json, loads the game and its mods through the real Mixin library, calls the entrypoints.
package net.fabricmc.loader;

import com.google.gson.Gson;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/** This stand-in runs the game as a client. */
public final class Launcher {
    private static final List<Map<?, ?>> MODS = new ArrayList<>();
    static GameClassLoader loader;
    private static boolean started;

    /** Runs the main class named first on the command line through the game's class loader, with the other words. */
    public static void main(String[] args) throws Exception {
        Thread.currentThread().setContextClassLoader(loader());
        loader.loadClass(args[0]).getMethod("main", String[].class).invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
    }

    /** The game's class loader, made once per JVM after Mixin is booted with every mod's mixin configs. */
    public static synchronized ClassLoader loader() throws Exception {
        if (loader == null) {
            for (URL url : Collections.list(MixinService.PARENT.getResources("fabric.mod.json"))) {
                try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    MODS.add(new Gson().fromJson(in, Map.class));
                }
            }
            MixinBootstrap.init();
            for (Map<?, ?> mod : MODS) {
                for (Object config : list(mod.get("mixins"))) Mixins.addConfiguration((String) config);
            }
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            MixinEnvironment.getCurrentEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            loader = new GameClassLoader(MixinService.transformerFactory.createTransformer());
        }
        return loader;
    }

    /** Creates each mod's main entrypoints and initializes them, then its client entrypoints; once per JVM, as the game does on start. */
    public static synchronized void start() throws Exception {
        if (started) return;
        started = true;
        for (Object name : entrypoints("main")) ((ModInitializer) create(name)).onInitialize();
        for (Object name : entrypoints("client")) ((ClientModInitializer) create(name)).onInitializeClient();
    }

    private static List<Object> entrypoints(String kind) {
        List<Object> names = new ArrayList<>();
        for (Map<?, ?> mod : MODS) {
            Object entrypoints = mod.get("entrypoints");
            if (entrypoints instanceof Map<?, ?> map) names.addAll(list(map.get(kind)));
        }
        return names;
    }

    private static List<?> list(Object value) {
        return value instanceof List<?> values ? values : List.of();
    }

    private static Object create(Object name) throws Exception {
        return Class.forName((String) name, true, loader()).getDeclaredConstructor().newInstance();
    }

    /** Child-first for the game, Fabric API and the mods (not their mixins): each class passes through Mixin's transformer. */
    static final class GameClassLoader extends ClassLoader {
        private final IMixinTransformer transformer;

        GameClassLoader(IMixinTransformer transformer) {
            super(MixinService.PARENT);
            this.transformer = transformer;
        }

        @Override
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            boolean game = name.startsWith("net.minecraft.") || name.startsWith("net.fabricmc.fabric.") || name.startsWith("valranex.");
            if (!game || name.startsWith("valranex.mixin.")) return super.loadClass(name, resolve);
            synchronized (getClassLoadingLock(name)) {
                Class<?> loaded = findLoadedClass(name);
                if (loaded != null) return loaded;
                byte[] bytes;
                try {
                    bytes = MixinService.bytes(name);
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
                if (bytes == null) throw new ClassNotFoundException(name);
                bytes = transformer.transformClassBytes(name, name, bytes);
                return defineClass(name, bytes, 0, bytes.length);
            }
        }
    }
}
