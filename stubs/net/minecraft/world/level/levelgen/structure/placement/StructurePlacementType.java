// Stand-in for Minecraft's StructurePlacementType.
package net.minecraft.world.level.levelgen.structure.placement;

import com.mojang.serialization.MapCodec;

public interface StructurePlacementType<P extends StructurePlacement> {
    MapCodec<P> codec();
}
