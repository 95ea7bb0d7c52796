package com.dalraren.tfp.wrappers.util;

/**
 * Base64 on android.util.Base64: URL-safe alphabet, padded, no line breaks.
 */
public class AndroidBase64 extends Base64 {
    private static final int FLAGS = android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP;

    @Override
    protected Encoder urlEncoder() {
        return src -> android.util.Base64.encode(src, FLAGS);
    }

    @Override
    protected Decoder urlDecoder() {
        // android.util.Base64 throws IllegalArgumentException on bad input.
        return src -> android.util.Base64.decode(src, FLAGS);
    }
}
