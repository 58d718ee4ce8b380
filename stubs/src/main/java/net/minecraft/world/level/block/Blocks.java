// Stand-in for Minecraft (not the game): the blocks the mod names, each in the registry.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class Blocks {
	public static final Block AIR = register("air", false);
	public static final Block STONE = register("stone", true);
	public static final Block DIRT = register("dirt", true);
	public static final Block GRASS_BLOCK = register("grass_block", true);
	public static final Block BEDROCK = register("bedrock", true);
	public static final Block DEEPSLATE = register("deepslate", true);
	public static final Block COARSE_DIRT = register("coarse_dirt", true);
	public static final Block PODZOL = register("podzol", true);
	public static final Block SAND = register("sand", true);
	public static final Block GRAVEL = register("gravel", true);
	public static final Block COBBLESTONE = register("cobblestone", true);
	public static final Block MYCELIUM = register("mycelium", true);
	public static final Block CRYING_OBSIDIAN = register("crying_obsidian", true);
	/**
	 * Unlike the game, chests, barrels and shulker boxes are plain blocks with no block entity.
	 */
	public static final Block CHEST = register("chest", true);
	public static final Block TRAPPED_CHEST = register("trapped_chest", true);
	public static final Block BARREL = register("barrel", true);
	public static final Block SHULKER_BOX = register("shulker_box", true);
	public static final Block END_PORTAL_FRAME = register("end_portal_frame", true);
	public static final Block DIAMOND_ORE = register("diamond_ore", true);
	public static final Block DEEPSLATE_DIAMOND_ORE = register("deepslate_diamond_ore", true);
	public static final Block EMERALD_ORE = register("emerald_ore", true);
	public static final Block DEEPSLATE_EMERALD_ORE = register("deepslate_emerald_ore", true);
	public static final Block GOLD_ORE = register("gold_ore", true);
	public static final Block DEEPSLATE_GOLD_ORE = register("deepslate_gold_ore", true);
	public static final Block TORCH = register("torch", false);
	public static final Block WALL_TORCH = register("wall_torch", false);
	public static final Block SHORT_GRASS = register("short_grass", false);
	public static final Block TALL_GRASS = register("tall_grass", false);
	public static final Block FERN = register("fern", false);
	public static final Block DANDELION = register("dandelion", false);
	public static final Block POPPY = register("poppy", false);
	public static final Block BLUE_ORCHID = register("blue_orchid", false);
	public static final Block OXEYE_DAISY = register("oxeye_daisy", false);
	public static final Block END_PORTAL = register("end_portal", false);
	public static final Block NETHER_PORTAL = register("nether_portal", false);
	/**
	 * Unlike the game's oak door, this one gets no block set type or properties.
	 */
	public static final Block OAK_DOOR = Registry.register(BuiltInRegistries.BLOCK, Identifier.parse("oak_door"), new DoorBlock());

	/**
	 * Unlike the game, a block here has only a solid flag, no hardness or sound.
	 */
	private static Block register(String name, boolean solid) {
		return Registry.register(BuiltInRegistries.BLOCK, Identifier.parse(name), new Block(solid));
	}
}
