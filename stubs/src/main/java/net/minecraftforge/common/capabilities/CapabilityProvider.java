// Stand-in for Forge's CapabilityProvider: the providers attached to an object, saved with it.
package net.minecraftforge.common.capabilities;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import org.jetbrains.annotations.Nullable;

public abstract class CapabilityProvider<B> implements ICapabilityProvider {
    private final Map<ResourceLocation, ICapabilityProvider> caps = new LinkedHashMap<>();
    private boolean valid = true;

    protected void gatherCapabilities(B self) {
        AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(self);
        MinecraftForge.EVENT_BUS.post(event);
        caps.putAll(event.getCapabilities());
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        for (ICapabilityProvider p : caps.values()) {
            LazyOptional<T> found = valid ? p.getCapability(cap, side) : LazyOptional.empty();
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }

    public void invalidateCaps() { valid = false; }
    public void reviveCaps() { valid = true; }

    /**
     * Returns an empty tag even when nothing is attached, where Forge's serializeCaps returns
     * null.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected CompoundTag serializeCaps() {
        CompoundTag tag = new CompoundTag();
        caps.forEach((key, p) -> { if (p instanceof INBTSerializable s) tag.m_128365_(key.toString(), s.serializeNBT()); });
        return tag;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void deserializeCaps(CompoundTag tag) {
        caps.forEach((key, p) -> { if (p instanceof INBTSerializable s && tag.m_128441_(key.toString())) s.deserializeNBT(tag.m_128469_(key.toString())); });
    }
}
