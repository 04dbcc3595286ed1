// Stand-in host: plays the game's part for the mods on the classpath. It loads them, runs the overworld
// and one client, and offers a player's inputs as calls. Its main is the example start.
package standin;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class Host {
    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = server.m_129783_();
    public final Minecraft client = new Minecraft();
    public ServerPlayer player;
    /** Each type's renderer, made once as the game does when it loads its resources. */
    private final Map<Object, Object> renderers = new HashMap<>();

    public Host() throws Exception {
        ModLoader.loadOnce();
        client.f_91073_ = new ClientLevel(level);
    }

    /** Logs a player in, from its saved data if any: it joins the overworld and the client is bound to it. */
    public ServerPlayer login(CompoundTag saved) {
        player = new ServerPlayer(level);
        if (saved != null) player.m_20258_(saved);
        client.serverPlayer = player;
        client.f_91074_ = new LocalPlayer(client.f_91073_);
        server.m_6846_().m_11314_().add(player);
        level.m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public CompoundTag save() { return player.m_20240_(new CompoundTag()); }

    /** After death: a new player takes the old one's place, keeping only its PlayerPersisted data (PlayerEvent.Clone), then joins. */
    public ServerPlayer respawn() {
        ServerPlayer old = player;
        player = new ServerPlayer(level);
        player.getPersistentData().m_128365_(Player.PERSISTED_NBT_TAG, old.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, true));
        old.m_146870_();
        server.m_6846_().m_11314_().set(server.m_6846_().m_11314_().indexOf(old), player);
        client.serverPlayer = player;
        level.m_7967_(player);
        return player;
    }

    /** N game ticks, each followed by one client frame. */
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            level.tick();
            frame();
        }
    }

    public void setTime(long dayTime) { level.m_8615_(dayTime); }
    public void place(BlockPos pos, Block block) { level.m_7731_(pos, block.m_49966_(), 3); }

    /** A natural spawn: the mob is added only if no listener cancels its FinalizeSpawn. */
    public boolean spawnNaturally(Mob mob) {
        MobSpawnEvent.FinalizeSpawn event = new MobSpawnEvent.FinalizeSpawn(mob);
        MinecraftForge.EVENT_BUS.post(event);
        return !event.isSpawnCancelled() && level.m_7967_(mob);
    }

    public void sneak(boolean on) {
        player.m_20260_(on);
        client.f_91074_.m_20260_(on);
    }

    public void lookAt(BlockPos pos) { client.f_91077_ = pos == null ? null : new BlockHitResult(pos); }

    /** Right-click in the air with the main-hand item: client side, then server side. */
    public void useItem() {
        ItemStack held = player.m_21120_(InteractionHand.MAIN_HAND);
        if (held.m_41619_()) return;
        held.m_41720_().m_7203_(client.f_91073_, client.f_91074_, InteractionHand.MAIN_HAND);
        held.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
    }

    /** Right-click a block, client side then server side: the block's use unless sneaking with an item, then the item's useOn. */
    public void useOn(BlockPos pos) {
        useOn(client.f_91073_, client.f_91074_, pos);
        useOn(level, player, pos);
    }

    private void useOn(Level side, Player who, BlockPos pos) {
        ItemStack held = player.m_21120_(InteractionHand.MAIN_HAND);
        BlockHitResult hit = new BlockHitResult(pos);
        if (!(who.m_6144_() && !held.m_41619_())) {
            InteractionResult r = side.m_8055_(pos).m_60734_().m_6227_(side.m_8055_(pos), side, pos, who, InteractionHand.MAIN_HAND, hit);
            if (r.m_19077_()) return;
        }
        if (!held.m_41619_()) held.m_41720_().m_6225_(new UseOnContext(who, InteractionHand.MAIN_HAND, hit));
    }

    public Screen screen() { return client.f_91080_; }

    /** Presses the visible, active button of the open screen that shows this label. */
    public void press(String label) {
        for (GuiEventListener w : screen().m_6702_()) {
            if (w instanceof Button b && b.f_93624_ && b.f_93623_ && b.m_6035_().getString().equals(label)) {
                b.m_5691_();
                return;
            }
        }
        throw new IllegalArgumentException("No button " + label);
    }

    /** Types into a box: the one on the same row as the labelled button, or the first box when label is null. */
    public void type(String label, String text) {
        Integer row = null;
        for (GuiEventListener w : screen().m_6702_()) if (label != null && w instanceof Button b && b.m_6035_().getString().equals(label)) row = b.m_252907_();
        for (GuiEventListener w : screen().m_6702_()) {
            if (w instanceof EditBox box && (label == null || row != null && box.m_252907_() == row)) {
                box.m_94144_("");
                box.m_94164_(text);
                return;
            }
        }
        throw new IllegalArgumentException("No box for " + label);
    }

    public void scroll(double delta) { screen().m_6050_(screen().f_96543_ / 2.0, screen().f_96544_ / 2.0, delta); }
    public void closeScreen() { screen().m_7379_(); }

    /** Draws one frame: block entities and entities through their renderers, the HUD, then the open screen. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<String> frame() {
        client.frame.clear();
        MultiBufferSource buffers = new MultiBufferSource() {};
        for (Map.Entry<BlockPos, BlockEntity> e : client.f_91073_.blockEntities().entrySet()) {
            BlockEntityRendererProvider provider = BlockEntityRenderers.PROVIDERS.get(e.getValue().m_58903_());
            if (provider == null) continue;
            PoseStack pose = new PoseStack();
            pose.m_85837_(e.getKey().m_123341_(), e.getKey().m_123342_(), e.getKey().m_123343_());
            ((BlockEntityRenderer) renderers.computeIfAbsent(provider, p -> provider.m_173570_(new BlockEntityRendererProvider.Context()))).m_6922_(e.getValue(), 0, pose, buffers, 0xF000F0, 0);
        }
        for (Entity entity : client.f_91073_.getEntities()) {
            EntityRendererProvider provider = EntityRenderers.PROVIDERS.get(entity.m_6095_());
            if (provider != null) ((EntityRenderer) renderers.computeIfAbsent(provider, p -> provider.m_174009_(new EntityRendererProvider.Context()))).m_7392_(entity, 0, 0, new PoseStack(), buffers, 0xF000F0);
        }
        GuiGraphics graphics = new GuiGraphics(client.frame);
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(client.m_91268_(), graphics, 0));
        if (screen() != null) screen().m_88315_(graphics, 0, 0, 0);
        return new ArrayList<>(client.frame);
    }

    /** Everything shown to the player: server messages, then the client's own. */
    public List<String> messages() {
        List<String> all = new ArrayList<>(player.messages);
        all.addAll(client.f_91074_.messages);
        return all;
    }

    public static void main(String[] args) throws Exception {
        Host host = new Host();
        ServerPlayer player = host.login(null);
        host.tick(args.length > 0 ? Integer.parseInt(args[0]) : 200);
        System.out.println("Mods: " + ModLoader.MODS.keySet() + ", day time " + host.level.m_46468_());
        System.out.println("Blocks placed: " + host.level.blocks().size());
        System.out.println("Player at " + player + ", data " + host.save());
        System.out.println("Inventory: " + player.m_150109_().f_35974_.stream().filter(s -> !s.m_41619_()).toList());
        System.out.println("Messages: " + host.messages());
        System.out.println("Entities: " + host.level.getEntities());
        System.out.println("Last frame:");
        host.client.frame.forEach(line -> System.out.println("  " + line));
    }
}
