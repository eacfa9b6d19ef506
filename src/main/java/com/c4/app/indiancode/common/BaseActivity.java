package com.c4.app.indiancode.common;

import android.app.Activity;
import android.os.Bundle;

/**
 * Keeps the current dialog across rotation by handing the holder to the next instance of the
 * activity.
 */
public class BaseActivity extends Activity {
	protected DialogStateHolder mStateHolder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Non-null only when the activity is being recreated after a configuration change.
		Object retained = getLastNonConfigurationInstance();

		if (retained != null && retained instanceof DialogStateHolder) {
			mStateHolder = (DialogStateHolder) retained;
		} else {
			mStateHolder = new DialogStateHolder();
		}
	}

	@Override
	public Object onRetainNonConfigurationInstance() {
		// Passes the holder, dialog included, on to the recreated activity.
		return mStateHolder;
	}

	@Override
	public void onPause() {
		super.onPause();

		// The dialog is dismissed here, but mIsShowingDialog stays true so onResume shows it
		// again.
		if (mStateHolder.dialog != null && mStateHolder.dialog.isShowing()) {
			mStateHolder.dialog.dismiss();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// The flag records that a dialog should be visible, whether or not it is showing right
		// now.
		if (mStateHolder.mIsShowingDialog) {
			mStateHolder.dialog.show();
		}
	}

	/**
	 * Dismisses any earlier dialog in the holder, then shows and keeps this one.
	 */
	public void showDialog(IDialog dialog) {
		closeDialog();
		mStateHolder.dialog = dialog;
		mStateHolder.mIsShowingDialog = true;

		dialog.show();
	}

	public void closeDialog() {
		if (mStateHolder.dialog != null && mStateHolder.dialog.isShowing()) {
			mStateHolder.dialog.dismiss();
		}

		// Both fields are cleared so onResume will not bring the dialog back.
		mStateHolder.dialog = null;
		mStateHolder.mIsShowingDialog = false;
	}

	// Stores all dialogs or loading screens of an activity and is stored
	// in case the device is rotated.
	private static class DialogStateHolder {
		boolean mIsShowingDialog = false;
		IDialog dialog = null;

		public DialogStateHolder() {

		}
	}
}
