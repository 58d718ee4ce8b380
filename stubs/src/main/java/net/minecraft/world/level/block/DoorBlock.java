// Stand-in for Minecraft (not the game).
package net.minecraft.world.level.block;

public class DoorBlock extends Block {
	public DoorBlock() {
		super(true);
	}
}
