/*
 * Base panel for an overline row that holds one rounded button; subclasses supply the feature
 * settings through getDelegate. The constructor lays the button out horizontally, routes its
 * clicks to SubscriptionManagerListener and shrinks its font, while the static createButton builds
 * buttons painted by the shared button UI. The table lifecycle callbacks are accepted but do
 * nothing.
 */
package feature.mdbuttons;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

import jtable.jtsrow.RowKey;
import jtable.overline.OverlineComponent;
import jtable.overline.OverlineDataType;

import jutils.Colors;

import trader.common.tag.TagConstants;

abstract class OverlineControl extends JPanel
		implements OverlineComponent {

	private final JButton button;
	private final OverlineDataType overlineType;


	abstract public jfix.FeatureSettings getDelegate();


	@Override
	public OverlineDataType getOverlineType() {
		return this.overlineType;
	}


	public OverlineControl(OverlineDataType t) {
		final JPanel panel = this;

		// panel
		panel.setLayout(new BoxLayout(panel, BoxLayout.LINE_AXIS));
		// Adds two pixels above and one below the button, and the panel stays transparent so
		// whatever is behind it shows through.
		panel.setBorder(BorderFactory.createEmptyBorder(2, 0, 1, 0));
		panel.setOpaque(false);

		// button
		this.button = createButton(TagConstants.MD_BUTTON.getText(), this);

		panel.add(this.button);

		this.button.addActionListener(new SubscriptionManagerListener(this));

		MdButtonsUtilities.shrinkButtonFont(this.button);

		this.overlineType = t;

		// createButton hands back a hidden button, so it is shown here once it is wired and sized.
		this.button.setVisible(true);
	}


	/**
	 * Creates the overlay button, initially hidden.
	 * @param t  button text
	 * @param p  containing panel
	 * @return the button
	 */
	public static JButton createButton(String t,
	                                   JPanel p) {
		final JButton b = new ManagerContext();

		b.setText(t);
		b.setBackground(Colors.CHARCOAL);
		b.setForeground(Color.white);

		b.setUI(MdButtonsUtilities.buttonUI);

		b.setEnabled(true);
		b.setFocusable(false);
		b.setFont(MdButtonsUtilities.shrinkFont(b.getFont()));
		b.setMinimumSize(MdButtonsUtilities.buttonMargin);
		b.addMouseListener(new PanelMouseAdapter(p));
		// Buttons start hidden; callers show them with setVisible, as the constructor and
		// setButtonVisible do.
		b.setVisible(false);
		return b;
	}


	/**
	 * Answer whether the row is flagged.
	 */
	public static boolean isFlagged(RowKey rowKey) {
		if (rowKey == null)
			return false;
		else if (rowKey.isMarked())
			return true;
		else
			return false;
	}


	public void onAddedToTable() {
		// do nothing
	}


	public void removeButtons() {
		removeAll();
	}


	public void setButtonVisible(boolean v) {
		this.button.setVisible(v);
	}


	public void onIndexChanged(int index) {
		// do nothing
	}


	public void onHidden() {
		// do nothing
	}


	public void onShown() {
		// do nothing
	}

}
