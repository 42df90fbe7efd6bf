// Stand-in for Forge's net.minecraftforge.network.simple.SimpleChannel: encodes each message into bytes, decodes it on the other side and hands it to its handler.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<MSG>(int index, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
    }

    private final Map<Class<?>, Message<?>> byType = new HashMap<>();
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
        Message<MSG> message = new Message<>(index, encoder, decoder, handler);
        byType.put(messageType, message);
        byIndex.put(index, message);
    }

    /**
     * The target is ignored in this stub: the message is encoded, decoded and handled at once in
     * this process with no sender, unlike Forge, which sends it over the network to whoever the
     * target names.
     */
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        deliver(message, null);
    }

    public <MSG> void sendToServer(MSG message) {
        deliver(message, Minecraft.m_91087_().serverPlayer);
    }

    @SuppressWarnings("unchecked")
    private <MSG> void deliver(MSG message, ServerPlayer sender) {
        Message<MSG> outgoing = (Message<MSG>) byType.get(message.getClass());
        FriendlyByteBuf bytes = new FriendlyByteBuf(Unpooled.buffer());
        bytes.writeInt(outgoing.index());
        outgoing.encoder().accept(message, bytes);

        Message<Object> incoming = (Message<Object>) byIndex.get(bytes.readInt());
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        incoming.handler().accept(incoming.decoder().apply(bytes), () -> context);
    }
}
