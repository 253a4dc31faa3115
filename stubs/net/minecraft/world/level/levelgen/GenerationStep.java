// Stand-in for Minecraft's GenerationStep.
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Codec;

public class GenerationStep {
    public enum Decoration {
        /**
         * Only two of Minecraft's decoration steps exist in this stub.
         */
        UNDERGROUND_STRUCTURES, SURFACE_STRUCTURES;
        public static final Codec<Decoration> CODEC = Codec.byName(values(), step -> step.name().toLowerCase());
    }
}
