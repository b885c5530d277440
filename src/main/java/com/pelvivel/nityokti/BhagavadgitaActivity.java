/*
 * Shows one shloka at a time in Sanskrit, English, Kannada and transliteration views, from a
 * Scripture of twenty chapters. The position is held in chapterIndex, counted from zero, and
 * shlokaNumber, counted from one. Swipes on the root layout, MyLinearLayout's scroll handling
 * (which calls nextShloka and previousShloka), and picks in the chapter and example dialogs all
 * change that position and then redraw the buttons and texts. The shared ShlokaAdapter must be set
 * to the current chapter before its getCount is read as the chapter length. Position and font size
 * survive rotation through a ReaderState, and survive leaving the activity through private
 * preferences written on back press.
 */
package com.pelvivel.nityokti;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import core.ChapterAdapter;
import core.CustomTypefaceSpan;
import core.ReaderState;
import core.Scripture;
import core.ShlokaAdapter;

public class BhagavadgitaActivity extends Activity {

	/**
	 * Source of every displayed line and title, built in onCreate; nextShloka and previousShloka
	 * use it too, so they must only run after onCreate.
	 */
	private Scripture scripture;
	private Typeface kannadaFont;
	private Typeface sanskritFont;
	private Typeface englishFont;

	private TextView chapterTitleView;
	private TextView sanskritView;
	private TextView englishView;
	private TextView kannadaView;
	private TextView transliterationView;
	private Button chapterButton;
	private Button exampleButton;
	private Button infoButton;
	private SeekBar fontSeekBar;

	/**
	 * Static, so shared by every instance of the activity, and replaced on each onCreate;
	 * chapterAdapter fills the chapter dialog, and shlokaAdapter fills the example dialog and also
	 * gives the length of the current chapter.
	 */
	private static ChapterAdapter chapterAdapter;
	private static ShlokaAdapter shlokaAdapter;

	/**
	 * chapterIndex runs 0 to 19, chapterNumber is always chapterIndex + 1 and is used only for the
	 * button label, and shlokaNumber runs from 1 to the chapter's count, so each line lookup
	 * passes shlokaNumber - 1.
	 */
	private int chapterIndex;
	private int chapterNumber;
	private int shlokaNumber;

	/**
	 * Text size of the Sanskrit view in dip; the other views are sized from it with fixed offsets
	 * (title -10, English -5).
	 */
	private int fontSize;

	/**
	 * Recorded on ACTION_DOWN and compared with the x position of ACTION_UP to pick the swipe
	 * direction.
	 */
	private int touchDownX;

	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;

	/**
	 * Steps forward one shloka and wraps past the last one into the next chapter; after the last
	 * chapter it goes back to the first. Example: index 19 with 5 shlokas at shloka 5 becomes 6,
	 * which exceeds 5, so the index goes to 20, wraps to 0, and the shloka becomes 1.
	 */
	public void nextShloka() {
		shlokaNumber++;
		if (shlokaNumber > BhagavadgitaActivity.shlokaAdapter.getCount()) {
			chapterIndex++;
			if (chapterIndex == 20) {
				chapterIndex = 0;
			}
			shlokaNumber = 1;
			// Pointing the adapter at the new chapter keeps its later getCount calls, and the
			// example dialog list, in step with chapterIndex.
			BhagavadgitaActivity.shlokaAdapter.setChapter(chapterIndex);
			BhagavadgitaActivity.shlokaAdapter.notifyDataSetChanged();

			chapterNumber = chapterIndex + 1;
			chapterButton.setText("Chapter " + chapterNumber);
			chapterTitleView.setText(scripture.getChapter(chapterIndex).getTitle());
		}
		exampleButton.setText("Example " + shlokaNumber);
		sanskritView.setText(scripture.getChapter(chapterIndex).getSanskritLine(shlokaNumber - 1));
		englishView.setText(scripture.getChapter(chapterIndex).getEnglishLine(shlokaNumber - 1));
		kannadaView.setText(scripture.getChapter(chapterIndex).getKannadaLine(shlokaNumber - 1));
		transliterationView.setText(scripture.getChapter(chapterIndex).getTransliterationLine(shlokaNumber - 1));
	}

