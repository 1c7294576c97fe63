/*
 * Carries the display options for one image load: circle or rounded-corner shape, resize size,
 * fit, memory caching, placeholder and error resources, and an optional result callback. Instances
 * come only from the nested Builder, whose field initialisers are the defaults. The private
 * constructor copies each builder field once. The setters later change the bean in place and leave
 * the builder as it was. Nothing in this class loads an image; it only stores the options.
 */
package com.pritetra.lib_base.base_bean;

public class ImageLoaderBean {

    //是否显示圆形
    private boolean isCircle;
    //是否显示圆角
    private boolean isRoundCorner;
    //圆角弧度压缩比例
    private int roundCornerRadiusCompression;

    /**
     * Builder default is false.
     */
    private boolean isNoMemoryCache;

    /**
     * Builder leaves both resizeW and resizeH at 0 unless resizeW or resizeH is called; this class
     * attaches no meaning to 0.
     */
    private int resizeW;
    private int resizeH;

    /**
     * Builder default is true, so fit is on unless isFit(false) is called.
     */
    private boolean isFit;

    /**
     * Builder default is true; this flag is stored separately from placeHolderResId, which has its
     * own default of -1.
     */
    private boolean isPlaceHolder;

    // 压缩
    private boolean isCompress;
    private boolean isLocialFile;
    private boolean isSquareAvatar;

    // 占位图资源Id
    private int placeHolderResId;
    // 加载失败图片资源Id
    private int errorResId;
    // 加载结果回调
    private ImageLoaderCallBack callBack;

    /**
     * The bean only stores this callback and never calls it; it stays null when Builder.callBack
     * is never called.
     */
    public interface ImageLoaderCallBack {
        void onSuccess();
        void onError();
    }

    /**
     * Copies each value out of the builder, so changing or reusing the builder after build()
     * leaves beans already built as they were. The callback is copied as a reference, so the bean
     * and the builder share the same callback object.
     */
    private ImageLoaderBean(Builder builder) {
        this.isCircle = builder.isCircle;
        this.isRoundCorner = builder.isRoundCorner;
        this.roundCornerRadiusCompression = builder.roundCornerRadiusCompression;
        this.isFit = builder.isFit;
        this.isNoMemoryCache = builder.isNoMemoryCache;
        this.resizeW = builder.resizeW;
        this.resizeH = builder.resizeH;
        this.isPlaceHolder = builder.isPlaceHolder;
        this.isCompress = builder.isCompress;
        this.isLocialFile = builder.isLocialFile;
        this.isSquareAvatar = builder.isSquareAvatar;
        this.placeHolderResId = builder.placeHolderResId;
        this.errorResId = builder.errorResId;
        this.callBack = builder.callBack;
    }

    public boolean isCircle() {
        return isCircle;
    }

    /**
     * The setters change this instance after build(), so every holder of the same bean sees the
     * new value.
     */
    public void setCircle(boolean circle) {
        isCircle = circle;
    }

    public boolean isRoundCorner() {
        return isRoundCorner;
    }

    public void setRoundCorner(boolean roundCorner) {
        isRoundCorner = roundCorner;
    }

    public int getRoundCornerRadiusCompression() {
        return roundCornerRadiusCompression;
    }

    public void setRoundCornerRadiusCompression(int roundCornerRadiusCompression) {
        this.roundCornerRadiusCompression = roundCornerRadiusCompression;
    }

    public boolean isFit() {
        return isFit;
    }

    public void setFit(boolean fit) {
        isFit = fit;
    }

    public boolean isNoMemoryCache() {
        return isNoMemoryCache;
    }

    public void setNoMemoryCache(boolean noMemoryCache) {
        isNoMemoryCache = noMemoryCache;
    }

    public int getResizeW() {
        return resizeW;
    }

    public void setResizeW(int resizeW) {
        this.resizeW = resizeW;
    }

    public int getResizeH() {
        return resizeH;
    }

    public void setResizeH(int resizeH) {
        this.resizeH = resizeH;
    }

