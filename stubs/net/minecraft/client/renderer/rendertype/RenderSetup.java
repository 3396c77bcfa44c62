// Stand-in for Minecraft's render setup: a pipeline with its textures, lightmap and overlay.
package net.minecraft.client.renderer.rendertype;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public record RenderSetup(RenderPipeline pipeline, Map<String, Identifier> textures, boolean lightmap, boolean overlay) {
    public static Builder builder(RenderPipeline pipeline) {
        return new Builder(pipeline);
    }

    public static final class Builder {
        private final RenderPipeline pipeline;
        private final Map<String, Identifier> textures = new LinkedHashMap<>();
        private boolean lightmap;
        private boolean overlay;

        private Builder(RenderPipeline pipeline) {
            this.pipeline = pipeline;
        }

        public Builder withTexture(String sampler, Identifier texture) {
            textures.put(sampler, texture);
            return this;
        }

        public Builder useLightmap() {
            lightmap = true;
            return this;
        }

        public Builder useOverlay() {
            overlay = true;
            return this;
        }

        public RenderSetup createRenderSetup() {
            return new RenderSetup(pipeline, textures, lightmap, overlay);
        }
    }
}
