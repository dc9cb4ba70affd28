/*
 * Registers an operator-only "deathspectator" command whose subcommands switch the three public
 * static flags in Deathspectatorforge on or off or print their values. Each setter compares the
 * requested value with the current flag and writes it only when they differ, so repeating a
 * setting changes nothing and gets a red notice instead. onPlayerDeath reads the same flags, so a
 * change takes effect at the next player death. Every handler returns 1, so each command run
 * counts as a success, even when nothing changed.
 */
package ds.katto.deathspectatorforge;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Because of this annotation, the static onRegisterCommands below is subscribed to the event bus
 * without any manual registration call.
 */
@Mod.EventBusSubscriber(modid = Deathspectatorforge.MODID)
public class Command {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        // The requires check sits on the root literal, so all subcommands share the level-4 gate.
        // The tree accepts "on", "off", "message on|off", "drop on|off" and "status"; a bare
        // "deathspectator" or "message" has no executes and is rejected as incomplete.
        dispatcher.register(Commands.m_82127_("deathspectator")
                .requires(source -> source.m_6761_(4)) // Permission level 4 (op)
                .then(
                        Commands.m_82127_("on")
                                .executes(context -> setDeathSpectator(context.getSource(), true))
                )
                .then(
                        Commands.m_82127_("off")
                                .executes(context -> setDeathSpectator(context.getSource(), false))
                )
                .then(
                        Commands.m_82127_("message")
                                .then(
                                        Commands.m_82127_("on")
                                                .executes(context -> setMessage(context.getSource(), true))
                                )
                                .then(
                                        Commands.m_82127_("off")
                                                .executes(context -> setMessage(context.getSource(), false))
                                )
                )
                .then(
                        Commands.m_82127_("drop")
                                .then(
                                        Commands.m_82127_("on")
                                                .executes(context -> setDrop(context.getSource(), true))
                                )
                                .then(
                                        Commands.m_82127_("off")
                                                .executes(context -> setDrop(context.getSource(), false))
                                )
                )
                .then(
                        Commands.m_82127_("status")
                                .executes(context -> showStatus(context.getSource()))
                )
        );
    }

    /**
     * Toggles the master flag that decides whether onPlayerDeath intervenes at all. For example,
     * with the flag already true, "deathspectator on" takes the early branch: it sends the red
     * "already set to on." text and leaves the flag untouched.
     */
    private static int setDeathSpectator(CommandSourceStack source, boolean value) {
        if (value == Deathspectatorforge.deathSpectatorEnabled) {
            Component message = Component.m_237113_(value ? "Death Spectator is already set to on." : "Death Spectator is already set to off.")
                    .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFF5555))); // Red color
            // The feedback is passed as a supplier wrapping the already-built component, with true
            // as the second argument; the same call pattern is used by every handler here.
            source.m_288197_(() -> message, true);
            return 1;
        }
        // Reached only when the requested value differs from the current one, so this write always
        // flips the flag.
        Deathspectatorforge.deathSpectatorEnabled = value;
        Component successMessage = Component.m_237113_(value ? "Death Spectator set to on." : "Death Spectator set to off.");
        source.m_288197_(() -> successMessage, true);
        return 1;
    }

    /**
     * Same compare-then-write pattern as setDeathSpectator, applied to the flag that controls
     * whether the death message is broadcast and logged.
     */
    private static int setMessage(CommandSourceStack source, boolean value) {
        if (value == Deathspectatorforge.deathSpectatorMessage) {
            Component message = Component.m_237113_(value ? "Death message are already set to on." : "Death message are already set to off.")
                    .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFF5555))); // Red color
            source.m_288197_(() -> message, true);
            return 1;
        }
        Deathspectatorforge.deathSpectatorMessage = value;
        Component successMessage = Component.m_237113_(value ? "Death message set to on." : "Death message set to off.");
        source.m_288197_(() -> successMessage, true);
        return 1;
    }

    /**
     * Same pattern again for the flag that controls item dropping and the XP reset in
     * onPlayerDeath.
     */
    private static int setDrop(CommandSourceStack source, boolean value) {
        if (value == Deathspectatorforge.deathSpectatorDrop) {
            Component message = Component.m_237113_(value ? "Items dropping is already set to on." : "Items dropping is already set to off.")
                    .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFF5555))); // Red color
            source.m_288197_(() -> message, true);
            return 1;
        }
        Deathspectatorforge.deathSpectatorDrop = value;
        Component successMessage = Component.m_237113_(value ? "Items dropping set to on." : "Items dropping set to off.");
        source.m_288197_(() -> successMessage, true);
        return 1;
    }

    /**
     * Reads each flag when the command runs and renders it as "on" in green (0x55FF55) or "off" in
     * red (0xFF5555). With the defaults, all three lines show a green "on".
     */
    private static int showStatus(CommandSourceStack source) {
        Component deathSpectatorStatus = Component.m_237113_("Death Spectator: ")
                .m_7220_(Component.m_237113_(Deathspectatorforge.deathSpectatorEnabled ? "on" : "off")
                        .m_130938_(style -> style.m_131148_(Deathspectatorforge.deathSpectatorEnabled ? TextColor.m_131266_(0x55FF55) : TextColor.m_131266_(0xFF5555)))); // Green or Red

        // Each status line is a plain label with a separately styled value appended, so only the
        // value is coloured.
        Component messageStatus = Component.m_237113_("Death Message: ")
                .m_7220_(Component.m_237113_(Deathspectatorforge.deathSpectatorMessage ? "on" : "off")
                        .m_130938_(style -> style.m_131148_(Deathspectatorforge.deathSpectatorMessage ? TextColor.m_131266_(0x55FF55) : TextColor.m_131266_(0xFF5555)))); // Green or Red

        // Mirrors the two lines above for the drop flag.
        Component dropStatus = Component.m_237113_("Items Drop: ")
                .m_7220_(Component.m_237113_(Deathspectatorforge.deathSpectatorDrop ? "on" : "off")
                        .m_130938_(style -> style.m_131148_(Deathspectatorforge.deathSpectatorDrop ? TextColor.m_131266_(0x55FF55) : TextColor.m_131266_(0xFF5555)))); // Green or Red

        // status
        Component statusMessage = Component.m_237113_("Death Spectator Status:")
                .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFFFFFF))) // White
                .m_130946_("\n-------------------------\n")
                .m_7220_(deathSpectatorStatus)
                .m_130946_("\n")
                .m_7220_(messageStatus)
                .m_130946_("\n")
                .m_7220_(dropStatus)
                .m_130946_("\n-------------------------");

        // The whole report is sent as one multi-line component, so the header, the three values
        // and the dash rules arrive together.
        source.m_288197_(() -> statusMessage, true);
        return 1;
    }
}
