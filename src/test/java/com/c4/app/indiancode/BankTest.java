/*
 * Tests of the bank service: the IFSC tab's search form, and the State and Bank tabs that open
 * BankCityActivity with the matching branches. They also check a result row's fields, its
 * long-press share text and the result list's search filter. Each test opens the service from its
 * main-screen button and reads the shown texts by view id, so the expected lists are the rows of
 * the test database. Bank tab rows put the bank name in txt_city_name.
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
import android.widget.ListView;
import android.widget.TextView;

import com.c4.app.indiancode.bank.BankCityActivity;
import com.c4.app.indiancode.bank.BankTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BankTest {

	@Test
	public void searchFormSuggestsClearsAndFindsBranchesByItsFields() {
		BankTabActivity bank = service(R.id.btn_service_bank, BankTabActivity.class);
		View form = tab(bank, "IFSC");
		AutoCompleteTextView state = (AutoCompleteTextView) form.findViewById(R.id.txt_state_name);
		AutoCompleteTextView name = (AutoCompleteTextView) form.findViewById(R.id.txt_bank_name);
		// The suggestions come from the database: two states, with Maharashtra second.
		assertEquals(2, state.getAdapter().getCount());
		assertEquals("Maharashtra", state.getAdapter().getItem(1).toString());
		assertEquals("State Bank of India", name.getAdapter().getItem(1).toString());

		// With every field empty, the search shows a toast and opens nothing.
		form.findViewById(R.id.btn_common_search).performClick();
		assertEquals("Empty criteria", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(bank).getNextStartedActivity());

		state.setText("Maharashtra");
		((TextView) form.findViewById(R.id.txt_city_name)).setText("Mum");
		name.setText("HDFC");
		// Clearing the bank name leaves state Maharashtra and the partial city Mum, so the
		// Maharashtra branches of both banks come back; Mum matching Mumbai shows that the city is
		// matched by part.
		form.findViewById(R.id.img_bank_del).performClick();
		assertEquals("", name.getText().toString());
		form.findViewById(R.id.btn_common_search).performClick();
		ListView branches = list(next(bank, BankCityActivity.class).getWindow().getDecorView());
		assertEquals(asList("HDFC0000001", "SBIN0000300"), shown(branches, R.id.txt_bank_ifsc));

		name.setText("State Bank of India");
		((TextView) form.findViewById(R.id.txt_bank_ifsc)).setText("SBIN00006");
		// State and city still hold Maharashtra and Mum from the last search, so they are cleared;
		// the bank name and the IFSC prefix alone then pick the New Delhi branch.
		form.findViewById(R.id.img_state_del).performClick();
		form.findViewById(R.id.img_city_del).performClick();
		form.findViewById(R.id.btn_common_search).performClick();
		branches = list(next(bank, BankCityActivity.class).getWindow().getDecorView());
		assertEquals(asList("New Delhi Main Branch"), shown(branches, R.id.txt_bank_branch));
	}

	@Test
	public void stateTabOpensTheBranchesOfAState() {
		BankTabActivity bank = service(R.id.btn_service_bank, BankTabActivity.class);
		ListView states = list(tab(bank, "State"));
		assertEquals(asList("Delhi", "Maharashtra"), shown(states, R.id.txt_state_name));
		assertEquals(asList("DL", "MH"), shown(states, R.id.txt_state_code));
		// Row 1 is Maharashtra, whose two branches are listed by IFSC.
		tap(states, 1);
		ListView branches = list(next(bank, BankCityActivity.class).getWindow().getDecorView());
		assertEquals(asList("HDFC0000001", "SBIN0000300"), shown(branches, R.id.txt_bank_ifsc));
	}

	@Test
	public void bankTabOpensTheBranchesOfABank() {
		BankTabActivity bank = service(R.id.btn_service_bank, BankTabActivity.class);
		ListView banks = list(tab(bank, "Bank"));
		assertEquals(asList("HDFC Bank", "State Bank of India"), shown(banks, R.id.txt_city_name));
		// Row 1 is the second bank; its branches are shown by city.
		tap(banks, 1);
		ListView branches = list(next(bank, BankCityActivity.class).getWindow().getDecorView());
		assertEquals(asList("Mumbai", "New Delhi"), shown(branches, R.id.txt_city_name));
	}

	@Test
	public void resultRowsShowSharedAndFilter() {
		BankTabActivity bank = service(R.id.btn_service_bank, BankTabActivity.class);
		tab(bank, "State");
		View banks = tab(bank, "Bank");
		// The lowercase search text keeps the bank whose name is written in capitals, so the tab
		// search ignores case.
		search(bank, banks, "hdfc");
		assertEquals(asList("HDFC Bank"), shown(list(banks), R.id.txt_city_name));
		tab(bank, "IFSC");
		// Going to IFSC and back makes the tab manager build a new State fragment, so the filter
		// set on the Bank tab does not carry over; the uppercase MAHA still matches.
		View states = tab(bank, "State");
		search(bank, states, "MAHA");
		tap(list(states), 0);
		BankCityActivity result = next(bank, BankCityActivity.class);
		View root = result.getWindow().getDecorView();
		ListView branches = list(root);
		// getView builds row 1 straight from the adapter, without laying out the list.
		View row = branches.getAdapter().getView(1, null, branches);
		int[] ids = { R.id.txt_state_name, R.id.txt_city_name, R.id.txt_bank_name,
				R.id.txt_bank_branch, R.id.txt_bank_ifsc, R.id.txt_bank_micr };
		String[] expected = { "Maharashtra", "Mumbai", "State Bank of India", "Mumbai Main Branch",
				"SBIN0000300", "400002000" };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(expected[i], ((TextView) row.findViewById(ids[i])).getText().toString());
		}

		// A long press on the row shares its fields; each one appears in the shared text as label,
		// colon and value.
		branches.getOnItemLongClickListener().onItemLongClick(branches, row, 1, 1);
		String text = shared(result);
		for (String field : asList("State:Maharashtra", "City:Mumbai", "Bank:State Bank of India",
				"Branch:Mumbai Main Branch", "IFSC Code:SBIN0000300", "MICR Code:400002000")) {
			assertTrue(text, text.contains(field));
		}

		search(result, root, "hdfc");
		// The kept row's branch name does not contain the search text, so the result search also
		// matches the bank name.
		assertEquals(asList("Kamala Mills Compound"), shown(branches, R.id.txt_bank_branch));
		((TextView) root.findViewById(R.id.txt_common_search)).setText("");
		assertEquals(2, branches.getAdapter().getCount());
	}
}
