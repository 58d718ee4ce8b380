// Stand-in for the Fabric API (not the API): one output event per creative tab.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public final class CreativeModeTabEvents {
	private static final Map<ResourceKey<CreativeModeTab>, Event<ModifyOutput>> EVENTS = new LinkedHashMap<>();

	public static Event<ModifyOutput> modifyOutputEvent(ResourceKey<CreativeModeTab> tab) {
		return EVENTS.computeIfAbsent(tab, key -> EventFactory.createArrayBacked(ModifyOutput.class, callbacks -> output -> {
			for (ModifyOutput callback : callbacks)
				callback.modifyOutput(output);
		}));
	}

	/** The tabs that anything listens to, for the host to fill. */
	public static Set<ResourceKey<CreativeModeTab>> tabs() {
		return EVENTS.keySet();
	}

	@FunctionalInterface
	public interface ModifyOutput {
		void modifyOutput(Consumer<Item> output);
	}
}
