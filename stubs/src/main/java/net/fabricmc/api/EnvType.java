// Stand-in for the Fabric loader (not the loader).
package net.fabricmc.api;

public enum EnvType {
	/**
	 * Only CLIENT; Fabric's EnvType also has SERVER.
	 */
	CLIENT
}
