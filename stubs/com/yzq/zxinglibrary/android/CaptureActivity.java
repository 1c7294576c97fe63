// Replacement for the yzq zxing scan screen: there is no camera to scan with, so it shows an empty scan frame and
// asks the gallery for a picture of the code at once (as its album button does), decodes it with zxing core and answers
// the code's text as "codedContent"; no picture, or one without a QR code, and going back answer "cancelled".
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.io.IOException;
import java.io.InputStream;

public class CaptureActivity extends Activity {
    private static final int ALBUM = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        int frameColor = Color.GREEN;
        // Of the settings, only the frame line colour is used here. Beep, shake and full-screen
        // scan have no effect, while the library's scan screen applies them.
        Object config = getIntent().getSerializableExtra("zxingConfig");
        if (config instanceof ZxingConfig && ((ZxingConfig) config).getFrameLineColor() != 0) {
            try {
                frameColor = getResources().getColor(((ZxingConfig) config).getFrameLineColor());
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        TextView frame = new TextView(this);
        frame.setGravity(Gravity.CENTER);
        frame.setTextColor(Color.WHITE);
        frame.setText("No camera");
        GradientDrawable border = new GradientDrawable();
        border.setStroke((int) (2 * getResources().getDisplayMetrics().density), frameColor);
        frame.setBackground(border);
        int side = (int) (240 * getResources().getDisplayMetrics().density);
        root.addView(frame, new FrameLayout.LayoutParams(side, side, Gravity.CENTER));
        setContentView(root);
        startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), ALBUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != ALBUM || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            Bitmap picture = BitmapFactory.decodeStream(in);
            int[] pixels = new int[picture.getWidth() * picture.getHeight()];
            picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
            // Only QR codes are decoded, even when the config asks for bar codes; the library's
            // scan screen then reads bar codes too.
            Result code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels))));
            setResult(RESULT_OK, new Intent().putExtra("codedContent", code.getText()));
            finish();
        } catch (IOException | RuntimeException | ReaderException e) {
            Toast.makeText(this, "未发现二维码", Toast.LENGTH_SHORT).show();
        }
    }
}
