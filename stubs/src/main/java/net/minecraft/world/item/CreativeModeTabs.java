// Stand-in for Minecraft (not the game).
package net.minecraft.world.item;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class CreativeModeTabs {
	public static final ResourceKey<CreativeModeTab> SPAWN_EGGS = new ResourceKey<>(Identifier.parse("creative_mode_tab"), Identifier.parse("spawn_eggs"));
}
