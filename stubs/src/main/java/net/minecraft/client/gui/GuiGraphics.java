// Stand-in for the game's net.minecraft.client.gui.GuiGraphics: keeps what is drawn as lines of text.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public final List<String> lines = new ArrayList<>();

    public void m_280398_(ResourceLocation texture, int x, int y, int blitOffset, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        // Throws on a missing texture file, where the game draws its missing-texture pattern.
        if (GuiGraphics.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) == null) {
            throw new IllegalStateException("Missing texture " + texture);
        }
        lines.add("image " + texture + " at " + x + "," + y + " size " + width + "x" + height);
    }

    public void m_280430_(Font font, Component text, int x, int y, int color) {
        lines.add("text \"" + text.getString() + "\" at " + x + "," + y);
    }
}
