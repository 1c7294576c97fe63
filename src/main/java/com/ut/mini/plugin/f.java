/*
 * Holds one constructor-supplied object; by default b(plugin) returns it and a(plugin) returns
 * true.
 */
package com.ut.mini.plugin;

public abstract class f {
	private Object a = null;
	
	public f(Object object){
		this.a = object;
	}
	
	public final Object a(){
		return this.a;
	}
	
	public Object b(b plugin){
		return this.a;
	}
	
	public boolean a(b plugin){
		return true;
	}
}
