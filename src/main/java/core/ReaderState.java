/*
 * Holds the reader's chapter index, example number and font size. Setters store any value without
 * checks, and all three fields read zero until they are set.
 */
package core;

/** Position and text size carried across a configuration change. */
public class ReaderState {

	private int chapterIndex;
	private int shlokaNumber;
	private int fontSize;

	public int getChapterIndex() {
		return chapterIndex;
	}

	public void setChapterIndex(final int chapterIndex) {
		this.chapterIndex = chapterIndex;
	}

	public int getShlokaNumber() {
		return shlokaNumber;
	}

	public void setShlokaNumber(final int shlokaNumber) {
		this.shlokaNumber = shlokaNumber;
	}

	public int getFontSize() {
		return fontSize;
	}

	public void setFontSize(final int fontSize) {
		this.fontSize = fontSize;
	}
}
