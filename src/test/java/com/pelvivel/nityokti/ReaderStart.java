/*
 * Builds the reader activity through Robolectric with native graphics. It then prints the text of
 * the buttons, the title and the four lines. Finally, it draws the window's decor view into a
 * bitmap and writes that bitmap out as a PNG.
 */
package com.pelvivel.nityokti;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test: opens the reader in Robolectric, prints what the screen shows and saves
 * it to target/screen.png. Run it with mvn -q test -Dtest=ReaderStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderStart {

	@Test
	public void start() throws Exception {
		BhagavadgitaActivity activity = Robolectric.buildActivity(BhagavadgitaActivity.class).setup().get();
		// Each of these views must be a TextView or a subclass of it, such as Button, or the cast
		// below fails.
		int[] shown = { R.id.chapterButton, R.id.exampleButton, R.id.chapterTitle, R.id.sanskritText,
				R.id.englishText, R.id.kannadaText, R.id.transliterationText };
		for (int id : shown) {
			System.out.println(((TextView) activity.findViewById(id)).getText());
		}
		View screen = activity.getWindow().getDecorView();
		// The decor view has a size here only because setup() has already taken the activity
		// through layout.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The relative path resolves against the working directory, and the target folder must
		// already exist. Try-with-resources closes the file even if compress fails.
		try (OutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved target/screen.png");
	}
}
