// Stand-in for the game's item lying in the world.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    public final double x, y, z;
    public final ItemStack stack;

    /**
     * Level is ignored; the game's also sets a random motion.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) { this.x = x; this.y = y; this.z = z; this.stack = stack; }
    public String toString() { return stack + " at " + x + " " + y + " " + z; }
}
