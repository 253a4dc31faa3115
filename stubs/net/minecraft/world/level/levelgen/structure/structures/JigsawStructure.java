// Stand-in for Minecraft's JigsawStructure.
package net.minecraft.world.level.levelgen.structure.structures;

import com.mojang.serialization.Codec;
import net.minecraft.world.level.levelgen.structure.pools.DimensionPadding;
import net.minecraft.world.level.levelgen.structure.templatesystem.LiquidSettings;

public final class JigsawStructure {
    public static final DimensionPadding DEFAULT_DIMENSION_PADDING = new DimensionPadding(0, 0);
    public static final LiquidSettings DEFAULT_LIQUID_SETTINGS = LiquidSettings.APPLY_WATERLOGGING;
    public record MaxDistance(int horizontal, int vertical) {
        /**
         * Encodes horizontal only; vertical is dropped.
         */
        public static final Codec<MaxDistance> CODEC = Codec.intRange(1, 128).xmap(d -> new MaxDistance(d, d), MaxDistance::horizontal);
    }
}
