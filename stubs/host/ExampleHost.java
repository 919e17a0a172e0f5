// Example host: a plain stand-in for the program that loads the mod (not the game's own code).
// It builds the mod bus, constructs the @Mod class named on its command line, posts the start-up
// events, then reads one action a line from standard input and prints what a player would see.
package host;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.lwjgl.glfw.GLFW;

public class ExampleHost {
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    private final MinecraftServer server = new MinecraftServer();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final Map<String, Entity> handles = new HashMap<>();

    /** The game's own /gamemode, which the host's server has beside the mod's commands. */
    private ExampleHost() {
        // Only the self form exists here; the game's /gamemode also takes target players.
        LiteralArgumentBuilder<CommandSourceStack> gamemode = Commands.literal("gamemode").requires(source -> source.hasPermission(2));
        for (GameType type : GameType.values()) {
            gamemode.then(Commands.literal(type.name().toLowerCase()).executes(context -> {
                ServerPlayer player = context.getSource().getPlayerOrException();
                player.setGameMode(type);
                // Prints the lower-case enum name, where the game names the mode by its display
                // name, such as "Creative Mode".
                player.sendSystemMessage(Component.literal("Set own game mode to " + type.name().toLowerCase()));
                return 1;
            }));
        }
        dispatcher.register(gamemode);
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        Class<?> modClass = Class.forName(args[0]);
        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        modClass.getConstructor(IEventBus.class).newInstance(modBus);
        for (String id : new String[] {"diamond", "apple", "stone"}) {
            // These are plain items, though in the game stone is a block item.
            Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(id), new Item(new Item.Properties()));
        }
        modBus.post(new RegisterEvent(Registries.SOUND_EVENT, BuiltInRegistries.SOUND_EVENT));
        modBus.post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
        modBus.post(new RegisterEvent(Registries.MENU, BuiltInRegistries.MENU));
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new RegisterMenuScreensEvent());
        ExampleHost host = new ExampleHost();
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(host.dispatcher));
        System.out.println("Started mod " + modClass.getAnnotation(Mod.class).value() + "; one action a line.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank() && !line.startsWith("#")) {
                System.out.println("> " + line);
                try {
                    host.act(line.trim(), line);
                } catch (IllegalArgumentException e) {
                    System.out.println("error: " + e.getMessage());
                }
            }
        }
    }

    private void act(String line, String raw) {
        String[] words = line.split("\\s+");
        switch (words[0]) {
            case "op", "join" -> join(words[1], words[0].equals("op"));
            case "summon" -> {
                Entity mob = EntityType.byString(words[1]).orElseThrow(() -> new IllegalArgumentException("unknown entity type " + words[1])).create(server.overworld());
                placeAtSpawn(mob);
                handles.put(words[2], mob);
            }
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    for (ServerPlayer player : List.copyOf(server.getPlayerList().getPlayers())) {
                        // Only the inventory ticks and only PlayerTickEvent.Post is posted; the
                        // game also posts PlayerTickEvent.Pre and ticks the whole player.
                        player.getInventory().tick();
                        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
                    }
                }
            }
            case "key" -> key(words[1]);
            case "click" -> screen().mouseClicked(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0);
            case "type" -> raw.stripLeading().substring(5).chars().forEach(this::type);
            case "screen" -> screen().render(new GuiGraphics(), 0, 0, 0);
            case "info" -> info(entity(words[1]));
            case "entities" -> server.getAllLevels().forEach(level -> level.getAllEntities().forEach(e -> System.out.println("  " + describe(e))));
            default -> {
                if (line.startsWith("/")) {
                    command("console", new CommandSourceStack(null, 4), line);
                } else if (entity(words[0]) instanceof ServerPlayer player) {
                    playerAction(player, words, line);
                } else {
                    throw new IllegalArgumentException(words[0] + " is not a player");
                }
            }
        }
    }

    private void playerAction(ServerPlayer player, String[] words, String line) {
        int permission = server.getProfilePermissions(player.getGameProfile());
        String chat = "chat " + player.getGameProfile().getName();
        ItemStack held = player.getInventory().getSelected();
        switch (words[1].startsWith("/") ? "/" : words[1]) {
            case "/" -> command(chat, new CommandSourceStack(player, permission), line.substring(line.indexOf('/')));
            case "as" -> command(chat, new CommandSourceStack(entity(words[2]), permission), line.substring(line.indexOf('/')));
            case "give" -> {
                if (!player.getInventory().add(new ItemStack(item(words[2])))) {
                    System.out.println("inventory full");
                }
            }
            case "hold" -> {
                Item item = item(words[2]);
                int slot = 0;
                while (slot < 9 && player.getInventory().items.get(slot).getItem() != item) {
                    slot++;
                }
                if (slot == 9) {
                    throw new IllegalArgumentException(words[2] + " is not in the hotbar");
                }
                player.getInventory().selected = slot;
            }
            case "attack" -> {
                if (reach(player, words[2]) instanceof LivingEntity target && !held.isEmpty()) {
                    // Only the held item's hurtEnemy runs here; the game first posts
                    // AttackEntityEvent and deals damage.
                    held.getItem().hurtEnemy(held, target, player);
                }
            }
            case "interact" -> {
                Entity target = reach(player, words[2]);
                // The target's own interact is not tried; in the game it gets the click before the
                // held item's interactLivingEntity.
                if (!NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, HAND, target)).isCanceled()
                        && target instanceof LivingEntity living && !held.isEmpty()) {
                    held.getItem().interactLivingEntity(held, player, living, HAND);
                }
            }
            case "use" -> {
                if (!held.isEmpty()) {
                    // No PlayerInteractEvent.RightClickItem is posted before use, unlike NeoForge.
                    held.getItem().use(player.level(), player, HAND);
                }
            }
            case "useon" -> {
                if (!held.isEmpty()) {
                    held.getItem().useOn(new UseOnContext(player, HAND));
                }
            }
            default -> throw new IllegalArgumentException("unknown action " + words[1]);
        }
    }

    private void join(String name, boolean op) {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        if (op) {
            server.getPlayerList().op(profile);
        }
        ServerPlayer player = new ServerPlayer(server.overworld(), profile);
        placeAtSpawn(player);
        server.getPlayerList().getPlayers().add(player);
        handles.put(name, player);
        Minecraft client = Minecraft.getInstance();
        if (client.player == null) {
            client.player = player;
            client.level = player.level();
        }
        System.out.println(name + " joined" + (op ? " as an operator" : "") + (client.player == player ? " (the client)" : ""));
    }

    private void placeAtSpawn(Entity entity) {
        BlockPos spawn = server.overworld().getSharedSpawnPos();
        entity.setPos(spawn.getX() + 0.5, spawn.getY(), spawn.getZ() + 0.5);
        server.overworld().addFreshEntity(entity);
    }

    /** F3 flips the debug overlay, as in the game, before the key press is posted to the game bus. */
    private void key(String name) {
        int key = switch (name) {
            case "F3" -> GLFW.GLFW_KEY_F3;
            case "ESCAPE" -> GLFW.GLFW_KEY_ESCAPE;
            default -> throw new IllegalArgumentException("unknown key " + name);
        };
        Minecraft client = Minecraft.getInstance();
        if (client.screen != null) {
            client.screen.keyPressed(key, 0, 0);
        }
        if (key == GLFW.GLFW_KEY_F3) {
            client.getDebugOverlay().toggleOverlay();
        }
        NeoForge.EVENT_BUS.post(new InputEvent.Key(key, GLFW.GLFW_PRESS));
        System.out.println("[debug overlay] " + (client.getDebugOverlay().showDebugScreen() ? "shown" : "hidden"));
    }

    private void command(String output, CommandSourceStack source, String command) {
        try {
            dispatcher.execute(command.substring(1), source);
        } catch (CommandSyntaxException e) {
            System.out.println("[" + output + "] " + e.getMessage());
        }
    }

    /** As the game sends a typed key: the press (a letter's or digit's key code is its upper case), then its character. */
    private void type(int c) {
        screen().keyPressed(Character.toUpperCase(c), 0, 0);
        if (Minecraft.getInstance().screen != null) {
            screen().charTyped((char) c, 0);
        }
    }

    private Screen screen() {
        Screen screen = Minecraft.getInstance().screen;
        if (screen == null) {
            throw new IllegalArgumentException("no screen is open");
        }
        return screen;
    }

    private Entity entity(String handle) {
        Entity entity = handles.get(handle);
        if (entity == null) {
            throw new IllegalArgumentException("nothing is named " + handle);
        }
        return entity;
    }

    /** Only what stands in the player's own level can be hit or right-clicked. */
    private Entity reach(ServerPlayer player, String handle) {
        Entity target = entity(handle);
        if (target.level() != player.level()) {
            throw new IllegalArgumentException(handle + " is not in " + player.getGameProfile().getName() + "'s level");
        }
        return target;
    }

    private Item item(String id) {
        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(id));
        if (item == null) {
            throw new IllegalArgumentException("unknown item " + id);
        }
        return item;
    }

    private static String describe(Entity e) {
        return String.format("%s (%s) in %s at %.1f, %.1f, %.1f", e.getName().getString(), e.getType().toShortString(),
                e.level().dimension().location(), e.getX(), e.getY(), e.getZ());
    }

    private void info(Entity entity) {
        BlockPos feet = entity.blockPosition();
        System.out.println(describe(entity) + "; at its feet " + entity.level().getBlockState(feet) + ", below " + entity.level().getBlockState(feet.offset(0, -1, 0)));
        if (entity instanceof ServerPlayer player) {
            System.out.println("  game mode: " + player.gameMode.getGameModeForPlayer());
            for (int slot = 0; slot < player.getInventory().getContainerSize(); slot++) {
                ItemStack stack = player.getInventory().getItem(slot);
                if (!stack.isEmpty()) {
                    List<Component> lines = new ArrayList<>(List.of(stack.getItem().getName(stack)));
                    stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
                    System.out.println("  slot " + slot + (slot == player.getInventory().selected ? " (held): " : ": ") + String.join(" | ", lines.stream().map(Component::getString).toList()));
                }
            }
        }
        if (entity instanceof LivingEntity living) {
            living.getActiveEffects().forEach(effect -> System.out.println("  effect: " + effect));
        }
        if (entity instanceof Mob mob) {
            System.out.println("  NoAI: " + mob.isNoAi());
        }
        System.out.println("  persistent data: " + entity.getPersistentData());
        if (entity.getCustomName() != null) {
            System.out.println("  custom name: " + entity.getCustomName().getString());
        }
    }
}
