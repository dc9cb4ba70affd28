// Stand-in for the game's combat tracker.
package net.minecraft.world.damagesource;

import net.minecraft.network.chat.Component;

public record CombatTracker(String name) {
    /**
     * Always "name died"; the game words it by cause.
     */
    public Component m_19293_() { return Component.m_237113_(name + " died"); }
}
