// Stand-in for Minecraft's client level: its entities (ids count from 1 in each level), game time and random; particles are printed.
package net.minecraft.client.multiplayer;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClientLevel {
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final RandomSource random = RandomSource.create(0L);
    private long gameTime;
    private int nextId;

    public void addEntity(Entity entity) {
        // Assigns the id itself, counting from 1 per level; Minecraft's client level keeps the id
        // the entity arrives with.
        entity.setId(++nextId);
        entities.put(entity.getId(), entity);
    }

    public boolean removeEntity(int id) {
        return entities.remove(id) != null;
    }

    public Entity getEntity(int id) {
        return entities.get(id);
    }

    public Iterable<Entity> entitiesForRendering() {
        return entities.values();
    }

    public void tick(int ticks) {
        gameTime += ticks;
    }

    public long getGameTime() {
        return gameTime;
    }

    public RandomSource getRandom() {
        return random;
    }

    public void addParticle(Identifier type, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        // Prints instead of spawning a particle.
        System.out.println("particle " + type + " at " + new Vec3(x, y, z) + " moving " + new Vec3(velocityX, velocityY, velocityZ));
    }
}
