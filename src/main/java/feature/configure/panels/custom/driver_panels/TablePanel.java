/*
 * Builds the table-options panel; in every mode the always-on-top row comes first and the
 * table-sort row last. In mode 0 the rows between depend in turn on AutoFutureRollover, the trader
 * dashboard and the display preference. In other modes the middle mode-0 rows are skipped, and the
 * messages row is gated on the AutoFutureRollover feature instead.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigPanel2;
import feature.selector.FeatureCatalog;
import trader.common.tag.TagConstants;

/**
 * The panel of options for tables
 */
public class TablePanel extends ConfigPanel2
{
	public TablePanel()
	{
		final int mode = PanelFlags.mode;
		addItem( new OnTopOption( this, "Configuration_Property17"));
		boolean enabled = getRoot().getFeatures().isEnabled(FeatureCatalog.AutoFutureRollover);
		if ( mode == 0)
		{
			if ( enabled)
				addItem( new BooleanOption( this, "Configuration_Property19"));
			addItem( new NotifyBooleanOption( this, "Configuration_Property20"));
			addItem( new BooleanOption3( this, "Conf_Item_11_Tip"));
			addItem( new SortTablesOption( this, "Sort_tables_by_clicking_column_headers"));
			enabled = getRoot().isTraderDashboardEnabled();
		}

		if ( mode == 0)
		{
			if ( enabled)
			{
				addItem( new ShowLegOption( this, TagConstants.SHOW_LEG_LABEL.getText()));
				addItem( new TitleOption( this, TagConstants.TITLE_OPTION_LABEL.getText()));
			}
			enabled = getRoot().getPrefs().isDisplayEnabled();
		}

		// The gate here holds the display preference in mode 0, or the AutoFutureRollover result
		// otherwise.
		if ( enabled)
			addItem( new MessagesOption( this, TagConstants.MESSAGES_LABEL.getText()));
		addItem( new TableSortOption( this, TagConstants.TABLE_SORT_LABEL.getText()));
	}

}
