// Stand-in for Minecraft (not the game).
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

/**
 * Has no fixed range, unlike the game's record, which also holds an optional one.
 */
public record SoundEvent(Identifier location) {
}
