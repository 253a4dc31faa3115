// Stand-in for Minecraft's StructurePlacement.
package net.minecraft.world.level.levelgen.structure.placement;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Optional;
import net.minecraft.core.*;
import net.minecraft.world.level.levelgen.structure.StructureSet;

public abstract class StructurePlacement {
    private final int salt;
    private final Optional<ExclusionZone> exclusionZone;
    /**
     * Drops locateOffset, frequencyReductionMethod and frequency, which Minecraft's class keeps.
     */
    protected StructurePlacement(Vec3i locateOffset, FrequencyReductionMethod frequencyReductionMethod, float frequency, int salt, Optional<ExclusionZone> exclusionZone) {
        this.salt = salt;
        this.exclusionZone = exclusionZone;
    }
    protected int salt() { return salt; }
    protected Optional<ExclusionZone> exclusionZone() { return exclusionZone; }
    public abstract StructurePlacementType<?> type();
    /**
     * Only DEFAULT here; Minecraft also has legacy reduction methods.
     */
    public enum FrequencyReductionMethod { DEFAULT }
    public record ExclusionZone(Holder<StructureSet> otherSet, int chunkCount) {
        public static final Codec<ExclusionZone> CODEC = RecordCodecBuilder.<ExclusionZone>mapCodec(inst -> inst.group(
                Holder.<StructureSet>referenceCodec("worldgen/structure_set").fieldOf("other_set").forGetter(ExclusionZone::otherSet),
                Codec.intRange(1, 16).fieldOf("chunk_count").forGetter(ExclusionZone::chunkCount)).apply(inst, ExclusionZone::new)).codec();
    }
}
