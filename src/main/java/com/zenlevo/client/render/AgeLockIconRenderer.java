/*
 * Marks age-locked ageable mobs near the local player in one of three styles: a camera-facing
 * golden dandelion icon above each mob, wax particles on it, or an outline whose eligibility is
 * reported through shouldOutlineEntity. render runs once per level-render pass. It resets and
 * prunes a per-entity particle timestamp cache, reads the config, filters each rendered entity
 * with the shared shouldMarkMob check, and then branches on the style. Icons go through
 * renderBillboardItem, which submits either the normal item model or, when see-through is enabled,
 * a flat sprite quad drawn with a depth-ignoring pipeline.
 */
package com.zenlevo.client.render;

import com.zenlevo.client.config.ZenleVoConfig;
import com.zenlevo.client.mixin.GameRendererAccessor;
import com.mojang.blaze3d.pipeline.DepthStencilState;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.platform.CompareOp;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderContext;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.rendertype.RenderSetup;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

public final class AgeLockIconRenderer {
    /**
     * Base icon size before distance scaling; with the 2x item multiplier, a distance scale of 1
     * gives a pose scale of 0.5.
     */
    private static final float ICON_BASE_SIZE = 0.25F;
    /**
     * With a positive render distance the formula below never exceeds 1.0, so only the 0.72 floor
     * actually takes effect.
     */
    private static final float ICON_MIN_DISTANCE_SCALE = 0.72F;
    private static final float ICON_MAX_DISTANCE_SCALE = 1.08F;
    private static final float ITEM_RENDER_SIZE_MULTIPLIER = 2.0F;
    /**
     * Item pipeline variant whose depth test always passes and which writes no depth, with culling
     * off, so the icon draws over walls and shows from either side; fragments under 0.1 alpha are
     * cut out.
     */
    private static final RenderPipeline SEE_THROUGH_ITEM_PIPELINE = RenderPipelines.register(
            RenderPipeline.builder(RenderPipelines.ITEM_SNIPPET)
                    .withLocation(Identifier.fromNamespaceAndPath("age-lock-indicator", "pipeline/see_through_item"))
                    .withShaderDefine("ALPHA_CUTOUT", 0.1F)
                    .withDepthStencilState(new DepthStencilState(CompareOp.ALWAYS_PASS, false))
                    .withCull(false)
                    .build()
    );

    /**
     * Created lazily on first icon render and then reused for every mob.
     */
    private static ItemStack goldenDandelionStack;
    /**
     * Level that the particle timestamp cache belongs to; entity ids only mean something within
     * one level, so a change of level clears the cache.
     */
    private static ClientLevel particleCacheLevel;
    /**
     * Game time of each mob's last particle spawn, keyed by entity id, used to throttle particles
     * per mob.
     */
    private static final Map<Integer, Long> LAST_PARTICLE_TICK_BY_ENTITY_ID = new HashMap<>();
    /**
     * One render type per atlas texture, built on demand so the see-through pipeline samples
     * whichever atlas holds the sprite.
     */
    private static final Map<Identifier, RenderType> SEE_THROUGH_ITEM_RENDER_TYPES = new HashMap<>();

    private AgeLockIconRenderer() {
    }

    /**
     * Returns true only when the outline style is selected, the player exists and passes the
     * config's player check, and the entity is an ageable mob that passes the same filter used for
     * icons and particles.
     */
    public static boolean shouldOutlineEntity(Entity entity) {
        LocalPlayer player = Minecraft.getInstance().player;
        ZenleVoConfig config = ZenleVoConfig.get();
        return player != null
                && config.shouldRenderForPlayer(player)
                && config.getIconStyle() == ZenleVoConfig.IconStyle.OUTLINE
                && entity instanceof AgeableMob ageableMob
                && shouldMarkMob(player, ageableMob, config);
    }

