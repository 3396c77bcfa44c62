// Stand-in for Minecraft's render pipeline: its settings, printed instead of compiled.
package com.mojang.blaze3d.pipeline;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public record RenderPipeline(Identifier location, Map<String, Float> shaderDefines, DepthStencilState depthStencilState, boolean cull) {
    public static Builder builder(Snippet snippet) {
        return new Builder(snippet);
    }

    public record Snippet(DepthStencilState depthStencilState, boolean cull) {
    }

    public static final class Builder {
        private final Map<String, Float> shaderDefines = new LinkedHashMap<>();
        private Identifier location;
        private DepthStencilState depthStencilState;
        private boolean cull;

        private Builder(Snippet snippet) {
            depthStencilState = snippet.depthStencilState();
            cull = snippet.cull();
        }

        public Builder withLocation(Identifier location) {
            this.location = location;
            return this;
        }

        public Builder withShaderDefine(String name, float value) {
            shaderDefines.put(name, value);
            return this;
        }

        public Builder withDepthStencilState(DepthStencilState depthStencilState) {
            this.depthStencilState = depthStencilState;
            return this;
        }

        public Builder withCull(boolean cull) {
            this.cull = cull;
            return this;
        }

        /**
         * This build checks nothing, so a pipeline comes out even with no location or shaders,
         * while Minecraft's build throws when its location, shaders or vertex format are missing.
         */
        public RenderPipeline build() {
            return new RenderPipeline(location, shaderDefines, depthStencilState, cull);
        }
    }
}
