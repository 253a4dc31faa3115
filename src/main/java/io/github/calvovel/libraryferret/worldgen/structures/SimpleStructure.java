/*
 * Base for jigsaw structures whose settings are read from data through a shared codec, with
 * subclasses supplying a generation check and their registered type. createCodec decodes eleven
 * fields and passes them, in group order, to a subclass constructor, which stores them; the Lombok
 * getters feed them back when encoding. At generation time findGenerationPoint asks canGenerate,
 * picks a start at the chunk's minimum corner with a sampled height, and hands the stored settings
 * to vanilla JigsawPlacement. Two static helpers give a biome-range test and a dry-surface test
 * that a canGenerate can call.
 */
package io.github.calvovel.libraryferret.worldgen.structures;

import com.mojang.datafixers.util.Function11;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;

import lombok.Getter;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.CheckerboardColumnBiomeSource;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.WorldGenerationContext;
import net.minecraft.world.level.levelgen.heightproviders.HeightProvider;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pools.DimensionPadding;
import net.minecraft.world.level.levelgen.structure.pools.JigsawPlacement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.pools.alias.PoolAliasBinding;
import net.minecraft.world.level.levelgen.structure.pools.alias.PoolAliasLookup;
import net.minecraft.world.level.levelgen.structure.structures.JigsawStructure;
import net.minecraft.world.level.levelgen.structure.templatesystem.LiquidSettings;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

/**
 * Generates a getter for every field; the codec's forGetter calls rely on these, including
 * isUseExpansionHack for the boolean.
 */
@Getter
public abstract class SimpleStructure extends Structure {
    public SimpleStructure(StructureSettings structureSettings,
                           Holder<StructureTemplatePool> structureTemplatePoolHolder,
                           Optional<Identifier> optionStartJigsawName,
                           int maxDepth,
                           HeightProvider heightProvider,
                           boolean useExpansionHack,
                           Optional<Heightmap.Types> optionalHeightmapTypes,
                           JigsawStructure.MaxDistance maxDistanceFromCenter,
                           List<PoolAliasBinding> poolAliases,
                           DimensionPadding dimensionPadding,
                           LiquidSettings liquidSettings) {
        // Structure keeps the settings, and the rest are stored here unchanged with no validation,
        // so range checks such as size 0 to 20 only happen when decoding through createCodec.
        super(structureSettings);
        this.startPool = structureTemplatePoolHolder;
        this.startJigsawName = optionStartJigsawName;
        this.maxDepth = maxDepth;
        this.startHeight = heightProvider;
        this.useExpansionHack = useExpansionHack;
        this.projectStartToHeightmap = optionalHeightmapTypes;
        this.maxDistanceFromCenter = maxDistanceFromCenter;
        this.poolAliases = poolAliases;
        this.dimensionPadding = dimensionPadding;
        this.liquidSettings = liquidSettings;
    }

    /**
     * These hold the pool the first piece is drawn from, the optional jigsaw name to start at
     * within it, and the depth limit passed to JigsawPlacement.
     */
    private final Holder<StructureTemplatePool> startPool;
    private final Optional<Identifier> startJigsawName;
    private final int maxDepth;

    private final HeightProvider startHeight;
    private final boolean useExpansionHack;
    private final Optional<Heightmap.Types> projectStartToHeightmap;

    private final JigsawStructure.MaxDistance maxDistanceFromCenter;
    private final List<PoolAliasBinding> poolAliases;
    private final DimensionPadding dimensionPadding;
    private final LiquidSettings liquidSettings;

    /**
     * Every subclass that does not override this method generates in the surface structures step.
     */
    public GenerationStep.@NotNull Decoration step() {
        return GenerationStep.Decoration.SURFACE_STRUCTURES;
    }

    @NotNull
    @Override
    protected Optional<GenerationStub> findGenerationPoint(@NotNull GenerationContext ctx) {
        // A failed check returns empty before any height is sampled, so nothing is drawn from
        // ctx.random().
        if (!canGenerate(ctx)) {
            return Optional.empty();
        }

        final BlockPos blockPos = getInitialStartPosition(ctx);

        // Returns empty when jigsaw placement finds no fit. The alias lookup is created from the
        // bindings, the start position and the world seed, so alias choices depend on where the
        // structure starts.
        return JigsawPlacement.addPieces(
                ctx,
                startPool,
                startJigsawName,
                maxDepth,
                blockPos,
                useExpansionHack,
                projectStartToHeightmap,
                maxDistanceFromCenter,
                PoolAliasLookup.create(poolAliases, blockPos, ctx.seed()),
                dimensionPadding,
                liquidSettings
        );
    }

    /**
     * Uses the chunk's minimum block corner, not its centre: chunk (3, -2) gives x 48 and z -32.
     * The y comes from startHeight sampled with ctx.random(), so a second call can give a
     * different y when the provider is random.
     */
    public @NotNull BlockPos getInitialStartPosition(@NotNull GenerationContext ctx) {
        return new BlockPos(
                ctx.chunkPos().getMinBlockX(),
                this.startHeight.sample(
                        ctx.random(),
                        new WorldGenerationContext(
                                ctx.chunkGenerator(),
                                ctx.heightAccessor()
                        )
                ),
                ctx.chunkPos().getMinBlockZ()
        );
    }

