/*
 * Sets up an operator base dimension. It registers sounds, six single-stack tools and a menu, and
 * adds an /opb command to enter and leave the base and to record named arrival points. Entering
 * saves a non-operator's game mode, inventory and position into PLAYER_DATA and strips them to
 * adventure mode with an empty inventory. Exiting restores that state and removes the entry, while
 * operators keep their own state and are handed any tools they lack. Game-bus handlers play an
 * ambient sound on arrival in this mod's dimensions and, on the client, intercept F3 there.
 */
package me.welsatix.operatorbase;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(OperatorBaseMod.MODID)
public class OperatorBaseMod {
    public static final String MODID = "operatorbase";
    /**
     * Key of the base level; when the server has no level under this key, getLevel returns null
     * and the enter command does nothing.
     */
    public static final ResourceKey<Level> OPERATOR_BASE_DIMENSION = ResourceKey.create(Registries.DIMENSION, ResourceLocation.fromNamespaceAndPath(MODID, "operatorbase_dimension"));

    // State of a non-operator player saved on entering the base, restored on exit
    public static class PlayerData {
        public GameType gameMode;
        /**
         * Each element is one saved item tag carrying a Slot int, written by
         * teleportToOperatorBase and read back slot by slot by teleportToOverworld.
         */
        public ListTag inventory;
        /**
         * Position at entry, in whichever level the player came from; the restore path teleports
         * to these numbers in the Overworld.
         */
        public double x, y, z;

        public PlayerData(GameType gameMode, ListTag inventory, double x, double y, double z) {
            this.gameMode = gameMode;
            this.inventory = inventory;
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }

    /**
     * Keyed by player UUID; an entry exists only from a non-operator's entry until their next
     * exit, and both maps are held only in memory.
     */
    public static final Map<UUID, PlayerData> PLAYER_DATA = new HashMap<>();
    /**
     * Named arrival points; setting an existing name again replaces its position, and HashMap
     * iteration order decides which point entering players use.
     */
    public static final Map<String, BlockPos> SPAWN_POINTS = new HashMap<>();

    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(Registries.SOUND_EVENT, MODID);

    /**
     * Both sound ids live in this mod's namespace and use variable range, so how far they carry
     * follows the volume passed when playing them.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> DIMENSION_AMBIENT = SOUND_EVENTS.register("dimension_ambient", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath(MODID, "dimension_ambient")));
    public static final DeferredHolder<SoundEvent, SoundEvent> MORPHA_SOUND = SOUND_EVENTS.register("morpha", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath(MODID, "morpha")));

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, MODID);
    /**
     * Every tool is capped at a stack size of one; these holders resolve only once ITEMS has been
     * attached to the mod bus and registration has run.
     */
    public static final DeferredHolder<Item, Item> BASEHAMMER_ITEM = ITEMS.register("basehammer", () -> new BasehammerItem(new Item.Properties().stacksTo(1)));
    public static final DeferredHolder<Item, Item> SPAWNER_STAFF_ITEM = ITEMS.register("spawnerstaff", () -> new NPCSummonerItem(new Item.Properties().stacksTo(1)));
    public static final DeferredHolder<Item, Item> FREEZER_ITEM = ITEMS.register("freezer", () -> new FreezerItem(new Item.Properties().stacksTo(1)));
    public static final DeferredHolder<Item, Item> DESTROYER_ITEM = ITEMS.register("destroyer", () -> new DestroyerItem(new Item.Properties().stacksTo(1)));
    public static final DeferredHolder<Item, Item> MORPHA_ITEM = ITEMS.register("morpha", () -> new MorphaItem(new Item.Properties().stacksTo(1)));
    public static final DeferredHolder<Item, Item> DIMENSIONAL_SHARD_ITEM = ITEMS.register("dimensionalshard", () -> new DimensionalShardItem(new Item.Properties().stacksTo(1)));

    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, MODID);
    /**
     * The menu type builds NPCSummonerMenu through its constructor reference and is enabled under
     * the default feature flags.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<NPCSummonerMenu>> NPC_SUMMONER_MENU = MENUS.register("npc_summoner", () -> new MenuType<>(NPCSummonerMenu::new, FeatureFlags.DEFAULT_FLAGS));

    public OperatorBaseMod(IEventBus modEventBus) {
        NeoForge.EVENT_BUS.register(this);
        modEventBus.addListener(this::onCommonSetup);
        modEventBus.addListener(this::onClientSetup);
        modEventBus.addListener(this::onRegisterMenuScreens);
        SOUND_EVENTS.register(modEventBus);
        ITEMS.register(modEventBus);
        MENUS.register(modEventBus);
    }

    /**
     * Looks the player's game profile up in the server op list; with no server attached it returns
     * false, so the player is treated as a non-operator.
     */
    public static boolean isOperator(ServerPlayer player) {
        return player.getServer() != null && player.getServer().getPlayerList().isOp(player.getGameProfile());
    }

