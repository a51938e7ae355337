/*
 * An Android activity whose behavior comes entirely from Capacitor's BridgeActivity, since nothing
 * is overridden.
 */
package com.dalvibex.adxdrift;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
