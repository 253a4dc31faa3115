// Stand-in for Minecraft's PoolAliasBinding: direct bindings only.
package net.minecraft.world.level.levelgen.structure.pools.alias;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.resources.Identifier;

/**
 * Decoded without the type field that Minecraft's dispatching binding codec requires.
 */
public record PoolAliasBinding(Identifier alias, Identifier target) {
    public static final Codec<PoolAliasBinding> CODEC = RecordCodecBuilder.<PoolAliasBinding>mapCodec(inst -> inst.group(
            Identifier.CODEC.fieldOf("alias").forGetter(PoolAliasBinding::alias),
            Identifier.CODEC.fieldOf("target").forGetter(PoolAliasBinding::target)).apply(inst, PoolAliasBinding::new)).codec();
}
