// Stand-in for the game's server with Forge: loads this mod as the host does; main is its console.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import java.util.ArrayList;
import java.util.Scanner;

import ds.katto.deathspectatorforge.Command;
import ds.katto.deathspectatorforge.Deathspectatorforge;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class MinecraftServer {
    public final Level level = new Level();
    public final PlayerList playerList = new PlayerList(new ArrayList<>());
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public PlayerList m_6846_() { return playerList; }

    // ClientModEvents is client-only: a dedicated server leaves it out.
    public static MinecraftServer start(String... playerNames) {
        new Deathspectatorforge();
        MinecraftForge.EVENT_BUS.register(Command.class);
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
        MinecraftServer server = new MinecraftServer();
        for (String name : playerNames) new ServerPlayer(server, name);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.dispatcher));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
        return server;
    }

    /**
     * Not a game method: it sets health to 0 and posts the death event, and an uncanceled death
     * stops there, dropping nothing, where the game would go on to drop the inventory.
     */
    public static boolean kill(LivingEntity entity) {
        entity.m_21153_(0);
        return MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(entity));
    }

    public static void main(String[] args) {
        MinecraftServer server = start(args);
        for (Scanner input = new Scanner(System.in); input.hasNextLine(); ) {
            String line = input.nextLine().trim();
            String[] words = line.split(" +");
            try {
                // give, kill and list are read here with their own word layout, not run as the
                // game's commands; any other line goes to the dispatcher at permission level 4.
                if (words[0].equals("give")) {
                    var main = server.player(words[1]).inventory.f_35974_;
                    main.set(main.indexOf(ItemStack.EMPTY), new ItemStack(words[2], Integer.parseInt(words[3])));
                } else if (words[0].equals("kill")) {
                    if (!kill(server.player(words[1]))) System.out.println(words[1] + " died the ordinary way");
                } else if (words[0].equals("list")) {
                    server.playerList.players().forEach(System.out::println);
                    System.out.println("in the world: " + server.level.entities);
                } else {
                    server.dispatcher.execute(line, new CommandSourceStack(4, message -> System.out.println(message.getString())));
                }
            } catch (RuntimeException e) {
                System.out.println("Error: " + e.getMessage());
            }
        }
    }

    private ServerPlayer player(String name) {
        return playerList.players().stream().filter(player -> player.name.equals(name)).findFirst().orElseThrow(() -> new IllegalArgumentException("No player " + name));
    }
}
