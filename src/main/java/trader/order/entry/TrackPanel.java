package trader.order.entry;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import norrivio.components.AttributeCheckBox;

/**
 * Three order attribute toggles side by side. Selecting the primary one clears the other two, and
 * selecting the secondary one clears the primary.
 */
public class TrackPanel extends JPanel
{
	private final AttributeCheckBox primaryToggle;
	private final AttributeCheckBox secondaryToggle;
	private final AttributeCheckBox tertiaryToggle;

	public TrackPanel(AttributeCheckBox primary, AttributeCheckBox secondary, AttributeCheckBox tertiary)
	{
		this.primaryToggle = primary;
		this.secondaryToggle = secondary;
		this.tertiaryToggle = tertiary;
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		add(primary);
		add(secondary);
		add(tertiary);
		primary.addChangeListener(new ToggleResetListener(this));
		secondary.addChangeListener(new SecondaryToggleListener(this));
	}

	static AttributeCheckBox getPrimaryToggle(TrackPanel panel)
	{
		return panel.primaryToggle;
	}

	static AttributeCheckBox getSecondaryToggle(TrackPanel panel)
	{
		return panel.secondaryToggle;
	}

	static AttributeCheckBox getTertiaryToggle(TrackPanel panel)
	{
		return panel.tertiaryToggle;
	}
}
