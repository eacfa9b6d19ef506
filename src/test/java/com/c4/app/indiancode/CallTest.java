/*
 * Tests of the call services reached through CallTabActivity: STD, ISD, mobile series and roaming.
 * They check each tab's list, what a tap does, the device call log tab, the service contact menu
 * and the search filter. A tap on a code row dials that code with ACTION_DIAL, checked as a tel:
 * URI. A tap on a state, operator or circle row instead opens a second screen of codes. Which tabs
 * appear depends on the service opened, and several lists reuse txt_city_name and txt_phone_code
 * for their name and code.
 */
package com.c4.app.indiancode;

import static com.c4.app.indiancode.Screens.dialed;
import static com.c4.app.indiancode.Screens.list;
import static com.c4.app.indiancode.Screens.menu;
import static com.c4.app.indiancode.Screens.next;
import static com.c4.app.indiancode.Screens.search;
import static com.c4.app.indiancode.Screens.service;
import static com.c4.app.indiancode.Screens.shown;
import static com.c4.app.indiancode.Screens.tab;
import static com.c4.app.indiancode.Screens.tap;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.provider.CallLog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.c4.app.indiancode.call.CallCityActivity;
import com.c4.app.indiancode.call.CallOperatorActivity;
import com.c4.app.indiancode.call.CallRoamingActivity;
import com.c4.app.indiancode.call.CallTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CallTest {

	@Test
	public void stdCityTabListsAllCodesAndStateTabOpensItsCodes() {
		CallTabActivity std = service(R.id.btn_service_std, CallTabActivity.class);
		// The title puts Indian Code- before the service name.
		assertEquals("Indian Code-STD Codes", std.getTitle().toString());
		ListView cities = list(tab(std, "City"));
		assertEquals(asList("Bangalore", "Chennai", "Coimbatore", "Delhi", "Madurai", "Mangalore",
				"Mumbai", "Mysore", "Nagpur", "Pune"), shown(cities, R.id.txt_city_name));
		// Row 1 is Chennai; tapping a city row dials its code, 044, rather than opening a screen.
		tap(cities, 1);
		assertEquals("tel:044", dialed(std));

		ListView states = list(tab(std, "State"));
		assertEquals(asList("Delhi", "Karnataka", "Maharashtra", "Tamil Nadu"),
				shown(states, R.id.txt_state_name));
		assertEquals("KA", shown(states, R.id.txt_state_code).get(1));
		tap(states, 1);
		CallCityActivity karnataka = next(std, CallCityActivity.class);
		ListView codes = list(karnataka.getWindow().getDecorView());
		// Rows 1 and 2 are Mangalore and Mysore, so tapping row 2 below dials 0821.
		assertEquals(asList("0824", "0821"), shown(codes, R.id.txt_phone_code).subList(1, 3));
		assertEquals(asList("Bangalore", "Mangalore", "Mysore"), shown(codes, R.id.txt_city_name));
		tap(codes, 2);
		assertEquals("tel:0821", dialed(karnataka));
	}

	@Test
	public void isdCountryAndCapitalTabsDialTheCountryCode() {
		CallTabActivity isd = service(R.id.btn_service_isd, CallTabActivity.class);
		ListView countries = list(tab(isd, "Country"));
		assertEquals("India", shown(countries, R.id.txt_city_name).get(1));
		assertEquals("91", shown(countries, R.id.txt_phone_code).get(1));
		// The country code is dialed as stored, with no + or 00 before it.
		tap(countries, 1);
		assertEquals("tel:91", dialed(isd));

		ListView capitals = list(tab(isd, "Capital"));
		// Capitals are not in name order, unlike the other lists.
		assertEquals(asList("Canberra", "New Delhi", "Tokyo", "Kathmandu", "Abu Dhabi", "London",
				"Washington, D.C."), shown(capitals, R.id.txt_city_name));
		// Row 5 is London, whose row dials 44.
		tap(capitals, 5);
		assertEquals("tel:44", dialed(isd));
	}

	@Test
	public void mobileSeriesByOperatorAndByCircle() {
		CallTabActivity series = service(R.id.btn_service_operator, CallTabActivity.class);
		ListView operators = list(tab(series, "Operator"));
		assertEquals(asList("Aircel", "Airtel", "BSNL", "MTNL", "Vodafone"),
				shown(operators, R.id.txt_city_name));
		// Row 1 is the second operator; the next screen lists its series, and each item's text
		// names the operator and the circle.
		tap(operators, 1);
		ListView airtel = list(next(series, CallOperatorActivity.class).getWindow().getDecorView());
		assertEquals(asList("9810", "9845", "9840"), shown(airtel, R.id.txt_phone_code));
		assertEquals("Airtel - Delhi", airtel.getAdapter().getItem(0).toString());

		ListView circles = list(tab(series, "OperCircle"));
		assertEquals(asList("Chennai", "Delhi", "Karnataka", "Mumbai"),
				shown(circles, R.id.txt_city_name));
		// Row 3 is Mumbai; the next screen lists each operator in that circle with its series.
		tap(circles, 3);
		ListView mumbai = list(next(series, CallOperatorActivity.class).getWindow().getDecorView());
		assertEquals(asList("MTNL", "Vodafone"), shown(mumbai, R.id.txt_city_name));
		assertEquals(asList("9869", "9820"), shown(mumbai, R.id.txt_phone_code));
		// A row of the circle list, which hides the empty series, shows the series when reused.
		View reused = circles.getAdapter().getView(0, null, circles);
		assertEquals(View.VISIBLE, mumbai.getAdapter().getView(0, reused, mumbai)
				.findViewById(R.id.txt_phone_code).getVisibility());
	}

	@Test
	public void roamingCodesByOperatorAndByCircle() {
		CallTabActivity roaming = service(R.id.btn_service_roaming, CallTabActivity.class);
		ListView operators = list(tab(roaming, "Roaming"));
		assertEquals(asList("Airtel", "MTNL", "Vodafone"), shown(operators, R.id.txt_city_name));
		// Row 0 is the first operator, whose roaming codes the next screen lists.
		tap(operators, 0);
		ListView airtel = list(next(roaming, CallRoamingActivity.class).getWindow().getDecorView());
		assertEquals(asList("40410", "40440", "40445"), shown(airtel, R.id.txt_phone_code));
		// A row of the operator list, which hides the empty code, shows the code when reused.
		View reused = operators.getAdapter().getView(0, null, operators);
		assertEquals(View.VISIBLE, airtel.getAdapter().getView(0, reused, airtel)
				.findViewById(R.id.txt_phone_code).getVisibility());

		ListView circles = list(tab(roaming, "RoamCircle"));
		assertEquals(asList("Chennai", "Delhi", "Karnataka", "Mumbai"),
				shown(circles, R.id.txt_city_name));
		tap(circles, 1);
		ListView delhi = list(next(roaming, CallRoamingActivity.class).getWindow().getDecorView());
		// On the circle screen each item's text is the operator, circle and code joined by " - ".
		assertEquals(asList("Airtel - Delhi - 40410", "Vodafone - Delhi - 40411",
				"MTNL - Delhi - 40468"), asList(delhi.getAdapter().getItem(0).toString(),
				delhi.getAdapter().getItem(1).toString(), delhi.getAdapter().getItem(2).toString()));
	}

	@Test
	public void callLogListsTheDevicesCallsNewestFirstAndDials() {
		// A fake call log with two calls in cursor order; the second call has no cached name.
		RoboCursor calls = new RoboCursor();
		calls.setColumnNames(asList(CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME,
				CallLog.Calls.DATE, CallLog.Calls.TYPE, CallLog.Calls.NEW, CallLog.Calls.DURATION,
				CallLog.Calls.CACHED_NUMBER_TYPE, CallLog.Calls.CACHED_NUMBER_LABEL));
		calls.setResults(new Object[][] {
				{ "02222621855", "Office", "1765500000000", "2", "0", "65", "3", "" },
				{ "+919820012345", null, "1765400000000", "1", "1", "12", "0", null } });
		CallTabActivity std = service(R.id.btn_service_std, CallTabActivity.class);
		// The cursor is set before the Logs tab opens, because its fragment is made on the tab
		// change and has queried the log by the time the next line checks it.
		shadowOf(std.getContentResolver()).setCursor(CallLog.Calls.CONTENT_URI, calls);

		ListView log = list(tab(std, "Logs"));
		// The tab asks for date DESC, which is newest first; the fake cursor does not sort, so the
		// rows below keep the order given.
		assertEquals("date DESC", calls.sortOrder);
		// A call with no cached name is shown as Unsaved.
		assertEquals(asList("Office", "Unsaved"), shown(log, R.id.txt_caller_name));
		assertEquals(asList("02222621855", "+919820012345"), shown(log, R.id.txt_phone_number));
		tap(log, 1);
		// The number is dialed as logged, + included.
		assertEquals("tel:+919820012345", dialed(std));
	}

	@Test
	public void callMenuListsTheServiceContactsAndDials() {
		CallTabActivity std = service(R.id.btn_service_std, CallTabActivity.class);
		// The call menu item shows for STD and is hidden for ISD below.
		assertTrue(menu(std).findItem(R.id.mnu_service_call).isVisible());
		shadowOf(std).clickMenuItem(R.id.mnu_service_call);
		Dialog contacts = ShadowDialog.getLatestDialog();
		ListView rows = (ListView) contacts.findViewById(R.id.lsv_call_list);
		assertEquals(asList("Directory Enquiry-197", "Emergency Response-112"),
				shown(rows, R.id.txt_call_desc));
		// The call image of row 1 runs onCallClick, which dials the number kept on the view's tag.
		rows.getAdapter().getView(1, null, rows).findViewById(R.id.img_call_num).performClick();
		assertEquals("tel:112", dialed(std));

		CallTabActivity isd = service(R.id.btn_service_isd, CallTabActivity.class);
		assertFalse(menu(isd).findItem(R.id.mnu_service_call).isVisible());
	}

	@Test
	public void searchFiltersTheShownTabAndClearingRestoresIt() {
		CallTabActivity std = service(R.id.btn_service_std, CallTabActivity.class);
		// Opening City and then State replaces the fragment, so the search runs on a freshly built
		// State fragment.
		tab(std, "City");
		View states = tab(std, "State");
		// nad matches Tamil Nadu by part of its name, whatever the case.
		search(std, states, "nad");
		assertEquals(asList("Tamil Nadu"), shown(list(states), R.id.txt_state_name));
		((TextView) states.findViewById(R.id.txt_common_search)).setText("");
		assertEquals(4, list(states).getAdapter().getCount());
		tap(list(states), 2);
		CallCityActivity codes = next(std, CallCityActivity.class);
		View root = codes.getWindow().getDecorView();
		// 020 is in no city name, so the filter also looks at the code, and Pune is kept.
		search(codes, root, "020");
		assertEquals(asList("Pune"), shown(list(root), R.id.txt_city_name));

		CallTabActivity series = service(R.id.btn_service_operator, CallTabActivity.class);
		tab(series, "Operator");
		View circles = tab(series, "OperCircle");
		// Uppercase KAR keeps Karnataka.
		search(series, circles, "KAR");
		assertEquals(asList("Karnataka"), shown(list(circles), R.id.txt_city_name));
	}
}
