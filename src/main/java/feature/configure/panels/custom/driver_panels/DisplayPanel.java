/*
 * Builds the display-options panel from a fixed list of rows, a few gated by feature flags of the
 * root. In mode 0 the arbitrage-meter row depends on the ArbitrageMeter feature and the
 * combos-and-spreads row on the CombosSpreads feature. In any other mode the mode-0 rows are left
 * out, the combos-and-spreads row then follows the ArbitrageMeter result, and AppFlags.state is
 * inverted after the rows are added.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.ConfigPanel2;
import feature.selector.FeatureCatalog;
import trader.common.tag.TagConstants;
import obtator.jutils.AppFlags;

/**
 *  The panel of display options
 */
public class DisplayPanel extends ConfigPanel2
{
	public DisplayPanel()
	{
		super( true, true);
		final int mode = PanelFlags.mode;
		boolean enabled = getRoot().isFeatureEnabled(FeatureCatalog.ArbitrageMeter);

		items:
		{
			if ( mode == 0)
			{
				if ( enabled)
				{
					addItem( new GeneralFlagOption( this, "Show_arbitrage_meter"));
				}
				addItem( new ReloadOnChangeItem( this, "Configuration_Property23"));
				addItem( new ToggleRefreshItem( this, "Configuration_Property24"));
				addItem( new ShowDetailsItem( this, "Configuration_Property25"));
				addItem( new ShowLegsOnlyOption( this, "Show_leg_executions_only"));
				if ( mode != 0)
					break items;
				// The gate variable is reused: from here on it holds the CombosSpreads result
				// instead of the ArbitrageMeter one.
				enabled = getRoot().isFeatureEnabled(FeatureCatalog.CombosSpreads);
			}
			if ( enabled)
				addItem( new CombosSpreadsOption( this, "Configuration_Property28"));
			// The rows from here down are added in every mode.
			addItem( new Property37Option( this, "Configuration_Property37"));
			addItem( new TitlebarTextOption( this, "Titlebar_text"));
			addItem( new CloseIconOption( this, "Display_Close_Icon"));
			addItem( new ConsolidateStatusOption( this, "Consolidate_Status"));
			addItem( new AllowDetachPagesOption( this, "Allow_detach_pages"));
			addItem( new SwitchCompressedViewOption( this, "Switch_to_compressed_view_setting"));
			addItem( new ItemTypeOption( this, TagConstants.ITEM_TYPE_LABEL.getText()));
			addItem( new ExpandOption( this, "Configuration_Property41"));
			addItem( new ResizeColumnsOption( this, "Auto-resize_columns"));
			addItem( new ShowTradeFlagItem( this, TagConstants.SHOW_TRADE_FLAG_LABEL.getText()));
			addItem( new PrimaryToggleItem( this, "Show_symbol_for_derivatives"));
			addItem( new FuturesToggleItem( this, "Show_combo_strategy_title_first"));
		}
		if ( mode != 0)
			AppFlags.state = !AppFlags.state;
	}
}
