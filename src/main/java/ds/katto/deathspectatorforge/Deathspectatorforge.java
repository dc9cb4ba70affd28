/*
 * Sets up the mod and handles player deaths on the server. The constructor registers the instance
 * on the Forge event bus and registers a common config. onPlayerDeath steps in only for
 * ServerPlayer deaths while deathSpectatorEnabled is true. It cancels the death, optionally
 * broadcasts and logs the death message, optionally drops the inventory and resets XP, then
 * refills health and food and switches the player to spectator. The three static flags default to
 * true and are changed only through the Command handlers.
 */
package ds.katto.deathspectatorforge;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(Deathspectatorforge.MODID)
public class Deathspectatorforge
{
    public static final String MODID = "deathspectatorforge";
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Registering this instance on MinecraftForge.EVENT_BUS is what lets the non-static
     * onServerStarting and onPlayerDeath receive events; commonSetup is attached to the mod bus
     * instead.
     */
    public Deathspectatorforge()
    {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.addListener(this::commonSetup);
        MinecraftForge.EVENT_BUS.register(this);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {}

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {

    }

    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {}
    }

    /**
     * These flags are static, so they are shared by this instance and the Command handlers, and
     * they start at true each time the class loads.
     */
    public static boolean deathSpectatorEnabled = true;
    public static boolean deathSpectatorMessage = true;
    public static boolean deathSpectatorDrop = true;

    @SubscribeEvent
    public void onPlayerDeath(LivingDeathEvent event) {
        LivingEntity entity = event.getEntity();
        // Only ServerPlayer deaths are intercepted; any other living entity dies normally.
        if (entity instanceof ServerPlayer player) {
            if (deathSpectatorEnabled) {
                // Canceling the event stops the death itself, so the rest of this block stands in
                // for normal death handling.
                event.setCanceled(true);
                // Send the death message
                if (deathSpectatorMessage) {
                    for (ServerPlayer onlinePlayer : player.m_20194_().m_6846_().m_11314_()) {
                        onlinePlayer.m_213846_(player.m_21231_().m_19293_());
                    }
                    LOGGER.info(player.m_21231_().m_19293_().getString());
                }
                // Drop all items from all inventories
                if (deathSpectatorDrop) {
                    Level world = player.m_9236_();
                    BlockPos playerPos = player.m_20183_();

                    // Collect all items from player's inventory
                    List<ItemStack> allItems = new ArrayList<>();
                    // The three inventory lists are merged into one list, so a single loop drops
                    // everything.
                    allItems.addAll(player.m_150109_().f_35974_);
                    allItems.addAll(player.m_150109_().f_35975_);
                    allItems.addAll(player.m_150109_().f_35976_);

                    // Drop all items at player's position
                    for (ItemStack item : allItems) {
                        // Empty stacks are skipped. Each drop spawns a copy of the stack at
                        // playerPos, so the entity does not share the ItemStack object that is
                        // then passed to the inventory's m_36057_.
                        if (!item.m_41619_()) {
                            world.m_7967_(new ItemEntity(world, playerPos.m_123341_(), playerPos.m_123342_(), playerPos.m_123343_(), item.m_41777_()));
                            player.m_150109_().m_36057_(item);
                        }
                    }

                    // Reset player's XP
                    player.m_9174_(0);
                    // Both XP-related calls get 0, and they run only when the drop flag is on.
                    player.m_8985_(0);
                }

                // Restore player's health and hunger levels, and set to spectator mode
                player.m_21153_(20.0F);
                player.m_36324_().m_38705_(20);
                // The player is switched to GameType.SPECTATOR here, after the health and food
                // refill.
                player.m_143403_(GameType.SPECTATOR);
                player.m_7583_();
            }
        }
    }
}