    public static void render(LevelRenderContext context) {
        Minecraft minecraft = Minecraft.getInstance();
        ClientLevel level = minecraft.level;
        LocalPlayer player = minecraft.player;
        // Compared by reference before the null check, so leaving a world (level becomes null)
        // also clears the cache.
        if (level != particleCacheLevel) {
            LAST_PARTICLE_TICK_BY_ENTITY_ID.clear();
            particleCacheLevel = level;
        }

        if (level == null || player == null) {
            return;
        }
        // Drops timestamps for entities no longer in the level, so ids of despawned mobs don't
        // accumulate.
        LAST_PARTICLE_TICK_BY_ENTITY_ID.keySet().removeIf(entityId -> level.getEntity(entityId) == null);

        ZenleVoConfig config = ZenleVoConfig.get();
        if (!config.shouldRenderForPlayer(player)) {
            return;
        }
        ZenleVoConfig.IconStyle iconStyle = config.getIconStyle();
        // Outline style is reported through shouldOutlineEntity, so this pass has nothing to draw.
        if (iconStyle == ZenleVoConfig.IconStyle.OUTLINE) {
            return;
        }

        // Camera position and rotation place and orient each billboard.
        Camera camera = ((GameRendererAccessor) context.gameRenderer()).zenleVo$getMainCamera();

        PoseStack poseStack = context.poseStack();
        EntityRenderDispatcher entityRenderDispatcher = minecraft.getEntityRenderDispatcher();
        // The partial tick interpolates mob positions between game ticks, so icons move smoothly
        // with the rendered mob.
        float partialTick = minecraft.getDeltaTracker().getGameTimeDeltaPartialTick(false);
        long gameTime = level.getGameTime();

        for (Entity entity : level.entitiesForRendering()) {
            if (!(entity instanceof AgeableMob ageableMob) || !shouldMarkMob(player, ageableMob, config)) {
                continue;
            }

            // Particle style skips the item path; spawnMobParticles throttles itself per mob.
            if (iconStyle == ZenleVoConfig.IconStyle.PARTICLES) {
                spawnMobParticles(level, ageableMob, gameTime);
                continue;
            }

            ItemStack goldenDandelionStack = getGoldenDandelionStack();
            if (goldenDandelionStack.isEmpty()) {
                continue;
            }

            // A fresh render state per mob, resolved with the mob as holder, because the later
            // submit reads the model from this state.
            ItemStackRenderState itemRenderState = new ItemStackRenderState();
            minecraft.getItemModelResolver().updateForNonLiving(itemRenderState, goldenDandelionStack, ItemDisplayContext.FIXED, ageableMob);
            int packedLight = entityRenderDispatcher.getPackedLightCoords(ageableMob, partialTick);
            renderBillboardItem(poseStack, context, camera, ageableMob, itemRenderState, packedLight, partialTick, config);
        }
    }

    /**
     * A mob passes only if it is age-locked, has a custom name when named-baby mode is on, lies
     * within the render distance (compared squared, e.g. a distance of 32 checks distSqr <= 1024),
     * and, unless see-through is on, is in the player's line of sight.
     */
    private static boolean shouldMarkMob(LocalPlayer player, AgeableMob ageableMob, ZenleVoConfig config) {
        double renderDistance = config.getRenderDistance();
        return ageableMob.isAgeLocked()
                && (!config.isNamedBabyMobMode() || ageableMob.hasCustomName())
                && player.distanceToSqr(ageableMob) <= renderDistance * renderDistance
                && (config.shouldShowThroughWalls() || player.hasLineOfSight(ageableMob));
    }

    private static ItemStack getGoldenDandelionStack() {
        if (goldenDandelionStack == null) {
            goldenDandelionStack = new ItemStack(Items.GOLDEN_DANDELION);
        }
        return goldenDandelionStack;
    }

    /**
     * Places the icon at the interpolated mob position, raised by the bounding-box height plus the
     * configured offset, relative to the camera. It then rotates to the camera's orientation so
     * the icon faces the viewer, flips X, and scales by iconSize.
     */
    private static void renderBillboardItem(PoseStack poseStack, LevelRenderContext context, Camera camera, AgeableMob ageableMob, ItemStackRenderState itemRenderState, int packedLight, float partialTick, ZenleVoConfig config) {
        Vec3 cameraPos = camera.position();
        double renderX = Mth.lerp(partialTick, ageableMob.xOld, ageableMob.getX());
        double renderY = Mth.lerp(partialTick, ageableMob.yOld, ageableMob.getY()) + ageableMob.getBbHeight() + config.getIconHeightOffset();
        double renderZ = Mth.lerp(partialTick, ageableMob.zOld, ageableMob.getZ());

        float distance = (float) Math.sqrt(cameraPos.distanceToSqr(renderX, renderY, renderZ));
        // Shrinks with distance. With a render distance of 32, a distance of 16 gives 1 - 0.5 *
        // 0.35 = 0.825 and iconSize 0.4125. A distance of 32 gives 0.65, clamped up to 0.72.
        float distanceScale = Mth.clamp(1.0F - (distance / config.getRenderDistance()) * 0.35F, ICON_MIN_DISTANCE_SCALE, ICON_MAX_DISTANCE_SCALE);
        // At distance 0 this is 0.25 * 1.0 * 2 = 0.5; at the 0.72 floor it is 0.36.
        float iconSize = ICON_BASE_SIZE * distanceScale * ITEM_RENDER_SIZE_MULTIPLIER;

        // Push and pop bracket the transform so each mob starts from the context's pose.
        poseStack.pushPose();
        poseStack.translate(renderX - cameraPos.x, renderY - cameraPos.y, renderZ - cameraPos.z);
        poseStack.mulPose(camera.rotation());
        poseStack.scale(-1.0F, 1.0F, 1.0F);
        poseStack.scale(iconSize, iconSize, iconSize);

        // See-through mode draws the item's particle sprite as a single flat quad with the
        // depth-ignoring render type instead of submitting the item model.
        if (config.shouldShowThroughWalls()) {
            // Seeding the random source with the entity id keeps the chosen sprite stable for each
            // mob across frames.
            TextureAtlasSprite sprite = itemRenderState.pickParticleMaterial(RandomSource.create(ageableMob.getId())).sprite();
            context.submitNodeCollector().submitCustomGeometry(poseStack, getSeeThroughItemRenderType(sprite.atlasLocation()), (pose, buffer) -> renderSpriteQuad(pose, buffer, sprite, packedLight));
        } else {
            itemRenderState.submit(poseStack, context.submitNodeCollector(), packedLight, OverlayTexture.NO_OVERLAY, 0);
        }
        poseStack.popPose();
    }

