// Stand-in for Minecraft 1.21.1's StreamCodec.
package net.minecraft.network.codec;

/**
 * Only of is given; Minecraft's StreamCodec also has composite and map.
 */
public interface StreamCodec<B, V> extends StreamDecoder<B, V>, StreamEncoder<B, V> {
    static <B, V> StreamCodec<B, V> of(StreamEncoder<B, V> pEncoder, StreamDecoder<B, V> pDecoder) {
        return new StreamCodec<>() {
            @Override
            public V decode(B pBuffer) { return pDecoder.decode(pBuffer); }
            @Override
            public void encode(B pBuffer, V pValue) { pEncoder.encode(pBuffer, pValue); }
        };
    }
}
