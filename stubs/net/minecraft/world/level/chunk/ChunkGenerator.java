// Stand-in for Minecraft's ChunkGenerator: flat, the same layers from the level's min y everywhere.
package net.minecraft.world.level.chunk;

import java.util.List;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public record ChunkGenerator(List<BlockState> layers) {
    public NoiseColumn getBaseColumn(int x, int z, LevelHeightAccessor level, RandomState randomState) { return new NoiseColumn(level.minY(), layers); }
    /**
     * This stub ignores x, z and randomState, so every column has the same heights, unlike a
     * noise-based generator.
     */
    public int getFirstFreeHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState randomState) {
        int top = layers.size();
        while (top > 0 && !type.isOpaque().test(layers.get(top - 1))) top--;
        return level.minY() + top;
    }
    public int getFirstOccupiedHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState randomState) { return getFirstFreeHeight(x, z, type, level, randomState) - 1; }
    public record NoiseColumn(int minY, List<BlockState> column) {
        public BlockState getBlock(int y) { return column.get(y - minY); }
    }
    public record LevelHeightAccessor(int minY) {}
    public record RandomState(BiomeSource.Sampler sampler) {}
}
