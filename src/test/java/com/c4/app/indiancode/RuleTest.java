/*
 * Tests of the IPC service, which opens RuleIPCChapterActivity with no tabs. Chapters are listed
 * with their numerals, and a tap opens RuleIPCActivity with the chapter code as the ChapterCode
 * extra. Search filters both the chapters and the sections.
 */
package com.c4.app.indiancode;

import static com.c4.app.indiancode.Screens.list;
import static com.c4.app.indiancode.Screens.next;
import static com.c4.app.indiancode.Screens.search;
import static com.c4.app.indiancode.Screens.service;
import static com.c4.app.indiancode.Screens.shown;
import static com.c4.app.indiancode.Screens.tap;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.c4.app.indiancode.rule.RuleIPCActivity;
import com.c4.app.indiancode.rule.RuleIPCChapterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RuleTest {

	@Test
	public void chapterOpensItsSectionsWithTheirWholeDescriptions() {
		RuleIPCChapterActivity chapters = service(R.id.btn_service_ipc, RuleIPCChapterActivity.class);
		ListView list = list(chapters.getWindow().getDecorView());
		assertEquals(asList("Sections 1 to 5", "Sections 299 to 377", "Sections 378 to 462"),
				shown(list, R.id.txt_city_name));
		// Chapter names sit in txt_city_name and numerals in txt_phone_code.
		assertEquals(asList("I", "XVI", "XVII"), shown(list, R.id.txt_phone_code));
		tap(list, 0);
		RuleIPCActivity sections = next(chapters, RuleIPCActivity.class);
		assertEquals("1", sections.getIntent().getStringExtra("ChapterCode"));
		ListView rows = list(sections.getWindow().getDecorView());
		// Section rows put the section title in txt_phone_code and its description, shown in full,
		// in txt_city_name.
		assertEquals(asList("Section 1", "Section 2", "Section 3"), shown(rows, R.id.txt_phone_code));
		assertEquals("Punishment of offences committed beyond, but which by law may be tried"
				+ " within, India.", shown(rows, R.id.txt_city_name).get(2));
		assertEquals("Title and extent of operation of the Code.",
				shown(rows, R.id.txt_city_name).get(0));
	}

	@Test
	public void searchFiltersChaptersAndSections() {
		RuleIPCChapterActivity chapters = service(R.id.btn_service_ipc, RuleIPCChapterActivity.class);
		View root = chapters.getWindow().getDecorView();
		// No shown chapter text contains property, yet XVII is kept, so the filter looks at
		// chapter data that the row does not show.
		search(chapters, root, "property");
		assertEquals(asList("XVII"), shown(list(root), R.id.txt_phone_code));
		((TextView) root.findViewById(R.id.txt_common_search)).setText("");
		assertEquals(3, list(root).getAdapter().getCount());
		// With the uppercase search kept, row 0 of the filtered list is XVII, so the tap opens
		// that chapter's sections, not chapter I's.
		search(chapters, root, "PROPERTY");
		tap(list(root), 0);

		RuleIPCActivity sections = next(chapters, RuleIPCActivity.class);
		View page = sections.getWindow().getDecorView();
		assertEquals(3, list(page).getAdapter().getCount());
		// theft keeps sections 378 and 379.
		search(sections, page, "theft");
		assertEquals(asList("Section 378", "Section 379"), shown(list(page), R.id.txt_phone_code));
	}
}
