// Stand-in for Minecraft's render pipelines: the item snippet's defaults and registration.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.pipeline.DepthStencilState;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.platform.CompareOp;

public final class RenderPipelines {
    public static final RenderPipeline.Snippet ITEM_SNIPPET = new RenderPipeline.Snippet(new DepthStencilState(CompareOp.LESS_THAN_OR_EQUAL, true), true);

    private RenderPipelines() {
    }

    public static RenderPipeline register(RenderPipeline pipeline) {
        // Returns the pipeline unrecorded; Minecraft adds it to its pipeline list.
        return pipeline;
    }
}
