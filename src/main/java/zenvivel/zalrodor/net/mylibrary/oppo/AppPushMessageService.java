/*
 * Receives HeyTap push data messages through the SDK callback service and logs each one at debug
 * level.
 */
package zenvivel.zalrodor.net.mylibrary.oppo;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;
import com.orhanobut.logger.Logger;

public class AppPushMessageService extends DataMessageCallbackService {
    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        // The base class handles the message first; if that call throws, the debug log below is
        // skipped.
        super.processMessage(context, dataMessage);
        Logger.d("推送测试 - > AppPushMessageService dataMessage:" + dataMessage);
    }
}
