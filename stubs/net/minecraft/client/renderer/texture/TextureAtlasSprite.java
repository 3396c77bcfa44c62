// Stand-in for Minecraft's atlas sprite: its atlas and UV bounds.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.Identifier;

public record TextureAtlasSprite(Identifier atlasLocation, float getU0, float getU1, float getV0, float getV1) {
}
