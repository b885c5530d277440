package core;

import com.pelvivel.nityokti.R;

/** The options menu, as aapt gives it in R. */
public final class MenuIds {

	public static final int main = R.menu.main;

	private MenuIds() {
	}
}
