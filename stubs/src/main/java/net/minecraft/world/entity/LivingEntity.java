// Stand-in for Minecraft's LivingEntity: attributes, hands, randomness and the per-tick aiStep.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final RandomSource random = RandomSource.m_216327_();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private final AttributeSupplier attributes;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = AttributeSupplier.DEFAULTS.get(type);
    }

    /**
     * Gives 0 for an attribute the type lacks, where Minecraft throws.
     */
    public double m_21133_(Attribute attribute) { return attributes == null ? 0 : attributes.value(attribute); }
    public ItemStack m_21120_(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.f_41583_); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
    public RandomSource m_217043_() { return random; }
    public void m_8107_() {}
    /**
     * Here aiStep is the whole tick, while Minecraft's tick does much more around it.
     */
    @Override public void m_8119_() { m_8107_(); }
}
