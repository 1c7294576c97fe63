package com.pritetra.lib_base.base_utils;

/**
 * Script run in a video page after it has loaded: makes its video elements play inline at the
 * width of the view.
 */
public class H5VideoTagUtils {

    public static String getJs(String url) {
        return "javascript:(function(){var v=document.getElementsByTagName('video');"
                + "for(var i=0;i<v.length;i++){v[i].setAttribute('playsinline','true');"
                + "v[i].setAttribute('webkit-playsinline','true');v[i].style.width='100%';v[i].style.height='auto';}})()";
    }
}
