/*
 * Asks whether a contract should be added to a chart or should replace its main contract, and lets
 * the user pick that contract from the acceptors found in the message center. The constructor
 * fills the combo. showDialog then either shows the dialog or, when the stored MessageSettings
 * hide it, returns the stored action at once. onOk and onCancel set the action code that
 * showDialog returns; onOk also writes it back to MessageSettings and can turn the dialog off for
 * later calls. getSelectedContract is read afterward to learn which contract the action applies
 * to.
 */
package com.ib.chart.gui;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

import feature.messages.MessageSettings;

import jclient.AppContext;
import jclient.ClientFrame;

import ji18n.Language;

import jutils.OkCancelDialog;

import trader.common.tag.TagCheckBox;
import trader.common.tag.TagRadioButton;
import trader.order.entry.BoxPanel;

public class AddReplaceContractDialog extends OkCancelDialog {
	private static final int PREFERRED_WIDTH = 450;
	private static final TitledBorder BORDER = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), null);
	/**
	 * Action codes returned by showDialog and stored through MessageSettings.setAction; onOk
	 * writes 0 when Add is selected.
	 */
	public static final int ADD_ACTION = 0;
	public static final int REPLACE_ACTION = 1;
	public static final int CANCEL_ACTION = -1;

	private final solleza.misc.ContractAcceptor currentContract;
	private final JRadioButton addRadio = new TagRadioButton("Add_contract_to_chart");
	private final JRadioButton replaceRadio = new TagRadioButton("Replace_main_contract_on_chart");
	private final JCheckBox hideMsgCheckBox = new TagCheckBox("Hide_Msg");
	private final JComboBox contractCombo = new JComboBox(); // solleza.misc.ContractAcceptor
	private final MessageSettings messages;
	/**
	 * Result of showDialog; it stays at the int default of 0, the add code, until onOk, onCancel
	 * or the hidden path sets it.
	 */
	private int selectedAction;

	private MessageSettings getMessages() {
		return this.messages;
	}

	private void setSelectedAction(int actionCode) {
		this.selectedAction = actionCode;
	}

	private static AppContext getClient() {
		return AppContext.getInstance();
	}

	public AddReplaceContractDialog(JFrame owner, MessageSettings messageSettings, solleza.misc.ContractAcceptor currentContract) {
		super(owner, true);
		this.currentContract = currentContract;
		this.messages = messageSettings;
		solleza.MessageIterator contractList = getClient().getMessageCenter().getMessages();
		this.populateContracts(contractList);
	}

	public AddReplaceContractDialog(JDialog owner, MessageSettings messageSettings, solleza.misc.ContractAcceptor currentContract) {
		super(owner);
		this.currentContract = currentContract;
		this.messages = messageSettings;
		solleza.MessageIterator contractList = getClient().getMessageCenter().getMessages();
		this.populateContracts(contractList);
	}

	/**
	 * When the stored settings hide the dialog, nothing is shown and the stored action is
	 * returned.
	 */
	public int showDialog() {
		int action;
		if (this.getMessages().isShowDialog()) {
			this.buildLayout();
			// Runs after the stored action is preselected, so an acceptor without add support
			// moves an Add default to Replace before the dialog appears.
			this.onAcceptorSelected();
			this.setVisible(true);
		} else {
			// With the dialog hidden, the last stored action is reused without asking.
			this.setSelectedAction(this.getMessages().getAction());
		}
		action = this.selectedAction;
		return action;
	}

	private void buildLayout() {
		// Zero alignment lines all four components up on the left edge in the vertical box.
		this.addRadio.setAlignmentX(0.0f);
		this.replaceRadio.setAlignmentX(0.0f);
		this.contractCombo.setAlignmentX(0.0f);
		this.hideMsgCheckBox.setAlignmentX(0.0f);

		// Radio buttons
		ButtonGroup toggleGroup = new ButtonGroup();
		toggleGroup.add(this.addRadio);
		toggleGroup.add(this.replaceRadio);

		// Preselect the stored action
		if (this.messages.getAction() == REPLACE_ACTION) {
			this.replaceRadio.setSelected(true);
		} else {
			this.addRadio.setSelected(true);
		}
		JPanel mainPanel = new BoxPanel(BoxLayout.Y_AXIS);
		mainPanel.add(this.addRadio);
		mainPanel.add(this.replaceRadio);

		// Width is fixed at 450 while the height keeps the combo's own preferred height, so the
		// combo does not stretch taller in the box.
		Dimension size = new Dimension(PREFERRED_WIDTH, (int) this.contractCombo.getPreferredSize().getHeight());
		this.contractCombo.setMaximumSize(size);
		this.contractCombo.setPreferredSize(size);
		mainPanel.add(this.contractCombo);
		mainPanel.add(this.hideMsgCheckBox);

		mainPanel.setBorder(BORDER);

		/* Set the dialog title */

		String title = Language.a("Add_replace_contract");

		// Inside the main client frame the title goes through the client's formatting; other
		// owners get the plain localized text.
		if (this.getParent() instanceof ClientFrame) {
			this.setDialogTitle(getClient().formatTitle(title));
		} else {
			this.setTitle(title);
		}

		this.setContent(mainPanel);
		this.pack();
		this.placeOnScreen();
		this.setResizable(false);
	}

	private void populateContracts(solleza.MessageIterator contractList) {
		// Acceptors are deduplicated by equals through contains, while the current contract is
		// recognized only by reference; for example, messages yielding A, A, null, B with a
		// current contract C not among them give the list A, B, C.
		List<solleza.misc.ContractAcceptor> contracts = new ArrayList();
		boolean foundCurrent = false;
		while (contractList.hasNext()) {
			solleza.misc.ContractAcceptor contract = contractList.next().getAcceptor();
			if (contract != null && !contracts.contains(contract)) {
				contracts.add(contract);
				foundCurrent |= contract == this.currentContract; // check by reference
			}
		}

		// The current contract is appended when no message carried it, so a non-null current
		// contract is always in the combo.
		if (!foundCurrent && this.currentContract != null) {
			contracts.add(this.currentContract);
		}

		if (!contracts.isEmpty()) {
			for (solleza.misc.ContractAcceptor contract : contracts) {
				this.contractCombo.addItem(contract);
			}

			if (this.currentContract != null) {
				this.contractCombo.setSelectedItem(this.currentContract);
			}

			// Falls back to the first entry when there is no current contract or setSelectedItem
			// did not select it.
			if (this.contractCombo.getSelectedItem() == null) {
				this.contractCombo.setSelectedIndex(0);
			}
		}

		// The listener is registered only after the items are added and selected, so the selection
		// changes made while filling do not reach it.
		this.contractCombo.addActionListener(new ButtonActionListener(this));
	}

	public solleza.misc.ContractReceiver getSelectedContract() {
		solleza.misc.ContractAcceptor contract = (solleza.misc.ContractAcceptor) this.contractCombo.getSelectedItem();
		// With an empty combo the current contract is returned instead, which may be null; either
		// way the value is cast to ContractReceiver.
		return (solleza.misc.ContractReceiver) ((contract != null) ? contract : this.currentContract);
	}

	@Override
	public boolean onOk() {
		int actionCode = 0; // Add action
		// Replace gives 1 and neither radio selected gives -1, the cancel code; the code is stored
		// so a hidden dialog reuses it later.
		if (!this.addRadio.isSelected()) {
			actionCode = this.replaceRadio.isSelected() ? REPLACE_ACTION : CANCEL_ACTION;
		}
		this.setSelectedAction(actionCode);
		this.getMessages().setAction(this.selectedAction);

		boolean hideMessage = this.hideMsgCheckBox.isSelected();
		// The checkbox only ever turns the dialog off; leaving it unchecked keeps the stored show
		// flag as it was.
		if (hideMessage) {
			this.getMessages().setShowDialog(false);
		}
		return true;
	}

	@Override
	public void onCancel() {
		// The cancel code is returned by showDialog but is not stored in MessageSettings.
		this.setSelectedAction(CANCEL_ACTION);
	}

	// Enables the "Add" option only when the selected acceptor supports it
	private void onAcceptorSelected() {
		solleza.misc.ContractAcceptor contract = (solleza.misc.ContractAcceptor) this.contractCombo.getSelectedItem();
		if (contract == null) {
			return;
		}
		this.addRadio.setEnabled(contract.supportsAdd());

		// If Add was selected but the chosen acceptor cannot add, the selection moves to Replace;
		// a Replace selection is left alone.
		if (!this.addRadio.isSelected()) {
			return;
		}
		if (!this.addRadio.isEnabled()) {
			this.replaceRadio.setSelected(true);
		}
	}

	/**
	 * Package-level access to onAcceptorSelected for classes outside this one.
	 */
	static void refreshAcceptor(AddReplaceContractDialog dialog) {
		dialog.onAcceptorSelected();
	}
}
