// Stand-in for Minecraft (not the game): a flat world that keeps the blocks set in it, its two
// clocks, and a record of each sound, particle burst, block change, entity and chat line in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class Level {
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final List<Logged> log = new ArrayList<>();
	protected long gameTime;
	protected long clockTime;

	/** One thing that happened in the level, e.g. "sound minecraft:ambient.cave at 0.50 63.50 0.50". */
	public record Logged(String kind, String what, Vec3 at) {
		@Override
		public String toString() {
			return kind + " " + what + " at " + at;
		}
	}

	public void log(String kind, Object what, Vec3 at) {
		log.add(new Logged(kind, String.valueOf(what), at));
	}

	public List<Logged> getLog() {
		return log;
	}

	public long getGameTime() {
		return gameTime;
	}

	public long getOverworldClockTime() {
		return clockTime;
	}

	public void setOverworldClockTime(long time) {
		clockTime = time;
	}

	public int getSeaLevel() {
		// Fixed for every level; Minecraft's comes from the chunk generator.
		return 63;
	}

	public BlockState getBlockState(BlockPos pos) {
		BlockState state = blocks.get(pos);
		if (state != null)
			return state;
		int y = pos.getY();
		// bedrock at -64, stone to 58, dirt 59 to 61, grass at 62, air above
		Block block = y < -64 || y > 62 ? Blocks.AIR : y == -64 ? Blocks.BEDROCK : y <= 58 ? Blocks.STONE : y <= 61 ? Blocks.DIRT : Blocks.GRASS_BLOCK;
		return block.defaultBlockState();
	}

	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		// Flags are ignored and the result is always true; Minecraft's returns false outside the
		// build height or when the state is unchanged.
		blocks.put(pos, state);
		log("block", BuiltInRegistries.BLOCK.getKey(state.getBlock()), new Vec3(pos.getX(), pos.getY(), pos.getZ()));
		return true;
	}

	public boolean isEmptyBlock(BlockPos pos) {
		return getBlockState(pos).isAir();
	}

	/** Played at the centre of the block. */
	public void playSound(Entity except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playSound(except, pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, sound, source, volume, pitch);
	}

	public void playSound(Entity except, double x, double y, double z, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch) {
		playSound(except, x, y, z, sound.value(), source, volume, pitch);
	}

	public void playSound(Entity except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		// The sound is only logged; nobody hears it, and except, volume and pitch are dropped.
		log("sound", sound.location(), new Vec3(x, y, z));
	}
}
