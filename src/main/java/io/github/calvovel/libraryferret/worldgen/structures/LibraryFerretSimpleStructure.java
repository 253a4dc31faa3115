/*
 * A jigsaw structure built on SimpleStructure whose canGenerate check always passes, so
 * findGenerationPoint goes straight to jigsaw placement, and which reports the registered
 * simple_structure type.
 */
package io.github.calvovel.libraryferret.worldgen.structures;

import com.mojang.serialization.MapCodec;

import io.github.calvovel.libraryferret.worldgen.LibraryFerretStructures;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.heightproviders.HeightProvider;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pools.DimensionPadding;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.pools.alias.PoolAliasBinding;
import net.minecraft.world.level.levelgen.structure.structures.JigsawStructure;
import net.minecraft.world.level.levelgen.structure.templatesystem.LiquidSettings;

import org.jetbrains.annotations.NotNull;

public final class LibraryFerretSimpleStructure extends SimpleStructure {
    /**
     * Passes every decoded value straight to SimpleStructure. The parameter order matches the
     * field order in createCodec, which is what lets this constructor reference serve as its
     * Function11.
     */
    public LibraryFerretSimpleStructure(Structure.StructureSettings structureSettings, Holder<StructureTemplatePool> structureTemplatePoolHolder, Optional<Identifier> optionStartJigsawName, int maxDepth, HeightProvider heightProvider, boolean useExpansionHack, Optional<Heightmap.Types> optionalHeightmapTypes, JigsawStructure.MaxDistance maxDistanceFromCenter, List<PoolAliasBinding> poolAliases, DimensionPadding dimensionPadding, LiquidSettings liquidSettings) {
        super(structureSettings, structureTemplatePoolHolder, optionStartJigsawName, maxDepth, heightProvider, useExpansionHack, optionalHeightmapTypes, maxDistanceFromCenter, poolAliases, dimensionPadding, liquidSettings);
    }

    @Override
    public boolean canGenerate(@NotNull GenerationContext ctx) {
        return true;
    }

    /**
     * Built from the constructor reference; LibraryFerretStructures reads this field only inside
     * its type lambda.
     */
    public static final MapCodec<LibraryFerretSimpleStructure> CODEC = createCodec(LibraryFerretSimpleStructure::new);

    @Override
    public @NotNull StructureType<?> type() {
        // Resolves the registered entry, so it only works after registration has run. Calling it
        // also initializes LibraryFerretStructures if that has not happened yet.
        return LibraryFerretStructures.SIMPLE_STRUCTURE.get();
    }
}
