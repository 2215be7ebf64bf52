/*
 * Configuration panel that lists fundamentals sections in a single-interval table beside a button
 * header and passes move, rename, delete, configure and restore commands to the
 * FundamentalsSectionMgr. Section data arrives asynchronously: the constructor asks the manager to
 * load sections through SectionsLoadHandler, whose result replaces activeSections and rebuilds the
 * table model on the event thread, and later changes come through ActiveSectionsChangeHandler in
 * the same way. Commands that change a section first set pendingSelectName and focusTarget, so
 * that the next refreshTable selects the row again by name and moves focus to a header button.
 */
package feature.company.fundamentals.ui;

import feature.company.fundamentals.ActiveSections;
import feature.company.fundamentals.ActiveSectionsListener;
import feature.company.fundamentals.FundamentalsSection;
import feature.company.fundamentals.FundamentalsSectionMgr;
import feature.company.fundamentals.SectionColumnsInterface;
import feature.company.fundamentals.SectionsCallback;
import feature.configure.panels.generic.ConfigRoot;
import feature.selector.FeatureHandler;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import jclient.AppContext;

import jtable.basic.RowContext;
import jtable.basic.TraderFundamentalsTableContext;

import jutils.NameValidator;
import jutils.StringUtils;

import trader.common.SwingUtils;
import trader.common.tag.TagConstants;

/**
 * This panel displays the active sections of fundamentals feature.
 */
@SuppressWarnings("serial")
public class FundamentalsSectionPanel extends ConfigRoot {
	
	/**
	 * Replaced with a new model on each refresh; getTableModel returns whichever model is current.
	 */
	private FundamentalsTableModel tableModel; 
	private RowContext table;

	private final ActiveSectionsListener sectionListener;
	private final SectionsCallback configListener;

	public TraderFundamentalsTableContext getTableModel()
	{
		return this.tableModel;
	}

	public FeatureHandler getSelectionFilter()
	{
		return getContext().getSelector();
	}

	private final ConsensusButtonsPanel headerPanel;
	private ActiveSections activeSections = new ActiveSections();

	private String pendingSelectName;
	private JButton focusTarget;
	/**
	 * Set through setUpdating, which fires a data change so the table redraws; read through the
	 * static isUpdating.
	 */
	private boolean updating;
	/**
	 * Holds the constructor's registerListenerLater flag; when it is true the constructor starts
	 * no load.
	 */
	private final boolean showAll;

	/**
	 * Construct a FundamentalsSectionPanel.
	 * 
	 * @param header
	 * @param registerListenerLater
	 */
	public FundamentalsSectionPanel(ConsensusButtonsPanel header, boolean registerListenerLater)
	{
		sectionListener = new ActiveSectionsChangeHandler(this);
		configListener = new SectionsLoadHandler(this);
		headerPanel = header;
		showAll = registerListenerLater;

		// The model is built before the table that shows it, and the key, mouse and selection
		// handlers are attached before the first load is requested.
		tableModel = new FundamentalsTableModel(this, SectionColumnsInterface.columns);
		table = new FundamentalsSectionConfigPanel$3(this, tableModel, tableModel.getColumnLayout().getColumns());
		table.addKeyListener(new KeyHandler(this));
		table.addMouseListener(new DoubleClickHandler(this));
		table.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

		getSelectionFilter().addSelectionListener(new SelectionListener2(this));

		JScrollPane scroller = new JScrollPane(table);
		scroller.setPreferredSize(new Dimension(300, 350));

		setLayout(new GridBagLayout());
		add(scroller, new GridBagConstraints(0, 0, 1, 1, 0.3, 1.0,
				GridBagConstraints.WEST,
				GridBagConstraints.BOTH, SwingUtils.DEFAULT_INSETS, 0, 0));
		if (!bypass)
		{
			add(headerPanel, new GridBagConstraints(1, 0, 1, 1, 0.3, 1.0,
					GridBagConstraints.WEST,
					GridBagConstraints.BOTH, SwingUtils.DEFAULT_INSETS, 0, 0));
			// With registerListenerLater set, the constructor returns before loadSections, so
			// neither the loaded sections nor the change listener come from here.
			if (registerListenerLater)
			{
				return;
			}
		}

		// The result comes back through SectionsLoadHandler, which also registers the change
		// listener; until then activeSections is an empty ActiveSections.
		getFundamentals().loadSections(configListener);
	}

	/**
	 * Update the table view.
	 */
	private void refreshTable()
	{
		// A new model replaces the old one instead of firing a change, so the table's selection is
		// lost and is restored from pendingSelectName.
		tableModel = new FundamentalsTableModel(this, SectionColumnsInterface.columns);
		table.setModel(tableModel);
		if (!bypass)
		{
			if (this.pendingSelectName != null)
			{
				// Selects the first row whose section name matches the pending name, then clears
				// the name whether or not a row matched.
				for (int r = 0; r < tableModel.getRowCount(); ++r)
				{
					if (FundamentalsTableModel.rowAt(tableModel, r).getName() == this.pendingSelectName)
					{
						table.setRowSelectionInterval(r, r);
						break;
					}
				}

				pendingSelectName = null;
			}
		}

		// The focus target is used once and then cleared.
		JButton button = this.focusTarget;
		if (bypass || button != null)
		{
			button.requestFocus();
			focusTarget = null;
		}
	}

	/**
	 * Moves the selected section down.
	 */
	public void onMoveDownSelected()
	{
		FundamentalsSection section = (FundamentalsSection) table.getSelectedItem();
		if (!bypass)
		{
			if (section == null)
			{
				return;
			}

			// Recorded before the move so that the next refresh can select the moved section again
			// and focus the clear button.
			pendingSelectName = section.getName();
			focusTarget = headerPanel.getClearButton();
		}

		getFundamentals().moveSection(section.getName(), false);
	}

