package me.welsatix.operatorbase;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * Screen for InvseeMenu, fixed at 176 by 166, with a flat fill instead of a texture.
 */
public class InvseeScreen extends AbstractContainerScreen<InvseeMenu> {

	public InvseeScreen(InvseeMenu menu, Inventory inv, Component title) {
		super(menu, inv, title);
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
		// Fills from the screen origin to origin plus width and height in opaque grey.
		guiGraphics.m_280509_(this.f_97735_, this.f_97736_,
				this.f_97735_ + this.f_97726_, this.f_97736_ + this.f_97727_, 0xFF8B8B8B);
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}
}
