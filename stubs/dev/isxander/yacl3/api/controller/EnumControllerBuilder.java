// Stand-in for YetAnotherConfigLib's enum controller.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public final class EnumControllerBuilder<E extends Enum<E>> extends ControllerBuilder<E> {
    private Class<E> enumClass;

    public static <E extends Enum<E>> EnumControllerBuilder<E> create(Option<E> option) {
        return new EnumControllerBuilder<>();
    }

    public EnumControllerBuilder<E> enumClass(Class<E> enumClass) {
        this.enumClass = enumClass;
        return this;
    }

    @Override
    public E parse(String text) {
        // Needs enumClass set and an exact constant name, else valueOf throws.
        return Enum.valueOf(enumClass, text);
    }
}