	/**
	 * Moves the selected section up.
	 */
	public void onMoveUpSelected()
	{
		FundamentalsSection section = (FundamentalsSection) table.getSelectedItem();
		if (!bypass)
		{
			if (section == null)
			{
				return;
			}

			focusTarget = headerPanel.getRefreshButton();
			pendingSelectName = section.getName();
		}

		getFundamentals().moveSection(section.getName(), true);
	}

	public void onRestoreDefaults()
	{
		// Defaults are reset only after the user confirms.
		if (bypass || StringUtils.confirm(this, TagConstants.RESTORE_DEFAULTS_CONFIRM.text()))
		{
			getFundamentals().resetDefaults();
		}
	}

	public void onConfigure()
	{
		FundamentalsSection section = (FundamentalsSection) table.getSelectedItem();
		if (section != null)
		{
			// SimilarProductsListener receives the scan that is found; with no selection nothing
			// happens.
			AppContext.getInstance().getFeatures().getSimilarProducts().findSimilar(section, new SimilarProductsListener(this));
		}
	}

	public void onDeleteSelected()
	{
		// A negative row means nothing is selected, so nothing happens.
		int row = table.getSelectedRow();
		if (row >= 0)
		{
			confirmDeleteRow(row);
		}
	}

	/**
	 * Routine to handle the rename Fundamentals section command
	 */
	public void onRenameSelected()
	{ 
		FundamentalsSection section = (FundamentalsSection) table.getSelectedItem();
		if (section != null)
		{
			String newName = StringUtils.showInput(this, TagConstants.RENAME_PROMPT.text(), section.getName());

			// An empty name is dropped without a message, while a reserved name or one with
			// invalid characters shows an error and returns; the checks run in that order.
			boolean condition = StringUtils.isNotEmpty(newName);
			if (!bypass)
			{
				if (!condition)
				{
					return;
				}

				condition = NameValidator.isReserved(newName);
			}

			if (!bypass)
			{
				if (condition)
				{
					StringUtils.showError(getContext().getConfiguration().getFrame(), TagConstants.RESERVED_NAME_ERROR.text());
					return;
				}

				condition = StringUtils.hasInvalidCharacters(newName);
			}

			if (condition)
			{
				StringUtils.showError(getContext().getConfiguration().getFrame(), TagConstants.INVALID_NAME_ERROR.text());
				if (!bypass)
				{
					return;
				}
			}

			focusTarget = headerPanel.getAddButton();
			pendingSelectName = newName;
			// pendingSelectName holds the new name because the refreshed table lists the section
			// under that name.
			getFundamentals().setSectionValue(section, newName);
		}
	}

	/**
	 * Edit Fundamentals section
	 */
	public void onEdit()
	{
		// The scan list loads asynchronously, and SectionsCallback2 handles the result.
		getFundamentals().loadScanList(new SectionsCallback2(this));
	}

	public void setUpdating(boolean updating)
	{
		this.updating = updating;
		tableModel.fireTableDataChanged();
	}

	public void confirmDeleteRow(int row)
	{
		// Deletes the section at the given row after confirmation.
		FundamentalsSection section = (FundamentalsSection) FundamentalsTableModel.rowAt(tableModel, row);
		// When there is no section at the row, no question is asked and nothing is removed.
		if (section != null)
		{
			if (bypass || StringUtils.confirm(this, TagConstants.DELETE_CONFIRM.text() + " " + section.getName() + "?"))
			{
				getFundamentals().removeSection(section);
			}
		}
	}

	/**
	 * Returns true once the item is found and the delete has been offered, whether or not the user
	 * confirms; an item not in the table gives false, because row is set to 0 and 0 & 1 is 0.
	 */
	public boolean deleteSectionItem(FundamentalsSection sectionItem)
	{
		int row = tableModel.indexOf(sectionItem);

		if (!bypass)
		{
			if (row >= 0)
			{
				confirmDeleteRow(row);
				return true;
			}

			row = 0;
		}

		return (row & 1) != 0;
	}

	public FundamentalsSectionMgr getFundamentals()
	{
		return getContext().getServices().getFundamentalsSectionMgr();
	}

	/**
	 * These static accessors give the handler and task classes in this package access to the
	 * panel's private state.
	 */
	static ActiveSections setActiveSections(FundamentalsSectionPanel panel, ActiveSections sections)
	{
		panel.activeSections = sections;
		return sections;
	}

	static void refreshTableOf(FundamentalsSectionPanel panel)
	{
		panel.refreshTable();
	}

	static ActiveSectionsListener getSectionListenerOf(FundamentalsSectionPanel panel)
	{
		return panel.sectionListener;
	}

	static ConsensusButtonsPanel getHeaderPanelOf(FundamentalsSectionPanel panel)
	{
		return panel.headerPanel;
	}

	static RowContext getTable(FundamentalsSectionPanel panel)
	{
		return panel.table;
	}

	static ActiveSections getActiveSections(FundamentalsSectionPanel panel)
	{
		return panel.activeSections;
	}

	static boolean isUpdating(FundamentalsSectionPanel panel)
	{
		return panel.updating;
	}

	/** Whether the table lists the sections the user cannot use too (the configuration editor's view). */
	static boolean isShowAll(FundamentalsSectionPanel panel)
	{
		return panel.showAll;
	}

	/**
	 * Static flag read by several classes in this package; it starts false, and while it is false
	 * each guard that tests it runs its usual checks.
	 */
	public static boolean bypass = false;
}
