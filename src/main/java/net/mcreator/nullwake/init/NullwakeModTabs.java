/*
 * Appends the Nullwake presence spawn egg to the vanilla spawn eggs creative tab when that tab's
 * contents are built.
 */
package net.mcreator.nullwake.init;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.world.item.CreativeModeTabs;

public class NullwakeModTabs {
	public static void load() {
		CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.SPAWN_EGGS).register(tabData -> {
			tabData.accept(NullwakeModItems.NULLWAKE_PRESENCE_SPAWN_EGG);
		});
	}
}