    public boolean isPlaceHolder() {
        return isPlaceHolder;
    }

    public void setPlaceHolder(boolean placeHolder) {
        isPlaceHolder = placeHolder;
    }

    public boolean isCompress() {
        return isCompress;
    }

    public void setCompress(boolean compress) {
        isCompress = compress;
    }

    public boolean isLocialFile() {
        return isLocialFile;
    }

    public void setLocialFile(boolean locialFile) {
        isLocialFile = locialFile;
    }

    public boolean isSquareAvatar() {
        return isSquareAvatar;
    }

    public void setSquareAvatar(boolean squareAvatar) {
        isSquareAvatar = squareAvatar;
    }

    public int getPlaceHolderResId() {
        return placeHolderResId;
    }

    public void setPlaceHolderResId(int placeHolderResId) {
        this.placeHolderResId = placeHolderResId;
    }

    public int getErrorResId() {
        return errorResId;
    }

    public void setErrorResId(int errorResId) {
        this.errorResId = errorResId;
    }

    public ImageLoaderCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(ImageLoaderCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Each method stores one option and returns this, so calls chain: new
     * Builder().isCircle(true).resizeW(100).build() gives a circle bean with resizeW 100, resizeH
     * 0, fit and placeholder on, corner compression 10, and both resource ids -1.
     */
    public static class Builder {
        private boolean isCircle = false;
        private boolean isRoundCorner = false;
        /**
         * Kept at 10 when roundCornerRadiusCompression is never called; the value is stored
         * whether or not isRoundCorner is set.
         */
        private int roundCornerRadiusCompression = 10;
        private boolean isFit = true;
        private boolean isNoMemoryCache = false;
        private int resizeW = 0;
        private int resizeH = 0;
        private boolean isPlaceHolder = true;
        private boolean isCompress = false;
        private boolean isLocialFile = false;
        private boolean isSquareAvatar = false;
        /**
         * Both resource ids stay -1 when placeHolderResId or errorResId is never called.
         */
        private int placeHolderResId = -1;
        private int errorResId = -1;
        private ImageLoaderCallBack callBack;

        public Builder isCircle(boolean isCircle) {
            this.isCircle = isCircle;
            return this;
        }

        public Builder isRoundCorner(boolean isRoundCorner) {
            this.isRoundCorner = isRoundCorner;
            return this;
        }

        public Builder roundCornerRadiusCompression(int roundCornerRadiusCompression) {
            this.roundCornerRadiusCompression = roundCornerRadiusCompression;
            return this;
        }

        public Builder isFit(boolean isFit) {
            this.isFit = isFit;
            return this;
        }

        public Builder isNoMemoryCache(boolean isNoMemoryCache) {
            this.isNoMemoryCache = isNoMemoryCache;
            return this;
        }

        public Builder resizeW(int resizeW) {
            this.resizeW = resizeW;
            return this;
        }

        public Builder resizeH(int resizeH) {
            this.resizeH = resizeH;
            return this;
        }

        public Builder isPlaceHolder(boolean isPlaceHolder) {
            this.isPlaceHolder = isPlaceHolder;
            return this;
        }

        public Builder isCompress(boolean isCompress) {
            this.isCompress = isCompress;
            return this;
        }

        public Builder isLocialFile(boolean isLocialFile) {
            this.isLocialFile = isLocialFile;
            return this;
        }

        public Builder isSquareAvatar(boolean isSquareAvatar) {
            this.isSquareAvatar = isSquareAvatar;
            return this;
        }

        public Builder placeHolderResId(int placeHolderResId) {
            this.placeHolderResId = placeHolderResId;
            return this;
        }

        public Builder errorResId(int errorResId) {
            this.errorResId = errorResId;
            return this;
        }

        public Builder callBack(ImageLoaderCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        /**
         * Can be called more than once; each call returns a new bean holding the builder's current
         * values, separate from the beans built before.
         */
        public ImageLoaderBean build() {
            return new ImageLoaderBean(this);
        }
    }
}
