// Stand-in for Minecraft's entity: a box at a position; the world has no blocks, so behindWall stands for a wall between it and the player.
package net.minecraft.world.entity;

import net.minecraft.world.phys.Vec3;

public class Entity {
    private int id;
    private final double x;
    private final double y;
    private final double z;
    private final float width;
    private final float height;
    private final String customName;
    public final boolean behindWall;
    public final double xOld;
    public final double yOld;
    public final double zOld;

    protected Entity(double x, double y, double z, float width, float height, String customName, boolean behindWall) {
        // Old position equals current, so interpolation always gives the fixed position; these
        // entities never move.
        this.x = xOld = x;
        this.y = yOld = y;
        this.z = zOld = z;
        this.width = width;
        this.height = height;
        this.customName = customName;
        this.behindWall = behindWall;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getBbWidth() {
        return width;
    }

    public float getBbHeight() {
        return height;
    }

    public boolean hasCustomName() {
        return customName != null;
    }

    public boolean isCurrentlyGlowing() {
        // Always false here; Minecraft reads the entity's glowing state.
        return false;
    }

    public double distanceToSqr(Entity other) {
        return new Vec3(x, y, z).distanceToSqr(other.x, other.y, other.z);
    }
}
