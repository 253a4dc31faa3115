// Stand-in for Minecraft's RandomSpreadPlacement.
package net.minecraft.world.level.levelgen.structure.placement;

import java.util.Optional;
import net.minecraft.core.Vec3i;

/**
 * Abstract here and without chunk selection, unlike Minecraft's concrete class, which picks chunks
 * from spacing and separation.
 */
public abstract class RandomSpreadPlacement extends StructurePlacement {
    private final int spacing, separation;
    private final RandomSpreadType spreadType;
    public RandomSpreadPlacement(Vec3i locateOffset, FrequencyReductionMethod frequencyReductionMethod, float frequency, int salt, Optional<ExclusionZone> exclusionZone, int spacing, int separation, RandomSpreadType spreadType) {
        super(locateOffset, frequencyReductionMethod, frequency, salt, exclusionZone);
        this.spacing = spacing;
        this.separation = separation;
        this.spreadType = spreadType;
    }
    public int spacing() { return spacing; }
    public int separation() { return separation; }
    public RandomSpreadType spreadType() { return spreadType; }
}
