// Stand-in for Forge's net.minecraftforge.network.NetworkHooks: opens a menu on the server and its screen on the client.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    /**
     * Makes the client menu and screen in place, where Forge sends them to the client as a packet.
     */
    public static void openScreen(ServerPlayer player, SimpleMenuProvider menuProvider, BlockPos pos) {
        player.containerCounter = player.containerCounter % 100 + 1;
        AbstractContainerMenu menu = menuProvider.m_7208_(player.containerCounter, player.inventory, player);
        // Unlike Forge, the menu open before is not closed first.
        player.containerMenu = menu;
        FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
        extraData.m_130064_(pos);

        Minecraft client = Minecraft.m_91087_();
        Player clientPlayer = client.player;
        clientPlayer.containerMenu = menu.getType().create(menu.containerId, clientPlayer.inventory, extraData);
        client.setScreen(MenuScreens.create(clientPlayer.containerMenu, clientPlayer.inventory, menuProvider.getDisplayName()));
    }
}
