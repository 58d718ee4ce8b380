package net.mcreator.nullwake.init;

import net.mcreator.nullwake.procedures.NullwakeCoreProcedure;

public class NullwakeModProcedures {
	/**
	 * Each construction registers another end-of-tick handler, so call this once.
	 */
	public static void load() {
		new NullwakeCoreProcedure();
	}
}
