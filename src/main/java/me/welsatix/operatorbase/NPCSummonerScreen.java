/*
 * Client screen for NPCSummonerMenu: a name box and a Summon NPC button over the generic chest
 * texture. Pressing the button with a non-blank name creates a villager near the local player with
 * that name shown as its custom name, adds it to Minecraft.getInstance().level, and closes the
 * screen. Keys and typed characters reach the name box before the base screen.
 */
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

public class NPCSummonerScreen extends AbstractContainerScreen<NPCSummonerMenu> {
	private static final ResourceLocation TEXTURE = ResourceLocation.withDefaultNamespace("textures/gui/container/generic_54.png");

	private EditBox nameField;
	private Button summonButton;

	public NPCSummonerScreen(NPCSummonerMenu menu, Inventory inventory, Component title) {
		super(menu, inventory, title);
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	@Override
	protected void init() {
		// super.init sets leftPos and topPos, which both widgets are placed from, so it has to run
		// first.
		super.init();

		this.nameField = new EditBox(this.font, this.leftPos + 8, this.topPos + 20,
				160, 20, Component.literal("Player Name"));
		// Sixteen characters is the length limit Minecraft uses for player names.
		this.nameField.setMaxLength(16);
		this.nameField.setHint(Component.literal("Enter player name..."));
		// addWidget registers the box only for input. render draws it itself.
		this.addWidget(this.nameField);

		this.summonButton = Button.builder(Component.literal("Summon NPC"), button -> this.summonNPC())
				.bounds(this.leftPos + 8, this.topPos + 50, 160, 20)
				.build();
		this.addWidget(this.summonButton);
	}

	private void summonNPC() {
		String playerName = this.nameField.getValue().trim();
		// A name that is empty after trimming does nothing, and the screen stays open.
		if (!playerName.isEmpty()) {
			summonNPCWithSkin(playerName);
			this.onClose();
		}
	}

	private void summonNPCWithSkin(String playerName) {
		// Create an offline game profile
		new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + playerName).getBytes()), playerName);

		// Create villager entity
		Villager villager = new Villager(EntityType.VILLAGER, Minecraft.getInstance().level);

		// Position near player
		Player player = Minecraft.getInstance().player;
		if (player != null) {
			// The villager is placed two blocks along both X and Z from the player. With no local
			// player, it keeps the position it was created with.
			villager.setPos(player.getX() + 2, player.getY(), player.getZ() + 2);
		}

		// Set villager name
		villager.setCustomName(Component.literal(playerName));

		villager.setCustomNameVisible(true);

		// Spawn entity
		if (Minecraft.getInstance().level != null) {
			Minecraft.getInstance().level.addFreshEntity(villager);
		}
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		this.renderBackground(guiGraphics, mouseX, mouseY, partialTick);
		// Order matters here. The background goes first, then super.render draws renderBg's
		// texture and the slots, and the widgets come after so they sit on top.
		super.render(guiGraphics, mouseX, mouseY, partialTick);

		this.nameField.render(guiGraphics, mouseX, mouseY, partialTick);
		this.summonButton.render(guiGraphics, mouseX, mouseY, partialTick);

		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
		// Only the 176 by 166 region at the texture's top-left corner is copied.
		guiGraphics.blit(TEXTURE, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Only the title is drawn, dark gray and without shadow. The player inventory label the
		// base screen would add is left out.
		guiGraphics.drawString(this.font, this.title, this.titleLabelX, this.titleLabelY, 0x404040, false);
	}

	@Override
	public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		// Keys go to the name field first. While it takes input, only Escape reaches the base screen,
		// so typing a bound key does not trigger screen actions.
		if (this.nameField.keyPressed(keyCode, scanCode, modifiers)
				|| keyCode != org.lwjgl.glfw.GLFW.GLFW_KEY_ESCAPE && this.nameField.canConsumeInput()) {
			return true;
		}
		return super.keyPressed(keyCode, scanCode, modifiers);
	}

	@Override
	public boolean charTyped(char codePoint, int modifiers) {
		// Characters the name box does not take fall through to the base screen.
		if (this.nameField.charTyped(codePoint, modifiers)) {
			return true;
		}
		return super.charTyped(codePoint, modifiers);
	}
}
