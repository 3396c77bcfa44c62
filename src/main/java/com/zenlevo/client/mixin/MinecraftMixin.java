package com.zenlevo.client.mixin;

import com.zenlevo.client.render.AgeLockIconRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Gives the outline style its glow: marked mobs appear glowing, everything else keeps the game's answer.
 */
@Mixin(Minecraft.class)
public class MinecraftMixin {
    @Inject(method = "shouldEntityAppearGlowing", at = @At("HEAD"), cancellable = true)
    private void zenleVo$outlineAgeLockedMobs(Entity entity, CallbackInfoReturnable<Boolean> cir) {
        if (AgeLockIconRenderer.shouldOutlineEntity(entity)) {
            cir.setReturnValue(true);
        }
    }
}
