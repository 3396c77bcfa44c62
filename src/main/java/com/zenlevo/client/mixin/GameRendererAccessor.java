/*
 * Mixin accessor that exposes the game renderer's private main camera field so client render code
 * can read it.
 */
package com.zenlevo.client.mixin;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.GameRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(GameRenderer.class)
public interface GameRendererAccessor {
    @Accessor("mainCamera")
    Camera zenleVo$getMainCamera();
}
