// Replacement of the maker's utility library com.vdolrm.lrmutils, written from its callers: the HTTP answer callback.
package com.vdolrm.lrmutils.OpenSourceUtils.net.http;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * Receives one HTTP answer on the main thread (see OkHttpClientManager). The answer's JSON is
 * parsed by Gson into T, the bean type the subclass gives.
 */
public abstract class OSIHttpLoaderCallBack<T> {

    /** The request failed (no connection, timeout, I/O error). */
    public abstract void onException(String tag, Exception e);

    /** The answer came but its text could not be parsed into T. */
    public abstract void onErrorGsonException(String tag, String strResponse, Exception e);

    /** The server answered with an HTTP error status. */
    public abstract void onError(String tag, String errorMsg);

    /** The answer's text and the bean parsed from it. */
    public abstract void onResponse(String tag, String strResponse, T response);

    /**
     * The type T stands for in this callback's class, for Gson. A subclass written raw (no type
     * argument) has lost T; then the bean type is taken from a method of the subclass that takes
     * (String, String, X) with X narrower than T's bound (the subclass's own typed handler), or
     * else T's bound.
     */
    public Type getBeanType() {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        Class<?> c = getClass();
        while (c != OSIHttpLoaderCallBack.class) {
            Type sup = c.getGenericSuperclass();
            Class<?> supClass = c.getSuperclass();
            if (sup instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) sup).getActualTypeArguments();
                TypeVariable<?>[] vars = supClass.getTypeParameters();
                for (int i = 0; i < vars.length; i++) {
                    Type arg = args[i];
                    bound.put(vars[i], arg instanceof TypeVariable && bound.containsKey(arg) ? bound.get(arg) : arg);
                }
            }
            c = supClass;
        }
        Type t = bound.get(OSIHttpLoaderCallBack.class.getTypeParameters()[0]);
        if (t == null) {
            t = OSIHttpLoaderCallBack.class.getTypeParameters()[0];
        }
        if (!(t instanceof TypeVariable)) {
            return t;
        }
        Class<?> upper = erase(((TypeVariable<?>) t).getBounds()[0]);
        for (Class<?> k = getClass(); k != OSIHttpLoaderCallBack.class; k = k.getSuperclass()) {
            for (Method m : k.getDeclaredMethods()) {
                Class<?>[] p = m.getParameterTypes();
                if (!m.isBridge() && !m.isSynthetic() && !Modifier.isStatic(m.getModifiers()) && p.length == 3
                        && p[0] == String.class && p[1] == String.class
                        && p[2] != upper && upper.isAssignableFrom(p[2])) {
                    return p[2];
                }
            }
        }
        return upper;
    }

    private static Class<?> erase(Type t) {
        if (t instanceof Class) {
            return (Class<?>) t;
        }
        if (t instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) t).getRawType();
        }
        if (t instanceof TypeVariable) {
            return erase(((TypeVariable<?>) t).getBounds()[0]);
        }
        return Object.class;
    }
}
