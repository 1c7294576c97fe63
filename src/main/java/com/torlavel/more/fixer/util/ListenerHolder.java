/*
 * Holds a single process-wide Listener in a static field that callers set, read and clear;
 * getListener returns null before setListener runs and after clearListener. ExtendedListener adds
 * two more callbacks.
 */
package com.torlavel.more.fixer.util;

/**
 * 监听器持有类
 * 调用方式：ListenerHolder.Listener listener = ListenerHolder.getListener();
 */
public class ListenerHolder {
  private static Listener listener;
  
  public interface Listener {
    void onEvent();
    
    void onEventAlt();
  }
  
  public interface ExtendedListener extends Listener {
    void onExtendedEvent();
    
    void onExtendedEventAlt();
  }
  
  public static Listener getListener() {
    return listener;
  }
  
  public static void setListener(Listener newListener) {
    listener = newListener;
  }
  
  public static void clearListener() {
    listener = null;
  }
}
