/*
 * Wraps Picasso so images can be loaded into ImageViews, prefetched into its cache or fetched as
 * bitmaps synchronously, all through a weakly held Context. load reads display options from an
 * ImageLoaderBean and picks placeholder and error drawables, a transform and sizing before it
 * starts the request. For a compressed local file it first computes a target size through
 * RxJavaUtil. Every request made by load is tagged with the Context it used, and pauseTag,
 * resumeTag and cancelTag act on those tags. When the weak Context has been cleared, load and the
 * blocking methods fall back to another Context, while the tag and cancel methods do nothing.
 */
package com.pritetra.lib_base.base_mvp.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;
import com.pritetra.lib_base.R;
import com.pritetra.lib_base.base_bean.ImageLoaderBean;
import com.pritetra.lib_base.base_utils.Constant;
import com.pritetra.lib_base.base_utils.ImageCompressUtil;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_utils.OpenSourceUtils.RxJavaUtil;
import com.pritetra.lib_base.base_widght.CircleTransform;
import com.pritetra.lib_base.base_widght.RoundCornerTransform;
import com.vdolrm.lrmutils.BaseApplication;
import com.vdolrm.lrmutils.FileUtils.FileUtil;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class ImageLoaderModel {
    /**
     * Held weakly so this model does not keep the passed Context from being garbage collected;
     * each use must check get() for null.
     */
    private WeakReference<Context> weakContext;

    public ImageLoaderModel(Context context) {
        // A null context falls back to the application instance, so the weak reference starts out
        // non-null.
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        weakContext = new WeakReference<>(context);
        try {
            // Installs a global Picasso instance with a failure-logging listener only when the
            // configured domain equals one fixed value; otherwise Picasso.with builds its default
            // instance later.
            if (Constant.url_domain.equals("http://pservice.app.example/")) {
                Picasso.setSingletonInstance(new Picasso.Builder(context).listener(new Picasso.Listener() {
                    @Override
                    public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
                        MyLogV2.e_picasso("onImageLoadFailed() called with: picasso = [" + picasso + "], uri = [" + uri + "], exception = [" + exception + "]");
                    }
                }).build());
            }
        } catch (RuntimeException e) {
            // Picasso throws an IllegalStateException if its singleton already exists, for example
            // when Picasso was used before this constructor ran; catching it lets construction
            // still succeed.
            e.printStackTrace();
        }
    }

    /**
     * Starts an asynchronous load of url into imageView, where url is a file path when the bean
     * marks it as a local file. A null view returns at once and a null bean becomes default
     * options. The order of steps is source, placeholder, error, tag, transform, cache, size.
     * After that the request either loads directly or, for a compressed local file, computes a
     * size first.
     */
    public void load(String url, final ImageView imageView, ImageLoaderBean imageLoaderBean) {
        if (imageView == null) return;
        if (imageLoaderBean == null) {
            imageLoaderBean = new ImageLoaderBean.Builder().build();
        }
        final boolean islociaFile = imageLoaderBean.isLocialFile();
        final boolean isCircle = imageLoaderBean.isCircle();
        final boolean isFit = imageLoaderBean.isFit();
        final boolean isNoMemoryCache = imageLoaderBean.isNoMemoryCache();
        final int resizeW = imageLoaderBean.getResizeW();
        final int resizeH = imageLoaderBean.getResizeH();
        final boolean isCompress = imageLoaderBean.isCompress();
        final boolean isPlaceHolder = imageLoaderBean.isPlaceHolder();
        final boolean isRoundCorner = imageLoaderBean.isRoundCorner();
        final int roundCornerRadiusCompression = imageLoaderBean.getRoundCornerRadiusCompression();
        final boolean isSquareAvatar = imageLoaderBean.isSquareAvatar();
        final int placeHolderResId = imageLoaderBean.getPlaceHolderResId();
        final int errorResId = imageLoaderBean.getErrorResId();
        final ImageLoaderBean.ImageLoaderCallBack callBack = imageLoaderBean.getCallBack();
        // Falls back to the view's own Context when the weak one was cleared; whichever Context is
        // chosen also becomes the request tag below.
        Context context = weakContext.get();
        if (context == null) {
            context = imageView.getContext();
        }
        // An empty url never reaches Picasso: the error drawable is set straight on the view. The
        // choice order is a custom errorResId (anything but -1), then square avatar, circle, round
        // corner, then the default. For example, isCircle and isRoundCorner both true with
        // errorResId -1 shows the circle drawable.
        if (StringUtils.isEmpty(url)) {
            if (errorResId != -1) {
                try {
                    imageView.setImageResource(errorResId);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            } else if (isSquareAvatar) {
                imageView.setImageResource(R.drawable.default_picasso_squareavatar_fixer);
            } else if (isCircle) {
                imageView.setImageResource(R.drawable.default_picasso_circle);
            } else if (isRoundCorner) {
                imageView.setImageResource(R.drawable.default_picasso_roundcorner);
            } else {
                imageView.setImageResource(R.drawable.default_picasso);
            }
            return;
        }
        RequestCreator creator;
        if (islociaFile) {
            File file = new File(url);
            // A missing local file logs and returns without touching the view, so the view keeps
            // whatever it showed before.
            if (!FileUtil.isFileExists(file)) {
                MyLog.e("file is not exists " + MyLog.printSimpleBaseInfo());
                return;
            }
            creator = Picasso.with(context).load(file);
        } else {
            creator = Picasso.with(context).load(url);
        }
        // Placeholders are set only when requested, using the same precedence as the empty-url
        // case.
        if (isPlaceHolder) {
            if (placeHolderResId != -1) {
                try {
                    creator.placeholder(placeHolderResId);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }

            } else if (isSquareAvatar) {
                creator.placeholder(R.drawable.default_picasso_squareavatar_fixer);
            } else if (isCircle) {
                creator.placeholder(R.drawable.default_picasso_circle);
            } else if (isRoundCorner) {
                creator.placeholder(R.drawable.default_picasso_roundcorner);
            } else {
                creator.placeholder(R.drawable.default_picasso);
            }
        }
        // The error drawable is always set, with the same precedence, so a failed load shows one
        // of these images.
        if (errorResId != -1) {
            try {
                creator.error(errorResId);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        } else if (isSquareAvatar) {
            creator.error(R.drawable.default_picasso_squareavatar_fixer);
        } else if (isCircle) {
            creator.error(R.drawable.default_picasso_circle);
        } else if (isRoundCorner) {
            creator.error(R.drawable.default_picasso_roundcorner);
        } else {
            creator.error(R.drawable.default_picasso);
        }
        // Tagging with the Context lets pauseTag, resumeTag and cancelTag act on every load
        // started with it; callers must pass that same Context object as the tag.
        creator.tag(context); //以context作为请求的tag
        //图片转换转化
        if (isCircle) {
            try {
                creator.transform(new CircleTransform());
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        } else if (isRoundCorner) {
            creator.transform(new RoundCornerTransform(roundCornerRadiusCompression));
        } else {
            //采用较低的位图颜色质量
            creator.config(Bitmap.Config.RGB_565);
        }
        //是否NoMemoryCache
        if (isNoMemoryCache) {
            creator.skipMemoryCache();
        }

        //裁剪显示图片
        if (resizeW > 0 || resizeH > 0) {
            if (resizeW > 0 && resizeH > 0) {
                creator.centerCrop();
            }
            creator.resize(resizeW, resizeH);
        } else {
            // Without explicit sizes, local files that are circular or compressed never get fit().
            // A compressed local file is resized below instead, and Picasso rejects fit() together
            // with resize().
            if (islociaFile && isCircle) {
            } else if (islociaFile && isCompress) {
            } else {
                if (isFit) {
                    creator.fit();
                }
            }
        }

        // Only a compressed local file takes the deferred path; a compressed remote url loads
        // directly, like an uncompressed one.
        if (isCompress) {
            if (islociaFile) {
                final File file = new File(url);
                if (FileUtil.isFileExists(file)) {
                    final RequestCreator requestCreatorCopy = creator;
                    // onBackGround computes the size from the file's own dimensions and applies it
                    // to the same RequestCreator, which onLoadOver then loads. If that work fails,
                    // onLoadError still loads the image with whatever settings the creator already
                    // had.
                    RxJavaUtil.threadLoadNoReturn(new RxJavaUtil.RxThreadLoadCallBack<Void>() {
                        @Override
                        public Void onBackGround() {
                            //根据原始的图片尺寸来计算
                            int[] imageScaleNum = ImageCompressUtil.getImageScaleNum(file);
                            // Index 0 is used as width and index 1 as height; the centerCrop that
                            // follows needs both to be positive.
                            requestCreatorCopy.resize(imageScaleNum[0], imageScaleNum[1]);
                            requestCreatorCopy.centerCrop();
                            return null;
                        }

                        @Override
                        public void onLoadOver(Void aVoid) {
                            if (requestCreatorCopy != null && imageView != null) {
                                // The bean's callback is adapted to Picasso's Callback only when
                                // present; a null callback passes null, so nothing is reported
                                // back.
                                requestCreatorCopy.into(imageView, callBack != null ? new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        callBack.onSuccess();
                                    }

                                    @Override
                                    public void onError() {
                                        callBack.onError();
                                    }
                                } : null);
                            }
                        }

                        @Override
                        public void onLoadError(Throwable throwable) {
                            MyLog.e("image size error path=" + file.getAbsolutePath() + " " + throwable + MyLog.printSimpleBaseInfo());
                            requestCreatorCopy.into(imageView, callBack != null ? new Callback() {
                                @Override
                                public void onSuccess() {
                                    callBack.onSuccess();
                                }

                                @Override
                                public void onError() {
                                    callBack.onError();
                                }
                            } : null);
                        }
                    });
                } else {
                    // The file existed at the earlier check but is gone now; the load still runs,
                    // so Picasso ends on the error drawable set above.
                    MyLog.e("fill is not exist path=" + file.getAbsolutePath() + MyLog.printSimpleBaseInfo());
                    creator.into(imageView, callBack != null ? new Callback() {
                        @Override
                        public void onSuccess() {
                            callBack.onSuccess();
                        }

                        @Override
                        public void onError() {
                            callBack.onError();
                        }
                    } : null);
                }
            } else {
                creator.into(imageView, callBack != null ? new Callback() {
                    @Override
                    public void onSuccess() {
                        callBack.onSuccess();
                    }

                    @Override
                    public void onError() {
                        callBack.onError();
                    }
                } : null);
            }
        } else {
            creator.into(imageView, callBack != null ? new Callback() {
                @Override
                public void onSuccess() {
                    callBack.onSuccess();
                }

                @Override
                public void onError() {
                    callBack.onError();
                }
            } : null);
        }
    }

    /**
     * @param url         图片地址
     * @param islociaFile 是否本地文件
     *
     */
    public void fetch(String url, boolean islociaFile) {
        // Warms Picasso's cache without a target view. Empty urls and missing local files are
        // ignored, and a missing Context falls back to UIUtils before giving up.
        if (StringUtils.isEmpty(url)) return;
        Context context = weakContext.get();
        if (context == null) {
            context = UIUtils.getContext();
        }
        if (context == null) {
            return;
        }
        if (islociaFile) {
            File file = new File(url);
            if (FileUtil.isFileExists(file)) {
                try {
                    Picasso.with(context).load(file).fetch();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                Picasso.with(context).load(url).fetch();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @param url         图片地址
     * @param islociaFile 是否本地文件
     *
     * @return Bitmap
     */
    public Bitmap get(String url, boolean islociaFile) {
        // Blocking load that returns null on an empty url, no Context, a missing local file or a
        // load failure. Picasso's get() may not run on the main thread, so callers need a worker
        // thread.
        if (StringUtils.isEmpty(url)) return null;
        Bitmap bitmap = null;
        Context context = weakContext.get();
        if (context == null) {
            context = UIUtils.getContext();
        }
        if (context == null) return null;
        if (!islociaFile) {
            try {
                bitmap = Picasso.with(context).load(url).get();
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
        } else {
            File file = new File(url);
            if (FileUtil.isFileExists(file)) {
                try {
                    bitmap = Picasso.with(context).load(file).get();
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }


    /**
     * Blocking load of a local file scaled to size[0] by size[1]; returns null for a null file or
     * size, no Context, or an IOException.
     */
    public Bitmap getImage(File file, int[] size) {
        if (file == null || size == null) return null;
        Bitmap bitmap = null;
        Context context = weakContext.get();
        if (context == null) {
            context = UIUtils.getContext();
        }
        if (context == null) return null;
        try {
            bitmap = Picasso.with(context).load(file).resize(size[0], size[1]).get();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Same as the File overload but for a url; an empty url also returns null.
     */
    public Bitmap getImage(String url, int[] size) {
        if (StringUtils.isEmpty(url) || size == null) return null;
        Bitmap bitmap = null;
        Context context = weakContext.get();
        if (context == null) {
            context = UIUtils.getContext();
        }
        if (context == null) return null;
        try {
            bitmap = Picasso.with(context).load(url).resize(size[0], size[1]).get();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Resumes requests paused under tag. Does nothing when the Context has been cleared or the tag
     * is null; loads from load use their Context as the tag.
     */
    public void resumeTag(Object tag) {
        if (weakContext != null) {
            if (weakContext.get() != null && tag != null) {
                Picasso.with(weakContext.get()).resumeTag(tag);
            }
        }
    }

    /**
     * While paused, Picasso does not start or deliver requests with this tag until resumeTag is
     * called with an equal tag.
     */
    public void pauseTag(Object tag) {
        if (weakContext != null) {
            if (weakContext.get() != null && tag != null) {
                Picasso.with(weakContext.get()).pauseTag(tag);
            }
        }
    }

    /**
     * Cancels every pending request with this tag, for example the Context of a screen that is
     * going away.
     */
    public void cancelTag(Object tag) {
        if (weakContext != null) {
            if (weakContext.get() != null && tag != null) {
                Picasso.with(weakContext.get()).cancelTag(tag);
            }
        }
    }

    /**
     * Cancels the request bound to this view so a late result does not land in a reused view;
     * failures are printed, not thrown.
     */
    public void cancelRequest(ImageView imageView) {
        try {
            if (weakContext != null) {
                if (weakContext.get() != null && imageView != null) {
                    Picasso.with(weakContext.get()).cancelRequest(imageView);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
