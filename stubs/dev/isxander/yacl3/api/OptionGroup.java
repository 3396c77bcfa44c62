// Stand-in for YetAnotherConfigLib's option group.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public record OptionGroup(Component name, List<Option<?>> options) {
    public static Builder createBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final List<Option<?>> options = new ArrayList<>();
        private Component name;

        public Builder name(Component name) {
            this.name = name;
            return this;
        }

        /**
         * Ignored here, like collapsed below; YetAnotherConfigLib keeps both on the group.
         */
        public Builder description(OptionDescription description) {
            return this;
        }

        public Builder option(Option<?> option) {
            options.add(option);
            return this;
        }

        public Builder collapsed(boolean collapsed) {
            return this;
        }

        public OptionGroup build() {
            return new OptionGroup(name, options);
        }
    }
}
