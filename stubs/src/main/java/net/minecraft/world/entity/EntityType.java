// Stand-in for the game's net.minecraft.world.entity.EntityType: a kind of entity, built by name.
package net.minecraft.world.entity;

public class EntityType<T extends Entity> {
    public static class Builder<T extends Entity> {
        public EntityType<T> m_20712_(String id) {
            return new EntityType<>();
        }
    }
}