	/**
	 * Mirror of nextShloka: stepping back from shloka 1 moves to the last shloka of the previous
	 * chapter, and from index 0 to index 19.
	 */
	public void previousShloka() {
		shlokaNumber--;
		if (shlokaNumber == 0) {
			chapterIndex--;
			if (chapterIndex == -1) {
				chapterIndex = 19;
			}
			BhagavadgitaActivity.shlokaAdapter.setChapter(chapterIndex);
			BhagavadgitaActivity.shlokaAdapter.notifyDataSetChanged();
			// Read only after setChapter, so the count is the new chapter's length and the view
			// lands on its last shloka.
			shlokaNumber = BhagavadgitaActivity.shlokaAdapter.getCount();

			chapterNumber = chapterIndex + 1;
			chapterButton.setText("Chapter " + chapterNumber);
			chapterTitleView.setText(scripture.getChapter(chapterIndex).getTitle());
		}
		exampleButton.setText("Example " + shlokaNumber);
		sanskritView.setText(scripture.getChapter(chapterIndex).getSanskritLine(shlokaNumber - 1));
		englishView.setText(scripture.getChapter(chapterIndex).getEnglishLine(shlokaNumber - 1));
		kannadaView.setText(scripture.getChapter(chapterIndex).getKannadaLine(shlokaNumber - 1));
		transliterationView.setText(scripture.getChapter(chapterIndex).getTransliterationLine(shlokaNumber - 1));
	}

