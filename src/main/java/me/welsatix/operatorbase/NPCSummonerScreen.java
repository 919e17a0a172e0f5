package me.welsatix.operatorbase;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

/**
 * Screen with a name field and a summon button. The summon itself runs inside this screen on the
 * client.
 */
public class NPCSummonerScreen extends AbstractContainerScreen<NPCSummonerMenu> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("textures/gui/container/generic_54.png");

	private EditBox nameField;
	private Button summonButton;

	public NPCSummonerScreen(NPCSummonerMenu menu, Inventory inventory, Component title) {
		super(menu, inventory, title);
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	protected void m_7856_() {
		// Called first; the positions below are offsets from the origin fields it sets up.
		super.m_7856_();

		this.nameField = new EditBox(this.f_96547_, this.f_97735_ + 8, this.f_97736_ + 20,
				160, 20, Component.m_237113_("Player Name"));
		// 16 matches the player-name length limit.
		this.nameField.m_94199_(16);
		this.nameField.m_257771_(Component.m_237113_("Enter player name..."));
		this.m_7787_(this.nameField);

		this.summonButton = Button.m_253074_(Component.m_237113_("Summon NPC"), button -> this.summonNPC())
				.m_252987_(this.f_97735_ + 8, this.f_97736_ + 50, 160, 20)
				.m_253136_();
		this.m_7787_(this.summonButton);
	}

	private void summonNPC() {
		String playerName = this.nameField.m_94155_()
				.trim();
		// Empty or whitespace-only input does nothing and keeps the screen open. Only a real name
		// summons and closes it.
		if (!playerName.isEmpty()) {
			summonNPCWithSkin(playerName);
			this.m_7379_();
		}
	}

	private void summonNPCWithSkin(String playerName) {
		// Create an offline game profile
		new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + playerName).getBytes()), playerName);

		// Create villager entity
		Villager villager = new Villager(EntityType.f_20492_, Minecraft.m_91087_().f_91073_);

		// Position near player
		Player player = Minecraft.m_91087_().f_91074_;
		if (player != null) {
			// Offsets of +2 on X and Z place the villager diagonally, about 2.8 blocks away. With
			// no local player it keeps its default position.
			villager.m_6034_(player.m_20185_() + 2, player.m_20186_(), player.m_20189_() + 2);
		}

		// Set villager name
		villager.m_6593_(Component.m_237113_(playerName));

		villager.m_20340_(true);

		// Spawn entity
		if (Minecraft.m_91087_().f_91073_ != null) {
			Minecraft.m_91087_().f_91073_.m_7967_(villager);
		}
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		// Order matters: background, then base render, then field and button, then tooltip last so
		// it draws on top.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

		this.nameField.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
		this.summonButton.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
		guiGraphics.m_280218_(TEXTURE, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, this.f_96539_, this.f_97728_, this.f_97729_, 0x404040, false);
	}

	@Override
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		// Keys go to the name field first. Only keys it ignores reach the base screen, so typing a
		// bound key does not trigger screen actions.
		if (this.nameField.m_7933_(keyCode, scanCode, modifiers)) {
			return true;
		}
		return super.m_7933_(keyCode, scanCode, modifiers);
	}

	@Override
	public boolean m_5534_(char codePoint, int modifiers) {
		// Characters get the same field-first routing as key presses.
		if (this.nameField.m_5534_(codePoint, modifiers)) {
			return true;
		}
		return super.m_5534_(codePoint, modifiers);
	}
}
