/*
 * Checks the info dialog's spans and the text sizes set by the seek bar. Also checks that the
 * place and size survive both finishing with back and a configuration change, and checks the
 * options menu titles. Each test gets its own activity, because JUnit creates a new instance of
 * this class for every test method. The controller is kept so a test can end the activity's
 * lifecycle or recreate it.
 */
package com.pelvivel.nityokti;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import core.CustomTypefaceSpan;

/** The info dialog, text size, the kept place and the options menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * setup() takes the activity through create, start and resume before any test code runs.
	 */
	private final ActivityController<BhagavadgitaActivity> controller = Robolectric.buildActivity(BhagavadgitaActivity.class).setup();
	private BhagavadgitaActivity activity = controller.get();

	private float[] sizes() {
		int[] ids = { R.id.chapterTitle, R.id.sanskritText, R.id.englishText, R.id.kannadaText, R.id.transliterationText };
		float[] sizes = new float[ids.length];
		for (int i = 0; i < ids.length; i++) {
			// getTextSize returns pixels; dividing by the display density turns them back into the
			// units the expected values use, whatever the screen density.
			sizes[i] = ((TextView) activity.findViewById(ids[i])).getTextSize() / activity.getResources().getDisplayMetrics().density;
		}
		return sizes;
	}

	/**
	 * Joins both button labels and the English line into one string, so a single equality check
	 * compares the whole place.
	 */
	private String place() {
		return ((TextView) activity.findViewById(R.id.chapterButton)).getText() + " " + ((TextView) activity.findViewById(R.id.exampleButton)).getText() + " "
				+ ((TextView) activity.findViewById(R.id.englishText)).getText();
	}

	@Test
	public void infoDialogShowsItsTextWithBothSpans() {
		activity.findViewById(R.id.infoButton).performClick();
		TextView info = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.infoText);
		Spanned text = (Spanned) info.getText();
		assertTrue(text.toString().startsWith("For Sanskrit & Kannada learners"));
		StyleSpan bold = text.getSpans(0, 1, StyleSpan.class)[0];
		assertEquals(Typeface.BOLD_ITALIC, bold.getStyle());
		// The bold-italic span ends exactly where the Kannada typeface span starts, at 276, so the
		// two spans abut.
		assertEquals(276, text.getSpanEnd(bold));
		// Offset 300 lies inside the Kannada span, which runs from 276 to 466.
		CustomTypefaceSpan kannada = text.getSpans(300, 301, CustomTypefaceSpan.class)[0];
		assertEquals(276, text.getSpanStart(kannada));
		assertEquals(466, text.getSpanEnd(kannada));
		assertEquals(28, info.getTextSize() / activity.getResources().getDisplayMetrics().density, 0.01);
	}

	@Test
	public void seekBarResizesTheTextsAndIgnoresZero() {
		SeekBar bar = (SeekBar) activity.findViewById(R.id.fontSeekBar);
		bar.setProgress(12);
		// Progress 12 gives sizes in the order title, Sanskrit, English, Kannada, transliteration.
		// The same values after setProgress(0) show that zero leaves the sizes unchanged.
		assertArrayEquals(new float[] { 32, 42, 37, 42, 42 }, sizes(), 0.01f);
		bar.setProgress(0);
		assertArrayEquals(new float[] { 32, 42, 37, 42, 42 }, sizes(), 0.01f);
	}

	@Test
	public void backKeepsThePlaceForTheNextStart() {
		for (int step = 0; step < 7; step++) {
			activity.nextShloka();
		}
		((SeekBar) activity.findViewById(R.id.fontSeekBar)).setProgress(12);
		String kept = place();
		// Back must finish the activity. The old instance is then taken through pause, stop and
		// destroy, and a fresh build shows the same place and sizes. That fresh activity gets no
		// saved instance state, so the place and size must be stored elsewhere.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		controller.pause().stop().destroy();
		activity = Robolectric.buildActivity(BhagavadgitaActivity.class).setup().get();
		assertEquals(kept, place());
		assertArrayEquals(new float[] { 32, 42, 37, 42, 42 }, sizes(), 0.01f);
	}

	@Test
	public void configurationChangeKeepsThePlace() {
		activity.previousShloka();
		((SeekBar) activity.findViewById(R.id.fontSeekBar)).setProgress(12);
		String kept = place();
		// recreate() goes through the configuration-change path with the saved state, and must
		// keep both the place and the text sizes.
		activity = controller.recreate().get();
		assertEquals(kept, place());
		assertArrayEquals(new float[] { 32, 42, 37, 42, 42 }, sizes(), 0.01f);
	}

	@Test
	public void menuItemsGetSpanTitlesAndChoosingOneClearsIt() {
		Menu menu = shadowOf(activity).getOptionsMenu();
		// Both menu items must carry exactly one CustomTypefaceSpan in their titles.
		assertEquals(2, menu.size());
		for (int i = 0; i < 2; i++) {
			Spanned title = (Spanned) menu.getItem(i).getTitle();
			assertEquals(1, title.getSpans(0, title.length(), CustomTypefaceSpan.class).length);
		}
		assertEquals("NA NA NA", menu.getItem(1).getTitle().toString());
		menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
		// After the first item is chosen, its title is empty.
		assertEquals("", menu.getItem(0).getTitle().toString());
	}
}
