/*
 * Builds a single column of action buttons, an enable checkbox and a read-only HTML help pane for
 * a fundamentals configuration panel. It also offers setters that switch groups of those controls
 * on or off. Field initializers create the buttons before the constructor runs. The constructor
 * then disables everything, wires the checkbox and help-pane listeners, stacks all controls into
 * one grid and hands four main buttons to a ButtonFlare. Package-level static accessors let the
 * helper listeners reach the owning model and the checkbox while those fields stay private.
 */
package feature.company.fundamentals.ui;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextPane;

import veldaren.ButtonFlare;

import trader.common.SwingUtils;
import trader.common.tag.TagConstants;

public class ConsensusButtonsPanel extends JPanel {
	
	// construction
	
	private final FundamentalsConfigPanel model;
	
	public ConsensusButtonsPanel(FundamentalsConfigPanel model) {

		this.model = model;		
		
		// Every button and the checkbox start disabled here, and only the public setters turn them
		// back on.
		setButtonsEnabled(false);
		setEditEnabled(false);
		setRemoveEnabled(false);
		
		setEnableBoxEnabled(false);
		// Each click copies the checkbox's current selection into the enabled state of the model's
		// table.
		enableBox.addActionListener(new EnableBoxListener(this));
		JTextPane textPane = new JTextPane();
		textPane.setEditable(false);
		// The content type is set before setText so that the help text is parsed as HTML and its
		// links can fire hyperlink events.
		textPane.setContentType("text/html");
		textPane.setBackground(SwingUtils.getPanelBackground());
		textPane.setText(TagConstants.HELP_TEXT.getText());
		// Activating a link in the help text opens the configuration file.
		textPane.addHyperlinkListener(new HyperlinkOpener(this));
		helpPane = textPane;
		
		// The grid has 13 rows, one column and a 7-pixel vertical gap. That matches the 13
		// components added below (three buttons, separator, three buttons, separator, data button,
		// separator, checkbox, separator, help pane), so each component gets one equal-height row.
		buttonPanel = new JPanel(new GridLayout(13, 1, 0, 7));
		buttonPanel.add(addButton);
		buttonPanel.add(removeButton);
		buttonPanel.add(editButton);
		
		buttonPanel.add(SwingUtils.createSeparator());
		buttonPanel.add(refreshButton);
		buttonPanel.add(clearButton);
		buttonPanel.add(exportButton);
		
		buttonPanel.add(SwingUtils.createSeparator());
		buttonPanel.add(dataButton);
		
		buttonPanel.add(SwingUtils.createSeparator());
		buttonPanel.add(enableBox);
		
		buttonPanel.add(SwingUtils.createSeparator());
		buttonPanel.add(textPane);
		
		add(buttonPanel, BorderLayout.NORTH);
		
		// group the main buttons
		ButtonFlare flare = new ButtonFlare();
		// These are the same four buttons held in buttonGroup, so setButtonsEnabled toggles
		// exactly this group.
		flare.addButton(addButton);
		flare.addButton(refreshButton);
		flare.addButton(clearButton);
		flare.addButton(exportButton);
		flare.apply();
	}



	/**
	 * Instance field initializers run before the constructor body, so these buttons already exist
	 * when the constructor disables them and adds them to the grid. Each action receives this
	 * panel as its owner.
	 */
	private final JButton dataButton = new RestoreDefaultsAction(this, TagConstants.DATA).createButton();
	private final JButton refreshButton = new MoveUpAction(this, TagConstants.REFRESH).createButton();
	private final JButton clearButton = new MoveDownAction(this, TagConstants.CLEAR).createButton();
	private final JButton exportButton = new DeleteAction(this, TagConstants.EXPORT).createButton();
	private final JButton addButton = new RenameAction(this, TagConstants.ADD).createButton();
	private final JButton removeButton = new EditAction(this, TagConstants.REMOVE).createButton();
	private final JButton editButton = new ConfigureAction(this, TagConstants.EDIT).createButton();
	private final JCheckBox enableBox = new JCheckBox(TagConstants.ENABLE.getText());
	/**
	 * Initializers run in textual order, so this array must stay below the four buttons it lists,
	 * or it would hold nulls.
	 */
	private final JButton[] buttonGroup = new JButton[] { addButton, refreshButton, clearButton, exportButton };
	private final JPanel buttonPanel;
	private final JTextPane helpPane;

	public JButton getRefreshButton() {
		return refreshButton;
	}

	public JButton getClearButton() {
		return clearButton;
	}

	
	public JButton getAddButton() {
		return addButton;
	}

	public void setEnableBoxEnabled(boolean enable) {
		enableBox.setEnabled(enable);
	}
	
	public void setButtonsEnabled(boolean enable) {

		if (buttonGroup == null) {
			return;
		}
		for (int i = 0; i < buttonGroup.length; i++) {
			buttonGroup[i].setEnabled(enable);
		}
	}

	
	public void setEditEnabled(boolean enable) {
		editButton.setEnabled(enable);
	}

	public void setRemoveEnabled(boolean enable) {
		removeButton.setEnabled(enable);
		// The data button is tied to the remove button, so the two are always enabled or disabled
		// together.
		dataButton.setEnabled(enable);
	}

	/** The help text, with its link to the configuration, shows while the table hides sections. */
	public void setFiltered(boolean filtered) {
		helpPane.setVisible(filtered);
	}

	// access for the helper listeners

	static FundamentalsConfigPanel getModel(ConsensusButtonsPanel panel) {
		return panel.model;
	}

	static JCheckBox getEnableBox(ConsensusButtonsPanel panel) {
		return panel.enableBox;
	}
}
