/*
 * Draws QR code bitmaps with ZXing and builds share posters from them. createPoster encodes a URL
 * at 90 dp through createQrCode and may place it on one of three guide images in drawQrOnGuide.
 * That step also saves the result as a PNG in the picture cache directory. encodeQrBitmap and
 * overlayCenter are private helpers, and captureView renders any laid-out View into a bitmap.
 */
package com.torlavel.more.fixer.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.pritetra.lib_base.base_utils.Constant;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class QrPosterUtil {


    /**
     * Any exception returns whatever img held at that point. If createQrCode returns null, the
     * result is null, with or without a background.
     */
    public static Bitmap createPoster(Activity activity, String url, int style, boolean withBg) {
        Bitmap img = null;
        try {
            DisplayMetrics outMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            int screenWidth = outMetrics.widthPixels;

            img = createQrCode(url, UIUtils.dip2px(90));


            // Without the background, the bare QR bitmap is returned and no file is written.
            if (withBg) {

                img = drawQrOnGuide(activity, img, style);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return img;

    }

    private static Bitmap drawQrOnGuide(Activity activity, Bitmap img, int style) {
        int qrOnYY;//二维码距离图片顶部dp数

        Bitmap guide;
        // Style 1 or 2 picks its own guide; any other value, including 0 and negatives, uses
        // guide_3. Each guide has its own vertical offset for the QR code.
        if (style == 1) {
            guide = BitmapFactory.decodeResource(activity.getResources(), R.drawable.guide_1);
            qrOnYY = 372;
        } else if (style == 2) {
            guide = BitmapFactory.decodeResource(activity.getResources(), R.drawable.guide_2);
            qrOnYY = 275;
        } else {
            guide = BitmapFactory.decodeResource(activity.getResources(), R.drawable.guide_3);
            qrOnYY = 330;
        }
        // The output matches the guide's size and config; the guide fills it first so the QR is
        // drawn on top.
        Bitmap newBm = Bitmap.createBitmap(guide.getWidth(), guide.getHeight(), guide.getConfig());
        Canvas canvas = new Canvas(newBm);
        Matrix matrix = new Matrix();
        canvas.drawBitmap(guide, matrix, null);

        MyLog.d("base_net", "sw=" + UIUtils.getScreenWidth(activity) + ",bm=" + img.getWidth());

        // Centered horizontally, for example a 750 px guide with a 270 px QR gives x = (750 − 270)
        // / 2 = 240. The top offset is in dp and goes through UIUtils.dip2px.
        canvas.drawBitmap(img, (guide.getWidth() - img.getWidth()) / 2, UIUtils.dip2px(qrOnYY), null);

        FileOutputStream fos = null;
        try {
            // The file name is the current time in milliseconds, so each call writes a new file;
            // the path is only logged, not returned.
            String path = Constant.getPicCacheDir(activity) + File.separator + System.currentTimeMillis() + ".png";
            MyLog.d("base_net", "path=" + path);
            fos = new FileOutputStream(path);
            // The PNG format ignores the quality value of 90, because PNG is lossless.
            newBm.compress(Bitmap.CompressFormat.PNG, 90, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // If the file could not be opened, nothing is written, but the composed bitmap is still
        // returned.
        return newBm;
    }

    /**
     * Pixels for unset modules stay 0, which is fully transparent, unlike createQrCode's opaque
     * white. WriterException is passed to the caller.
     */
    private static Bitmap encodeQrBitmap(String qrCodeWords, int size) throws WriterException {

        // 生成二维码
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        Hashtable<EncodeHintType, String> hints = new Hashtable<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        BitMatrix matrix = multiFormatWriter.encode(qrCodeWords, BarcodeFormat.QR_CODE, size, size);
        int width1 = matrix.getWidth();
        int height1 = matrix.getHeight();
        int[] pixels = new int[width1 * height1];
        for (int y = 0; y < height1; y++) {
            for (int x = 0; x < width1; x++) {
                if (matrix.get(x, y)) {
                    pixels[y * width1 + x] = 0xff000000;
                }

            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width1, height1,
                Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width1, 0, 0, width1, height1);
        return bitmap;
    }

    /**
     * Encodes with UTF-8, error-correction level H and a one-module margin, then maps each cell to
     * opaque black or white. Returns null if ZXing throws WriterException.
     */
    public static Bitmap createQrCode(String qrCodeWords, int size) {
        try {

            Bitmap logoBp = BitmapFactory.decodeResource(UIUtils.getResources(), R.mipmap.app_icon_fixer);

            Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1); // 边框距离
            QRCodeWriter qrCodeWriter = new QRCodeWriter();
            BitMatrix bm = qrCodeWriter.encode(qrCodeWords, BarcodeFormat.QR_CODE, size, size, hints);
            //创建像素数组
            int[] pixels = new int[size * size];
            for (int row = 0; row < size; row++) {
                for (int col = 0; col < size; col++) {
                    if (bm.get(col, row)) {
                        pixels[row * size + col] = 0xff000000;
                    } else {
                        pixels[row * size + col] = 0xffffffff;
                    }
                }
            }

            Bitmap qrBp = Bitmap.createBitmap(size, size,
                    Bitmap.Config.ARGB_8888);
            qrBp.setPixels(pixels, 0, size, 0, 0, size,
                    size);
            return qrBp;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param bitmap  二维码
     * @param overlay 叠加的图
     * @return 叠加后的Bitmap对象
     */
    private static Bitmap overlayCenter(Bitmap bitmap, Bitmap overlay) {
        if (bitmap == null) {
            return null;
        }

        if (overlay == null) {
            return bitmap;
        }
        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();
        int overlayWidth = overlay.getWidth();
        int overlayHeight = overlay.getHeight();
        if (bmpWidth == 0 || bmpHeight == 0) {
            return null;
        }
        if (overlayWidth == 0 || overlayHeight == 0) {
            return bitmap;
        }
        // Scales the overlay to one fifth of the base width, with the same factor for height so
        // its shape is kept. For example, a 270 px QR and a 180 px logo give 0.3, so the logo is
        // drawn 54 px wide.
        float widthScale = bmpWidth * 1.0f / 5 / overlayWidth;
        Bitmap bitmapOut = Bitmap.createBitmap(bmpWidth, bmpHeight,
                Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmapOut);
            canvas.drawBitmap(bitmap, 0, 0, null);
            // Scaling around the canvas center, then drawing the overlay centered in unscaled
            // coordinates, keeps the scaled overlay centered. In the example above it spans 108 to
            // 162 px.
            canvas.scale(widthScale, widthScale, bmpWidth / 2, bmpHeight / 2);
            canvas.drawBitmap(overlay, (bmpWidth - overlayWidth) / 2,
                    (bmpHeight - overlayHeight) / 2, null);
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
        } catch (Exception e) {
            bitmapOut = null;
            e.getStackTrace();
        }
        return bitmapOut;
    }


    /**
     * Uses the view's current laid-out size. A view not yet laid out has width or height 0, and
     * Bitmap.createBitmap throws for zero dimensions.
     */
    public static Bitmap captureView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        MyLogV2.d_general("h=" + h + ",mh=" + v.getMeasuredHeight());

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);

        // Draws the view and its children at the bitmap origin, not at their position on screen.
        v.draw(c);

        return bmp;
    }

}
