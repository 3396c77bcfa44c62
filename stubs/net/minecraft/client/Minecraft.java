// Stand-in for Minecraft's client: its player, level, screen and the parts the renderer asks for.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.world.entity.Entity;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final LocalPlayer player = new LocalPlayer();
    public final GameRenderer gameRenderer = new GameRenderer();
    public ClientLevel level = new ClientLevel();
    public Screen screen;
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final ItemModelResolver itemModelResolver = new ItemModelResolver();
    private float partialTick;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public EntityRenderDispatcher getEntityRenderDispatcher() {
        return entityRenderDispatcher;
    }

    public ItemModelResolver getItemModelResolver() {
        return itemModelResolver;
    }

    public DeltaTracker getDeltaTracker() {
        // The argument is ignored; the delta is whatever renderFrame last stored, starting at 0.
        return runsNormally -> partialTick;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
    }

    public boolean shouldEntityAppearGlowing(Entity entity) {
        // Only the glowing flag counts here; Minecraft also outlines players for a spectator
        // holding the outline key.
        return entity.isCurrentlyGlowing();
    }

    public void renderFrame(float partialTick) {
        this.partialTick = partialTick;
        gameRenderer.renderLevel(this);
    }
}
