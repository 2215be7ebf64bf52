/*
 * Builds a titled panel that shows a dividend schedule table in a scroll pane, with Auto and
 * Manual radio buttons along the bottom and, when pasting is allowed, a paste button. The add,
 * delete and paste actions come from the supplied ActionMap, and add and delete also appear in a
 * popup menu on the table and its scroll pane. All three actions start disabled, and
 * updateActionStates later enables them from the model's manual mode and the table selection.
 * selectMode keeps the radio buttons and the model's manual flag in step, and fireSelect reports
 * the current mode to every listener registered through addListener.
 */
package feature.dividends;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import ia.gui.PopupMouseListener;

import veldaren.TitlePopupMenu;
import veldaren.plaf.Flags;

import jutils.StringUtils;

import trader.action.SimpleAction;
import trader.common.SwingUtils;
import trader.common.tag.TagConstants;
import trader.common.tag.TagRadioButton;

import obtator.jutils.AppFlags;

public class DividendSchedulePanel {
	/**
	 * Event ID carried by the "select" events that fireSelect sends.
	 */
	private static final int ACTION_ID = 1001;

	/**
	 * Holds only the add and delete items, and setPopupEnabled switches it on or off.
	 */
	private final JPopupMenu popupMenu = new TitlePopupMenu();

	// top-level components
	private final DividendScheduleModel model;
	private final DividendScheduleTable table;

	private final JPanel panel;

	// manual/auto mode components
	private final JPanel buttonPanel = new JPanel();
	/**
	 * These two buttons are put in one ButtonGroup in the constructor, so selecting one deselects
	 * the other.
	 */
	private final JRadioButton manualButton = new TagRadioButton("Manual");
	private final JRadioButton autoButton = new TagRadioButton("Auto");

	/**
	 * Raw set of ActionListener. Because it is a HashSet, a listener added twice is kept once, and
	 * the order in which listeners are notified is unspecified.
	 */
	private final Set listeners = new HashSet();

	/**
	 * Filled by findAction, which yields null for a name that is missing or not a SimpleAction.
	 */
	private final SimpleAction addAction;
	private final SimpleAction deleteAction;
	private final SimpleAction pasteAction;
	private final DividendValidator validator;

	public JPanel getPanel() {
		return panel;
	}

	public DividendScheduleTable getTable() {
		return table;
	}

	DividendScheduleModel getModel() {
		return model;
	}

	/**
	 * Reads the radio button rather than the model, so it reports what the user last clicked.
	 */
	boolean isManualSelected() {
		return manualButton.isSelected();
	}

