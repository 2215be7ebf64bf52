/*
 * Shows the known indexes in a single-selection list, sortable by symbol or description, and hands
 * the chosen index to an IndexSelectionHandler. A choice comes from OK or from a double click;
 * both go through select, which succeeds only when the handler accepts the index. The sort radio
 * buttons and the double-click listener reach the private model through the static accessors.
 */
package com.ib.chart.gui;

import java.awt.BorderLayout;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

import index.IndexDefinition;
import index.IndexManager;
import index.IndexSelectionHandler;

import ji18n.Language;

import jutils.LinkBuilder;
import jutils.OkCancelDialog;

import trader.common.SwingUtils;
import trader.common.tag.TagConstants;

public class IndexSelectDialog extends OkCancelDialog {
	private static final String TITLE = Language.a("Select_Index");

	private JComponent anchor;
	private IndexSelectionHandler indexes;
	private final IndexListModel model;
	private final JList indexList;

	public static void showDialog(JComponent anchor, IndexSelectionHandler indexes) {
		new IndexSelectDialog(anchor, indexes).setVisible(true);
	}

	private IndexSelectDialog(JComponent anchor, IndexSelectionHandler indexes) {
		// The anchor's window ancestor must be a JDialog; any other window fails this cast.
		super((JDialog) SwingUtilities.getWindowAncestor(anchor), true);

		this.anchor = anchor;
		this.indexes = indexes;

		this.model = new IndexListModel(this, IndexManager.getInstance().getIndices());
		this.indexList = new JList(this.model);
		this.indexList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		this.indexList.addMouseListener(new IndexListDoubleClickListener(this));

		this.buildUi();
	}

	@Override
	public boolean onOk() {
		IndexDefinition index = IndexListModel.getSelectedIndex(this.model);
		// With nothing selected a notice is shown and false is returned, the same result as a
		// selection the handler rejects.
		if (index == null) {
			LinkBuilder.showTag(this, TagConstants.NO_INDEX_SELECTED);
			return false;
		}

		return this.select(index);
	}

	@Override
	public void setVisible(boolean visible) {
		// Re-packs and centers on the anchor each time the dialog is shown, not only once when it
		// is built.
		if (visible) {
			this.centerDialog();
		}
		super.setVisible(visible);
	}

	private void buildUi() {
		JRadioButton sortBySymbolButton = new JRadioButton(Language.a("Sort_by_symbol"));
		JRadioButton sortByDescriptionButton = new JRadioButton(Language.a("Sort_by_description"));
		SwingUtils.groupButtons(new JRadioButton[] { sortBySymbolButton, sortByDescriptionButton });
		sortBySymbolButton.addActionListener(new SortBySymbolListener(this));
		sortByDescriptionButton.addActionListener(new SortByDescriptionListener(this));
		JPanel sortPanel = new JPanel();
		sortPanel.add(sortBySymbolButton);
		sortPanel.add(sortByDescriptionButton);
		// Symbol order is the initial selection; setSelected does not fire action events, so the
		// sort listener is not called here.
		sortBySymbolButton.setSelected(true);

		JPanel listPanel = new JPanel();
		listPanel.setLayout(new BoxLayout(listPanel, BoxLayout.Y_AXIS));
		JScrollPane scrollPane = new JScrollPane(this.indexList);
		listPanel.add(scrollPane);

		JPanel panel = new JPanel(new BorderLayout());
		panel.add(sortPanel, BorderLayout.NORTH);
		panel.add(listPanel, BorderLayout.CENTER);

		// Components are disabled while the content is laid out
		sortBySymbolButton.setEnabled(false);
		sortByDescriptionButton.setEnabled(false);
		scrollPane.setVisible(false);
		this.getOkButton().setEnabled(false);

		// Lay out the panel
		this.setContent(panel);
		this.setTitle(TITLE);

		// Enable the components for normal operation
		sortBySymbolButton.setEnabled(true);
		sortByDescriptionButton.setEnabled(true);
		scrollPane.setVisible(true);
		this.getOkButton().setEnabled(true);

		this.centerDialog();
	}

	private void centerDialog() {
		this.pack();
		this.setLocationRelativeTo(this.anchor);
	}

	private boolean select(IndexDefinition index) {
		// Without a handler nothing is accepted; otherwise the handler's answer is the result.
		if ((this.indexes == null) || !this.indexes.onIndexSelected(index)) {
			return false;
		}
		return true;
	}

	/**
	 * Static accessors give package classes, such as the sort and double-click listeners, access
	 * to private state.
	 */
	static IndexListModel getModel(IndexSelectDialog instance) {
		return instance.model;
	}

	static boolean selectIndex(IndexSelectDialog instance, IndexDefinition index) {
		return instance.select(index);
	}

	static JList getList(IndexSelectDialog instance) {
		return instance.indexList;
	}
}
