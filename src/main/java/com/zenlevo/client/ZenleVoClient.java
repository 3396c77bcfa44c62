/*
 * Client entry point: loads the saved settings from disk first, then registers
 * AgeLockIconRenderer.render on the level render submit-collection event, so rendering starts with
 * the loaded config.
 */
package com.zenlevo.client;

import com.zenlevo.client.config.ZenleVoConfig;
import com.zenlevo.client.render.AgeLockIconRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;

public class ZenleVoClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ZenleVoConfig.load();
        LevelRenderEvents.COLLECT_SUBMITS.register(AgeLockIconRenderer::render);
    }
}
