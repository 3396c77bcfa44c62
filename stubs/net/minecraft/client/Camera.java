// Stand-in for Minecraft's camera: at an entity's eyes, unrotated.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;

public class Camera {
    private final Quaternionf rotation = new Quaternionf();
    private Vec3 position = new Vec3(0, 0, 0);

    public void setup(Entity entity) {
        // Eye height is 0.9 of box height and the rotation is never set, unlike Minecraft's
        // camera.
        position = new Vec3(entity.getX(), entity.getY() + entity.getBbHeight() * 0.9, entity.getZ());
    }

    public Vec3 position() {
        return position;
    }

    public Quaternionf rotation() {
        return rotation;
    }
}
