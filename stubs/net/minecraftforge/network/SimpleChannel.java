// Stand-in for Forge 52: a channel that encodes each message, decodes it and hands it to its consumer.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;

import java.util.*;
import java.util.function.*;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class SimpleChannel {
    private final Map<Class<?>, Message<?>> messages = new HashMap<>();
    public <M> MessageBuilder<M> messageBuilder(Class<M> pType) { return new MessageBuilder<>(this, pType); }

    // Sent to the server: the sender is the client's player, the same object the server uses.
    @SuppressWarnings("unchecked")
    public void send(Object pMessage, PacketDistributor.PacketTarget pTarget) {
        // Ignores the target and runs the consumer at once on the calling thread, where Forge
        // sends the packet over the network.
        Message<Object> message = (Message<Object>) messages.get(pMessage.getClass());
        if (message == null) throw new IllegalArgumentException("Unregistered message " + pMessage.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        message.encoder().accept(pMessage, buf);
        CustomPayloadEvent.Context context = new CustomPayloadEvent.Context((ServerPlayer) Minecraft.getInstance().player);
        message.consumer().accept(message.decoder().apply(buf), context);
    }

    private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, CustomPayloadEvent.Context> consumer) {
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, CustomPayloadEvent.Context> consumer;
        private MessageBuilder(SimpleChannel pChannel, Class<M> pType) { this.channel = pChannel; this.type = pType; }
        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> pEncoder) { this.encoder = pEncoder; return this; }
        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> pDecoder) { this.decoder = pDecoder; return this; }

        /**
         * Stored as given, unlike Forge, which wraps it in enqueueWork and marks the packet
         * handled.
         */
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, CustomPayloadEvent.Context> pConsumer) {
            this.consumer = pConsumer;
            return this;
        }

        public SimpleChannel add() { channel.messages.put(type, new Message<>(encoder, decoder, consumer)); return channel; }
    }
}
