/*
 * Creates the core and world procedures; the core one's constructor registers its
 * end-of-player-tick handler.
 */
package net.mcreator.nullwake.init;

import net.mcreator.nullwake.procedures.NullwakeCoreProcedure;
import net.mcreator.nullwake.procedures.NullwakeWorldProcedure;

public class NullwakeModProcedures {
	public static void load() {
		new NullwakeCoreProcedure();
		new NullwakeWorldProcedure();
	}
}
