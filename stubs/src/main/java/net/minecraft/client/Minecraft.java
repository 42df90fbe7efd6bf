// Stand-in for the game's net.minecraft.client.Minecraft: the client, its level, player and open screen.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static Minecraft instance;
    public final Level f_91073_;
    public final Player player;
    /** The integrated server's player at the other end of this client's connection. */
    public final ServerPlayer serverPlayer;
    public final Font font = new Font();
    public final int width = 320;
    public final int height = 240;
    public Screen screen;

    public Minecraft(Level level, Player player, ServerPlayer serverPlayer) {
        this.f_91073_ = level;
        this.player = player;
        this.serverPlayer = serverPlayer;
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(font, width, height);
        }
    }
}
