// Stand-in for Minecraft's client (not the game).
package net.minecraft.client.renderer.entity.state;

public class HumanoidRenderState {
}
