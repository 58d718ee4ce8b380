/*
 * Client entry point: on client start it registers the mod's entity renderers so the Nullwake
 * presence can be drawn.
 */
package net.mcreator.nullwake;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.mcreator.nullwake.init.NullwakeModEntityRenderers;

@Environment(EnvType.CLIENT)
public class NullwakeModClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		NullwakeModEntityRenderers.clientLoad();
	}
}
