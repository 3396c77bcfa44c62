// Stand-in for Minecraft's item registry: the one item the mod names.
package net.minecraft.world.item;

import net.minecraft.resources.Identifier;

public final class Items {
    public static final Item GOLDEN_DANDELION = new Item(Identifier.fromNamespaceAndPath("minecraft", "golden_dandelion"));

    private Items() {
    }
}
