/*
 * Base for the Ice client classes: builds the proxy string for a named service and logs
 * exceptions. getAddress resolves the host from a system property or the built-in name, keeps
 * HOST_IP if resolution fails, and then appends the port for one of the two known services.
 */
package net.zalrodor.zenvivel.data;

import android.util.Log;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class IceBase {

	static final String HOST_IP = "203.0.113.81";
	static final String HOST_NAME = "service.example";

	static final String SERVERNAME_PRESENT = "zenvivelClient:tcp";
	static final String SERVERNAME_USERMESSAGE = "userMessageClient:default";
	final static String SERVERNAME_PUSH = "";
	// Settings (Java system properties) that point the endpoints at another host and ports.
	static final String HOST_SETTING = "zenvivel.ice.host";
	static final String PORT_PRESENT_SETTING = "zenvivel.ice.port.present";
	static final String PORT_USERMESSAGE_SETTING = "zenvivel.ice.port.usermessage";

	
	/**
	 * 获取指定服务的代理地址，解析主机名失败时使用默认IP
	 * 
	 * @param endpoint
	 * @return 未知服务返回null
	 */
	protected String getAddress(String endpoint) {
		InetAddress serverAddress;
		String ip = HOST_IP;
		String name = endpoint;
		try {

			// The zenvivel.ice.host property overrides the built-in host name; the lookup runs on
			// every call.
			serverAddress = InetAddress.getByName(System.getProperty(HOST_SETTING, HOST_NAME));

			ip = serverAddress.getHostAddress();

		} catch (UnknownHostException e) {
		}
		if (endpoint.equals(SERVERNAME_PRESENT))
			return name + " -h " + " " + ip + "  -p " + Integer.getInteger(PORT_PRESENT_SETTING, 10002);

		
		if (endpoint.equals(SERVERNAME_USERMESSAGE))
			return name + " -h " + " " + ip + "  -p " + Integer.getInteger(PORT_USERMESSAGE_SETTING, 10006);
	
		
		// Any other endpoint name, SERVERNAME_PUSH included, gets null.
		return null;
	}

	protected void exceptionPrint(Exception ex, String tag) {
		if (ex == null) {
			Log.e(tag, "没有错误信息");
		} else {
			try {
				// Log.e throws when the message is null, so an exception without a message lands
				// in the catch, which logs its class instead.
				Log.e(tag, ex.getMessage());
			} catch (Exception e) {
				Log.e(tag, "未知错误:" + ex.getClass());
			}
		}

	}

}
