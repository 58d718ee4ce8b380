/*
 * Client-side setup that links the Nullwake presence entity type to its renderer; it is called
 * from the client initializer.
 */
package net.mcreator.nullwake.init;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.mcreator.nullwake.client.renderer.NullwakePresenceRenderer;

@Environment(EnvType.CLIENT)
public class NullwakeModEntityRenderers {
	public static void clientLoad() {
		EntityRendererRegistry.register(NullwakeModEntities.NULLWAKE_PRESENCE, NullwakePresenceRenderer::new);
	}
}
