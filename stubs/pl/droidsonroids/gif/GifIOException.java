// Replacement for android-gif-drawable: an IOException that says which GIF error it was.
package pl.droidsonroids.gif;

import java.io.IOException;

public class GifIOException extends IOException {
    public final GifError reason;

    GifIOException(GifError reason, String detail) {
        super(reason + ": " + detail);
        this.reason = reason;
    }
}
