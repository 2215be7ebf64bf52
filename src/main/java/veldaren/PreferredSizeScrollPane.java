/*
 * Scroll pane whose preferred size comes from its owner, falling back to the normal computed size
 * when the owner returns null.
 */
package veldaren;

import java.awt.Dimension;

import javax.swing.JScrollPane;

class PreferredSizeScrollPane extends JScrollPane {
	final SizeProvider owner;
	PreferredSizeScrollPane(SizeProvider owner) {
		this.owner = owner;
	}
	
	@Override
	public Dimension getPreferredSize() {
		Dimension pref = owner.preferredSize();
		if (pref != null) {
			return pref;
		}
		return super.getPreferredSize();
	}	
}