    /**
     * This is the gate for findGenerationPoint; returning false skips the structure at this chunk.
     */
    public abstract boolean canGenerate(@NotNull GenerationContext ctx);

    public abstract @NotNull StructureType<?> type();

    /**
     * start_pool, size, start_height, use_expansion_hack and max_distance_from_center are required
     * alongside the structure settings. size maps to maxDepth and is limited to 0..20, so a value
     * of 21 fails to decode. When absent, start_jigsaw_name and project_start_to_heightmap decode
     * to empty, pool_aliases decodes to an empty list, and dimension_padding and liquid_settings
     * take the JigsawStructure defaults. The group order must match cTor's parameter order,
     * because apply passes the decoded values by position.
     */
    @Contract("_ -> new")
    public static<T extends SimpleStructure> @NotNull MapCodec<T> createCodec(
            Function11<
                    StructureSettings,
                    Holder<StructureTemplatePool>,
                    Optional<Identifier>,
                    Integer,
                    HeightProvider,
                    Boolean,
                    Optional<Heightmap.Types>,
                    JigsawStructure.MaxDistance,
                    List<PoolAliasBinding>,
                    DimensionPadding,
                    LiquidSettings,
                    T
                    > cTor
    )
    {
        return RecordCodecBuilder.mapCodec(inst -> {
            return inst.group(
                    SimpleStructure
                            .settingsCodec(inst),
                    StructureTemplatePool.CODEC
                            .fieldOf("start_pool")
                            .forGetter(SimpleStructure::getStartPool),
                    Identifier.CODEC
                            .optionalFieldOf("start_jigsaw_name")
                            .forGetter(SimpleStructure::getStartJigsawName),
                    Codec.intRange(0, 20)
                            .fieldOf("size")
                            .forGetter(SimpleStructure::getMaxDepth),
                    HeightProvider.CODEC
                            .fieldOf("start_height")
                            .forGetter(SimpleStructure::getStartHeight),
                    Codec.BOOL
                            .fieldOf("use_expansion_hack")
                            .forGetter(SimpleStructure::isUseExpansionHack),
                    Heightmap.Types.CODEC
                            .optionalFieldOf("project_start_to_heightmap")
                            .forGetter(SimpleStructure::getProjectStartToHeightmap),
                    JigsawStructure.MaxDistance.CODEC
                            .fieldOf("max_distance_from_center")
                            .forGetter(SimpleStructure::getMaxDistanceFromCenter),
                    Codec.list(PoolAliasBinding.CODEC)
                            .optionalFieldOf("pool_aliases", List.of())
                            .forGetter(SimpleStructure::getPoolAliases),
                    DimensionPadding.CODEC
                            .optionalFieldOf(
                                    "dimension_padding",
                                    JigsawStructure.DEFAULT_DIMENSION_PADDING
                            )
                            .forGetter(SimpleStructure::getDimensionPadding),
                    LiquidSettings.CODEC
                            .optionalFieldOf(
                                    "liquid_settings",
                                    JigsawStructure.DEFAULT_LIQUID_SETTINGS
                            )
                            .forGetter(SimpleStructure::getLiquidSettings)
                    ).apply(
                            inst,
                            cTor
                    );
        });
    }

    /**
     * Returns false as soon as any chunk in the square of side 2 * biomeRange + 1 around ctx's
     * chunk has a biome rejected by ctx.validBiome. biomeRange 1 checks 9 chunks and 0 checks only
     * the current one; a negative range checks none and returns true. Each chunk is sampled once,
     * at its minimum x and z corner and quart y 16, which is block y 64.
     */
    public static boolean isValidStructureBiome(@NotNull GenerationContext ctx, int biomeRange) {
        // A checkerboard biome source skips the test, so every position passes.
        if (!(ctx.biomeSource() instanceof CheckerboardColumnBiomeSource)) {
            final ChunkPos chunkPos = ctx.chunkPos();

            for (int curChunkX = chunkPos.x() - biomeRange; curChunkX <= chunkPos.x() + biomeRange; ++curChunkX) {
                for (int curChunkZ = chunkPos.z() - biomeRange; curChunkZ <= chunkPos.z() + biomeRange; ++curChunkZ) {
                    // chunk coordinates shifted into quart (4-block) coordinates
                    if (!ctx.validBiome().test(
                            ctx.biomeSource().getNoiseBiome(
                                    curChunkX << 2,
                                    16,
                                    curChunkZ << 2,
                                    ctx.randomState().sampler()
                            )
                    )) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Builds the noise-only base column at position's x and z, ignoring its y, and reads the block
     * at the first occupied height for the given heightmap type. Returns true when that block
     * holds no fluid, and false when it holds one such as water.
     */
    public static boolean isEmptyFluidState(@NotNull GenerationContext ctx, @NotNull BlockPos position, Heightmap.Types projectStartToHeightmap) {
        return ctx.chunkGenerator().getBaseColumn(
                position.getX(),
                position.getZ(),
                ctx.heightAccessor(),
                ctx.randomState()
        ).getBlock(
                ctx.chunkGenerator().getFirstOccupiedHeight(
                        position.getX(),
                        position.getZ(),
                        projectStartToHeightmap,
                        ctx.heightAccessor(),
                        ctx.randomState()
                )
        ).getFluidState().isEmpty();
    }

}
