/*
 * Empty subclass of the JPush common service, adding no behavior.
 */
package com.dorrabex.newtrunk.jpush;

import cn.jpush.android.service.JCommonService;

public class CustomService extends JCommonService {

}
