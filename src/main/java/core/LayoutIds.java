package core;

import com.pelvivel.nityokti.R;

/** The layouts that the activity inflates, as aapt gives them in R. */
public final class LayoutIds {

	public static final int main = R.layout.main;
	public static final int chapterDialog = R.layout.chapter_dialog;
	public static final int exampleDialog = R.layout.example_dialog;
	public static final int infoDialog = R.layout.info_dialog;

	private LayoutIds() {
	}
}
