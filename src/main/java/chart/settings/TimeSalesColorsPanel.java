/*
 * Edits a TimeSalesColors object through six read-only text fields, each showing its color as the
 * field background. Each Change button opens a color chooser for its field, and Restore defaults
 * shows the defaults from a reset clone. Nothing reaches the colors object until saveColors copies
 * the field backgrounds back. The constructor does not load the stored colors, so resetColors must
 * be called to show them.
 */
package chart.settings;

import feature.configure.data_holders.layout.ColorChooser;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jutils.StringUtils;

import trader.common.tag.TagButton;
import trader.common.tag.TagConstants;
import trader.common.tag.TagLabel;

public class TimeSalesColorsPanel extends JPanel {
	private final TimeSalesColors colors;
	private final JTextField upTickField = new JTextField();
	private final JTextField downTickField = new JTextField();
	private final JTextField noChangeField = new JTextField();
	private final JTextField foregroundField = new JTextField();
	private final JTextField backgroundField = new JTextField();
	private final JTextField multipleField = new JTextField();

	public TimeSalesColorsPanel(final TimeSalesColors colors) {
		super(new BorderLayout());
		this.colors = colors;
		// The fields only display a color as their background, so typing is blocked and changes
		// come through the Change buttons.
		upTickField.setEditable(false);
		downTickField.setEditable(false);
		noChangeField.setEditable(false);
		foregroundField.setEditable(false);
		backgroundField.setEditable(false);
		multipleField.setEditable(false);

		// Each row holds three cells: caption, color field and Change button. Zero rows lets the
		// grid grow to fit the six rows added below.
		JPanel colorGrid = new JPanel(new GridLayout(0, 3));
		colorGrid.add(new TagLabel("Up_tick"));
		colorGrid.add(upTickField);
		colorGrid.add(createChangeButton(upTickField));
		colorGrid.add(new TagLabel("Down_tick"));
		colorGrid.add(downTickField);
		colorGrid.add(createChangeButton(downTickField));
		colorGrid.add(new TagLabel("No_change_tick"));
		colorGrid.add(noChangeField);
		colorGrid.add(createChangeButton(noChangeField));
		colorGrid.add(new TagLabel("Foreground"));
		colorGrid.add(foregroundField);
		colorGrid.add(createChangeButton(foregroundField));
		colorGrid.add(new TagLabel("Background"));
		colorGrid.add(backgroundField);
		colorGrid.add(createChangeButton(backgroundField));
		colorGrid.add(new TagLabel("Size_multiple_trades"));
		colorGrid.add(multipleField);
		colorGrid.add(createChangeButton(multipleField));

		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JButton restoreButton = new TagButton("Restore_defaults");
		restoreButton.addActionListener(new RestoreDefaultsListener(this));
		buttonPanel.add(restoreButton);

		JPanel content = new JPanel(new BorderLayout());
		content.add(colorGrid, BorderLayout.CENTER);
		content.add(buttonPanel, BorderLayout.SOUTH);

		add(content, BorderLayout.PAGE_START);
	}

	public void resetColors() {
		showColors(colors);
	}

	/**
	 * Reads each field's background, so a color picked or restored in the panel is stored only
	 * when this runs.
	 */
	public void saveColors() {
		colors.setUpColor(upTickField.getBackground());
		colors.setDownColor(downTickField.getBackground());
		colors.setNoChangeColor(noChangeField.getBackground());
		colors.setForegroundColor(foregroundField.getBackground());
		colors.setBackgroundColor(backgroundField.getBackground());
		colors.setMultipleTradesColor(multipleField.getBackground());
	}

	private void showColors(final TimeSalesColors source) {
		upTickField.setBackground(source.getUpColor());
		downTickField.setBackground(source.getDownColor());
		noChangeField.setBackground(source.getNoChangeColor());
		foregroundField.setBackground(source.getForegroundColor());
		backgroundField.setBackground(source.getBackgroundColor());
		multipleField.setBackground(source.getMultipleTradesColor());
	}

	private JButton createChangeButton(final JTextField target) {
		JButton button = new TagButton("Change");
		button.addActionListener(changeListener(target));
		return button;
	}

	private ActionListener changeListener(final JTextField target) {
		return new ChangeColorListener(this, target);
	}

	/**
	 * The chooser starts from the field's current background, and its result is written straight
	 * back to the field.
	 */
	private void pickColor(final JComponent target) {
		Color current = target.getBackground();
		Color picked = ColorChooser.chooseColor(this, current);
		target.setBackground(picked);
	}

	private void restoreDefaults() {
		Component placeholder = this;
		if (StringUtils.confirm(placeholder,
				TagConstants.RESTORE_DEFAULTS_CONFIRM.getText())) {
			// Defaults are applied to a clone, so the edited colors object stays unchanged until
			// saveColors runs. Declining the confirmation leaves the fields as they are.
			TimeSalesColors defaults = (TimeSalesColors) colors.clone();
			defaults.resetToDefaults();
			showColors(defaults);
		}
	}

	/**
	 * Package-level hooks that let other classes in this package reach the private restore and
	 * pick handlers.
	 */
	static void restoreFrom(TimeSalesColorsPanel panel) {
		panel.restoreDefaults();
	}

	static void pickColorFor(TimeSalesColorsPanel panel, JComponent component) {
		panel.pickColor(component);
	}
}
