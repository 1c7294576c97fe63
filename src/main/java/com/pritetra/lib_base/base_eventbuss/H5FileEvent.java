/*
 * Holds a WebView file-chooser callback, either the single-Uri ValueCallback or the Uri-array one,
 * through plain setters and getters; each field stays null until its setter is called.
 */
package com.pritetra.lib_base.base_eventbuss;

import android.net.Uri;
import android.webkit.ValueCallback;

public class H5FileEvent {
         ValueCallback<Uri> uploadMsg;
         ValueCallback<Uri[]> valueCallback;

         public void setUploadMsg(ValueCallback<Uri> uploadMsg) {
                  this.uploadMsg = uploadMsg;
         }

         public void setValueCallback(ValueCallback<Uri[]> valueCallback) {
                  this.valueCallback = valueCallback;
         }

         public ValueCallback<Uri[]> getValueCallback() {
                  return valueCallback;
         }

         public ValueCallback<Uri> getUploadMsg() {
                  return uploadMsg;
         }
}
