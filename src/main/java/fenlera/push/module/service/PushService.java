/*
 * JCommonService subclass that adds no behavior and only supplies a concrete service class.
 */
package fenlera.push.module.service;

import cn.jpush.android.service.JCommonService;

 public final class PushService extends JCommonService {}
