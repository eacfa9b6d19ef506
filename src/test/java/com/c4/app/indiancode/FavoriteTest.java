/*
 * Tests Favorite: favorites are saved per service id and type with one or two name and value
 * pairs, listed by type, read back, and deleted either by row id or by their pairs.
 */
package com.c4.app.indiancode;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.c4.app.indiancode.data.Favorite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {

	@Test
	public void favoritesAreAddedReadListedAndDeleted() {
		// Starting MainActivity first puts the database in place for Favorite.
		Robolectric.buildActivity(MainActivity.class).setup();
		Favorite post = new Favorite("1");
		Favorite rto = new Favorite("2");
		long one = post.addFavorite("PostCity", "State", "Karnataka");
		long two = post.addFavorite("PostCity", "State", "Maharashtra", "District", "Pune");
		rto.addFavorite("PostCity", "State", "Delhi");

		List<Favorite> saved = post.getFavorites("PostCity");
		// toString joins the stored values with " - ".
		assertEquals(asList("Karnataka", "Maharashtra - Pune"),
				asList(saved.get(0).toString(), saved.get(1).toString()));
		Favorite read = post.getFavorite(String.valueOf(two));
		assertEquals("District", read.Param2);
		assertEquals("Maharashtra - Pune", read.toString());
		assertTrue(post.getFavorites("RtoCity").isEmpty());

		assertEquals(1, post.deleteFavorite(String.valueOf(one)));
		assertNull(post.getFavorite(String.valueOf(one)));
		// Delhi was saved under service 2, so deleting it through service 1 removes nothing; the
		// second Favorite removes it below.
		assertEquals(0, post.deleteFavorite("PostCity", "State", "Delhi"));
		assertEquals(1, post.deleteFavorite("PostCity", "State", "Maharashtra", "District", "Pune"));
		assertTrue(post.getFavorites("PostCity").isEmpty());
		assertEquals(1, rto.deleteFavorite("PostCity", "State", "Delhi"));
	}
}