    /**
     * Walks every index up to getContainerSize, the same range the save loop uses, so saved Slot
     * values map straight back through setItem.
     */
    public static void clearInventory(ServerPlayer player) {
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            player.getInventory().setItem(i, ItemStack.EMPTY);
        }
    }

    public void onCommonSetup(FMLCommonSetupEvent event) {
    }

    public void onClientSetup(FMLClientSetupEvent event) {
    }

    /**
     * Binds the menu type to its client screen, which is built through the NPCSummonerScreen
     * constructor reference.
     */
    public void onRegisterMenuScreens(RegisterMenuScreensEvent event) {
        event.register(NPC_SUMMONER_MENU.get(), NPCSummonerScreen::new);
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        // Every /opb subcommand needs permission level 2; each calls getPlayerOrException, which
        // throws a command error for a non-player source, and reports 1 as its success count.
        dispatcher.register(Commands.literal("opb")
                .requires(source -> source.hasPermission(2))
                .then(Commands.literal("enter")
                        .executes(context -> {
                            ServerPlayer player = context.getSource().getPlayerOrException();
                            teleportToOperatorBase(player);
                            return 1;
                        })
                )
                .then(Commands.literal("exit")
                        .executes(context -> {
                            ServerPlayer player = context.getSource().getPlayerOrException();
                            teleportToOverworld(player);
                            return 1;
                        })
                )
                .then(Commands.literal("spawnPOS")
                        .then(Commands.argument("name", StringArgumentType.string())
                                .executes(context -> {
                                    ServerPlayer player = context.getSource().getPlayerOrException();
                                    // string() accepts a single word or a double-quoted phrase, so
                                    // a name containing spaces must be quoted.
                                    String name = StringArgumentType.getString(context, "name");
                                    // Stores the block the player's feet occupy; entry later adds
                                    // 0.5 to its x and z and uses its y unchanged.
                                    BlockPos pos = player.blockPosition();
                                    SPAWN_POINTS.put(name, pos);
                                    player.sendSystemMessage(Component.literal("Spawn point '" + name + "' set at " + pos));
                                    return 1;
                                })
                        )
                )
                .then(Commands.literal("list")
                        .executes(context -> {
                            ServerPlayer player = context.getSource().getPlayerOrException();
                            if (SPAWN_POINTS.isEmpty()) {
                                player.sendSystemMessage(Component.literal("No spawn points set"));
                            } else {
                                player.sendSystemMessage(Component.literal("Spawn points:"));
                                for (Map.Entry<String, BlockPos> entry : SPAWN_POINTS.entrySet()) {
                                    player.sendSystemMessage(Component.literal("- " + entry.getKey() + ": " + entry.getValue()));
                                }
                            }
                            return 1;
                        })
                )
        );
    }

    /**
     * Scans only the main items list, so a tool held in the offhand or worn counts as missing and
     * a further copy is handed out; the five checks below repeat this for their own item.
     */
    public static boolean playerHasBasehammer(ServerPlayer player) {
        for (ItemStack stack : player.getInventory().items) {
            if (stack.getItem() == BASEHAMMER_ITEM.get()) {
                return true;
            }
        }
        return false;
    }

    public static boolean playerHasSpawnerStaff(ServerPlayer player) {
        for (ItemStack stack : player.getInventory().items) {
            if (stack.getItem() == SPAWNER_STAFF_ITEM.get()) {
                return true;
            }
        }
        return false;
    }

    public static boolean playerHasFreezer(ServerPlayer player) {
        for (ItemStack stack : player.getInventory().items) {
            if (stack.getItem() == FREEZER_ITEM.get()) {
                return true;
            }
        }
        return false;
    }

    public static boolean playerHasDestroyer(ServerPlayer player) {
        for (ItemStack stack : player.getInventory().items) {
            if (stack.getItem() == DESTROYER_ITEM.get()) {
                return true;
            }
        }
        return false;
    }

    public static boolean playerHasMorpha(ServerPlayer player) {
        for (ItemStack stack : player.getInventory().items) {
            if (stack.getItem() == MORPHA_ITEM.get()) {
                return true;
            }
        }
        return false;
    }

    public static boolean playerHasDimensionalShard(ServerPlayer player) {
        for (ItemStack stack : player.getInventory().items) {
            if (stack.getItem() == DIMENSIONAL_SHARD_ITEM.get()) {
                return true;
            }
        }
        return false;
    }

    /**
     * With a saved entry it restores game mode, clears and refills the inventory, teleports to the
     * saved coordinates and deletes the entry; without one, the player goes to the Overworld's
     * shared spawn.
     */
    private void teleportToOverworld(ServerPlayer player) {
        if (player.getServer() != null) {
            ServerLevel serverLevel = player.getServer().getLevel(Level.OVERWORLD);
            if (serverLevel != null) {
                PlayerData data = PLAYER_DATA.get(player.getUUID());
                if (data != null) {
                    player.setGameMode(data.gameMode);
                    // Clearing first drops whatever was gained in the base, because the loop below
                    // only writes the slots named in the saved list.
                    clearInventory(player);
                    for (int i = 0; i < data.inventory.size(); i++) {
                        CompoundTag itemTag = data.inventory.getCompound(i);
                        int slot = itemTag.getInt("Slot");
                        // A saved tag that no longer parses against the current registries becomes
                        // an empty stack instead of aborting the exit.
                        ItemStack stack = ItemStack.parse(serverLevel.registryAccess(), itemTag).orElse(ItemStack.EMPTY);
                        player.getInventory().setItem(slot, stack);
                    }
                    player.teleportTo(serverLevel, data.x, data.y, data.z, player.getYRot(), player.getXRot());
                    // After removal, a second exit takes the no-data branch and lands at world
                    // spawn.
                    PLAYER_DATA.remove(player.getUUID());
                } else {
                    BlockPos spawnPos = serverLevel.getSharedSpawnPos();
                    // Adds 0.5 on x and z to centre on the block and 1 on y to stand on top of the
                    // spawn block, keeping the current rotation.
                    player.teleportTo(serverLevel, spawnPos.getX() + 0.5, spawnPos.getY() + 1, spawnPos.getZ() + 0.5, player.getYRot(), player.getXRot());
                }
            }
        }
    }

    /**
     * Builds the arrival floor, snapshots and strips non-operators, picks the arrival point,
     * teleports, then hands operators any missing tools.
     */
    private void teleportToOperatorBase(ServerPlayer player) {
        if (player.getServer() != null) {
            ServerLevel serverLevel = player.getServer().getLevel(OperatorBaseMod.OPERATOR_BASE_DIMENSION);
            if (serverLevel != null) {
                // Every entry rebuilds a 5 by 5 white wool floor at y 64, with x and z from -2 to
                // 2 (25 blocks), so the default arrival at y 65 stands on its centre block.
                BlockPos spawnPos = new BlockPos(0, 64, 0);
                for (int x = -2; x <= 2; x++) {
                    for (int z = -2; z <= 2; z++) {
                        serverLevel.setBlockAndUpdate(spawnPos.offset(x, 0, z), Blocks.WHITE_WOOL.defaultBlockState());
                    }
                }
                // Evaluated once and reused for both the snapshot step and the tool handout, so
                // operators keep their mode and items and only they receive tools.
                boolean isOperator = isOperator(player);
                if (!isOperator) {
                    GameType currentMode = player.gameMode.getGameModeForPlayer();
                    ListTag inventoryTag = new ListTag();
                    // Only non-empty slots are written, each tagged with its index; a stack in
                    // slot 3, for example, is saved with Slot 3 and set back into slot 3 on exit.
                    for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                        ItemStack stack = player.getInventory().getItem(i);
                        if (!stack.isEmpty()) {
                            CompoundTag itemTag = new CompoundTag();
                            itemTag.putInt("Slot", i);
                            inventoryTag.add(stack.save(serverLevel.registryAccess(), itemTag));
                        }
                    }
                    // putIfAbsent keeps any entry already stored for this UUID, so entering again
                    // before exiting does not store the base's empty state over the earlier one.
                    PLAYER_DATA.putIfAbsent(player.getUUID(), new PlayerData(currentMode, inventoryTag, player.getX(), player.getY(), player.getZ()));
                    // Mode and inventory change only after the snapshot above, since clearing
                    // before it would leave nothing to save.
                    player.setGameMode(GameType.ADVENTURE);
                    clearInventory(player);
                }
                BlockPos teleportPos = new BlockPos(0, 65, 0);
                if (!SPAWN_POINTS.isEmpty()) {
                    // Uses whichever point the HashMap yields first, which is not tied to the
                    // order the names were set.
                    teleportPos = SPAWN_POINTS.values().iterator().next();
                }
                // x and z get 0.5 added to centre on the block, while y is used as stored, so the
                // player's feet land in that block.
                player.teleportTo(serverLevel, teleportPos.getX() + 0.5, teleportPos.getY(), teleportPos.getZ() + 0.5, player.getYRot(), player.getXRot());
                // Runs after the teleport; each of the six checks adds its tool only when the main
                // inventory lacks it, so repeated entries do not pile up copies.
                if (isOperator && !playerHasBasehammer(player)) {
                    player.getInventory().add(new ItemStack(BASEHAMMER_ITEM.get()));
                }
                if (isOperator && !playerHasSpawnerStaff(player)) {
                    player.getInventory().add(new ItemStack(SPAWNER_STAFF_ITEM.get()));
                }
                if (isOperator && !playerHasFreezer(player)) {
                    player.getInventory().add(new ItemStack(FREEZER_ITEM.get()));
                }
                if (isOperator && !playerHasDestroyer(player)) {
                    player.getInventory().add(new ItemStack(DESTROYER_ITEM.get()));
                }
                if (isOperator && !playerHasMorpha(player)) {
                    player.getInventory().add(new ItemStack(MORPHA_ITEM.get()));
                }
                if (isOperator && !playerHasDimensionalShard(player)) {
                    player.getInventory().add(new ItemStack(DIMENSIONAL_SHARD_ITEM.get()));
                }
            }
        }
    }

    @SubscribeEvent
    public void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        Player player = event.getEntity();
        ResourceKey<Level> newDimension = event.getTo();
        // Matches on namespace only, so arriving in any dimension whose id uses this mod's
        // namespace plays the sound, not just OPERATOR_BASE_DIMENSION.
        if (newDimension.location().getNamespace().equals(MODID)) {
            // A null player argument makes the level send the sound to every nearby listener, this
            // player included.
            player.level().playSound(null, player.blockPosition(), DIMENSION_AMBIENT.get(), SoundSource.AMBIENT, 1.0F, 1.0F);
        }
    }

    // Inside the base dimension, F3 toggles an access-denied screen and the debug overlay is forced off
    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public void onKeyInput(InputEvent.Key event) {
        // Reacts only to the press action, so holding or releasing F3 does not toggle the screen a
        // second time.
        if (event.getKey() == org.lwjgl.glfw.GLFW.GLFW_KEY_F3 && event.getAction() == org.lwjgl.glfw.GLFW.GLFW_PRESS) {
            var player = net.minecraft.client.Minecraft.getInstance().player;
            if (player != null && player.level().dimension().location().getNamespace().equals(MODID)) {
                net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.getInstance();
                // A second F3 press while the screen is open closes it; any other screen open at
                // that moment is replaced by the access-denied one.
                if (mc.screen instanceof AccessDeniedScreen) {
                    mc.setScreen(null);
                } else {
                    mc.setScreen(new AccessDeniedScreen());
                }
                // Whenever the overlay is showing at this point, it is toggled off.
                if (mc.getDebugOverlay().showDebugScreen()) {
                    mc.getDebugOverlay().toggleOverlay();
                }
            }
        }
    }
}
