// Replacement for android-gif-drawable: a GIF file shown as its first frame (the native decoder can't load on a desktop JVM).
package pl.droidsonroids.gif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends BitmapDrawable {

    /** Reads the GIF at this path; a file without the GIF signature gives GifError.NOT_GIF_FILE. */
    public GifDrawable(String filePath) throws IOException {
        super(null, decode(filePath));
    }

    private static Bitmap decode(String filePath) throws IOException {
        File file = new File(filePath);
        if (!file.isFile()) {
            throw new GifIOException(GifError.OPEN_FAILED, filePath);
        }
        byte[] header = new byte[6];
        int read;
        try (InputStream in = new FileInputStream(file)) {
            read = in.read(header);
        }
        String signature = read == 6 ? new String(header, "US-ASCII") : "";
        if (!signature.equals("GIF87a") && !signature.equals("GIF89a")) {
            throw new GifIOException(GifError.NOT_GIF_FILE, filePath);
        }
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) {
            throw new GifIOException(GifError.DECODE_FAILED, filePath);
        }
        return bitmap;
    }
}
