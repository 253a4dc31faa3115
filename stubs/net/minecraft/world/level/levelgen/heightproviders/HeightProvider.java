// Stand-in for Minecraft's HeightProvider: a constant {"absolute": y}.
package net.minecraft.world.level.levelgen.heightproviders;

import com.mojang.serialization.Codec;
import java.util.Random;
import net.minecraft.world.level.levelgen.WorldGenerationContext;

public record HeightProvider(int absolute) {
    public static final Codec<HeightProvider> CODEC = Codec.INT.fieldOf("absolute").codec().xmap(HeightProvider::new, HeightProvider::absolute);
    /**
     * This stub has only a constant height, so random and context are ignored, unlike varying
     * providers.
     */
    public int sample(Random random, WorldGenerationContext context) { return absolute; }
}
