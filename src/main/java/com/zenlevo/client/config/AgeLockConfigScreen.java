/*
 * Builds the mod's settings screen with YACL: each option binds a default value read from a fresh
 * defaults() object to a getter and setter on the live config, and the screen's save action writes
 * that config to disk through ZenleVoConfig.save. Options are grouped into three categories:
 * General (enable, when to show, named-only filter), Appearance (style and height) and Visibility
 * (distance and through walls). The Height choice and the Custom Height slider are linked, so the
 * slider is built first and the Height listener can enable it only while Custom is selected.
 * Slider bounds come from ZenleVoConfig's min and max accessors, which match the clamps its
 * setters apply.
 */
package com.zenlevo.client.config;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.BooleanControllerBuilder;
import dev.isxander.yacl3.api.controller.EnumControllerBuilder;
import dev.isxander.yacl3.api.controller.FloatSliderControllerBuilder;
import dev.isxander.yacl3.api.controller.IntegerSliderControllerBuilder;

import java.util.Locale;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public final class AgeLockConfigScreen {
    /**
     * Never instantiated; create is the entry point.
     */
    private AgeLockConfigScreen() {
    }

    /**
     * Builds a new screen on each call and reads the current values when it is built;
     * generateScreen(parent) makes the parent the screen to return to when this one closes.
     */
    public static Screen create(Screen parent) {
        // The live shared instance: setter bindings write straight into it, so the renderer reads
        // changed values from this same object once YACL applies them.
        ZenleVoConfig config = ZenleVoConfig.get();
        // A fresh object holding only the field initializer values; it only supplies each option's
        // reset-to-default value and is never stored.
        ZenleVoConfig defaults = ZenleVoConfig.defaults();

        // Built before the Height option because Height's listener calls
        // customHeight.setAvailable, and available(...) sets the starting state, so the slider is
        // greyed out unless the saved mode is CUSTOM. Values still pass through
        // setCustomHeightOffset, which clamps to 0.2 to 1.4. The slider moves in 0.01 steps and
        // formats with Locale.ROOT, so 0.65 shows as "0.65" and not with a comma in locales that
        // use one.
        Option<Float> customHeight = Option.<Float>createBuilder()
                .name(Component.literal("Custom Height"))
                .description(OptionDescription.of(Component.literal("Fine-tune the indicator height when Height is set to Custom.")))
                .binding(defaults.getCustomHeightOffset(), config::getCustomHeightOffset, config::setCustomHeightOffset)
                .controller(option -> FloatSliderControllerBuilder.create(option)
                        .range(ZenleVoConfig.getMinCustomHeightOffset(), ZenleVoConfig.getMaxCustomHeightOffset())
                        .step(0.01f)
                        .formatValue(value -> Component.literal(String.format(Locale.ROOT, "%.2f", value))))
                .available(config.getHeightMode() == ZenleVoConfig.HeightMode.CUSTOM)
                .build();

        // The listener runs when the Height value changes and toggles the slider at once: picking
        // High greys it out and picking Custom enables it again, with no need to reopen the
        // screen. Only CUSTOM makes getIconHeightOffset read the slider value; the other modes use
        // their fixed enum offsets.
        Option<ZenleVoConfig.HeightMode> height = Option.<ZenleVoConfig.HeightMode>createBuilder()
                .name(Component.literal("Height"))
                .description(OptionDescription.of(Component.literal("Choose how high the indicator sits above a mob.")))
                .binding(defaults.getHeightMode(), config::getHeightMode, config::setHeightMode)
                .controller(option -> EnumControllerBuilder.create(option)
                        .enumClass(ZenleVoConfig.HeightMode.class)
                        .formatValue(value -> switch (value) {
                            // These switch expressions have no default branch, so adding a
                            // HeightMode constant without a label here stops compilation instead
                            // of showing a blank name.
                            case LOWER -> Component.literal("Lower");
                            case LOW -> Component.literal("Low");
                            case DEFAULT -> Component.literal("Default");
                            case HIGH -> Component.literal("High");
                            case HIGHER -> Component.literal("Higher");
                            case CUSTOM -> Component.literal("Custom");
                        }))
                .listener((option, value) -> customHeight.setAvailable(value == ZenleVoConfig.HeightMode.CUSTOM))
                .build();

        // The three categories become separate pages, and collapsed(false) shows each group
        // expanded. The distance slider covers 4 to 64 in whole blocks and shows, for example, "16
        // blocks" for the default. save(ZenleVoConfig::save) writes the JSON file when the user
        // saves; that method logs I/O errors instead of throwing them.
        return YetAnotherConfigLib.createBuilder()
                .title(Component.literal("Age Lock Indicator Settings"))
                .category(ConfigCategory.createBuilder()
                        .name(Component.literal("General"))
                        .tooltip(Component.literal("Choose when indicators appear and which mobs they mark."))
                        .group(OptionGroup.createBuilder()
                                .name(Component.literal("Indicator"))
                                .description(OptionDescription.of(Component.literal("The settings you are most likely to change.")))
                                .option(Option.<Boolean>createBuilder()
                                        .name(Component.literal("Enable Indicator"))
                                        .description(OptionDescription.of(Component.literal("Turn the indicator on or off.")))
                                        .binding(defaults.isEnabled(), config::isEnabled, config::setEnabled)
                                        .controller(BooleanControllerBuilder::create)
                                        .build())
                                .option(Option.<ZenleVoConfig.ShowMode>createBuilder()
                                        .name(Component.literal("When to Show"))
                                        .description(OptionDescription.of(Component.literal("Choose what reveals age-lock indicators during play.")))
                                        .binding(defaults.getShowMode(), config::getShowMode, config::setShowMode)
                                        .controller(option -> EnumControllerBuilder.create(option)
                                                .enumClass(ZenleVoConfig.ShowMode.class)
                                                .formatValue(value -> switch (value) {
                                                    // This is the same exhaustive switch as for Height,
                                                    // so each ShowMode needs a label here; the three
                                                    // modes match the branches of shouldRenderForPlayer.
                                                    case ON_CROUCH -> Component.literal("While Crouching");
                                                    case WHEN_HOLDING_GOLDEN_DANDELION -> Component.literal("While Holding a Golden Dandelion");
                                                    case ALWAYS -> Component.literal("Always");
                                                }))
                                        .build())
                                .collapsed(false)
                                .build())
                        .group(OptionGroup.createBuilder()
                                .name(Component.literal("Mob Filter"))
                                .description(OptionDescription.of(Component.literal("Limit which age-locked mobs receive an indicator.")))
                                .option(Option.<Boolean>createBuilder()
                                        .name(Component.literal("Only Named Mobs"))
                                        .description(OptionDescription.of(Component.literal("Ignore age-locked baby mobs unless they have a custom name.")))
                                        .binding(defaults.isNamedBabyMobMode(), config::isNamedBabyMobMode, config::setNamedBabyMobMode)
                                        .controller(BooleanControllerBuilder::create)
                                        .build())
                                .collapsed(false)
                                .build())
                        .build())
                .category(ConfigCategory.createBuilder()
                        .name(Component.literal("Appearance"))
                        .tooltip(Component.literal("Change the indicator's look and position."))
                        .group(OptionGroup.createBuilder()
                                .name(Component.literal("Style"))
                                .description(OptionDescription.of(Component.literal("Pick the visual that marks age-locked mobs.")))
                                .option(Option.<ZenleVoConfig.IconStyle>createBuilder()
                                        .name(Component.literal("Indicator Style"))
                                        .description(OptionDescription.of(Component.literal("Choose how age-locked mobs are marked.")))
                                        .binding(defaults.getIconStyle(), config::getIconStyle, config::setIconStyle)
                                        .controller(option -> EnumControllerBuilder.create(option)
                                                .enumClass(ZenleVoConfig.IconStyle.class)
                                                .formatValue(value -> switch (value) {
                                                    // Each IconStyle constant needs a label here. The
                                                    // order of the cases only pairs names with labels.
                                                    case GOLDEN_DANDELION -> Component.literal("Golden Dandelion");
                                                    case PARTICLES -> Component.literal("Particles");
                                                    case OUTLINE -> Component.literal("Outline");
                                                }))
                                        .build())
                                .collapsed(false)
                                .build())
                        .group(OptionGroup.createBuilder()
                                .name(Component.literal("Position"))
                                .description(OptionDescription.of(Component.literal("Move the indicator up or down above each mob.")))
                                .option(height)
                                .option(customHeight)
                                .collapsed(false)
                                .build())
                        .build())
                .category(ConfigCategory.createBuilder()
                        .name(Component.literal("Visibility"))
                        .tooltip(Component.literal("Control how indicators behave at a distance and behind blocks."))
                        .group(OptionGroup.createBuilder()
                                .name(Component.literal("World Visibility"))
                                .description(OptionDescription.of(Component.literal("Control where indicators can be seen in the world.")))
                                .option(Option.<Integer>createBuilder()
                                        .name(Component.literal("Maximum Distance"))
                                        .description(OptionDescription.of(Component.literal("Indicators farther away than this will be hidden.")))
                                        .binding(defaults.getRenderDistance(), config::getRenderDistance, config::setRenderDistance)
                                        .controller(option -> IntegerSliderControllerBuilder.create(option)
                                                .range(ZenleVoConfig.getMinRenderDistance(), ZenleVoConfig.getMaxRenderDistance())
                                                .step(1)
                                                .formatValue(value -> Component.literal(value + " blocks")))
                                        .build())
                                .option(Option.<Boolean>createBuilder()
                                        .name(Component.literal("Show Through Walls"))
                                        .description(OptionDescription.of(Component.literal("Keep indicators visible when a mob is behind blocks.")))
                                        .binding(defaults.shouldShowThroughWalls(), config::shouldShowThroughWalls, config::setShowThroughWalls)
                                        .controller(BooleanControllerBuilder::create)
                                        .build())
                                .collapsed(false)
                                .build())
                        .build())
                .save(ZenleVoConfig::save)
                .build()
                .generateScreen(parent);
    }
}
