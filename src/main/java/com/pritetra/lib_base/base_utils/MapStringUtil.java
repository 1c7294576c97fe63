/*
 * Converts a map to and from a flat string in which each entry is key'value and entries are joined
 * by ^. For example, {a=1, b=null} becomes a'1^b', which reads back with a mapped to "1" and b to
 * null. Keys and values must not contain ' or ^.
 */
package com.pritetra.lib_base.base_utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

public class MapStringUtil { 

	/**
	 * map数据转换成String字符串
	 */
	public static String transMapToString(Map map){
		java.util.Map.Entry<String,Object> entry;
		StringBuffer sb = new StringBuffer();
		for(Iterator iterator = map.entrySet().iterator(); iterator.hasNext();)
		{
			entry = (java.util.Map.Entry<String,Object>)iterator.next();
			// A null key throws here. A null value is written as nothing, so it and an empty value
			// both read back as null.
			sb.append(entry.getKey().toString()).append( "'" ).append(null==entry.getValue()?"":
					entry.getValue().toString()).append ( iterator.hasNext() ? "^" : "" );
		}
		return sb.toString();
	}

	/**
	 * String字符串转换成map数据
	 */
	public static Map transStringToMap(String mapString){
		Map map = new HashMap();
		java.util.StringTokenizer items;
		// In each pass the body first splits the next ^ segment on '. The update clause then
		// stores its first token as the key and its second, if any, as the value. Empty segments
		// are skipped by the tokenizer.
		for(java.util.StringTokenizer entrys = new java.util.StringTokenizer(mapString, "^"); entrys.hasMoreTokens();
			map.put(items.nextToken(), items.hasMoreTokens() ? 
					( Object )items.nextToken() : null))
			items = new java.util.StringTokenizer ( entrys . nextToken (), "'" );
		return map;
	}

}
