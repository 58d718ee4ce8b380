// Stand-in for Minecraft (not the game): the sounds the mod plays, each in the registry.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class SoundEvents {
	public static final Holder<SoundEvent> AMBIENT_CAVE = registerForHolder("ambient.cave");
	public static final SoundEvent ENDERMAN_STARE = register("entity.enderman.stare");
	public static final Holder<SoundEvent> RESPAWN_ANCHOR_DEPLETE = registerForHolder("block.respawn_anchor.deplete");
	public static final SoundEvent IRON_DOOR_OPEN = register("block.iron_door.open");
	public static final SoundEvent CHEST_OPEN = register("block.chest.open");
	public static final SoundEvent PLAYER_ATTACK_STRONG = register("entity.player.attack.strong");
	public static final SoundEvent PLAYER_HURT = register("entity.player.hurt");
	public static final SoundEvent PLAYER_BREATH = register("entity.player.breath");
	public static final SoundEvent CAVE_VINES_PICK_BERRIES = register("block.cave_vines.pick_berries");
	public static final SoundEvent WATER_AMBIENT = register("block.water.ambient");

	static {
		// looked up by name only
		for (String id : new String[] { "block.stone.break", "block.wood.break", "block.stone.step", "block.deepslate.step", "block.grass.step", "block.wood.step" })
			register(id);
	}

	private static SoundEvent register(String id) {
		return Registry.register(BuiltInRegistries.SOUND_EVENT, Identifier.parse(id), new SoundEvent(Identifier.parse(id)));
	}

	private static Holder<SoundEvent> registerForHolder(String id) {
		SoundEvent sound = register(id);
		// A plain lambda holder, not the registry reference the game hands out.
		return () -> sound;
	}
}
