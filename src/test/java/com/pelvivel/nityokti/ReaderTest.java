/*
 * Builds a fresh BhagavadgitaActivity before every test and checks what the screen shows against
 * Scripture's data. Moves are made in three ways: by calling previousShloka and nextShloka
 * directly, by sending synthetic touch sequences to the root view, or by clicking a button and
 * choosing from the dialog it opens. Example counts come from ShlokaAdapter rather than fixed
 * numbers, so the tests follow the data.
 */
package com.pelvivel.nityokti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import core.Scripture;
import core.ShlokaAdapter;

/** Opening the reader, stepping, swipes and the two pickers. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

	private final Scripture scripture = new Scripture();
	private BhagavadgitaActivity activity;

	@Before
	public void open() {
		activity = Robolectric.buildActivity(BhagavadgitaActivity.class).setup().get();
	}

	private String text(final int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Checks both buttons, the title and the four lines against Scripture's data. */
	private void assertShows(final int chapterNumber, final int exampleNumber) {
		// Both numbers are 1-based, as shown on the buttons. They are reduced by one for
		// getChapter and for the line getters.
		Scripture.Chapter chapter = scripture.getChapter(chapterNumber - 1);
		assertEquals("Chapter " + chapterNumber, text(R.id.chapterButton));
		assertEquals("Example " + exampleNumber, text(R.id.exampleButton));
		assertEquals(chapter.getTitle(), text(R.id.chapterTitle));
		assertEquals(chapter.getSanskritLine(exampleNumber - 1), text(R.id.sanskritText));
		assertEquals(chapter.getEnglishLine(exampleNumber - 1), text(R.id.englishText));
		assertEquals(chapter.getKannadaLine(exampleNumber - 1), text(R.id.kannadaText));
		assertEquals(chapter.getTransliterationLine(exampleNumber - 1), text(R.id.transliterationText));
	}

	private int examplesIn(final int chapterIndex) {
		// The typeface stays unused because getView is never called; only the row count is read.
		// getCount reflects the added rows even though notifyDataSetChanged is not called.
		ShlokaAdapter adapter = new ShlokaAdapter(activity, null);
		adapter.setChapter(chapterIndex);
		return adapter.getCount();
	}

	@Test
	public void opensAtChapterOneExampleOne() {
		assertShows(1, 1);
		assertEquals("Hello.", text(R.id.englishText));
	}

	@Test
	public void steppingCrossesChaptersAndWrapsTheBook() {
		// Stepping back from 1:1 wraps to the last example of chapter 20, and stepping forward
		// from there wraps back to 1:1. Chapter 1 has 3 examples, so three steps forward reach
		// 2:1, and one step back returns to 1:3.
		activity.previousShloka();
		assertShows(20, examplesIn(19));
		activity.nextShloka();
		assertShows(1, 1);
		for (int step = 0; step < examplesIn(0); step++) {
			activity.nextShloka();
		}
		assertShows(2, 1);
		activity.previousShloka();
		assertShows(1, examplesIn(0));
	}

	/** Sends down, moves and up to the root, in root coordinates, from x0 to x1 and y0 to y1. */
	private void drag(final float x0, final float y0, final float x1, final float y1) {
		View root = activity.findViewById(R.id.root);
		long down = SystemClock.uptimeMillis();
		// Events share one down time. The four moves reach the end point in equal quarters, so a
		// drag from x 100 to 200 passes 125, 150, 175 and 200, each 10 ms apart, and the up event
		// comes at 50 ms.
		root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0));
		for (int i = 1; i <= 4; i++) {
			root.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, MotionEvent.ACTION_MOVE,
					x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4, 0));
		}
		root.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x1, y1, 0));
	}

	@Test
	public void bareScreenTapGoesForwardAndRightwardReleaseGoesBack() {
		// Five pixels above the ad is empty screen below the text. The checks show that a tap with
		// no movement steps forward, a rightward drag steps back, and a leftward drag steps
		// forward.
		float bare = activity.findViewById(R.id.adView).getTop() - 5;
		drag(150, bare, 150, bare);
		assertShows(1, 2);
		drag(100, bare, 200, bare);
		assertShows(1, 1);
		drag(200, bare, 100, bare);
		assertShows(1, 2);
	}

	@Test
	public void dragOverTheTextStepsOnceAndVerticalDragDoesNot() {
		// Three parents up from the Sanskrit line is the swipe container, and 10 pixels below its
		// top lies over the text. Horizontal drags of 200 pixels each step once. The last drag
		// moves 10 across and 60 down, and must leave the place unchanged.
		View swipeLayout = (View) activity.findViewById(R.id.sanskritText).getParent().getParent().getParent();
		float overText = swipeLayout.getTop() + 10;
		drag(250, overText, 50, overText);
		assertShows(1, 2);
		drag(50, overText, 250, overText);
		assertShows(1, 1);
		drag(150, overText, 160, overText + 60);
		assertShows(1, 1);
	}

	private ListView openPicker(final int buttonId, final int listId) {
		activity.findViewById(buttonId).performClick();
		// The latest dialog is the picker opened by the click just before, so the list is looked
		// up in it.
		return (ListView) ShadowDialog.getLatestDialog().findViewById(listId);
	}

	@Test
	public void chapterPickerOpensTheChosenChapterAtExampleOne() {
		activity.nextShloka();
		ListView list = openPicker(R.id.chapterButton, R.id.chapterList);
		assertEquals(20, list.getAdapter().getCount());
		// Position 6 is chapter 7. The reader was at example 2 before, yet must open that chapter
		// at example 1 and close the dialog.
		list.performItemClick(null, 6, 6);
		assertShows(7, 1);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void examplePickerListsTheChapterAndShowsTheChosenExample() {
		// Stepping back moves to chapter 20, so the picker must list that chapter's examples
		// rather than chapter 1's.
		activity.previousShloka();
		ListView list = openPicker(R.id.exampleButton, R.id.exampleList);
		assertEquals(examplesIn(19), list.getAdapter().getCount());
		assertEquals("Example 2", list.getAdapter().getItem(1));
		list.performItemClick(null, 1, 1);
		assertShows(20, 2);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void everyChapterHasTwoOrThreeCompleteExamples() {
		boolean sameCount = true;
		for (int index = 0; index < 20; index++) {
			int count = examplesIn(index);
			// sameCount stays true only if every chapter has chapter 0's count. The closing
			// assertFalse therefore requires that the data mixes chapters of 2 and 3 examples.
			sameCount &= count == examplesIn(0);
			assertTrue(count == 2 || count == 3);
			Scripture.Chapter chapter = scripture.getChapter(index);
			// count is one past the last example. The getter must throw here, which shows no extra
			// rows lie beyond size().
			assertThrows(ArrayIndexOutOfBoundsException.class, () -> chapter.getTransliterationLine(count));
			for (int line = 0; line < count; line++) {
				assertFalse(chapter.getSanskritLine(line).isEmpty() || chapter.getEnglishLine(line).isEmpty()
						|| chapter.getKannadaLine(line).isEmpty() || chapter.getTransliterationLine(line).isEmpty());
			}
		}
		assertFalse(sameCount);
	}
}
