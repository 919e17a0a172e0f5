package me.welsatix.operatorbase;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class MorphaItem extends Item {

    public MorphaItem(Properties properties) {
        super(properties);
        // Registers this item instance on the event bus so its @SubscribeEvent methods receive
        // events; each constructed instance registers itself once.
        NeoForge.EVENT_BUS.register(this);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Player player = context.getPlayer();
        // Unmorphing requires only spectator mode on the server, with no operator check. A
        // spectator who is not morphed is told so.
        if (player instanceof ServerPlayer && player.isSpectator()) {
            unmorphPlayer((ServerPlayer) player);
            return InteractionResult.SUCCESS;
        }
        return super.useOn(context);
    }

    @SubscribeEvent
    public void onPlayerInteractEntity(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getEntity();
        ItemStack itemStack = event.getItemStack();
        // Morphing requires the held stack to be this item, a server player who is not a spectator
        // and is an operator, and a living target.
        if (itemStack.getItem() == this && player instanceof ServerPlayer && !player.isSpectator()
                && OperatorBaseMod.isOperator((ServerPlayer) player)
                && event.getTarget() instanceof LivingEntity target) {
            morphPlayer((ServerPlayer) player, target);
            // Cancelling with SUCCESS marks the interaction as handled, so the usual entity
            // interaction does not run as well.
            event.setCancellationResult(InteractionResult.SUCCESS);
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player instanceof ServerPlayer) {
            CompoundTag tag = player.getPersistentData();
            // Runs for every server player each tick, but acts only on players carrying the key.
            // The copy is looked up only in the player's current level. If it is dead or not
            // found, nothing moves and the key stays until unmorph.
            if (tag.contains("MorphedEntityUUID")) {
                UUID entityUUID = tag.getUUID("MorphedEntityUUID");
                Level level = player.level();
                if (level instanceof ServerLevel) {
                    Entity morphedEntity = ((ServerLevel) level).getEntity(entityUUID);
                    if (morphedEntity != null && morphedEntity.isAlive()) {
                        morphedEntity.setPos(player.getX(), player.getY(), player.getZ());
                        morphedEntity.setYRot(player.getYRot());
                        morphedEntity.setXRot(player.getXRot());
                    }
                }
            }
        }
    }

    private void morphPlayer(ServerPlayer player, LivingEntity target) {
        CompoundTag tag = player.getPersistentData();
        // A second morph is refused while the key exists, so the first copy and the stored game
        // mode are never overwritten.
        if (tag.contains("MorphedEntityUUID")) {
            player.sendSystemMessage(Component.literal("You are already morphed").withStyle(ChatFormatting.RED));
            return;
        }

        // Creates a new default entity of the target's type rather than copying the target's data,
        // and leaves the target itself unchanged. If creation returns null, nothing is stored and
        // the player keeps their mode.
        Entity morphedEntity = target.getType().create(player.level());
        if (morphedEntity != null) {
            morphedEntity.setPos(player.getX(), player.getY(), player.getZ());
            morphedEntity.setYRot(player.getYRot());
            morphedEntity.setXRot(player.getXRot());
            player.level().addFreshEntity(morphedEntity);
            tag.putUUID("MorphedEntityUUID", morphedEntity.getUUID());
            tag.putString("MorphedEntityType", target.getType().toShortString());
            // The game mode is stored as its numeric id before the switch to spectator and read
            // back with GameType.byId on unmorph.
            tag.putInt("MorphedGameMode", player.gameMode.getGameModeForPlayer().getId());
            player.setGameMode(GameType.SPECTATOR);
            player.level().playSound(null, player.blockPosition(), OperatorBaseMod.MORPHA_SOUND.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
            player.sendSystemMessage(Component.literal("You morphed into " + target.getType().getDescription().getString()).withStyle(ChatFormatting.GREEN));
        }
    }

    private void unmorphPlayer(ServerPlayer player) {
        CompoundTag tag = player.getPersistentData();
        if (tag.contains("MorphedEntityUUID")) {
            UUID entityUUID = tag.getUUID("MorphedEntityUUID");
            Level level = player.level();
            if (level instanceof ServerLevel) {
                Entity morphedEntity = ((ServerLevel) level).getEntity(entityUUID);
                // If the copy cannot be found in the player's current level, it is left in place,
                // but the keys are still cleared below.
                if (morphedEntity != null) {
                    morphedEntity.discard();
                }
            }
            tag.remove("MorphedEntityUUID");
            tag.remove("MorphedEntityType");
            // The mode id must be read before its key is removed; a missing key would read as 0
            // instead of the stored mode.
            player.setGameMode(GameType.byId(tag.getInt("MorphedGameMode")));
            tag.remove("MorphedGameMode");
            player.sendSystemMessage(Component.literal("You unmorphed").withStyle(ChatFormatting.GREEN));
        } else {
            player.sendSystemMessage(Component.literal("You are not morphed").withStyle(ChatFormatting.RED));
        }
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        return true;
    }

    @Override
    public Component getName(ItemStack stack) {
        return Component.literal("Morpha").withStyle(ChatFormatting.LIGHT_PURPLE).withStyle(ChatFormatting.BOLD);
    }
}
