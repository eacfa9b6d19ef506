/*
 * Minimal show, dismiss and query contract for any dialog an activity holds.
 */
package com.c4.app.indiancode.common;

public interface IDialog {
	void dismiss();

	void show();

	boolean isShowing();
}
