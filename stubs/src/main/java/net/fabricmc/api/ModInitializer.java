// Stand-in for the Fabric loader (not the loader): the "main" entrypoint.
package net.fabricmc.api;

public interface ModInitializer {
	void onInitialize();
}
