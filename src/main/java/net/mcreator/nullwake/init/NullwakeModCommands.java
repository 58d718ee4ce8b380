/*
 * Hooks the nwspawn command into Fabric's command registration event, so it is registered whenever
 * the server builds its command dispatcher.
 */
package net.mcreator.nullwake.init;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.mcreator.nullwake.command.NwspawnCommand;

public class NullwakeModCommands {
	public static void load() {
		CommandRegistrationCallback.EVENT.register((dispatcher, commandBuildContext, environment) -> {
			NwspawnCommand.register(dispatcher, commandBuildContext, environment);
        });
	}
}