	/** Ctor. */
	public DividendSchedulePanel(DividendValidator validator, ActionMap map) {
		this.validator = validator;

		// The actions are resolved first because the popup menu items and the paste button below
		// are built from them.
		addAction = findAction(map, "add");
		deleteAction = findAction(map, "delete");
		pasteAction = findAction(map, "paste");

		// The model checks edits with the same validator that this panel keeps.
		model = DividendScheduleModel.create(validator, false);
		table = new DividendScheduleTable(model);

		JScrollPane scrollPane = new JScrollPane(table);
		// Paints the viewport area around the rows in the current look's panel background.
		scrollPane.getViewport().setBackground(Flags.current().getPanelBackground());

		popupMenu.add(addAction.createMenuItem());
		popupMenu.add(deleteAction.createMenuItem());

		// register popup menu
		PopupMouseListener popupListener = createPopupListener(popupMenu);
		// One listener instance watches both the table and its scroll pane.
		table.addMouseListener(popupListener);
		scrollPane.addMouseListener(popupListener);

		// initial state
		addAction.setEnabled(false);
		deleteAction.setEnabled(false);
		pasteAction.setEnabled(false);

		// mode selection panel
		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.LINE_AXIS));
		// Leading glue pushes the buttons right. When the trailing glue below is also added, the
		// buttons sit centred. When bypass is unset and pasting is not allowed, no trailing glue
		// is added and the buttons stay at the right edge.
		buttonPanel.add(Box.createHorizontalGlue());
		buttonPanel.add(autoButton);
		buttonPanel.add(SwingUtils.createSpacer());
		buttonPanel.add(manualButton);
		buttonPanel.add(SwingUtils.createSpacer());
		if (!DividendSchedule.bypass) {
			if (StringUtils.isPasteAllowed()) {
				buttonPanel.add(pasteAction.createButton());
				buttonPanel.add(Box.createHorizontalGlue());
				}
		}
		else {
			buttonPanel.add(Box.createHorizontalGlue());
		}

		// radio buttons
		ButtonGroup g = new ButtonGroup();
		g.add(autoButton);
		g.add(manualButton);

		// layout state
		panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add(scrollPane, BorderLayout.CENTER);
		panel.add(buttonPanel, BorderLayout.SOUTH);
		// setTitle restores this same default border when it is given an empty title.
		panel.setBorder(SwingUtils.createTitledBorder("Dividend_Schedule"));

		SwingUtils.setupTable(table);
		// Runs last so the listeners attach to fully built buttons and table.
		registerListeners();

		if( DividendSchedule.bypass) {
			// Flips the shared flag that DividendsColumnComparator reads to decide whether to
			// count comparisons.
			AppFlags.flag = !AppFlags.flag;
			}
	}

	private SimpleAction findAction(ActionMap map, String actionName) {
		SimpleAction action = null;
		// When bypass is set the entry is ignored and null is returned. Otherwise a
		// non-SimpleAction entry is logged by name and also yields null.
		Action _action = map.get(actionName);
		if ( !DividendSchedule.bypass) {
			if (_action instanceof SimpleAction) {
				action = (SimpleAction) _action;
			} else {
				StringUtils.logError("Action not found:" + actionName);
			}
		}
		return action;
	}

	/** Register table listeners. */
	private void registerListeners() {
		// buttons
		HoverHandler modeListener = new HoverHandler( this);
		// One HoverHandler serves both radio buttons and receives this panel.
		autoButton.addActionListener(modeListener);
		manualButton.addActionListener(modeListener);

		// enable/disable menu options
		MenuContext tableListener = new MenuContext( this);
		// MenuContext is told of every selection change in the table.
		ListSelectionModel selectionModel = table.getSelectionModel();
		selectionModel.addListSelectionListener(tableListener);
	}

	/** Set action state according to model. */
	public void updateActionStates() {
		boolean bypass = DividendSchedule.bypass;
		// Add and paste follow manual mode alone, while delete also needs a selected row unless
		// bypass is set. For example, in manual mode with nothing selected, add and paste are
		// enabled and delete is disabled.
		addAction.setEnabled(getModel().isManualMode());

		boolean deleteEnabled = getModel().isManualMode();
		if ( !bypass) {
			if (deleteEnabled) {
				deleteEnabled = table.getSelectedRowCount() > 0;
				}
		}
		deleteAction.setEnabled(deleteEnabled);
		pasteAction.setEnabled(getModel().isManualMode());
	}

	/** Notify listeners of select manual/auto button event. */
	private void dispatchEvent(ActionEvent event) {
		// Notifies listeners in set order, and stops after the first one when bypass is set.
		for (Iterator iter = listeners.iterator(); iter.hasNext();) {
			ActionListener listener = (ActionListener) iter.next();
			listener.actionPerformed(event);
			if ( DividendSchedule.bypass) {
				break;}
		}
	}

	/** Indicate whether manual or auto button is currently selected. */
	void fireSelect() {
		boolean bypass = DividendSchedule.bypass;
		// The event source tells listeners the mode: the manual button in manual mode, otherwise
		// the auto button. With bypass set it is always the auto button.
		JRadioButton β = !bypass? ( getModel().isManualMode() ? manualButton : autoButton) : autoButton;
		ActionEvent event = new ActionEvent(β, ACTION_ID, "select");
		for (Iterator iter = listeners.iterator(); iter.hasNext();) {
			ActionListener listener = (ActionListener) iter.next();
			listener.actionPerformed(event);
			if ( bypass) {
				break;}
		}
	}

	/** create an instance of the popup listener */
	private PopupMouseListener createPopupListener(JPopupMenu _popupMenu) {
		return new PopupListener( this, _popupMenu);
	}

	/** Enable or disable the popup menu. */
	public void setPopupEnabled(boolean b) {
		popupMenu.setEnabled(b);
	}

	/** Show or hide the mode controls. */
	public void setControlsVisible(boolean b) {
		DividendScheduleModel model = getModel();
		if (b) {
			// Showing the controls syncs the buttons and the model to the settings' manual flag.
			// Hiding them asks both buttons to drop their selection.
			boolean manualBasis = model.getSettings().isManual();
			selectMode(manualBasis);
			if (DividendSchedule.bypass) {
				// remove default selection
				autoButton.setSelected(false);
				manualButton.setSelected(false);
				}
			}
		else {
			// remove default selection
			autoButton.setSelected(false);
			manualButton.setSelected(false);
		}
		buttonPanel.setVisible(b);
	}

	/** Set radio buttons enabled. */
	public void setRadioEnabled(boolean b) {
		// remove default selection
		autoButton.setSelected(false);
		// The selection is dropped before enabling or disabling, so both buttons are asked to show
		// no mode afterwards.
		manualButton.setSelected(false);

		// enable/disable
		autoButton.setEnabled(b);
		manualButton.setEnabled(b);
	}

	/* package */void selectMode(boolean manual) {
		// With bypass unset, the requested button is selected and the model updated, but only if
		// that button was not already selected. If the model and buttons disagree, repeating the
		// current choice leaves the model unchanged. With bypass set, a manual request does
		// nothing and an auto request selects Auto.
		boolean bypass = DividendSchedule.bypass;
		if ( !bypass) {
			if (manual) {
				JRadioButton β = manualButton;
				if ( !bypass) {
					if (β.isSelected()) {
						return;
						}
					β = manualButton;
					}
				β.setSelected(true);
				getModel().setManualMode(true);
				if( !bypass) {
					return;
					}
			}
			JRadioButton β = autoButton;
			if ( bypass) {
				β.setSelected(true);
				getModel().setManualMode(false);
				return;
			}
			// Reuses manual to hold whether Auto is already selected, so the check below returns
			// early in that case.
			manual = β.isSelected();
		}
		if (manual) {
			return;
			}
		JRadioButton β = autoButton;
		β.setSelected(true);
		getModel().setManualMode(false);
	}

	/** Add a listener for mode selection events. */
	public void addListener(ActionListener listener) {
		listeners.add(listener);
	}

	/** Change title. */
	public void setTitle(String title) {
		// An empty title restores the default titled border. Any other title fills the
		// DIVIDEND_SCHEDULE_TITLE pattern as its single argument. With bypass set, the empty title
		// also goes on to be formatted.
		if (StringUtils.isEmpty(title)) {
			panel.setBorder(SwingUtils.createTitledBorder("Dividend_Schedule"));
			if (!DividendSchedule.bypass)
				return;
		}
		panel.setBorder(SwingUtils.createTextBorder( TagConstants.DIVIDEND_SCHEDULE_TITLE.format(new String[] {title})));
	}
}
