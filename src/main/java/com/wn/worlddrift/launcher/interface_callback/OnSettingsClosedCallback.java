/*
 * Single-method callback with no arguments, signalling that the settings screen closed.
 */
package com.wn.worlddrift.launcher.interface_callback;

public interface OnSettingsClosedCallback {

	public abstract void onSettingsClosed();
}
