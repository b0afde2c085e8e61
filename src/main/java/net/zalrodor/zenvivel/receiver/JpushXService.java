package net.zalrodor.zenvivel.receiver;

import cn.jpush.android.service.JCommonService;

/**
 * 供极光推送 SDK 使用的服务，沿用 JCommonService 的默认实现.
 */

public class JpushXService extends JCommonService {
}
