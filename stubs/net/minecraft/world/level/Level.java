// Stand-in for the game's world: the entities in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;

public class Level {
    public final List<Entity> entities = new ArrayList<>();

    public void m_7967_(Entity entity) { entities.add(entity); }
}
