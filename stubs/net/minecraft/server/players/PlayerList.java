// Stand-in for the game's list of online players.
package net.minecraft.server.players;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;

public record PlayerList(List<ServerPlayer> players) {
    public List<ServerPlayer> m_11314_() { return players; }
}
