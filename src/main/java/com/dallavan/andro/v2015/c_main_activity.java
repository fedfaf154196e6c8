/*
 * Activity entry class adding nothing beyond what ActivityHelper already provides.
 */
package com.dallavan.andro.v2015;

import unnamed.ActivityHelper;

public class c_main_activity extends ActivityHelper {

}
