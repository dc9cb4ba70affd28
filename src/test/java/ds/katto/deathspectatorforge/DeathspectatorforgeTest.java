package ds.katto.deathspectatorforge;

import static ds.katto.deathspectatorforge.Deathspectatorforge.*;
import static net.minecraft.server.MinecraftServer.kill;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// The mod's buses are static: the stand-in server loads it once.
class DeathspectatorforgeTest {
    static final MinecraftServer server = MinecraftServer.start();
    /**
     * The end of alice's toString when she keeps everything: the 5 levels and points set in reset,
     * then her non-empty stacks in main, armour, offhand order.
     */
    static final String ALICE_KEEPS = "experience 5/5, items [3 diamond, 1 helmet, 1 shield]";
    ServerPlayer alice, bob;

    @BeforeEach
    void reset() {
        deathSpectatorEnabled = deathSpectatorMessage = deathSpectatorDrop = true;
        // Cleared first because a new ServerPlayer adds itself to this list; if left over, earlier
        // players and dropped items would show up in later assertions.
        server.playerList.players().clear();
        server.level.entities.clear();
        alice = new ServerPlayer(server, "alice");
        bob = new ServerPlayer(server, "bob");
        alice.inventory.f_35974_.set(1, new ItemStack("diamond", 3));
        alice.inventory.f_35975_.set(3, new ItemStack("helmet", 1));
        alice.inventory.f_35976_.set(0, new ItemStack("shield", 1));
        alice.experienceLevel = alice.experiencePoints = alice.foodData.foodLevel = 5;
    }

    static MutableComponent run(String line, int permissionLevel) {
        var replies = new ArrayList<MutableComponent>();
        // The command must return 1; every reply sent to the source is collected, and get(0) fails
        // the test if none came.
        assertEquals(1, server.dispatcher.execute(line, new CommandSourceStack(permissionLevel, reply -> replies.add((MutableComponent) reply))));
        return replies.get(0);
    }

    @Test
    void mainSwitch() {
        assertEquals("Death Spectator set to off.", run("deathspectator off", 4).getString());
        assertFalse(deathSpectatorEnabled);
    }

    @Test
    void messageAndDropSwitches() {
        assertEquals("Death message set to off.", run("deathspectator message off", 4).getString());
        assertEquals("Items dropping set to off.", run("deathspectator drop off", 4).getString());
        assertFalse(deathSpectatorMessage || deathSpectatorDrop);
    }

    @Test
    void statusShowsOnInGreenAndOffInRed() {
        deathSpectatorMessage = false;
        MutableComponent status = run("deathspectator status", 4);
        assertEquals("Death Spectator Status:\n-------------------------\nDeath Spectator: on\nDeath Message: off\nItems Drop: on\n-------------------------", status.getString());
        // 0x55FF55 is the green and 0xFF5555 the red that the test name pairs with on and off;
        // only the message switch is off here.
        assertEquals(0x55FF55, ((MutableComponent) ((MutableComponent) status.siblings.get(1)).siblings.get(0)).style.color().rgb());
        assertEquals(0xFF5555, ((MutableComponent) ((MutableComponent) status.siblings.get(3)).siblings.get(0)).style.color().rgb());
    }

    @Test
    void deathMakesASpectatorAndDropsEverything() {
        // kill returns the event's canceled flag, so true means the mod took the death over.
        assertTrue(kill(alice));
        assertEquals("alice died", alice.messages.get(0).getString());
        assertEquals("alice died", bob.messages.get(0).getString());
        assertEquals("[3 diamond at 0.0 64.0 0.0, 1 helmet at 0.0 64.0 0.0, 1 shield at 0.0 64.0 0.0]", server.level.entities.toString());
        // Health and food are refilled to 20 and experience zeroed, with every stack now lying in
        // the world.
        assertEquals("alice: SPECTATOR, health 20.0, food 20, experience 0/0, items []", alice.toString());
    }

    @Test
    void onlyOperatorsReachTheCommand() {
        // At level 2 no literal's requirement passes, so the dispatcher throws instead of running
        // anything.
        assertThrows(IllegalArgumentException.class, () -> run("deathspectator off", 2));
    }

    @Test
    void settingTheSameValueAgainAnswersInRed() {
        MutableComponent reply = run("deathspectator on", 4);
        assertEquals("Death Spectator is already set to on.", reply.getString());
        assertEquals(0xFF5555, reply.style.color().rgb());
        assertTrue(deathSpectatorEnabled);
    }

    @Test
    void messageOffAndDropOffLeaveTheirPartsOut() {
        deathSpectatorMessage = deathSpectatorDrop = false;
        assertTrue(kill(alice));
        assertTrue(bob.messages.isEmpty());
        assertEquals("alice: SPECTATOR, health 20.0, food 20, " + ALICE_KEEPS, alice.toString());
    }

    @Test
    void deathIsLeftToTheGameWhenOffOrNotAPlayer() {
        deathSpectatorEnabled = false;
        // Not canceled: alice stays at health 0 in survival with everything kept, since the stub
        // does nothing more.
        assertFalse(kill(alice));
        assertEquals("alice: SURVIVAL, health 0.0, food 5, " + ALICE_KEEPS, alice.toString());
        deathSpectatorEnabled = true;
        // A LivingEntity that is not a player is not taken over, even with the mod on.
        assertFalse(kill(new LivingEntity()));
    }
}
