// Stand-in for Minecraft's client (not the game): draws nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity, S> {
	/**
	 * Ignores the context, which the game's renderer reads its dispatcher and font from.
	 */
	protected EntityRenderer(EntityRendererProvider.Context context) {
	}

	public abstract S createRenderState();

	public abstract Identifier getTextureLocation(S state);
}
