/*
 * Builds a container menu that puts a living entity's six equipment slots above the viewing
 * player's own inventory and hotbar. The equipment slots have no container and read and write the
 * entity itself. m_7648_ moves stacks between the two groups and depends on the equipment slots
 * holding indexes 0 to 5.
 */
package me.welsatix.operatorbase;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class EntityInvseeMenu extends AbstractContainerMenu {
	private final LivingEntity targetEntity;

	public EntityInvseeMenu(int containerId, Inventory playerInventory, LivingEntity targetEntity) {
		super(null, containerId);
		this.targetEntity = targetEntity;
		initSlots(playerInventory);
	}

	/**
	 * The order in which slots are added sets their indexes: head, chest, legs, feet, main hand
	 * and off hand take 0 to 5, the 27 inventory slots take 6 to 32, and the 9 hotbar slots take
	 * 33 to 41.
	 */
	private void initSlots(Inventory playerInventory) {
		// entity armor slots
		this.m_38897_(new EntityEquipmentSlot(targetEntity, EquipmentSlot.HEAD, 8, 8));
		this.m_38897_(new EntityEquipmentSlot(targetEntity, EquipmentSlot.CHEST, 8, 26));
		this.m_38897_(new EntityEquipmentSlot(targetEntity, EquipmentSlot.LEGS, 8, 44));
		this.m_38897_(new EntityEquipmentSlot(targetEntity, EquipmentSlot.FEET, 8, 62));

		// entity hand slots
		this.m_38897_(new EntityEquipmentSlot(targetEntity, EquipmentSlot.MAINHAND, 77, 44));
		this.m_38897_(new EntityEquipmentSlot(targetEntity, EquipmentSlot.OFFHAND, 77, 62));

		// player inventory slots
		for (int i = 0; i < 3; ++i) {
			for (int j = 0; j < 9; ++j) {
				// Inventory indexes start at 9 because the hotbar uses 0 to 8. Row i = 1, column j
				// = 2 gives index 20 at x 44, y 120.
				this.m_38897_(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 102 + i * 18));
			}
		}

		// player hotbar slots
		for (int i = 0; i < 9; ++i) {
			this.m_38897_(new Slot(playerInventory, i, 8 + i * 18, 160));
		}
	}

	@Override
	public ItemStack m_7648_(Player player, int index) {
		ItemStack itemstack = ItemStack.f_41583_;
		Slot slot = this.f_38839_.get(index);

		if (slot != null && slot.m_6657_()) {
			ItemStack slotStack = slot.m_7993_();
			itemstack = slotStack.m_41777_();

			// Equipment stacks are offered to the player slots, index 6 to the end. Player stacks
			// go to equipment slots 0 to 5. When m_38903_ returns false, f_41583_ is returned
			// instead of the copy.
			if (index < 6) // equipment slots
			{
				if (!this.m_38903_(slotStack, 6, this.f_38839_.size(), true)) {
					return ItemStack.f_41583_;
				}
			} else // player inventory slots
			{
				if (!this.m_38903_(slotStack, 0, 6, false)) {
					return ItemStack.f_41583_;
				}
			}

			if (slotStack.m_41619_()) {
				slot.m_5852_(ItemStack.f_41583_);
			} else {
				slot.m_6654_();
			}
		}

		return itemstack;
	}

	@Override
	public boolean m_6875_(Player player) {
		return true; // Allow access regardless of distance
	}

	/**
	 * m_7993_ and m_5852_ call m_6844_ and m_8061_ on the entity for this equipmentSlot, so every
	 * read and write goes to the entity.
	 */
	private static class EntityEquipmentSlot extends Slot {
		private final LivingEntity entity;
		private final EquipmentSlot equipmentSlot;

		public EntityEquipmentSlot(LivingEntity entity, EquipmentSlot equipmentSlot, int x, int y) {
			super(null, 0, x, y); // no backing container; items are read from and written to the entity
			this.entity = entity;
			this.equipmentSlot = equipmentSlot;
		}

		@Override
		public ItemStack m_7993_() {
			return entity.m_6844_(equipmentSlot);
		}

		@Override
		public void m_5852_(ItemStack stack) {
			entity.m_8061_(equipmentSlot, stack);
		}

		// Nothing to mark: there is no container, and the entity holds the items.
		@Override
		public void m_6654_() {
		}

		@Override
		public int m_6641_() {
			return 1;
		}

		@Override
		public boolean m_5857_(ItemStack stack) {
			return true; // Allow any item to be placed
		}

		@Override
		public boolean m_8010_(Player player) {
			return true; // Allow access
		}

		/**
		 * When amount reaches the copy's m_41613_ value, the entity's slot is set to f_41583_ and
		 * the whole copy is returned. Otherwise m_41764_(amount) is applied to the copy and
		 * m_41774_(amount) to a freshly read stack. That stack is then written back through
		 * m_5852_.
		 */
		@Override
		public ItemStack m_6201_(int amount) {
			ItemStack stack = m_7993_()
					.m_41777_();
			if (amount >= stack.m_41613_()) {
				m_5852_(ItemStack.f_41583_);
				return stack;
			}
			stack.m_41764_(amount);
			ItemStack current = m_7993_();
			current.m_41774_(amount);
			m_5852_(current);
			return stack;
		}
	}
}
