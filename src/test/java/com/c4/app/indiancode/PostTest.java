/*
 * Tests of the PIN code service: the Pin tab's search form, and the State and District tabs that
 * open PostCityActivity with the matching offices. They also check a result row's fields, its
 * shared text and the result list's search filter. District tab rows put the district name in
 * txt_state_name. The expected lists are the offices in the test database.
 */
package com.c4.app.indiancode;

import static com.c4.app.indiancode.Screens.list;
import static com.c4.app.indiancode.Screens.next;
import static com.c4.app.indiancode.Screens.search;
import static com.c4.app.indiancode.Screens.service;
import static com.c4.app.indiancode.Screens.shared;
import static com.c4.app.indiancode.Screens.shown;
import static com.c4.app.indiancode.Screens.tab;
import static com.c4.app.indiancode.Screens.tap;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.c4.app.indiancode.post.PostCityActivity;
import com.c4.app.indiancode.post.PostTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PostTest {

	@Test
	public void searchFormSuggestsClearsAndFindsOfficesByItsFields() {
		PostTabActivity post = service(R.id.btn_service_post, PostTabActivity.class);
		View form = tab(post, "Pin");
		AutoCompleteTextView state = (AutoCompleteTextView) form.findViewById(R.id.txt_state_name);
		AutoCompleteTextView district = (AutoCompleteTextView) form.findViewById(R.id.txt_district_name);
		TextView pin = (TextView) form.findViewById(R.id.txt_post_pin);
		// The suggestions list every state and district in the database, in name order.
		assertEquals(asList("Delhi", "Karnataka", "Maharashtra"), items(state.getAdapter()));
		assertEquals(asList("Bengaluru", "Mumbai", "New Delhi", "Pune"), items(district.getAdapter()));

		// With every field empty, the search only shows a toast.
		form.findViewById(R.id.btn_common_search).performClick();
		assertEquals("Empty criteria", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(post).getNextStartedActivity());

		state.setText("Maharashtra");
		district.setText("Pune");
		form.findViewById(R.id.img_post_distdel).performClick();
		assertEquals("", district.getText().toString());
		// The district is cleared, so state Maharashtra and the PIN prefix 40000 pick the two
		// Mumbai offices.
		pin.setText("40000");
		form.findViewById(R.id.btn_common_search).performClick();
		ListView offices = list(next(post, PostCityActivity.class).getWindow().getDecorView());
		assertEquals(asList("Colaba", "Mumbai G.P.O."), shown(offices, R.id.txt_post_office));

		// The fields keep their text between searches, so state and district are set again.
		state.setText("Maharashtra");
		district.setText("Pune");
		((TextView) form.findViewById(R.id.txt_post_office)).setText("Shiv");
		// The PIN field still holds 40000 from the last search; clearing it lets state, district
		// and the office part Shiv pick Shivajinagar, 411005.
		form.findViewById(R.id.img_post_pindel).performClick();
		form.findViewById(R.id.btn_common_search).performClick();
		offices = list(next(post, PostCityActivity.class).getWindow().getDecorView());
		assertEquals(asList("411005"), shown(offices, R.id.txt_post_pin));
	}

	@Test
	public void stateTabOpensTheOfficesOfAState() {
		PostTabActivity post = service(R.id.btn_service_post, PostTabActivity.class);
		ListView states = list(tab(post, "State"));
		assertEquals(asList("Delhi", "Karnataka", "Maharashtra"), shown(states, R.id.txt_state_name));
		assertEquals(asList("DL", "KA", "MH"), shown(states, R.id.txt_state_code));
		// Row 1 is Karnataka, with its two offices.
		tap(states, 1);
		ListView offices = list(next(post, PostCityActivity.class).getWindow().getDecorView());
		assertEquals(asList("Bangalore G.P.O.", "Jayanagar"), shown(offices, R.id.txt_post_office));
	}

	@Test
	public void districtTabOpensTheOfficesOfADistrict() {
		PostTabActivity post = service(R.id.btn_service_post, PostTabActivity.class);
		ListView districts = list(tab(post, "District"));
		assertEquals(asList("Bengaluru", "Mumbai", "New Delhi", "Pune"),
				shown(districts, R.id.txt_state_name));
		// Row 3 is Pune.
		tap(districts, 3);
		ListView offices = list(next(post, PostCityActivity.class).getWindow().getDecorView());
		assertEquals(asList("Pune G.P.O.", "Shivajinagar"), shown(offices, R.id.txt_post_office));
	}

	@Test
	public void resultRowsShowSharedAndFilter() {
		PostTabActivity post = service(R.id.btn_service_post, PostTabActivity.class);
		tab(post, "District");
		View states = tab(post, "State");
		// Lowercase kar keeps Karnataka, so the tab search ignores case.
		search(post, states, "kar");
		assertEquals(asList("Karnataka"), shown(list(states), R.id.txt_state_name));
		tap(list(states), 0);
		PostCityActivity result = next(post, PostCityActivity.class);
		// The result screen's title carries the service name, PIN Codes.
		assertEquals("Indian Code-PIN Codes", result.getTitle().toString());
		View root = result.getWindow().getDecorView();
		ListView offices = list(root);
		// Row 1 is Jayanagar; getView builds it straight from the adapter.
		View row = offices.getAdapter().getView(1, null, offices);
		assertEquals("Karnataka", ((TextView) row.findViewById(R.id.txt_post_state)).getText().toString());
		assertEquals("Bengaluru", ((TextView) row.findViewById(R.id.txt_post_district)).getText().toString());
		assertEquals("560011", ((TextView) row.findViewById(R.id.txt_post_pin)).getText().toString());

		// A long press shares the row; each field appears in the shared text as label, colon and
		// value.
		offices.getOnItemLongClickListener().onItemLongClick(offices, row, 1, 1);
		String text = shared(result);
		for (String field : asList("State:Karnataka", "District:Bengaluru", "Post Office:Jayanagar",
				"PIN Code:560011")) {
			assertTrue(text, text.contains(field));
		}

		// Lowercase g.p.o keeps Bangalore G.P.O.; clearing the search below brings back both rows.
		search(result, root, "g.p.o");
		assertEquals(asList("Bangalore G.P.O."), shown(offices, R.id.txt_post_office));
		((TextView) root.findViewById(R.id.txt_common_search)).setText("");
		assertEquals(2, offices.getAdapter().getCount());
	}

	/**
	 * Reads the text of each adapter item in order, for the form's suggestion adapters.
	 */
	private static List<String> items(ListAdapter adapter) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) texts.add(adapter.getItem(i).toString());
		return texts;
	}
}
