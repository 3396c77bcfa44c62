// Stand-in for Minecraft's item render state: the resolved model and particle sprite.
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;

public class ItemStackRenderState {
    Identifier model;
    Material.Baked particleMaterial;

    public Material.Baked pickParticleMaterial(RandomSource random) {
        // The random source is ignored; the one resolved sprite is returned.
        return particleMaterial;
    }

    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int packedLight, int packedOverlay, int outlineColor) {
        collector.submitItem(poseStack, model, packedLight);
    }
}
