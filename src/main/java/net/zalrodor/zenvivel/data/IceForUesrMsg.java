/*
 * Sends user-message account records to the user-message Ice service. Each addUserMessage call
 * creates a fresh communicator through getPrx, resolves and checks the proxy, makes one remote
 * call, and destroys the communicator in finally, so no connection outlives a call. Exceptions are
 * logged and yield a null result.
 */
package net.zalrodor.zenvivel.data;

import Ice.Communicator;
import Ice.Util;

import UserMessageServer.ReasonOutput;
import UserMessageServer.UserMessageUserAccount;
import UserMessageServer.UserMessageinterfacePrx;
import UserMessageServer.UserMessageinterfacePrxHelper;

import android.util.Log;

public class IceForUesrMsg extends IceBase{
	Communicator communicator;
	UserMessageinterfacePrx clientServerPrx ;
	private UserMessageinterfacePrx getPrx(){
	        // Set before Util.initialize so the new communicator prefers IPv4 addresses when
	        // resolving.
	        System.setProperty("java.net.preferIPv6Addresses","false");
	        communicator = Util.initialize();
	        /*
	        * 服务端暴露给客户端的地址以及端口号
	        */
	        final String endpoint = getAddress(SERVERNAME_USERMESSAGE);
	        /*
	         * 用通讯类初始化一个prx,stringToProxy(endpoint) 是通过指定的的地址添加服务。
	         */
	        clientServerPrx =UserMessageinterfacePrxHelper.checkedCast(communicator.stringToProxy(endpoint).ice_timeout(10000));
	        /*
	         * 判断这个prx是否存在，如果不存在就没有办法进行通信了。
	         */
	        if(clientServerPrx == null) {
	            // An Error is not caught by the catch (Exception) in addUserMessage; setFree still
	            // runs in finally and the Error reaches the caller.
	            throw new Error("Invalid proxy");
	        }
	        return clientServerPrx;
	}
	
	private void setFree(){
		if(communicator != null) {
            try {
            	communicator.destroy();
            } catch(Exception ex) {
                Log.e("关闭ICE连接失败", ex.getMessage());
            }
        }
	}
	
	public ReasonOutput addUserMessage(UserMessageUserAccount[] addUserMessageSeqI){
		ReasonOutput res=null;
		try{
			UserMessageinterfacePrx reportLossServerPrx = getPrx();
			res =  reportLossServerPrx.addUserMessage(addUserMessageSeqI);

		} catch (Exception ex) {
			exceptionPrint(ex,"ice连接出错addUserMessage");
        } finally {
        	setFree();
        }
		// null means an exception occurred; otherwise this is the server's reply.
		return res;
	}
	
}
