// Stand-in for Minecraft 1.21.1's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.BiFunction;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final S any;
    private StateDefinition(S pAny) { this.any = pAny; }

    // The state with each property at its first possible value.
    public S any() { return any; }

    public static class Builder<O, S> {
        private final O owner;
        private final Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        public Builder(O pOwner) { this.owner = pOwner; }

        public Builder<O, S> add(Property<?>... pProperties) {
            for (Property<?> property : pProperties) values.put(property, property.getPossibleValues().iterator().next());
            return this;
        }

        /**
         * Creates only the one default state, unlike Minecraft, which builds every combination of
         * property values.
         */
        public StateDefinition<O, S> create(BiFunction<O, Map<Property<?>, Comparable<?>>, S> pFactory) {
            return new StateDefinition<>(pFactory.apply(owner, values));
        }
    }
}
