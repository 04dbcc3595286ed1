// Stand-in for Forge's RegisterCapabilitiesEvent.
package net.minecraftforge.common.capabilities;

import java.util.HashSet;
import java.util.Set;
import net.minecraftforge.eventbus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
    public static final Set<Class<?>> REGISTERED = new HashSet<>();

    /**
     * Only records the class, unlike Forge, which registers the capability.
     */
    public <T> void register(Class<T> type) { REGISTERED.add(type); }
}
