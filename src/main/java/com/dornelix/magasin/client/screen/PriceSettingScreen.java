/*
 * Lets the player type a sale price for the item at a block position and sends it to the server as
 * a PacketSetPrice. The screen holds the position, the starting price and the item. Init builds a
 * digit-only text box and an OK button, and render shows the item's buy price from ShopPrices and
 * a suggested ceiling. Pressing OK sends the packet and closes the screen.
 */
package com.dornelix.magasin.client.screen;

import com.dornelix.magasin.network.PacketHandler;
import com.dornelix.magasin.network.PacketSetPrice;
import com.dornelix.magasin.util.ShopPrices;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;

public class PriceSettingScreen extends Screen {
    private final BlockPos pos;
    private EditBox priceEdit;
    private final int currentPrice;
    private final Item item;

    public PriceSettingScreen(BlockPos pos, int currentPrice, Item item) {
        super(Component.m_237113_("Price Setting"));
        this.pos = pos;
        this.currentPrice = currentPrice;
        this.item = item;
    }

    /**
     * Opens the screen. Common code calls this on the client only, so a server never loads the
     * client's screen classes.
     */
    public static void open(BlockPos pos, int currentPrice, Item item) {
        Minecraft.m_91087_().m_91152_(new PriceSettingScreen(pos, currentPrice, item));
    }

    @Override
    protected void m_7856_() {
        int x = this.f_96543_ / 2;
        int y = this.f_96544_ / 2;

        // The box is 100 pixels wide and sits just above the screen centre, and the OK button is
        // placed 30 pixels below the centre with the same width.
        priceEdit = new EditBox(this.f_96547_, x - 50, y - 10, 100, 20, Component.m_237113_("Price"));
        priceEdit.m_94144_(String.valueOf(currentPrice));
        priceEdit.m_94153_(s -> s.matches("\\d*") && s.length() <= 9); // Digits only, few enough to fit an int
        this.m_142416_(priceEdit);

        this.m_142416_(Button.m_253074_(Component.m_237113_("OK"), b -> {
            // The filter admits at most 9 digits, so empty text is the only non-number case, and it
            // is sent as 0.
            int price = priceEdit.m_94155_().isEmpty() ? 0 : Integer.parseInt(priceEdit.m_94155_());
            // The typed price is sent exactly as parsed, because the maximum shown in render is
            // not checked here.
            PacketHandler.sendToServer(new PacketSetPrice(pos, price));
            this.m_7379_();
        }).m_252987_(x - 50, y + 30, 100, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(guiGraphics);
        
        int buyPrice = ShopPrices.getBuyPrice(item);
        // The ceiling is 30% above the buy price, rounded up, so a buy price of 100 gives 130.
        // Below 20 it is one more than the buy price, so 15 gives 16 rather than ceil(19.5) = 20.
        int maxPrice = (int) Math.ceil(buyPrice * 1.3);
        if (buyPrice < 20) maxPrice = buyPrice + 1;

        guiGraphics.m_280137_(this.f_96547_, Component.m_237115_("gui.magasin.price.set").getString(), this.f_96543_ / 2, this.f_96544_ / 2 - 45, 0xFFFFFF);
        guiGraphics.m_280137_(this.f_96547_, Component.m_237110_("gui.magasin.price.buy", buyPrice).getString(), this.f_96543_ / 2, this.f_96544_ / 2 - 30, 0xAAAAAA);
        guiGraphics.m_280137_(this.f_96547_, Component.m_237110_("gui.magasin.price.max", maxPrice).getString(), this.f_96543_ / 2, this.f_96544_ / 2 - 20, 0x55FFFF);
        
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
