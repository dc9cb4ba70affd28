// Stand-in for the game's player inventory.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    /**
     * Growable lists here; the game's slot lists have a fixed size.
     */
    public final List<ItemStack> f_35974_ = slots(36), f_35975_ = slots(4), f_35976_ = slots(1);

    private static List<ItemStack> slots(int count) { return new ArrayList<>(Collections.nCopies(count, ItemStack.EMPTY)); }
    public void m_36057_(ItemStack stack) { List.of(f_35974_, f_35975_, f_35976_).forEach(slots -> slots.replaceAll(held -> held == stack ? ItemStack.EMPTY : held)); }
}
