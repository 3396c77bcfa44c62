// Stand-in for Minecraft's particle types: the one the mod adds.
package net.minecraft.core.particles;

import net.minecraft.resources.Identifier;

public final class ParticleTypes {
    public static final Identifier WAX_ON = Identifier.fromNamespaceAndPath("minecraft", "wax_on");

    private ParticleTypes() {
    }
}
