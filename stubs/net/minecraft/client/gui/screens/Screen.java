// Stand-in for Minecraft's screen: printed instead of drawn.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class Screen {
    protected final Component title;

    protected Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return title;
    }

    public void render() {
        // Prints the title instead of drawing widgets.
        System.out.println(title.getString());
    }

    public void onClose() {
        Minecraft.getInstance().setScreen(null);
    }
}
