package unnamed;

import android.graphics.ImageDecoder;

/**
 * Makes ImageDecoder decode an image scaled down to at most maxDimension pixels wide (height in
 * proportion, at least 1); a smaller image, or a null maxDimension, is decoded at its own size.
 */
public final class DecoderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final Integer maxDimension;

    public DecoderListener(Integer maxDimension) {
        this.maxDimension = maxDimension;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        int width = info.getSize().getWidth();
        int height = info.getSize().getHeight();
        if (maxDimension != null && width > maxDimension && width > 0) {
            // Long math keeps height * maxDimension from overflowing int; e.g. 4000x3000 with
            // maxDimension 1000 gives 3000 * 1000 / 4000 = 750.
            int scaledHeight = (int) ((long) height * maxDimension / width);
            // A very wide image would round its height to 0, so it is kept at 1 or more.
            decoder.setTargetSize(maxDimension, Math.max(scaledHeight, 1));
        }
    }
}
