package core;

import com.pelvivel.nityokti.R;

/** The view ids that the activity looks up, as aapt gives them in R. */
public final class ViewIds {

	public static final int root = R.id.root;
	public static final int chapterTitle = R.id.chapterTitle;
	public static final int sanskritText = R.id.sanskritText;
	public static final int englishText = R.id.englishText;
	public static final int kannadaText = R.id.kannadaText;
	public static final int transliterationText = R.id.transliterationText;
	public static final int chapterButton = R.id.chapterButton;
	public static final int exampleButton = R.id.exampleButton;
	public static final int infoButton = R.id.infoButton;
	public static final int fontSeekBar = R.id.fontSeekBar;
	public static final int adView = R.id.adView;
	public static final int chapterDialogRoot = R.id.chapterDialogRoot;
	public static final int chapterDialogTitle = R.id.chapterDialogTitle;
	public static final int chapterList = R.id.chapterList;
	public static final int exampleDialogRoot = R.id.exampleDialogRoot;
	public static final int exampleDialogTitle = R.id.exampleDialogTitle;
	public static final int exampleList = R.id.exampleList;
	public static final int infoDialogRoot = R.id.infoDialogRoot;
	public static final int infoText = R.id.infoText;

	private ViewIds() {
	}
}
