/*
 * Callback that receives an Integer id and a Boolean answer from a dialog button.
 */
package com.wn.worlddrift.launcher.interface_callback;

public interface OnDialogAnswer {

	public abstract void onClickDialogBtn(Integer id, Boolean answer);
}
