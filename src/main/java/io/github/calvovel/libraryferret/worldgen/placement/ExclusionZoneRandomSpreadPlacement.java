/*
 * Defines a random-spread structure placement that takes only spacing, separation, salt, spread
 * type and an optional exclusion zone from data. The codec bounds spacing and separation to
 * 0..4096 and salt to non-negative, so a spacing of 5000 fails with "Value 5000 outside of range
 * [0:4096]". type() points decoded placements at the placement type registered by
 * LibraryFerretPlacements, whose codec is this CODEC.
 */
package io.github.calvovel.libraryferret.worldgen.placement;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.github.calvovel.libraryferret.worldgen.LibraryFerretPlacements;

import java.util.Optional;

import net.minecraft.core.Vec3i;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadPlacement;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadType;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacementType;

import org.jetbrains.annotations.NotNull;

/**
 * Random spread placement with an exclusion zone around another structure set.
 */
public final class ExclusionZoneRandomSpreadPlacement extends RandomSpreadPlacement {
    public ExclusionZoneRandomSpreadPlacement(int spacing, int separation, int salt, RandomSpreadType spreadType, Optional<ExclusionZone> exclusionZone) {
        // The locate offset, reduction method and frequency 1.0F are fixed here and are not in the
        // codec, so no placement file can change them. The base constructor takes salt and the
        // exclusion zone before spacing and separation.
        super(Vec3i.ZERO, FrequencyReductionMethod.DEFAULT, 1.0F, salt, exclusionZone, spacing, separation, spreadType);
    }

    /**
     * Absent spread_type decodes to LINEAR, absent exclusion_zone to Optional.empty().
     */
    public static final MapCodec<ExclusionZoneRandomSpreadPlacement> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
            Codec.intRange(0, 4096).fieldOf("spacing").forGetter(ExclusionZoneRandomSpreadPlacement::spacing),
            Codec.intRange(0, 4096).fieldOf("separation").forGetter(ExclusionZoneRandomSpreadPlacement::separation),
            Codec.intRange(0, Integer.MAX_VALUE).fieldOf("salt").forGetter(ExclusionZoneRandomSpreadPlacement::salt),
            RandomSpreadType.CODEC.optionalFieldOf("spread_type", RandomSpreadType.LINEAR).forGetter(ExclusionZoneRandomSpreadPlacement::spreadType),
            ExclusionZone.CODEC.optionalFieldOf("exclusion_zone").forGetter(ExclusionZoneRandomSpreadPlacement::exclusionZone)
    ).apply(inst, ExclusionZoneRandomSpreadPlacement::new));

    /**
     * Resolved through the registry delegate on each call, so it answers only after the
     * STRUCTURE_PLACEMENT register event has been posted, which ExampleHost.start does.
     */
    @Override
    public @NotNull StructurePlacementType<?> type() {
        return LibraryFerretPlacements.SIMPLE_RANDOM_SPREAD_PLACEMENT.get();
    }
}
