/*
 * Holds the mod's one network channel and registers its two message types on it. A connection is
 * accepted only when both sides report protocol version "1". Ids 0 and 1 are each message's
 * discriminator on the wire, so both ends must register the same classes under the same ids.
 */
package io.github.garledor.redstoneextended.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkManager {
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel NETWORK = NetworkRegistry.newSimpleChannel(new ResourceLocation("redstoneextended", "main"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public static void registerMessages() {
        NETWORK.registerMessage(0, UpdateSettingMessage.class, UpdateSettingMessage::encode, UpdateSettingMessage::decode, UpdateSettingMessage::handle);
        NETWORK.registerMessage(1, SyncSettingMessage.class, SyncSettingMessage::encode, SyncSettingMessage::decode, SyncSettingMessage::handle);
    }
}
