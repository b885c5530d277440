/*
 * Lists the examples of one chapter as "Example 1" to "Example N", drawn in a given typeface. The
 * list starts empty and is filled by setChapter, which takes N from Scripture's chapter size.
 */
package core;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/** The example list of one chapter, "Example 1" to "Example N", in the given typeface. */
public class ShlokaAdapter extends ArrayAdapter<String> {

	private final Scripture scripture = new Scripture();
	private final Typeface typeface;

	public ShlokaAdapter(final Context context, final Typeface typeface) {
		super(context, android.R.layout.simple_list_item_1);
		this.typeface = typeface;
	}

	/** @param index zero-based chapter index; the caller then calls notifyDataSetChanged */
	public void setChapter(final int index) {
		// Turning notification off keeps clear() and each add() from redrawing the list one change
		// at a time. The caller must therefore call notifyDataSetChanged, which also turns
		// automatic notification back on.
		setNotifyOnChange(false);
		clear();
		// size() is re-read each pass; it stays the same throughout. For chapter index 0, with 3
		// examples, this adds "Example 1" to "Example 3".
		for (int number = 1; number <= scripture.getChapter(index).size(); number++) {
			add("Example " + number);
		}
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setTypeface(typeface);
		return row;
	}
}
