// Stand-in for the game's living entity.
package net.minecraft.world.entity;

public class LivingEntity extends Entity {
    public float health = 20;

    /**
     * No clamp to max health here, unlike the game.
     */
    public void m_21153_(float health) { this.health = health; }
}
