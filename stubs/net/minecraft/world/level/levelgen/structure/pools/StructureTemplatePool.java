// Stand-in for Minecraft's StructureTemplatePool.
package net.minecraft.world.level.levelgen.structure.pools;

import com.mojang.serialization.Codec;
import net.minecraft.core.Holder;

/**
 * Empty here; Minecraft's pool holds templates and a fallback.
 */
public final class StructureTemplatePool {
    public static final Codec<Holder<StructureTemplatePool>> CODEC = Holder.referenceCodec("worldgen/template_pool");
}
