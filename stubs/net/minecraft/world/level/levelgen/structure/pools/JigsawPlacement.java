// Stand-in for Minecraft's JigsawPlacement: a stub at the start, no template assembly.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.Optional;
import net.minecraft.core.*;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.pools.alias.PoolAliasLookup;
import net.minecraft.world.level.levelgen.structure.structures.JigsawStructure;
import net.minecraft.world.level.levelgen.structure.templatesystem.LiquidSettings;

public final class JigsawPlacement {
    /** With a heightmap, the start's y is an offset above that heightmap's first free height. */
    public static Optional<Structure.GenerationStub> addPieces(Structure.GenerationContext ctx, Holder<StructureTemplatePool> startPool, Optional<Identifier> startJigsawName, int maxDepth, BlockPos pos, boolean useExpansionHack, Optional<Heightmap.Types> projectStartToHeightmap, JigsawStructure.MaxDistance maxDistanceFromCenter, PoolAliasLookup aliasLookup, DimensionPadding dimensionPadding, LiquidSettings liquidSettings) {
        // Always present here; Minecraft's method can return empty when no pieces fit.
        final int y = pos.getY() + projectStartToHeightmap.map(type -> ctx.chunkGenerator().getFirstFreeHeight(pos.getX(), pos.getZ(), type, ctx.heightAccessor(), ctx.randomState())).orElse(0);
        return Optional.of(new Structure.GenerationStub(new BlockPos(pos.getX(), y, pos.getZ())));
    }
}
