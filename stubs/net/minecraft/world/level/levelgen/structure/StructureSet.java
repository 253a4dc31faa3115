// Stand-in for Minecraft's StructureSet.
package net.minecraft.world.level.levelgen.structure;

/**
 * Empty here; Minecraft's set holds structures and a placement.
 */
public final class StructureSet {
}
