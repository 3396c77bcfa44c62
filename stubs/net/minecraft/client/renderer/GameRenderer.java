// Stand-in for Minecraft's game renderer: one frame fires the level render event, then prints the outlined entities.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;

public class GameRenderer {
    private final Camera mainCamera = new Camera();

    public void renderLevel(Minecraft minecraft) {
        mainCamera.setup(minecraft.player);
        LevelRenderContext context = new LevelRenderContext(this, new PoseStack(), new SubmitNodeCollector(mainCamera.position()));
        LevelRenderEvents.COLLECT_SUBMITS.listeners().forEach(listener -> listener.accept(context));
        for (Entity entity : minecraft.level.entitiesForRendering()) {
            if (minecraft.shouldEntityAppearGlowing(entity)) {
                // Prints the id where Minecraft would draw an outline.
                System.out.println("outline mob " + entity.getId());
            }
        }
    }
}
