// Stand-in for Minecraft's client (not the game).
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

public class HumanoidModel<S extends HumanoidRenderState> {
	protected final ModelPart root;

	public HumanoidModel(ModelPart root) {
		// Keeps only the root; the game's constructor also takes the head, body, arm and leg parts
		// from it.
		this.root = root;
	}
}
