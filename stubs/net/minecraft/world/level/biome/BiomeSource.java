// Stand-in for Minecraft's BiomeSource.
package net.minecraft.world.level.biome;

import net.minecraft.resources.Identifier;

public interface BiomeSource {
    Identifier getNoiseBiome(int x, int y, int z, Sampler sampler);
    /** The climate sampler, which no stand-in source reads. */
    record Sampler() {}
}
