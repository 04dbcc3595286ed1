// Stand-in for Forge's IForgeRegistry: ids to objects and back.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import org.jetbrains.annotations.Nullable;

public interface IForgeRegistry<V> {
    @Nullable ResourceLocation getKey(V value);
    @Nullable V getValue(ResourceLocation key);
    void register(ResourceLocation key, V value);
}
