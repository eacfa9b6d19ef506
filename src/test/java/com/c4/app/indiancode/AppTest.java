package com.c4.app.indiancode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.c4.app.indiancode.call.CallTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	@Test
	public void startCopiesDatabaseAndOpensAService() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(new File("/data/data/com.c4.app.indiancode/databases/6indiancode.db").exists());
		Button std = (Button) main.findViewById(R.id.btn_service_std);
		assertEquals("STD Codes", std.getText().toString());
		std.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(CallTabActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("TELECOME", MainActivity.ServiceType);
		assertEquals("Y", MainActivity.IsCityExist);
	}
}
