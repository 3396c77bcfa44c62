// Stand-in for YetAnotherConfigLib's controller builder: formats an option's value and reads a typed one.
package dev.isxander.yacl3.api.controller;

import java.util.function.Function;

import net.minecraft.network.chat.Component;

public abstract class ControllerBuilder<T> {
    private Function<T, Component> formatter = value -> Component.literal(String.valueOf(value));

    public ControllerBuilder<T> formatValue(Function<T, Component> formatter) {
        this.formatter = formatter;
        return this;
    }

    public Component format(T value) {
        return formatter.apply(value);
    }

    public abstract T parse(String text);
}
