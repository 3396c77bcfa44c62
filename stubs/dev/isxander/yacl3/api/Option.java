// Stand-in for YetAnotherConfigLib's option: a pending value over a binding, with listeners and availability.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.api.controller.ControllerBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public final class Option<T> {
    private final Component name;
    private final Supplier<T> getter;
    private final Consumer<T> setter;
    private final List<BiConsumer<Option<T>, T>> listeners;
    private final ControllerBuilder<T> controller;
    private boolean available;
    private T pendingValue;

    private Option(Builder<T> builder) {
        name = builder.name;
        getter = builder.getter;
        setter = builder.setter;
        listeners = builder.listeners;
        available = builder.available;
        pendingValue = getter.get();
        controller = builder.controller.apply(this);
    }

    public static <T> Builder<T> createBuilder() {
        return new Builder<>();
    }

    public Component name() {
        return name;
    }

    public ControllerBuilder<T> controller() {
        return controller;
    }

    public boolean available() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public T pendingValue() {
        return pendingValue;
    }

    public boolean requestSet(T value) {
        if (!available) {
            return false;
        }
        pendingValue = value;
        listeners.forEach(listener -> listener.accept(this, value));
        return true;
    }

    public void applyValue() {
        if (!Objects.equals(getter.get(), pendingValue)) {
            setter.accept(pendingValue);
        }
    }

    public static final class Builder<T> {
        private final List<BiConsumer<Option<T>, T>> listeners = new ArrayList<>();
        private Component name;
        private Supplier<T> getter;
        private Consumer<T> setter;
        private Function<Option<T>, ControllerBuilder<T>> controller;
        private boolean available = true;

        public Builder<T> name(Component name) {
            this.name = name;
            return this;
        }

        /**
         * Ignored here; YetAnotherConfigLib stores the description with the option.
         */
        public Builder<T> description(OptionDescription description) {
            return this;
        }

        /**
         * The default is dropped here; YetAnotherConfigLib keeps it in the binding for resetting
         * the option.
         */
        public Builder<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
            this.getter = getter;
            this.setter = setter;
            return this;
        }

        public Builder<T> controller(Function<Option<T>, ControllerBuilder<T>> controller) {
            this.controller = controller;
            return this;
        }

        public Builder<T> available(boolean available) {
            this.available = available;
            return this;
        }

        public Builder<T> listener(BiConsumer<Option<T>, T> listener) {
            listeners.add(listener);
            return this;
        }

        public Option<T> build() {
            return new Option<>(this);
        }
    }
}
