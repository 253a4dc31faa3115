// Stand-in for Minecraft's Structure.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.GenerationStep;

public abstract class Structure {
    protected final StructureSettings settings;
    protected Structure(StructureSettings settings) { this.settings = settings; }
    public static <S extends Structure> RecordCodecBuilder<S, StructureSettings> settingsCodec(RecordCodecBuilder.Instance<S> instance) { return StructureSettings.CODEC.forGetter(s -> s.settings); }
    public List<Identifier> biomes() { return settings.biomes(); }
    /** The structure's point, kept when the biome there passes the context's predicate. */
    public Optional<GenerationStub> findValidGenerationPoint(GenerationContext ctx) {
        return findGenerationPoint(ctx).filter(stub -> ctx.validBiome().test(ctx.biomeSource().getNoiseBiome(stub.position().x() >> 2, stub.position().y() >> 2, stub.position().z() >> 2, ctx.randomState().sampler())));
    }
    protected abstract Optional<GenerationStub> findGenerationPoint(GenerationContext ctx);
    /**
     * Settings hold only biome ids and a decoration step, and the codec reads just those two
     * fields; Minecraft's settings also carry spawn overrides and terrain adaptation.
     */
    public record StructureSettings(List<Identifier> biomes, GenerationStep.Decoration step) {
        public static final MapCodec<StructureSettings> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
                Codec.list(Identifier.CODEC).fieldOf("biomes").forGetter(StructureSettings::biomes),
                GenerationStep.Decoration.CODEC.fieldOf("step").forGetter(StructureSettings::step)).apply(inst, StructureSettings::new));
    }
    public record GenerationContext(ChunkGenerator chunkGenerator, BiomeSource biomeSource, ChunkGenerator.RandomState randomState, Random random, long seed,
                                    ChunkPos chunkPos, ChunkGenerator.LevelHeightAccessor heightAccessor, Predicate<Identifier> validBiome) {}
    public record GenerationStub(BlockPos position) {}
}
