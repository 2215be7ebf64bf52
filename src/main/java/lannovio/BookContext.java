package lannovio;

import javax.swing.JMenuItem;

import jcolumn.Layout;

public interface BookContext {

	Layout getLayout();
	/**
	 * The other layout and its name must correspond, because the column popup is labelled from the
	 * name of the layout being shown.
	 */
	Layout getOtherLayout();

	String getLayoutName();
	String getOtherLayoutName();

	JMenuItem createMenuItem(String layoutName);

	// To switch to other layout for this context
	void applyLayout(String layoutName);
}
