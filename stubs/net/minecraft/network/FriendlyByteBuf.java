// Stand-in for Minecraft 1.21.1's FriendlyByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.network.codec.*;
import net.minecraft.resources.ResourceLocation;

public class FriendlyByteBuf {
    private final ByteBuf source;
    public FriendlyByteBuf(ByteBuf pSource) { this.source = pSource; }

    public int readVarInt() {
        int value = 0;
        int shift = 0;
        byte part;
        do {
            part = source.readByte();
            value |= (part & 0x7F) << shift;
            shift += 7;
            if (shift > 35) throw new IllegalStateException("VarInt too big");
        } while ((part & 0x80) != 0);
        return value;
    }

    public FriendlyByteBuf writeVarInt(int pValue) {
        while ((pValue & ~0x7F) != 0) {
            source.writeByte((pValue & 0x7F) | 0x80);
            pValue >>>= 7;
        }
        source.writeByte(pValue);
        return this;
    }

    public String readUtf() {
        // There is no length cap here, while Minecraft limits strings to 32767 characters and
        // throws beyond that.
        byte[] bytes = new byte[readVarInt()];
        source.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public FriendlyByteBuf writeUtf(String pText) {
        byte[] bytes = pText.getBytes(StandardCharsets.UTF_8);
        writeVarInt(bytes.length);
        source.writeBytes(bytes);
        return this;
    }

    public ResourceLocation readResourceLocation() { return ResourceLocation.parse(readUtf()); }
    public FriendlyByteBuf writeResourceLocation(ResourceLocation pId) { return writeUtf(pId.toString()); }
    /**
     * The position travels as three VarInts here, while Minecraft packs it into one long, so the
     * two wire formats differ.
     */
    public BlockPos readBlockPos() { return new BlockPos(readVarInt(), readVarInt(), readVarInt()); }

    public FriendlyByteBuf writeBlockPos(BlockPos pPos) {
        return writeVarInt(pPos.getX()).writeVarInt(pPos.getY()).writeVarInt(pPos.getZ());
    }

    public <T> Optional<T> readOptional(StreamDecoder<? super FriendlyByteBuf, T> pReader) {
        return source.readBoolean() ? Optional.of(pReader.decode(this)) : Optional.empty();
    }

    public <T> void writeOptional(Optional<T> pOptional, StreamEncoder<? super FriendlyByteBuf, T> pWriter) {
        source.writeBoolean(pOptional.isPresent());
        pOptional.ifPresent(value -> pWriter.encode(this, value));
    }

    public int readableBytes() { return source.readableBytes(); }
}
