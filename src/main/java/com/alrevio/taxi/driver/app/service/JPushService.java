/*
 * An empty JCommonService subclass; all of its behaviour comes from the JPush base class.
 */
package com.alrevio.taxi.driver.app.service;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
