// Stand-in for Minecraft's CheckerboardColumnBiomeSource.
package net.minecraft.world.level.biome;

import java.util.List;
import net.minecraft.resources.Identifier;

public record CheckerboardColumnBiomeSource(List<Identifier> allowedBiomes, int size) implements BiomeSource {
    public Identifier getNoiseBiome(int x, int y, int z, Sampler sampler) { return allowedBiomes.get(Math.floorMod((x >> size + 2) + (z >> size + 2), allowedBiomes.size())); }
}