    /**
     * Each render type samples the given atlas and enables the lightmap and overlay that
     * addSpriteVertex writes into.
     */
    private static RenderType getSeeThroughItemRenderType(Identifier atlasLocation) {
        return SEE_THROUGH_ITEM_RENDER_TYPES.computeIfAbsent(atlasLocation, location -> RenderType.create(
                "age_lock_indicator_see_through_item",
                RenderSetup.builder(SEE_THROUGH_ITEM_PIPELINE)
                        .withTexture("Sampler0", location)
                        .useLightmap()
                        .useOverlay()
                        .createRenderSetup()
        ));
    }

    /**
     * Unit square centred on the origin, wound counter-clockwise as seen from +Z; V1 maps to the
     * bottom edge so the texture stays upright.
     */
    private static void renderSpriteQuad(PoseStack.Pose pose, VertexConsumer buffer, TextureAtlasSprite sprite, int packedLight) {
        addSpriteVertex(pose, buffer, -0.5F, -0.5F, sprite.getU0(), sprite.getV1(), packedLight);
        addSpriteVertex(pose, buffer, 0.5F, -0.5F, sprite.getU1(), sprite.getV1(), packedLight);
        addSpriteVertex(pose, buffer, 0.5F, 0.5F, sprite.getU1(), sprite.getV0(), packedLight);
        addSpriteVertex(pose, buffer, -0.5F, 0.5F, sprite.getU0(), sprite.getV0(), packedLight);
    }

    /**
     * Color -1 sets every ARGB bit, giving opaque white; the vertex uses no overlay, the mob's
     * light, and a +Z normal transformed by the pose.
     */
    private static void addSpriteVertex(PoseStack.Pose pose, VertexConsumer buffer, float x, float y, float u, float v, int packedLight) {
        buffer.addVertex(pose, x, y, 0.0F)
                .setColor(-1)
                .setUv(u, v)
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(packedLight)
                .setNormal(pose, 0.0F, 0.0F, 1.0F);
    }

    /**
     * Spawns at most one particle per mob every 2 game ticks, independent of frame rate. For
     * example, after a spawn at tick 100, tick 101 is skipped and tick 102 spawns again.
     */
    private static void spawnMobParticles(ClientLevel level, AgeableMob ageableMob, long gameTime) {
        int entityId = ageableMob.getId();
        Long lastParticleTick = LAST_PARTICLE_TICK_BY_ENTITY_ID.get(entityId);
        if (lastParticleTick != null && gameTime - lastParticleTick < 2L) {
            return;
        }
        LAST_PARTICLE_TICK_BY_ENTITY_ID.put(entityId, gameTime);

        // Picks a random point within the mob's bounding box, with horizontal drift of up to ±0.01
        // and an upward speed between 0.02 and 0.04.
        RandomSource random = level.getRandom();
        double x = ageableMob.getX() + (random.nextDouble() - 0.5) * ageableMob.getBbWidth();
        double y = ageableMob.getY() + random.nextDouble() * ageableMob.getBbHeight();
        double z = ageableMob.getZ() + (random.nextDouble() - 0.5) * ageableMob.getBbWidth();
        double velocityX = (random.nextDouble() - 0.5) * 0.02;
        double velocityY = 0.02 + random.nextDouble() * 0.02;
        double velocityZ = (random.nextDouble() - 0.5) * 0.02;
        level.addParticle(ParticleTypes.WAX_ON, x, y, z, velocityX, velocityY, velocityZ);
    }
}
