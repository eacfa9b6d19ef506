/*
 * Tests of the RTO service. The City tab lists every office by name with its code, and the State
 * tab opens RtoCityActivity with one state's offices. Search filters both lists, by name or code
 * and in any case.
 */
package com.c4.app.indiancode;

import static com.c4.app.indiancode.Screens.list;
import static com.c4.app.indiancode.Screens.next;
import static com.c4.app.indiancode.Screens.search;
import static com.c4.app.indiancode.Screens.service;
import static com.c4.app.indiancode.Screens.shown;
import static com.c4.app.indiancode.Screens.tab;
import static com.c4.app.indiancode.Screens.tap;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.c4.app.indiancode.rto.RtoCityActivity;
import com.c4.app.indiancode.rto.RtoTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RtoTest {

	@Test
	public void cityTabListsEveryOfficeByName() {
		RtoTabActivity rto = service(R.id.btn_service_rto, RtoTabActivity.class);
		ListView offices = list(tab(rto, "City"));
		assertEquals(asList("Bangalore (Central)", "Bangalore (South)", "Delhi (North)",
				"Mumbai (Central)", "Mumbai (West)", "New Delhi", "Pune"),
				shown(offices, R.id.txt_city_name));
		// Each office's code sits in txt_phone_code; Bangalore (Central) is KA-01.
		assertEquals("KA-01", shown(offices, R.id.txt_phone_code).get(0));
	}

	@Test
	public void stateTabOpensOnlyThatStatesOffices() {
		RtoTabActivity rto = service(R.id.btn_service_rto, RtoTabActivity.class);
		ListView states = list(tab(rto, "State"));
		assertEquals(asList("Delhi", "Karnataka", "Maharashtra"), shown(states, R.id.txt_state_name));
		// Row 2 is Maharashtra; only its three offices follow.
		tap(states, 2);
		ListView offices = list(next(rto, RtoCityActivity.class).getWindow().getDecorView());
		assertEquals(asList("MH-01", "MH-02", "MH-12"), shown(offices, R.id.txt_phone_code));
	}

	@Test
	public void searchFiltersTabsAndOfficesAndClearingRestores() {
		RtoTabActivity rto = service(R.id.btn_service_rto, RtoTabActivity.class);
		tab(rto, "City");
		View states = tab(rto, "State");
		// Uppercase DEL keeps only Delhi.
		search(rto, states, "DEL");
		assertEquals(asList("Delhi"), shown(list(states), R.id.txt_state_name));
		tap(list(states), 0);
		RtoCityActivity delhi = next(rto, RtoCityActivity.class);
		View root = delhi.getWindow().getDecorView();
		// No office name contains dl-02, so the match comes from the code.
		search(delhi, root, "dl-02");
		assertEquals(asList("New Delhi"), shown(list(root), R.id.txt_city_name));
		((TextView) root.findViewById(R.id.txt_common_search)).setText("");
		// Clearing the search restores Delhi's two offices.
		assertEquals(2, list(root).getAdapter().getCount());

		// Switching to City builds its fragment anew; pune then keeps only Pune's MH-12.
		View cities = tab(rto, "City");
		search(rto, cities, "pune");
		assertEquals(asList("MH-12"), shown(list(cities), R.id.txt_phone_code));
	}
}
