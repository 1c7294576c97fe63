/*
 * Lets images inside HTML text load in the background and then appear in a TextView. getDrawable
 * returns a PlaceholderDrawable at once, sized to and drawing a bundled resource image, and starts
 * a Glide bitmap load into a DrawableLoadTarget that holds that same placeholder. Html keeps the
 * returned drawable object, so the target changes the placeholder's content and bounds in place.
 * It then sets the TextView's text again so the spans are laid out with the new size. The TextView
 * and scale pass unchanged from the getter to each target.
 */
package com.torlavel.more.fixer.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;

/**
 * Html图片加载工具。
 */
public class HtmlImageUtil {

    public static class HtmlImageGetter implements Html.ImageGetter {
        private TextView textView;
        private float scale;


        /**
         * With this constructor the scale is 0.8, so loaded images take 80% of the configured
         * image height.
         */
        public HtmlImageGetter(TextView textView) {
            super();
            this.textView = textView;
            this.scale = 0.8F;
        }

        public HtmlImageGetter(TextView textView, float scale) {
            this.textView = textView;
            this.scale = scale;
        }

        @Override
        public Drawable getDrawable(String source) {
            // A new placeholder for each img source, so each load target updates only its own
            // span.
            PlaceholderDrawable placeholderDrawable = new PlaceholderDrawable();
            Drawable placeholderBitmap = UIUtils.getResources().getDrawable(R.drawable.banzi_newlevel_1);
            // Bounds go on both objects: the wrapper's bounds decide how much room the span takes
            // in the layout, and the inner drawable's bounds decide where it paints.
            placeholderBitmap.setBounds(0, 0, placeholderBitmap.getIntrinsicWidth(), placeholderBitmap.getIntrinsicHeight());
            placeholderDrawable.setBounds(0, 0, placeholderBitmap.getIntrinsicWidth(), placeholderBitmap.getIntrinsicHeight());
            placeholderDrawable.setContent(placeholderBitmap);
            // The load finishes later, so returning the placeholder now lets Html build the text
            // straight away.
            Glide.with(UIUtils.getContext()).asBitmap().load(source).into(new DrawableLoadTarget(placeholderDrawable, textView, scale));

            return placeholderDrawable;
        }
    }

    /**
     * Wrapper whose draw passes through to a content drawable that can be swapped later; with null
     * content it paints nothing but still takes up its bounds.
     */
    public static class PlaceholderDrawable extends BitmapDrawable {
        private Drawable content;

        PlaceholderDrawable() {
        }

        @Override
        public void draw(Canvas canvas) {
            if (content != null) {
                content.draw(canvas);
            }
        }

        public Drawable getContent() {
            return content;
        }

        public void setContent(Drawable content) {
            this.content = content;
        }
    }

    /**
     * Glide callback for one image that rewrites the placeholder it was given and refreshes the
     * TextView that shows it.
     */
    public static class DrawableLoadTarget extends SimpleTarget<Bitmap> {
        private final PlaceholderDrawable placeholder;
        private TextView textView;
        private float scale;

        public DrawableLoadTarget(PlaceholderDrawable placeholder, TextView textView, float scale) {
            this.placeholder = placeholder;
            this.textView = textView;
            this.scale = scale;
        }

        @Override
        public void onResourceReady(Bitmap drawable, Transition<? super Bitmap> transition) {
            try {
                Drawable resourceDrawable = new BitmapDrawable(UIUtils.getResources(), drawable);
                int width = resourceDrawable.getIntrinsicWidth();
                int height = resourceDrawable.getIntrinsicHeight();
                // Height comes from the dimension resource times the scale, and width keeps the
                // bitmap's aspect ratio: a 400x200 bitmap with a 100 px dimension and scale 0.8
                // gives h = 80 and w = 400 * 80 / 200 = 160.
                int h = (int) (UIUtils.getDimens(R.dimen.banzi_img_h) * scale);
                int w = (int) ((float) width * h / height);
                resourceDrawable.setBounds(0, 0, w, h);
                placeholder.setBounds(0, 0, w, h);
                placeholder.setContent(resourceDrawable);
                // Setting the same text again makes the TextView lay out the spans anew and pick
                // up the placeholder's new bounds; invalidate by itself only repaints at the old
                // size.
                textView.setText(textView.getText());
                textView.invalidate();
            } catch (RuntimeException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }


        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
            try {
                placeholder.setBounds(0, 0, 0, 0);
                placeholder.setContent(null);
                textView.setText(textView.getText());
                textView.invalidate();
            } catch (RuntimeException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

}
