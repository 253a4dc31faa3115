// Stand-in for Minecraft's RandomSpreadType.
package net.minecraft.world.level.levelgen.structure.placement;

import com.mojang.serialization.Codec;

public enum RandomSpreadType {
    LINEAR, TRIANGULAR;
    public static final Codec<RandomSpreadType> CODEC = Codec.byName(values(), type -> type.name().toLowerCase());
}
