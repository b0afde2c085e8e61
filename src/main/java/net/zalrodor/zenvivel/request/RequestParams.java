/*
 * Collects request parameters as string pairs in a map and renders them either as a raw query
 * string or as a form-encoded string. The put overloads turn numbers and booleans into strings
 * with String.valueOf and create a new map if it is null. addCommonParams adds device and user
 * fields taken from AppUtils. The map is a HashMap by default, so pairs come out in hash order,
 * not in insertion order.
 */
package net.zalrodor.zenvivel.request;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import net.zalrodor.zenvivel.utils.AppUtils;

/**
 * 请求参数管理类
 */
public class RequestParams
{
	private Map<String,String> params;
	public RequestParams() {
		this.params = new HashMap<String,String>() ;
	}

	/**
	 * Keeps the caller's map itself, so later puts also change that map; null is accepted, and the
	 * next put replaces it with a new map.
	 */
	public void setParams(Map<String, String> params) {
		this.params = params;
	}

	public Map<String, String> getParams() {
		return params;
	}

	/*
	将map中的键值对取出，构成类似于a=b&c=d这种形式字符串，在前面加上？
   */
	public String toQueryString() {
		String query = "" ;
		// A null or empty map gives "", with no leading "?".
		if (params!=null&&!params.isEmpty()){
			query+="?" ;
			for (Object o:params.entrySet()) {
				Map.Entry<String,String> entry = (Map.Entry<String, String>) o;
				String key = entry.getKey() ;
				String value = entry.getValue() ;
				// Values are not encoded here; {a=1, b=x y} gives "?a=1&b=x y", in whatever order
				// the map iterates.
				query+=key+"="+value+"&" ;
			}
			// Removes the trailing "&" left by the last pair.
			query = query.substring(0,query.length()-1) ;
		}

		return query ;
	}

	/*
	 将map中的键值对取出，构成类似于a=b&c=d这种形式字符串
	 */
	public String toEncodedString() throws UnsupportedEncodingException {
		String encoded = "" ;
		if (params!=null&&!params.isEmpty()){
			for (Object o:params.entrySet()) {
				Map.Entry<String,String> entry = (Map.Entry<String, String>) o;
				String key = entry.getKey() ;
				String value = entry.getValue() ;
				// Only values are encoded, as UTF-8 form encoding, so "x y" becomes "x+y"; keys go
				// in unchanged, and a null value makes encode throw.
				value = URLEncoder.encode(value,"utf-8") ;
				encoded+=key+"="+value+"&" ;
			}
			encoded = encoded.substring(0,encoded.length()-1) ;
		}

		return encoded ;
	}

	public RequestParams(Map<String, String> params) {
		this.params = params;
	}

	/************************************************************
	 *
	 * put请求参数
	 *
	 ************************************************************/

	public void put(String key, String value){
		// The map can be null after setParams(null) or the map constructor, so each put creates a
		// new one when needed.
		if (params == null) {
			params = new HashMap<String,String>() ;
		}
		params.put(key,value) ;
	}

	public void put(String key,int value){
		if (params == null) {
			params = new HashMap<String,String>() ;
		}
		params.put(key,String.valueOf(value)) ;
	}

	public void put(String key,float value){
		if (params == null) {
			params = new HashMap<String,String>() ;
		}
		params.put(key,String.valueOf(value)) ;
	}

	public void put(String key,double value){
		if (params == null) {
			params = new HashMap<String,String>() ;
		}
		params.put(key,String.valueOf(value)) ;
	}

	public void put(String key,boolean value){
		if (params == null) {
			params = new HashMap<String,String>() ;
		}
		params.put(key,String.valueOf(value)) ;
	}

	/**
	 *  公共请求参数
	 */
	public void addCommonParams(Context context){

		AppUtils userInfo =new AppUtils(context);

		// Goes through the int overload and is stored as "2".
		put("osType",2);
		put("versionId",userInfo.getVersionId()+"");
		put("versionBuild",userInfo.getVersionBuild()+"");
		put("carType",userInfo.getCarType()+"");
		put("telephone",userInfo.getTelephone()) ;
		// carType is put a second time, so this value replaces the string put a few lines earlier.
		put("carType",userInfo.getCarType()) ;
		put("userId",userInfo.getUserId()) ;
		// The same user id is sent under two key spellings, userId and user_id.
		put("user_id",userInfo.getUserId()) ;

	}

}