	/**
	 * Preferences are written only here, so leaving the activity any other way keeps the older
	 * saved position. The "ChapterNumber" key holds the zero-based chapterIndex, and onCreate
	 * reads it straight back into chapterIndex. commit writes synchronously before finish runs.
	 */
	@Override
	public void onBackPressed() {
		prefsEditor.putInt("ChapterNumber", chapterIndex);
		prefsEditor.putInt("ShlokaNumber", shlokaNumber);
		prefsEditor.putInt("FontValue", fontSize);
		prefsEditor.commit();
		finish();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// Starts the mobile ads library and requests a banner for the adView in the main layout.
		MobileAds.initialize(getApplicationContext());
		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		fontSeekBar = (SeekBar) findViewById(R.id.fontSeekBar);
		fontSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
				// Progress 0 is skipped, so the sizes stay as they were. Example: progress 10
				// gives a title of 30, Sanskrit 40, English 35 and fontSize 40.
				if (progress > 0) {
					chapterTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, progress + 20);
					sanskritView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, progress + 30);
					englishView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, progress + 25);
					kannadaView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, progress + 30);
					transliterationView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, progress + 30);
					// Stored as progress + 30 so that onCreate's fontSize - 10 and fontSize - 5
					// give the same title and English sizes again after a restart.
					fontSize = progress + 30;
				}
			}

			@Override
			public void onStartTrackingTouch(final SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(final SeekBar seekBar) {
			}
		});

		// Loaded before the views and adapters that take these typefaces; transliteration also
		// uses the Sanskrit face.
		kannadaFont = Typeface.createFromAsset(getAssets(), "fonts/kannada_font");
		sanskritFont = Typeface.createFromAsset(getAssets(), "fonts/sanskrit_font");
		englishFont = Typeface.createFromAsset(getAssets(), "fonts/english_font");
		chapterTitleView = (TextView) findViewById(R.id.chapterTitle);
		chapterTitleView.setTypeface(englishFont);
		sanskritView = (TextView) findViewById(R.id.sanskritText);
		sanskritView.setTypeface(sanskritFont);
		englishView = (TextView) findViewById(R.id.englishText);
		englishView.setTypeface(englishFont);
		kannadaView = (TextView) findViewById(R.id.kannadaText);
		kannadaView.setTypeface(kannadaFont);
		transliterationView = (TextView) findViewById(R.id.transliterationText);
		transliterationView.setTypeface(sanskritFont);

		// Recreated on every onCreate so the static adapters hold this instance and its fonts.
		chapterAdapter = new ChapterAdapter(this, englishFont);
		shlokaAdapter = new ShlokaAdapter(this, englishFont);

		// These preferences belong to this activity alone.
		prefs = getPreferences(MODE_PRIVATE);
		prefsEditor = prefs.edit();

		// Defaults for a first start, where neither retained state nor saved preferences exist.
		chapterIndex = 0;
		shlokaNumber = 1;
		fontSize = 30;

		@SuppressWarnings("deprecation")
		Object data = getLastNonConfigurationInstance();
		// State retained across a configuration change takes priority; preferences are read only
		// on a fresh start, and each key only if present.
		if (data != null) {
			chapterIndex = ReaderState.class.cast(data).getChapterIndex();
			shlokaNumber = ReaderState.class.cast(data).getShlokaNumber();
			fontSize = ReaderState.class.cast(data).getFontSize();
		} else {
			if (prefs.contains("ChapterNumber")) {
				chapterIndex = prefs.getInt("ChapterNumber", 0);
			}
			if (prefs.contains("ShlokaNumber")) {
				shlokaNumber = prefs.getInt("ShlokaNumber", 1);
			}
			if (prefs.contains("FontValue")) {
				fontSize = prefs.getInt("FontValue", 30);
			}
		}

		// Done before anything calls getCount, so the chapter length matches the restored
		// chapterIndex.
		shlokaAdapter.setChapter(chapterIndex);
		shlokaAdapter.notifyDataSetChanged();

		chapterButton = (Button) findViewById(R.id.chapterButton);
		chapterButton.setTypeface(englishFont);
		chapterNumber = chapterIndex + 1;
		chapterButton.setText("Chapter " + chapterNumber);
		chapterButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Ids 1, 2 and 3 select the chapter, example and info dialogs built in
				// onCreateDialog.
				showDialog(1);
			}
		});
		exampleButton = (Button) findViewById(R.id.exampleButton);
		exampleButton.setTypeface(englishFont);
		exampleButton.setText("Example " + shlokaNumber);
		exampleButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				showDialog(2);
			}
		});
		infoButton = (Button) findViewById(R.id.infoButton);
		infoButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				showDialog(3);
			}
		});

		scripture = new Scripture();
		chapterTitleView.setText(scripture.getChapter(chapterIndex).getTitle());
		sanskritView.setText(scripture.getChapter(chapterIndex).getSanskritLine(shlokaNumber - 1));
		englishView.setText(scripture.getChapter(chapterIndex).getEnglishLine(shlokaNumber - 1));
		kannadaView.setText(scripture.getChapter(chapterIndex).getKannadaLine(shlokaNumber - 1));
		transliterationView.setText(scripture.getChapter(chapterIndex).getTransliterationLine(shlokaNumber - 1));

		// Same offsets as the seek bar listener, rebuilt from the stored fontSize because the
		// listener only fires when progress moves.
		chapterTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize - 10);
		sanskritView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
		englishView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize - 5);
		kannadaView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
		transliterationView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);

		final RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.root);
		// Does the same stepping as nextShloka and previousShloka, driven by the horizontal
		// distance between finger down and finger up.
		relativeLayout.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(final View v, final MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						touchDownX = (int) event.getX();
						break;
					case MotionEvent.ACTION_UP:
						int touchUpX = (int) event.getX();
						// A difference of zero or more means the finger moved left or not at all,
						// so a plain tap also advances. Example: down at 300 and up at 120 gives
						// 180, which means next; down at 100 and up at 250 gives -150, which means
						// previous.
						if (touchDownX - touchUpX >= 0) {
							shlokaNumber++;
							if (shlokaNumber > BhagavadgitaActivity.shlokaAdapter.getCount()) {
								chapterIndex++;
								if (chapterIndex == 20) {
									chapterIndex = 0;
								}
								shlokaNumber = 1;
								BhagavadgitaActivity.shlokaAdapter.setChapter(chapterIndex);
								BhagavadgitaActivity.shlokaAdapter.notifyDataSetChanged();

								chapterNumber = chapterIndex + 1;
								chapterButton.setText("Chapter " + chapterNumber);
								chapterTitleView.setText(scripture.getChapter(chapterIndex).getTitle());
							}
						} else {
							shlokaNumber--;
							if (shlokaNumber == 0) {
								chapterIndex--;
								if (chapterIndex == -1) {
									chapterIndex = 19;
								}
								BhagavadgitaActivity.shlokaAdapter.setChapter(chapterIndex);
								BhagavadgitaActivity.shlokaAdapter.notifyDataSetChanged();
								shlokaNumber = BhagavadgitaActivity.shlokaAdapter.getCount();

								chapterNumber = chapterIndex + 1;
								chapterButton.setText("Chapter " + chapterNumber);
								chapterTitleView.setText(scripture.getChapter(chapterIndex).getTitle());
							}
						}
						exampleButton.setText("Example " + shlokaNumber);
						sanskritView.setText(scripture.getChapter(chapterIndex).getSanskritLine(shlokaNumber - 1));
						englishView.setText(scripture.getChapter(chapterIndex).getEnglishLine(shlokaNumber - 1));
						kannadaView.setText(scripture.getChapter(chapterIndex).getKannadaLine(shlokaNumber - 1));
						transliterationView.setText(scripture.getChapter(chapterIndex).getTransliterationLine(shlokaNumber - 1));
						break;
				}
				// Returning true for every event, ACTION_DOWN included, keeps the layout receiving
				// the rest of the gesture, so ACTION_UP arrives.
				return true;
			}
		});
	}

	@Override
	protected Dialog onCreateDialog(final int id) {
		Dialog dialog;
		AlertDialog.Builder builder;
		LayoutInflater inflater;
		View layout;
		TextView dialogTitle;
		ListView list;
		AdapterView.OnItemClickListener onItemClickListener;
		switch (id) {
			case 1:
				inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
				layout = inflater.inflate(R.layout.chapter_dialog, (ViewGroup) findViewById(R.id.chapterDialogRoot));
				builder = new AlertDialog.Builder(this);

				dialogTitle = (TextView) layout.findViewById(R.id.chapterDialogTitle);
				dialogTitle.setTypeface(englishFont);
				dialogTitle.setText("Chapter Select");

				list = (ListView) layout.findViewById(R.id.chapterList);
				list.setAdapter(BhagavadgitaActivity.chapterAdapter);
				onItemClickListener = new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(final AdapterView<?> parent, final View v, final int position, final long id) {
						// The list position is used directly as the zero-based chapter index; the
						// shloka resets to 1, and the adapter is refreshed so the example dialog
						// lists the new chapter.
						chapterIndex = position;
						chapterNumber = chapterIndex + 1;
						shlokaNumber = 1;
						chapterButton.setText("Chapter " + chapterNumber);
						exampleButton.setText("Example " + shlokaNumber);
						BhagavadgitaActivity.shlokaAdapter.setChapter(chapterIndex);
						BhagavadgitaActivity.shlokaAdapter.notifyDataSetChanged();
						chapterTitleView.setText(scripture.getChapter(chapterIndex).getTitle());
						sanskritView.setText(scripture.getChapter(chapterIndex).getSanskritLine(shlokaNumber - 1));
						englishView.setText(scripture.getChapter(chapterIndex).getEnglishLine(shlokaNumber - 1));
						kannadaView.setText(scripture.getChapter(chapterIndex).getKannadaLine(shlokaNumber - 1));
						transliterationView.setText(scripture.getChapter(chapterIndex).getTransliterationLine(shlokaNumber - 1));
						// dismissDialog hides the managed dialog but keeps it for the next
						// showDialog(1).
						dismissDialog(1);
					}
				};
				list.setOnItemClickListener(onItemClickListener);
				builder.setView(layout);
				dialog = builder.create();
				break;
			case 2:
				inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
				layout = inflater.inflate(R.layout.example_dialog, (ViewGroup) findViewById(R.id.exampleDialogRoot));
				builder = new AlertDialog.Builder(this);

				dialogTitle = (TextView) layout.findViewById(R.id.exampleDialogTitle);
				dialogTitle.setTypeface(englishFont);
				dialogTitle.setText("Example Select");

				list = (ListView) layout.findViewById(R.id.exampleList);
				list.setAdapter(BhagavadgitaActivity.shlokaAdapter);
				onItemClickListener = new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(final AdapterView<?> parent, final View v, final int position, final long l) {
						// List positions count from zero and shloka numbers from one.
						shlokaNumber = position + 1;
						exampleButton.setText("Example " + shlokaNumber);
						sanskritView.setText(scripture.getChapter(chapterIndex).getSanskritLine(shlokaNumber - 1));
						englishView.setText(scripture.getChapter(chapterIndex).getEnglishLine(shlokaNumber - 1));
						kannadaView.setText(scripture.getChapter(chapterIndex).getKannadaLine(shlokaNumber - 1));
						transliterationView.setText(scripture.getChapter(chapterIndex).getTransliterationLine(shlokaNumber - 1));
						dismissDialog(2);
					}
				};
				list.setOnItemClickListener(onItemClickListener);
				builder.setView(layout);
				dialog = builder.create();
				break;
			case 3:
				inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
				layout = inflater.inflate(R.layout.info_dialog, (ViewGroup) findViewById(R.id.infoDialogRoot));
				builder = new AlertDialog.Builder(this);
				builder.setView(layout);
				dialog = builder.create();
				// Installs the views now: a host may call onPrepareDialog before the dialog's
				// own onCreate, and onPrepareDialog looks up infoText.
				dialog.create();
				break;
			default:
				// An unknown id yields no dialog.
				dialog = null;
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * Blanks the chosen item's title; onPrepareOptionsMenu sets both titles again before the menu
	 * is next shown.
	 */
	@Override
	public boolean onMenuItemSelected(final int featureId, final MenuItem item) {
		closeOptionsMenu();
		item.setTitle("");
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	protected void onPrepareDialog(final int id, final Dialog dialog) {
		TextView text;
		Spannable spanText;
		String infoText;
		switch (id) {
			case 3:
				text = (TextView) dialog.findViewById(R.id.infoText);
				text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize - 2);
				infoText = "For Sanskrit & Kannada learners this app is an easy guide for daily" +
						" conversation. The last translated line in red is actually Kannada" +
						" but scripted in Devanagari to aid non-kannadigas. Any suggestions for " +
						"improvements can be sent to me: \nExample Developer \ndev@mailer.example\n\n" +
						"\t \u00b8\u00c0A\u00b8\u00c0\u00cc\u00f6\u00c8v\u00c0 P\u00c0\u00b0Ai\u00c0\u00c4\u00c4\u00aa\u00c0 P\u00c0\u00a3\u00c0\u00dfrU\u00c0jU\u00c0\u00c6 Ez\u00c0\u00c4 z\u00c1j\u00a2\u00c3\u00a5\u00c0\u00aa\u00c1U\u00c0\u00b0 JAz\u00c0\u00c4 D\u00b2\u00b8\u00c0\u00c4v\u00c9\u00db\u00c3\u00a3\u00c9 \u00ba\u00c1U\u00c0\u00c4 \u00b8\u00c0\u00ae\u00ba\u00c9U\u00c0\u00bdU\u00c9 F\u00aa\u00c9\u00c4\u00c3\u00af\u00ef \u00aa\u00c0\u00c4\u00c4S\u00c1Av\u00c0g\u00c0 \u00b8\u00c0\u00c6a\u00b8\u00c0\u00a7\u00ba\u00c0\u00c4z\u00c1Vz\u00c9. \n\t\u00b9jU\u00c0\u00a3\u00c0\u00dfq\u00c0A U\u00c9\u00af\u00c9\u00ce !\n\t\u00b9jU\u00c0\u00a3\u00c0\u00dfq\u00c0A \u00a8\u00c1\u00bc\u00c9\u00ce!\n\te\u00c9\u00ca P\u00c0\u00a3\u00c1\u00f0lP\u00c0 \u00aa\u00c0i\u00c1v\u00c9 !!" +
						"\n";
				spanText = new SpannableString(infoText);
				// The bold italic and fontSize - 7 spans start where the English paragraph begins
				// in infoText.
				spanText.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), infoText.indexOf("For Sanskrit & Kannada learners this app is an easy guide for daily conversation. The last translated line in red is actually Kannada but scripted in Devanagari to aid non-kannadigas. Any suggestions for improvements can be sent to me: \nExample Developer \ndev@mailer.example\n\n"), infoText.indexOf("For Sanskrit & Kannada learners this app is an easy guide for daily conversation. The last translated line in red is actually Kannada but scripted in Devanagari to aid non-kannadigas. Any suggestions for improvements can be sent to me: \nExample Developer \ndev@mailer.example\n\n") + 276, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spanText.setSpan(new AbsoluteSizeSpan(fontSize - 7, true), infoText.indexOf("For Sanskrit & Kannada learners this app is an easy guide for daily conversation. The last translated line in red is actually Kannada but scripted in Devanagari to aid non-kannadigas. Any suggestions for improvements can be sent to me: \nExample Developer \ndev@mailer.example\n\n"), infoText.indexOf("For Sanskrit & Kannada learners this app is an easy guide for daily conversation. The last translated line in red is actually Kannada but scripted in Devanagari to aid non-kannadigas. Any suggestions for improvements can be sent to me: \nExample Developer \ndev@mailer.example\n\n") + 276, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				// The Kannada typeface span starts at the tab-led block that follows the English
				// paragraph.
				spanText.setSpan(new CustomTypefaceSpan("", kannadaFont), infoText.indexOf("\t \u00b8\u00c0A\u00b8\u00c0\u00cc\u00f6\u00c8v\u00c0 P\u00c0\u00b0Ai\u00c0\u00c4\u00c4\u00aa\u00c0 P\u00c0\u00a3\u00c0\u00dfrU\u00c0jU\u00c0\u00c6 Ez\u00c0\u00c4 z\u00c1j\u00a2\u00c3\u00a5\u00c0\u00aa\u00c1U\u00c0\u00b0 JAz\u00c0\u00c4 D\u00b2\u00b8\u00c0\u00c4v\u00c9\u00db\u00c3\u00a3\u00c9 \u00ba\u00c1U\u00c0\u00c4 \u00b8\u00c0\u00ae\u00ba\u00c9U\u00c0\u00bdU\u00c9 F\u00aa\u00c9\u00c4\u00c3\u00af\u00ef \u00aa\u00c0\u00c4\u00c4S\u00c1Av\u00c0g\u00c0 \u00b8\u00c0\u00c6a\u00b8\u00c0\u00a7\u00ba\u00c0\u00c4z\u00c1Vz\u00c9. \n\t\u00b9jU\u00c0\u00a3\u00c0\u00dfq\u00c0A U\u00c9\u00af\u00c9\u00ce !\n\t\u00b9jU\u00c0\u00a3\u00c0\u00dfq\u00c0A \u00a8\u00c1\u00bc\u00c9\u00ce!\n\te\u00c9\u00ca P\u00c0\u00a3\u00c1\u00f0lP\u00c0 \u00aa\u00c0i\u00c1v\u00c9 !!"), 466, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spanText.setSpan(new CustomTypefaceSpan("", kannadaFont), infoText.indexOf("\n"), infoText.indexOf("\n") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spanText.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), infoText.indexOf(""), infoText.indexOf(""), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spanText.setSpan(new AbsoluteSizeSpan(fontSize - 7, true), infoText.indexOf(""), infoText.indexOf(""), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				text.setText(spanText);
				break;
		}
		super.onPrepareDialog(id, dialog);
	}

	@Override
	public boolean onPrepareOptionsMenu(final Menu menu) {
		// An 11-character title made of three 3-character groups with single spaces between them.
		// The Kannada face covers all 11 characters, and the groups get sizes 15, 20 and 25 at
		// offsets 0-3, 4-7 and 8-11.
		String menuText = "\u00b2\u00e6\u00c3 \u00b2\u00e6\u00c3 \u00b2\u00e6\u00c3";
		Spannable spanText = new SpannableString(menuText);
		spanText.setSpan(new CustomTypefaceSpan("", kannadaFont), 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanText.setSpan(new AbsoluteSizeSpan(15, true), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanText.setSpan(new AbsoluteSizeSpan(20, true), 4, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanText.setSpan(new AbsoluteSizeSpan(25, true), 8, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		menu.getItem(0).setTitle(spanText);
		menuText = "NA NA NA";
		spanText = new SpannableString(menuText);
		// The second item's title uses the Kannada face over its whole length.
		spanText.setSpan(new CustomTypefaceSpan("", kannadaFont), 0, menuText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanText.setSpan(new AbsoluteSizeSpan(15, true), 5, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanText.setSpan(new AbsoluteSizeSpan(20, true), 3, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanText.setSpan(new AbsoluteSizeSpan(25, true), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		menu.getItem(1).setTitle(spanText);
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * Packs the position and font size into a ReaderState, which onCreate reads back through
	 * getLastNonConfigurationInstance after a configuration change.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public Object onRetainNonConfigurationInstance() {
		ReaderState data = new ReaderState();
		data.setChapterIndex(chapterIndex);
		data.setShlokaNumber(shlokaNumber);
		data.setFontSize(fontSize);
		return data;
	}
}
