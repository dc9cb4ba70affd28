// Stand-in for Forge's loading context: keeps the mod's config.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext CONTEXT = new ModLoadingContext();
    public ForgeConfigSpec config;

    public static ModLoadingContext get() { return CONTEXT; }
    /**
     * Keeps only the last spec, ignoring type; Forge registers each config.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { config = spec; }
}
