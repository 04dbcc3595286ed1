// Stand-in for Forge's mod loading: finds the mods on the classpath as the game scans its mods folder,
// builds each with its mod bus, registers its event subscribers and fires the loading events.
package standin;

import java.io.File;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.stream.Stream;
import net.minecraft.locale.Language;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    /** Each loaded mod's id and its mod bus. */
    public static final Map<String, IEventBus> MODS = new LinkedHashMap<>();

    /** The game loads its mods once per run. */
    public static synchronized void loadOnce() throws Exception {
        if (!MODS.isEmpty()) return;
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<Class<?>> classes = new ArrayList<>();
        for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            for (String name : classNames(toml)) classes.add(Class.forName(name, false, loader));
        }
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod == null) continue;
            IEventBus modBus = new EventBus();
            new FMLJavaModLoadingContext(modBus);
            type.getConstructor().newInstance();
            for (Class<?> sub : classes) {
                Mod.EventBusSubscriber s = sub.getAnnotation(Mod.EventBusSubscriber.class);
                // Forge gives a subscriber with no mod id the id of its own mod and skips
                // subscribers whose sides exclude the running one, but this stub needs an exact id
                // match and ignores sides.
                if (s != null && s.modid().equals(mod.value())) (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(sub);
            }
            try (InputStream lang = loader.getResourceAsStream("assets/" + mod.value() + "/lang/en_us.json")) {
                if (lang != null) Language.load(lang);
            }
            MODS.put(mod.value(), modBus);
        }
        for (IForgeRegistry<?> registry : ForgeRegistries.ALL) postToMods(new RegisterEvent(registry));
        postToMods(new RegisterCapabilitiesEvent());
        postToMods(new EntityAttributeCreationEvent());
        postToMods(new FMLCommonSetupEvent());
        // This and the next event are posted whatever the side, while Forge fires both only on the
        // client.
        postToMods(new FMLClientSetupEvent());
        postToMods(new EntityRenderersEvent.RegisterRenderers());
    }

    private static void postToMods(Event event) { MODS.values().forEach(bus -> bus.post(event)); }

    /** The classes of the mod whose mods.toml this is: its folder or its jar. */
    private static List<String> classNames(URL toml) throws Exception {
        List<String> names = new ArrayList<>();
        if (toml.getProtocol().equals("jar")) {
            for (JarEntry e : Collections.list(((JarURLConnection) toml.openConnection()).getJarFile().entries())) {
                if (e.getName().endsWith(".class")) names.add(e.getName().replace('/', '.').replace(".class", ""));
            }
        } else {
            Path root = new File(toml.toURI()).toPath().getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                files.filter(p -> p.toString().endsWith(".class"))
                        .forEach(p -> names.add(root.relativize(p).toString().replace(File.separatorChar, '.').replace(".class", "")));
            }
        }
        return names;
    }
}
