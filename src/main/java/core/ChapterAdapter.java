/*
 * Fills an ArrayAdapter with one row per chapter, labelled "Chapter N: title" from Scripture's
 * titles, and draws every row in the typeface passed to the constructor.
 */
package core;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/** The chapter list: row k is chapter k + 1 with its title, in the given typeface. */
public class ChapterAdapter extends ArrayAdapter<String> {

	private final Typeface typeface;

	public ChapterAdapter(final Context context, final Typeface typeface) {
		super(context, android.R.layout.simple_list_item_1);
		this.typeface = typeface;
		Scripture scripture = new Scripture();
		// The bound of 20 matches the number of chapters in Scripture; a higher bound would make
		// getChapter throw ArrayIndexOutOfBoundsException.
		for (int index = 0; index < 20; index++) {
			add("Chapter " + (index + 1) + ": " + scripture.getChapter(index).getTitle());
		}
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		// The cast holds because android.R.layout.simple_list_item_1 is a single TextView.
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setTypeface(typeface);
		return row;
	}
}
