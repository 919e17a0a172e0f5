/*
 * An item that lets a player passing the m_20310_(2) check open another entity's items. Using it
 * on a player opens an InvseeMenu for that player's inventory; using it on any other living target
 * opens an EntityInvseeMenu for its equipment. m_6880_ picks the provider, and each provider keeps
 * its target so the menu is built against it. On the server, the stack is handed to m_36057_ for
 * holders who fail that check. The item also shows a rainbow bold name.
 */
package me.welsatix.operatorbase;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class InvstaffItem extends Item {
	public InvstaffItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
		// This runs only when f_46443_ is false and the holder is a ServerPlayer. super is called
		// in every case.
		if (!level.f_46443_ && entity instanceof ServerPlayer player) {
			if (!player.m_20310_(2)) {
				player.m_150109_()
						.m_36057_(stack);
			}
		}
		super.m_6883_(stack, level, entity, slotId, isSelected);
	}

	@Override
	public boolean m_5812_(ItemStack stack) {
		return true;
	}

	@Override
	public Component m_7626_(ItemStack stack) {
		String name = "Invstaff";
		MutableComponent rainbowName = Component.m_237119_();
		ChatFormatting[] colors = { ChatFormatting.RED, ChatFormatting.GOLD, ChatFormatting.YELLOW, ChatFormatting.GREEN,
				ChatFormatting.AQUA, ChatFormatting.BLUE, ChatFormatting.LIGHT_PURPLE };

		// Each letter takes the next of the seven colours, wrapping by modulo. The final f at i =
		// 7 gets colors[0], red, again. Every letter is also bold.
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			ChatFormatting color = colors[i % colors.length];
			rainbowName = rainbowName.m_7220_(Component.m_237113_(String.valueOf(c)).m_130940_(color)
					.m_130940_(ChatFormatting.BOLD));
		}

		return rainbowName;
	}

	@Override
	public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
		// PASS is returned when f_46443_ is set, and also for holders that are not a ServerPlayer
		// or that fail m_20310_(2).
		if (player.m_9236_().f_46443_) {
			return InteractionResult.PASS;
		}

		if (player instanceof ServerPlayer user) {
			if (!user.m_20310_(2)) {
				return InteractionResult.PASS;
			}

			// Handle both players and mobs
			if (target instanceof ServerPlayer targetPlayer) {
				// Player inventory view
				user.m_5893_(new InvseeMenuProvider(targetPlayer));
				return InteractionResult.SUCCESS;
			} else {
				// Entity equipment view
				user.m_5893_(new EntityInvseeMenuProvider(target));
				return InteractionResult.SUCCESS;
			}
		}
		return InteractionResult.PASS;
	}

	/**
	 * The title is the target's m_7755_ string after "Inventory of ". The entity provider below
	 * uses "Equipment of " instead.
	 */
	private static class InvseeMenuProvider implements MenuProvider {
		private final ServerPlayer target;

		public InvseeMenuProvider(ServerPlayer target) {
			this.target = target;
		}

		@Override
		public AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player player) {
			return new InvseeMenu(containerId, playerInventory, target);
		}

		@Override
		public Component m_5446_() {
			return Component.m_237113_("Inventory of " + target.m_7755_()
					.getString());
		}
	}

	private static class EntityInvseeMenuProvider implements MenuProvider {
		private final LivingEntity target;

		public EntityInvseeMenuProvider(LivingEntity target) {
			this.target = target;
		}

		@Override
		public AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player player) {
			return new EntityInvseeMenu(containerId, playerInventory, target);
		}

		@Override
		public Component m_5446_() {
			return Component.m_237113_("Equipment of " + target.m_7755_()
					.getString());
		}
	}
}
