package com.torlavel.more.fixer.ui.base;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.UIUtils.UIUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Base of the screens that let the user pick a picture (avatar, certificate photos, a question
 * picture). chooseFromGallery / openImageSelector open the system picker; the picked picture is
 * copied to a local file, cut to a centred square when useCropping is set, shown in
 * getAvatarView() (round when circleAvatar is set) and handed to onImageSelected, cut or not
 * (FixerAuthActivity's photo slot turns cropping on and takes its picture there).
 */
public abstract class BaseAvatarChoiceActivity extends BaseAppGeneralActivity {

    private static final int REQUEST_CODE_PICK_IMAGE = 7001;
    private static final int REQUEST_CODE_AUDIO = 7002;
    private static final int CROP_SIZE = 480;

    /**
     * Show the picked picture round.
     */
    protected boolean circleAvatar = true;
    /**
     * Cut the picked picture to a centred square.
     */
    protected boolean useCropping = true;

    /**
     * The view that shows the picked picture (may be null).
     */
    public abstract ImageView getAvatarView();

    /**
     * A picture was picked (cut when useCropping is set); path is a local file.
     */
    public abstract void onImageSelected(String path);

    /**
     * Not called by this base: every picked picture goes to onImageSelected.
     */
    public abstract void onCroppedImageSelected(String path);

    public void chooseFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
        } catch (RuntimeException e) {
            UIUtils.showToastSafe("无法打开相册");
        }
    }

    /**
     * Picks one picture for the screen's picture slot.
     */
    public void openImageSelector() {
        chooseFromGallery();
    }

    /**
     * Voice input needs the microphone: asks for it.
     */
    public void onFixerChanged() {
        requestPermissionsFor(REQUEST_CODE_AUDIO, Manifest.permission.RECORD_AUDIO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String path = copyToLocalFile(data.getData());
        if (path == null) {
            UIUtils.showToastSafe("图片读取失败");
            return;
        }
        if (useCropping) {
            String cropped = cropCenterSquare(path);
            if (cropped == null) {
                UIUtils.showToastSafe("图片读取失败");
                return;
            }
            showInAvatarView(cropped);
            onImageSelected(cropped);
        } else {
            showInAvatarView(path);
            onImageSelected(path);
        }
    }

    private File newCacheFile(String prefix) {
        File dir = new File(getCacheDir(), "picked");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    private String copyToLocalFile(Uri uri) {
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return uri.getPath();
        }
        File out = newCacheFile("pick_");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            MyLogV2.e_general("copy picked image failed " + e.getMessage());
            return null;
        }
    }

    private static Bitmap decodeSampled(String path, int reqSize) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int sample = 1;
        while (opts.outWidth / (sample * 2) >= reqSize && opts.outHeight / (sample * 2) >= reqSize) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, opts);
    }

    private String cropCenterSquare(String path) {
        Bitmap src = decodeSampled(path, CROP_SIZE);
        if (src == null) {
            return null;
        }
        int size = Math.min(src.getWidth(), src.getHeight());
        Bitmap square = Bitmap.createBitmap(src, (src.getWidth() - size) / 2, (src.getHeight() - size) / 2, size, size);
        if (size > CROP_SIZE) {
            square = Bitmap.createScaledBitmap(square, CROP_SIZE, CROP_SIZE, true);
        }
        File out = newCacheFile("crop_");
        try (OutputStream os = new FileOutputStream(out)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, os);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    private void showInAvatarView(String path) {
        ImageView view = getAvatarView();
        if (view == null) {
            return;
        }
        Bitmap bitmap = decodeSampled(path, CROP_SIZE);
        if (bitmap == null) {
            return;
        }
        if (circleAvatar) {
            RoundedBitmapDrawable round = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
            round.setCircular(true);
            view.setImageDrawable(round);
        } else {
            view.setImageBitmap(bitmap);
        }
    }
}
