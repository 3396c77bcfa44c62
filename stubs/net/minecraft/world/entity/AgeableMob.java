// Stand-in for Minecraft's ageable mob: a baby, age-locked or not.
package net.minecraft.world.entity;

public class AgeableMob extends Entity {
    private final boolean ageLocked;

    public AgeableMob(double x, double y, double z, boolean ageLocked, String customName, boolean behindWall) {
        super(x, y, z, 0.45F, 0.65F, customName, behindWall);
        this.ageLocked = ageLocked;
    }

    public boolean isAgeLocked() {
        return ageLocked;
    }
}
