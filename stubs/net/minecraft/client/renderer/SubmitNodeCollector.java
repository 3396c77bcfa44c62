// Stand-in for Minecraft's submit collector: prints what is submitted, in world coordinates, instead of drawing it.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Locale;
import java.util.function.BiConsumer;

import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.resources.Identifier;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class SubmitNodeCollector {
    private final Vec3 cameraPosition;

    public SubmitNodeCollector(Vec3 cameraPosition) {
        this.cameraPosition = cameraPosition;
    }

    private Vec3 world(float x, float y, float z) {
        return new Vec3(cameraPosition.x + x, cameraPosition.y + y, cameraPosition.z + z);
    }

    public void submitItem(PoseStack poseStack, Identifier model, int packedLight) {
        // Prints the item's centre and height scale instead of queuing the item for drawing.
        Vector3f centre = poseStack.last().pose().transformPosition(new Vector3f());
        float size = poseStack.last().pose().getScale(new Vector3f()).y;
        System.out.printf(Locale.ROOT, "item %s at %s size %.3f light %d%n", model, world(centre.x, centre.y, centre.z), size, packedLight);
    }

    public void submitCustomGeometry(PoseStack poseStack, RenderType renderType, BiConsumer<PoseStack.Pose, VertexConsumer> renderer) {
        System.out.println("geometry " + renderType);
        renderer.accept(poseStack.last(), new VertexConsumer() {
            @Override
            public VertexConsumer addVertex(float x, float y, float z) {
                System.out.print("  vertex " + world(x, y, z));
                return this;
            }

            @Override
            public VertexConsumer setUv(float u, float v) {
                System.out.printf(Locale.ROOT, " uv %.4f %.4f%n", u, v);
                return this;
            }
        });
    }
}
