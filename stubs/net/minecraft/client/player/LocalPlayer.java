// Stand-in for Minecraft's local player: at the origin, crouching and hands set by typed commands.
package net.minecraft.client.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class LocalPlayer extends Entity {
    public boolean crouching;
    public ItemStack mainHand = ItemStack.EMPTY;
    public ItemStack offHand = ItemStack.EMPTY;

    public LocalPlayer() {
        super(0, 0, 0, 0.6F, 1.8F, null, false);
    }

    public boolean isCrouching() {
        return crouching;
    }

    public ItemStack getMainHandItem() {
        return mainHand;
    }

    public ItemStack getOffhandItem() {
        return offHand;
    }

    public boolean hasLineOfSight(Entity entity) {
        return !entity.behindWall;
    }
}
