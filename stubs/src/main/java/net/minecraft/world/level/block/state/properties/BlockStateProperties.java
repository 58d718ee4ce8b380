// Stand-in for Minecraft (not the game).
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
	public static final BooleanProperty OPEN = new BooleanProperty("open");
}
