package me.welsatix.operatorbase;

import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class BasehammerItem extends Item {

    public BasehammerItem(Properties properties) {
        super(properties);
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        // Runs on the server for every tick the stack sits in a player's inventory, so a
        // non-operator loses it on the first tick. The slot is emptied by index, so the item is
        // removed wherever it is held.
        if (!level.isClientSide && entity instanceof ServerPlayer player) {
            if (!OperatorBaseMod.isOperator(player)) {
                player.getInventory().setItem(slotId, ItemStack.EMPTY);
            }
        }
        super.inventoryTick(stack, level, entity, slotId, isSelected);
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        return true;
    }

    /**
     * The name is built one letter at a time, cycling through seven colours by index modulo seven.
     * "Basehammer" has ten letters, so the last three, "mer", reuse red, gold and yellow.
     */
    @Override
    public Component getName(ItemStack stack) {
        String name = "Basehammer";
        MutableComponent rainbowName = Component.literal("");
        ChatFormatting[] colors = {
            ChatFormatting.RED, ChatFormatting.GOLD, ChatFormatting.YELLOW, 
            ChatFormatting.GREEN, ChatFormatting.AQUA, ChatFormatting.BLUE, ChatFormatting.LIGHT_PURPLE
        };
        
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            ChatFormatting color = colors[i % colors.length];
            rainbowName = rainbowName.append(Component.literal(String.valueOf(c))
                .withStyle(color)
                .withStyle(ChatFormatting.BOLD));
        }
        return rainbowName;
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Only the server banishes or releases; the client returns at once.
        if (attacker.level().isClientSide) return false;

        if (attacker instanceof ServerPlayer user) {
            // Non-operator attackers get no effect, and no sound plays for them.
            if (!OperatorBaseMod.isOperator(user)) return false;

            attacker.level().playSound(null, attacker.blockPosition(), SoundEvents.ANVIL_USE, SoundSource.PLAYERS, 1.0F, 1.0F);
            
            Level level = user.level();
            ResourceKey<Level> dimensionKey = OperatorBaseMod.OPERATOR_BASE_DIMENSION;
            boolean isInDimension = level.dimension().equals(dimensionKey);
            boolean isInOverworld = level.dimension().equals(Level.OVERWORLD);
            String entityName = target.getName().getString();
            
            // Outcomes. In the overworld, a non-player is banished and a non-operator player is
            // banished; an operator player falls through to return false. In the base dimension,
            // any target is released. In any other dimension, nothing happens.
            if (isInOverworld) {
                if (!(target instanceof ServerPlayer targetPlayer)) {
                    teleportEntityToDimension(target, dimensionKey);
                    user.sendSystemMessage(Component.literal("Entity " + entityName + " has been banished!")
                        .withStyle(ChatFormatting.RED)
                        .withStyle(ChatFormatting.BOLD));
                    return true;
                } else if (!OperatorBaseMod.isOperator(targetPlayer)) {
                    teleportToDimension(targetPlayer, dimensionKey);
                    user.sendSystemMessage(Component.literal("Player " + entityName + " has been banished!")
                        .withStyle(ChatFormatting.RED)
                        .withStyle(ChatFormatting.BOLD));
                    return true;
                }
            } else if (isInDimension) {
                if (target instanceof ServerPlayer targetPlayer) {
                    teleportToOverworld(targetPlayer);
                    user.sendSystemMessage(Component.literal("Player " + entityName + " has been released!")
                        .withStyle(ChatFormatting.GREEN)
                        .withStyle(ChatFormatting.BOLD));
                    return true;
                } else {
                    teleportEntityToOverworld(target);
                    user.sendSystemMessage(Component.literal("Entity " + entityName + " has been released!")
                        .withStyle(ChatFormatting.GREEN)
                        .withStyle(ChatFormatting.BOLD));
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns without doing anything if there is no server or the dimension level is missing. Each
     * call rebuilds a 5x5 white wool floor at y 64 around the origin: x and z run from -2 to 2,
     * making 25 blocks that overwrite whatever stood there.
     */
    private void teleportToDimension(ServerPlayer player, ResourceKey<Level> dimensionKey) {
        if (player.getServer() == null) return;
        ServerLevel serverLevel = player.getServer().getLevel(dimensionKey);
        if (serverLevel == null) return;

        BlockPos spawnPos = new BlockPos(0, 64, 0);
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                serverLevel.setBlockAndUpdate(spawnPos.offset(x, 0, z), Blocks.WHITE_WOOL.defaultBlockState());
            }
        }

        // The snapshot is taken before the mode change and the clearing, so a release can restore
        // the earlier state. Each non-empty slot is saved with its index under "Slot", letting
        // teleportToOverworld put the item back in the same slot.
        GameType currentMode = player.gameMode.getGameModeForPlayer();
        ListTag inventoryTag = new ListTag();
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (!stack.isEmpty()) {
                CompoundTag itemTag = new CompoundTag();
                itemTag.putInt("Slot", i);
                inventoryTag.add(stack.save(serverLevel.registryAccess(), itemTag));
            }
        }
        // putIfAbsent keeps the first snapshot. If the player is banished again before release,
        // their original inventory is not replaced by the emptied one they have now.
        OperatorBaseMod.PLAYER_DATA.putIfAbsent(player.getUUID(), new OperatorBaseMod.PlayerData(currentMode, inventoryTag, player.getX(), player.getY(), player.getZ()));

        player.setGameMode(GameType.ADVENTURE);
        OperatorBaseMod.clearInventory(player);

        BlockPos teleportPos = new BlockPos(0, 65, 0);
        // When any spawn points exist, the first value in the map's iteration order is used.
        // Otherwise the player lands one block above the platform centre, at x 0.5, y 65, z 0.5.
        if (!OperatorBaseMod.SPAWN_POINTS.isEmpty()) {
            teleportPos = OperatorBaseMod.SPAWN_POINTS.values().iterator().next();
        }

        player.teleportTo(serverLevel, teleportPos.getX() + 0.5, teleportPos.getY(), teleportPos.getZ() + 0.5, player.getYRot(), player.getXRot());
    }

    /**
     * With saved data, the player's mode is restored, the inventory is replaced by the saved
     * slots, and the player returns to the saved coordinates. The entry is then removed so the
     * next banish saves a fresh snapshot. Without saved data, the player is placed one block above
     * the world spawn, centred on the block, with inventory and mode untouched.
     */
    private void teleportToOverworld(ServerPlayer player) {
        if (player.getServer() == null) return;
        ServerLevel serverLevel = player.getServer().getLevel(Level.OVERWORLD);
        if (serverLevel == null) return;

        OperatorBaseMod.PlayerData data = OperatorBaseMod.PLAYER_DATA.get(player.getUUID());
        if (data != null) {
            player.setGameMode(data.gameMode);
            // Clearing before restoring means items gathered in the base dimension are discarded
            // rather than mixed with the saved ones.
            OperatorBaseMod.clearInventory(player);
            for (int i = 0; i < data.inventory.size(); i++) {
                CompoundTag itemTag = data.inventory.getCompound(i);
                int slot = itemTag.getInt("Slot");
                // A saved item that fails to parse becomes an empty slot instead of stopping the
                // restore.
                ItemStack stack = ItemStack.parse(serverLevel.registryAccess(), itemTag).orElse(ItemStack.EMPTY);
                player.getInventory().setItem(slot, stack);
            }
            player.teleportTo(serverLevel, data.x, data.y, data.z, player.getYRot(), player.getXRot());
            OperatorBaseMod.PLAYER_DATA.remove(player.getUUID());
        } else {
            BlockPos spawnPos = serverLevel.getSharedSpawnPos();
            player.teleportTo(serverLevel, spawnPos.getX() + 0.5, spawnPos.getY() + 1, spawnPos.getZ() + 0.5, player.getYRot(), player.getXRot());
        }
    }

    /**
     * Builds the same platform and picks the same landing spot as the player version, but saves no
     * state. The empty flag set makes all three coordinates absolute.
     */
    private void teleportEntityToDimension(LivingEntity entity, ResourceKey<Level> dimensionKey) {
        if (entity.getServer() == null) return;
        ServerLevel serverLevel = entity.getServer().getLevel(dimensionKey);
        if (serverLevel == null) return;

        BlockPos spawnPos = new BlockPos(0, 64, 0);
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                serverLevel.setBlockAndUpdate(spawnPos.offset(x, 0, z), Blocks.WHITE_WOOL.defaultBlockState());
            }
        }

        BlockPos teleportPos = new BlockPos(0, 65, 0);
        if (!OperatorBaseMod.SPAWN_POINTS.isEmpty()) {
            teleportPos = OperatorBaseMod.SPAWN_POINTS.values().iterator().next();
        }

        entity.teleportTo(serverLevel, teleportPos.getX() + 0.5, teleportPos.getY(), teleportPos.getZ() + 0.5, Set.of(), entity.getYRot(), entity.getXRot());
    }

    private void teleportEntityToOverworld(LivingEntity entity) {
        if (entity.getServer() == null) return;
        ServerLevel serverLevel = entity.getServer().getLevel(Level.OVERWORLD);
        if (serverLevel == null) return;

        OperatorBaseMod.PlayerData data = OperatorBaseMod.PLAYER_DATA.get(entity.getUUID());
        if (data != null && entity instanceof ServerPlayer) {
            entity.teleportTo(serverLevel, data.x, data.y, data.z, Set.of(), entity.getYRot(), entity.getXRot());
            OperatorBaseMod.PLAYER_DATA.remove(entity.getUUID());
        } else {
            // Scans upward from the world spawn column for the first position where that block and
            // the one above are both non-solid, so the entity lands in a two-block-high gap.
            // Example: if spawn y is 70, block 70 is solid, and 71 and 72 are air, the check at y
            // 70 fails and the entity is placed at y 71.
            BlockPos spawnPos = serverLevel.getSharedSpawnPos();
            for (int y = spawnPos.getY(); y < serverLevel.getMaxBuildHeight(); y++) {
                BlockPos checkPos = new BlockPos(spawnPos.getX(), y, spawnPos.getZ());
                if (!serverLevel.getBlockState(checkPos).isSolid() && !serverLevel.getBlockState(checkPos.above()).isSolid()) {
                    entity.teleportTo(serverLevel, checkPos.getX() + 0.5, checkPos.getY(), checkPos.getZ() + 0.5, Set.of(), entity.getYRot(), entity.getXRot());
                    return;
                }
            }
            // Reached only when no such gap exists below the maximum build height.
            entity.teleportTo(serverLevel, spawnPos.getX() + 0.5, spawnPos.getY() + 1, spawnPos.getZ() + 0.5, Set.of(), entity.getYRot(), entity.getXRot());
        }
    }
}
