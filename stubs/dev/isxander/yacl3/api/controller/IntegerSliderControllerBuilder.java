// Stand-in for YetAnotherConfigLib's integer slider: a typed value is snapped to a step within the range.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public final class IntegerSliderControllerBuilder extends ControllerBuilder<Integer> {
    private int min;
    private int max;
    private int step;

    public static IntegerSliderControllerBuilder create(Option<Integer> option) {
        return new IntegerSliderControllerBuilder();
    }

    public IntegerSliderControllerBuilder range(int min, int max) {
        this.min = min;
        this.max = max;
        return this;
    }

    public IntegerSliderControllerBuilder step(int step) {
        this.step = step;
        return this;
    }

    @Override
    public Integer parse(String text) {
        // With min 0 and step 5, typing 12 gives 2.4 steps, rounded to 2, so 10.
        int steps = Math.round((Integer.parseInt(text) - min) / (float) step);
        return Math.max(min, Math.min(max, min + steps * step));
    }
}
