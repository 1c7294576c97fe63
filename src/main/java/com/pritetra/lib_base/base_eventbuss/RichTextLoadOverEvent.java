/*
 * Empty marker event with no fields; its type alone carries the signal.
 */
package com.pritetra.lib_base.base_eventbuss;

/**
 *           * @describe ======富文本加图片回调事件======
 *           <p>
 */

public class RichTextLoadOverEvent {

         public RichTextLoadOverEvent() {
         }
}
