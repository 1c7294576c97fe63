// Replacement for android-gif-drawable: `e` is the shrunk name of GifDrawable.
package pl.droidsonroids.gif;

import java.io.IOException;

public class e extends GifDrawable {
    public e(String filePath) throws IOException {
        super(filePath);
    }
}
