// Stand-in for YetAnotherConfigLib's float slider: a typed value is snapped to a step within the range.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public final class FloatSliderControllerBuilder extends ControllerBuilder<Float> {
    private float min;
    private float max;
    private float step;

    public static FloatSliderControllerBuilder create(Option<Float> option) {
        return new FloatSliderControllerBuilder();
    }

    public FloatSliderControllerBuilder range(float min, float max) {
        this.min = min;
        this.max = max;
        return this;
    }

    public FloatSliderControllerBuilder step(float step) {
        this.step = step;
        return this;
    }

    @Override
    public Float parse(String text) {
        // Rounds to the nearest step counted from min: with min 0 and step 0.25, typing 0.6 gives
        // 2.4 steps, so 0.5.
        double steps = Math.round((Float.parseFloat(text) - min) / (double) step);
        return (float) Math.max(min, Math.min(max, min + steps * step));
    }
}
