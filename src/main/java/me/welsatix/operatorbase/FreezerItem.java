package me.welsatix.operatorbase;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class FreezerItem extends Item {

    public FreezerItem(Properties properties) {
        super(properties);
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        // Server-side only, once per tick while the stack is in a player's inventory.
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
     * "Freezer" has seven letters and there are seven colours, so each letter gets a different
     * colour and none repeats.
     */
    @Override
    public Component getName(ItemStack stack) {
        String name = "Freezer";
        MutableComponent rainbowName = Component.literal("");
        ChatFormatting[] colors = {
            ChatFormatting.AQUA, ChatFormatting.BLUE, ChatFormatting.LIGHT_PURPLE,
            ChatFormatting.DARK_PURPLE, ChatFormatting.WHITE, ChatFormatting.GRAY, ChatFormatting.DARK_GRAY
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
        if (attacker.level().isClientSide) return false;

        if (attacker instanceof ServerPlayer user) {
            if (!OperatorBaseMod.isOperator(user)) return false;

            // The sound plays on every operator hit, including targets that end up refused.
            attacker.level().playSound(null, attacker.blockPosition(), SoundEvents.FIRE_AMBIENT, SoundSource.PLAYERS, 1.0F, 1.0F);

            if (target instanceof ServerPlayer targetPlayer) {
                // An operator player skips this block and reaches the refusal message below,
                // returning false.
                if (!OperatorBaseMod.isOperator(targetPlayer)) {
                    CompoundTag data = targetPlayer.getPersistentData();
                    // A player counts as frozen only when both the flag and slowness are present.
                    // Slowness lasts 72000 ticks, one hour at 20 ticks per second. If it has
                    // expired or been removed, the leftover flag is ignored and the next hit
                    // freezes again instead of unfreezing.
                    boolean frozen = data.getBoolean("FreezerFrozen") && targetPlayer.hasEffect(MobEffects.MOVEMENT_SLOWDOWN);
                    if (frozen) {
                        targetPlayer.removeEffect(MobEffects.MOVEMENT_SLOWDOWN);
                        targetPlayer.removeEffect(MobEffects.DIG_SLOWDOWN);
                        data.remove("FreezerFrozen");
                        user.sendSystemMessage(Component.literal("Player " + targetPlayer.getName().getString() + " has been unfrozen!")
                            .withStyle(ChatFormatting.GREEN)
                            .withStyle(ChatFormatting.BOLD));
                    } else {
                        // Amplifier 255 is the highest level. The effect is not ambient, shows no
                        // particles, and keeps its HUD icon visible.
                        targetPlayer.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 72000, 255, false, false, true));
                        targetPlayer.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, 72000, 255, false, false, true));
                        data.putBoolean("FreezerFrozen", true);
                        user.sendSystemMessage(Component.literal("Player " + targetPlayer.getName().getString() + " has been frozen!")
                            .withStyle(ChatFormatting.AQUA)
                            .withStyle(ChatFormatting.BOLD));
                    }
                    return true;
                }
            } else if (target instanceof Mob mob) {
                if (mob.isNoAi()) {
                    mob.setNoAi(false);
                    user.sendSystemMessage(Component.literal("Entity " + target.getName().getString() + " has been unfrozen!")
                        .withStyle(ChatFormatting.GREEN)
                        .withStyle(ChatFormatting.BOLD));
                } else {
                    mob.setNoAi(true);
                    user.sendSystemMessage(Component.literal("Entity " + target.getName().getString() + " has been frozen (NoAI)!")
                        .withStyle(ChatFormatting.AQUA)
                        .withStyle(ChatFormatting.BOLD));
                }
                return true;
            }
            // Reached for operator players and for living entities that are neither players nor
            // mobs.
            user.sendSystemMessage(Component.literal("Cannot freeze this entity!")
                .withStyle(ChatFormatting.RED)
                .withStyle(ChatFormatting.BOLD));
        }
        return false;
    }
}
