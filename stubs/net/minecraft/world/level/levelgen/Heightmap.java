// Stand-in for Minecraft's Heightmap.
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Codec;
import java.util.function.Predicate;
import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
    public enum Types {
        /**
         * Only two of Minecraft's six heightmap types exist in this stub.
         */
        WORLD_SURFACE_WG, OCEAN_FLOOR_WG;
        public static final Codec<Types> CODEC = Codec.byName(values(), Enum::name);
        public Predicate<BlockState> isOpaque() { return this == WORLD_SURFACE_WG ? state -> state != BlockState.AIR : state -> state == BlockState.STONE; }
    }
}
