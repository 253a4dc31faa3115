// Stand-in for Minecraft's DimensionPadding: one number for both ends.
package net.minecraft.world.level.levelgen.structure.pools;

import com.mojang.serialization.Codec;

public record DimensionPadding(int bottom, int top) {
    /**
     * Encodes bottom only, so top is lost.
     */
    public static final Codec<DimensionPadding> CODEC = Codec.intRange(0, Integer.MAX_VALUE).xmap(p -> new DimensionPadding(p, p), DimensionPadding::bottom);
}
