// Stand-in for Minecraft's PoolAliasLookup.
package net.minecraft.world.level.levelgen.structure.pools.alias;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;

public interface PoolAliasLookup {
    Identifier lookup(Identifier alias);
    /**
     * Both pos and seed go unused; Minecraft seeds random bindings with them.
     */
    static PoolAliasLookup create(List<PoolAliasBinding> bindings, BlockPos pos, long seed) {
        return alias -> bindings.stream().filter(binding -> binding.alias().equals(alias)).map(PoolAliasBinding::target).findFirst().orElse(alias);
    }
}
