/*
 * Client-only renderer that draws the presence with the vanilla player humanoid model and one
 * fixed texture from the mod's namespace. The render state is a plain HumanoidRenderState, so no
 * presence-specific data reaches the model.
 */
package net.mcreator.nullwake.client.renderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.mcreator.nullwake.NullwakeMod;
import net.mcreator.nullwake.entity.NullwakePresenceEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.resources.Identifier;

@Environment(EnvType.CLIENT)
public class NullwakePresenceRenderer extends HumanoidMobRenderer<NullwakePresenceEntity, HumanoidRenderState, HumanoidModel<HumanoidRenderState>> {
	private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath(NullwakeMod.MODID, "textures/entities/nullwake_presence.png");

	public NullwakePresenceRenderer(EntityRendererProvider.Context context) {
		// The player model layer is baked here, so the presence has a player's shape. The 0.5f
		// passed to the superclass is the shadow radius.
		super(context, new HumanoidModel<>(context.bakeLayer(ModelLayers.PLAYER)), 0.5f);
	}

	@Override
	public HumanoidRenderState createRenderState() {
		return new HumanoidRenderState();
	}

	@Override
	public Identifier getTextureLocation(HumanoidRenderState state) {
		// Every state gets the same texture, and ModStartTest checks that the file exists under
		// assets/nullwake.
		return TEXTURE;
	}
}
