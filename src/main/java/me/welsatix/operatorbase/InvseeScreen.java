/*
 * Client screen for InvseeMenu: a 176 by 166 panel filled with flat gray, with the slots and the
 * hovered item's tooltip drawn on top.
 */
package me.welsatix.operatorbase;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class InvseeScreen extends AbstractContainerScreen<InvseeMenu> {

	public InvseeScreen(InvseeMenu menu, Inventory inv, Component title) {
		super(menu, inv, title);
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
		// The colour is ARGB with full alpha, so the panel hides what lies behind it.
		guiGraphics.fill(this.leftPos, this.topPos,
				this.leftPos + this.imageWidth, this.topPos + this.imageHeight, 0xFF8B8B8B);
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		super.render(guiGraphics, mouseX, mouseY, partialTick);
		// The tooltip is drawn after super.render so it appears above the slots.
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}
}
