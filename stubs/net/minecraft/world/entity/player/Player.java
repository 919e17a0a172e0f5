// Plain stand-in for the game: only what is called.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.OptionalInt;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final GameProfile gameProfile;
    private final Inventory inventory = new Inventory(this);
    private int containerCounter;
    public AbstractContainerMenu containerMenu;

    public Player(Level level, GameProfile gameProfile) {
        super(EntityType.PLAYER, level);
        this.gameProfile = gameProfile;
        setUUID(gameProfile.getId());
    }

    public abstract boolean hasPermissions(int level);

    public GameProfile getGameProfile() {
        return gameProfile;
    }

    public Inventory getInventory() {
        return inventory;
    }

    @Override
    public Component getName() {
        return Component.literal(gameProfile.getName());
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.offhand.get(0);
    }

    @Override
    public void sendSystemMessage(Component message) {
        // Prints to standard output, where the game shows or sends a chat message.
        System.out.println("[chat " + gameProfile.getName() + "] " + message.getString());
    }

    /** Builds the menu through the provider; the client, when it is this player, shows the screen registered for its type. */
    public OptionalInt openMenu(MenuProvider menu) {
        // An open menu is replaced without being closed first, unlike the game.
        containerMenu = menu.createMenu(++containerCounter, inventory, this);
        if (Minecraft.getInstance().player == this) {
            MenuScreens.create(containerMenu.getType(), Minecraft.getInstance(), containerMenu.containerId, menu.getDisplayName());
        }
        return OptionalInt.of(containerMenu.containerId);
    }
}
