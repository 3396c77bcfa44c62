// Stand-in for YetAnotherConfigLib's boolean controller.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public final class BooleanControllerBuilder extends ControllerBuilder<Boolean> {
    public static BooleanControllerBuilder create(Option<Boolean> option) {
        return new BooleanControllerBuilder();
    }

    @Override
    public Boolean parse(String text) {
        // Only exact lowercase true or false pass; anything else throws rather than reading as
        // false.
        if (!text.equals("true") && !text.equals("false")) {
            throw new IllegalArgumentException("not true or false: " + text);
        }
        return Boolean.parseBoolean(text);
    }
}
