// Stand-in for Minecraft's LiquidSettings.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.mojang.serialization.Codec;

public enum LiquidSettings {
    IGNORE_WATERLOGGING, APPLY_WATERLOGGING;
    public static final Codec<LiquidSettings> CODEC = Codec.byName(values(), settings -> settings.name().toLowerCase());
}
