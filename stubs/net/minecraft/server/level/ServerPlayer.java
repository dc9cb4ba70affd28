// Stand-in for the game's player; made, it joins the server.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.CombatTracker;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class ServerPlayer extends LivingEntity {
    public final String name;
    public final MinecraftServer server;
    public final Inventory inventory = new Inventory();
    public final FoodData foodData = new FoodData();
    public final List<Component> messages = new ArrayList<>();
    public int experienceLevel, experiencePoints;
    public GameType gameType = GameType.SURVIVAL;

    public ServerPlayer(MinecraftServer server, String name) {
        this.server = server;
        this.name = name;
        // Joins the player list when built; the game adds players when they log in.
        server.m_6846_().m_11314_().add(this);
    }

    public MinecraftServer m_20194_() { return server; }
    public Level m_9236_() { return server.level; }
    /**
     * Always the same spot, unlike the game, where this is the player's current block.
     */
    public BlockPos m_20183_() { return new BlockPos(0, 64, 0); }
    public Inventory m_150109_() { return inventory; }
    public CombatTracker m_21231_() { return new CombatTracker(name); }
    public void m_213846_(Component message) { messages.add(message); System.out.println("[to " + name + "] " + message.getString()); }
    public void m_9174_(int levels) { experienceLevel = levels; }
    public void m_8985_(int points) { experiencePoints = points; }
    public FoodData m_36324_() { return foodData; }
    public void m_143403_(GameType gameType) { this.gameType = gameType; }
    public void m_7583_() {}

    public String toString() {
        return name + ": " + gameType + ", health " + health + ", food " + foodData.foodLevel + ", experience " + experienceLevel + "/" + experiencePoints
                + ", items " + Stream.of(inventory.f_35974_, inventory.f_35975_, inventory.f_35976_).flatMap(List::stream).filter(stack -> !stack.m_41619_()).toList();
    }
}
