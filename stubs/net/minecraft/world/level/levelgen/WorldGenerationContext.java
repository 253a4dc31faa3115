// Stand-in for Minecraft's WorldGenerationContext.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.chunk.ChunkGenerator;

public record WorldGenerationContext(ChunkGenerator generator, ChunkGenerator.LevelHeightAccessor level) {}
