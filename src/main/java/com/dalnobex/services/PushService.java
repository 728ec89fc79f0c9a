/*
 * Declares a service that adds nothing to JPush's JCommonService, so all its behaviour is
 * inherited.
 */
package com.dalnobex.services;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
