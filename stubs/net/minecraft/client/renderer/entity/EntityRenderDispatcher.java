// Stand-in for Minecraft's entity render dispatcher: the world has no blocks, so every entity stands in full sky light (15) and no block light.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public class EntityRenderDispatcher {
    public int getPackedLightCoords(Entity entity, float partialTick) {
        return 15 << 20;
    }
}
