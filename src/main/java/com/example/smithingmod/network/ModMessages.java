/*
 * Builds the mod's network channel and registers the recipe-fill packet on it; register must run
 * before sendToServer uses the stored channel.
 */
package com.example.smithingmod.network;

import com.example.smithingmod.network.packet.AriumRecipeFillPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.SimpleChannel;

public class ModMessages {
    private static SimpleChannel INSTANCE;

    public static void register() {
        // Protocol version 1, marked optional so that peers without this channel can still
        // connect.
        INSTANCE = ChannelBuilder
                .named(ResourceLocation.fromNamespaceAndPath("smithingmod", "main"))
                .networkProtocolVersion(1)
                .optional()
                .simpleChannel();

        // Decoding uses the packet's buffer constructor, and handling runs on the main thread.
        INSTANCE.messageBuilder(AriumRecipeFillPacket.class)
                .encoder(AriumRecipeFillPacket::toBytes)
                .decoder(AriumRecipeFillPacket::new)
                .consumerMainThread(AriumRecipeFillPacket::handle)
                .add();
    }

    public static void sendToServer(Object msg) {
        INSTANCE.send(msg, PacketDistributor.SERVER.noArg());
    }
}
