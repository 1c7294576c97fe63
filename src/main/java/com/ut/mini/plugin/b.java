/*
 * Abstract base whose subclasses implement f() and a(int, Object). It stores one c reference
 * through package-private a(c), returns it from a(), and passes b(eventType, object) straight to
 * e.a().a.
 */
package com.ut.mini.plugin;

public abstract class b {
	public static final int a = 2;
	public static final int b = 0x0008;
	public static final int c = 5;
	public static final int d = 7;
	public static final int e_3 = 9;
	public static final int f = 1<<16;
	
	private c g_3 = null;
	
	void a(c mTracker){
		this.g_3 = mTracker;
	}
	
	public final c a(){
		return this.g_3;
	}
	
	public final void b(int eventType, Object object){
		e.a().a(eventType, object);
	}
	
	public abstract int[] f();
	
	public String[] g(){
		return null;
	}
	
	public void a(int eventType){
		
	}
	
	public abstract void a(int eventType, Object object);
	
	public void d(){
		
	}
	
	public void e(){
		
	}
	
}
