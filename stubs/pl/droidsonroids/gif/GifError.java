// Replacement for android-gif-drawable: the kinds of GIF read errors the app tells apart.
package pl.droidsonroids.gif;

public enum GifError {
    NOT_GIF_FILE, OPEN_FAILED, READ_FAILED, DECODE_FAILED
}
