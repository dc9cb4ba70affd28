// Stand-in for the game's command source.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public record CommandSourceStack(int permissionLevel, Consumer<Component> feedback) {
    public boolean m_6761_(int level) { return permissionLevel >= level; }
    /**
     * broadcastToOps is ignored; the game may also tell other operators.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) { feedback.accept(message.get()); }
}
