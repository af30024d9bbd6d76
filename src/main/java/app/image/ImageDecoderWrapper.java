/*
 * Lets the image loader decode animated WebP through Android's ImageDecoder. handles inspects only
 * the header and accepts the source when the detected type is ANIMATED_WEBP. decode turns the
 * source into an ImageDecoder.Source and passes it, with the requested size and options, to
 * DecoderSupport.decodeSource. Both methods switch on the same kind to cast the source, so a
 * source of the other type throws ClassCastException.
 */
package app.image;

import android.graphics.ImageDecoder;

import bytes.ByteBuffers;

import com.bumptech.glide.f_2;
import com.bumptech.glide.load.ImageHeaderParser;

import decode.DecodeOptions;
import decode.SourceDecoder;

import resource.LoadedResource;

import pool.ArrayCache;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import load.DecoderSupport;

/**
 * Decodes {@link ByteBuffer} sources (kind 0) or {@link InputStream} sources (any other kind)
 * with {@link ImageDecoder}; only animated WebP images are handled.
 */
public final class ImageDecoderWrapper implements SourceDecoder {

    public final int kind;
    public final DecoderSupport decoder;

    public ImageDecoderWrapper(DecoderSupport decoder, int kind) {
        this.kind = kind;
        this.decoder = decoder;
    }

    @Override
    public final boolean handles(Object source, DecodeOptions options)
            throws IOException {
        final boolean value;
        final DecoderSupport decoder = this.decoder;
        switch (kind) {
            case 0:
                ByteBuffer buffer = (ByteBuffer) source;
                // Header parsers come from decoder.primary; any type other than ANIMATED_WEBP,
                // including an unknown one, gives false.
                value = f_2.g((List) decoder.primary, buffer) == ImageHeaderParser.ImageType.ANIMATED_WEBP;
                break;
            default:
                InputStream is = (InputStream) source;
                // The stream path also passes the array pool along with the same parser list.
                value = f_2.f((ArrayCache) decoder.arrayPool, is, (List) decoder.primary) == ImageHeaderParser.ImageType.ANIMATED_WEBP;
                break;
        }
        return value;
    }

    @Override
    public final LoadedResource decode(Object source, int width, int height,
                                       DecodeOptions options) throws IOException {
        final ImageDecoder.Source src;
        switch (kind) {
            case 0:
                src = ImageDecoder.createSource((ByteBuffer) source);
                break;
            default:
                // ImageDecoder gets a source built from a ByteBuffer here, so the stream is first
                // read into a buffer.
                ByteBuffer streamBuffer = ByteBuffers.fromStream((InputStream) source);
                src = ImageDecoder.createSource(streamBuffer);
                break;
        }
        // Both kinds converge here with the caller's width, height and options unchanged.
        return DecoderSupport.decodeSource(src, width, height, options);
    }
}
