// Stand-in for YetAnotherConfigLib: the built config and its screen, printed; Save applies the changed options, then runs the save function.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class YetAnotherConfigLib {
    private final Component title;
    private final List<ConfigCategory> categories;
    private final Runnable saveFunction;

    private YetAnotherConfigLib(Component title, List<ConfigCategory> categories, Runnable saveFunction) {
        this.title = title;
        this.categories = categories;
        this.saveFunction = saveFunction;
    }

    public static Builder createBuilder() {
        return new Builder();
    }

    public Screen generateScreen(Screen parent) {
        return new ConfigScreen(this, parent);
    }

    public static final class Builder {
        private final List<ConfigCategory> categories = new ArrayList<>();
        private Component title;
        private Runnable saveFunction;

        public Builder title(Component title) {
            this.title = title;
            return this;
        }

        public Builder category(ConfigCategory category) {
            categories.add(category);
            return this;
        }

        public Builder save(Runnable saveFunction) {
            this.saveFunction = saveFunction;
            return this;
        }

        /**
         * This build checks nothing, while YetAnotherConfigLib's build rejects a missing title or
         * an empty category list.
         */
        public YetAnotherConfigLib build() {
            return new YetAnotherConfigLib(title, categories, saveFunction);
        }
    }

    public static final class ConfigScreen extends Screen {
        private final YetAnotherConfigLib config;
        private final Screen parent;

        private ConfigScreen(YetAnotherConfigLib config, Screen parent) {
            super(config.title);
            this.config = config;
            this.parent = parent;
        }

        private Stream<Option<?>> options() {
            return config.categories.stream().flatMap(category -> category.groups().stream()).flatMap(group -> group.options().stream());
        }

        private static <T> String describe(Option<T> option) {
            return option.name().getString() + ": " + option.controller().format(option.pendingValue()).getString() + (option.available() ? "" : " (unavailable)");
        }

        @Override
        public void render() {
            super.render();
            for (ConfigCategory category : config.categories) {
                System.out.println(category.name().getString());
                for (OptionGroup group : category.groups()) {
                    System.out.println("  " + group.name().getString());
                    group.options().forEach(option -> System.out.println("    " + describe(option)));
                }
            }
        }

        /**
         * Options are matched by their shown name and the first match wins; an unknown name throws
         * instead of doing nothing.
         */
        public void set(String name, String text) {
            Option<?> option = options().filter(candidate -> candidate.name().getString().equals(name)).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("no option " + name));
            set(option, text);
        }

        private static <T> void set(Option<T> option, String text) {
            System.out.println(option.requestSet(option.controller().parse(text)) ? describe(option) : option.name().getString() + " is unavailable");
        }

        public void save() {
            options().forEach(Option::applyValue);
            config.saveFunction.run();
        }

        @Override
        public void onClose() {
            Minecraft.getInstance().setScreen(parent);
        }
    }
}
