// Stand-in for Minecraft (not the game): a block with the values of its true/false properties.
package net.minecraft.world.level.block.state;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class BlockState {
	private final Block block;
	private final Set<BooleanProperty> trueProperties;

	public BlockState(Block block) {
		this(block, Set.of());
	}

	private BlockState(Block block, Set<BooleanProperty> trueProperties) {
		this.block = block;
		this.trueProperties = trueProperties;
	}

	public Block getBlock() {
		return block;
	}

	public boolean is(Block other) {
		return block == other;
	}

	public boolean isAir() {
		// Only the AIR block counts here; in Minecraft, cave air and void air are air too.
		return block == Blocks.AIR;
	}

	public boolean isSolid() {
		return block.isSolid();
	}

	public BlockState cycle(BooleanProperty property) {
		Set<BooleanProperty> values = new HashSet<>(trueProperties);
		if (!values.remove(property))
			values.add(property);
		return new BlockState(block, values);
	}
}
