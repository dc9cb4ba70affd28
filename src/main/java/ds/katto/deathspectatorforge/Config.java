/*
 * Builds a Forge config spec with no entries declared.
 */
package ds.katto.deathspectatorforge;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config
{
    static final ForgeConfigSpec SPEC = new ForgeConfigSpec.Builder().build();
}
