// Stand-in for Minecraft's item model resolver: an item's model is its id, its sprite a slot of the stand-in item atlas.
package net.minecraft.client.renderer.item;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ItemModelResolver {
    private static final Identifier ITEM_ATLAS = Identifier.fromNamespaceAndPath("minecraft", "textures/atlas/items.png");

    public void updateForNonLiving(ItemStackRenderState state, ItemStack stack, ItemDisplayContext displayContext, Entity entity) {
        state.model = stack.getItem().id();
        state.particleMaterial = new Material.Baked(new TextureAtlasSprite(ITEM_ATLAS, 0.25F, 0.3125F, 0.5F, 0.5625F));
    }
}
