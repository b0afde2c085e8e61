/*
 * Immutable pairing of a key with a string map; the map reference is stored as passed, so later
 * changes to it show through getParams.
 */
package net.zalrodor.zenvivel.myview;

import java.util.Map;

/**
 * 键值对实体类
 */
public class KeyValueParams {
	public KeyValueParams(String key, Map<String, String> params){
		this.key=key;
		this.params=params;
	}
	private final String key;
    private final Map<String,String> params;
    public String getKey(){
    	return this.key;
    }
    public Map<String,String> getParams(){
    	return this.params;
    }
}
