// Stand-in for Minecraft's client (not the game): a baked model layer, with no geometry.
package net.minecraft.client.model.geom;

public record ModelPart(ModelLayerLocation layer) {
}
