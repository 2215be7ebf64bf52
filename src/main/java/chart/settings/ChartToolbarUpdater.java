/*
 * Builds the default chart toolbar list and migrates a saved list to the current config version.
 * createToolbar turns every toolbar-allowed action into an item and preselects the defaults.
 * updateToolbar runs each upgrade step above the saved version in ascending order, so later steps
 * can anchor on items that earlier steps inserted. It then rebuilds the list without disabled
 * actions or repeated actions.
 */
package chart.settings;

import com.ib.chart.ChartActions;

import jutils.StringUtils;

public class ChartToolbarUpdater {

	private final static boolean ENABLED = true;

	/**
	 * These are config versions that trigger a migration step; a saved version below a constant
	 * runs that step.
	 */
	private final static int STEP_8 = 8;
	private final static int STEP_9 = 9;
	private final static int STEP_10 = 10;
	private final static int STEP_12 = 12;
	private final static int STEP_14 = 14;
	private final static int STEP_16 = 16;
	private final static int STEP_17 = 17;
	private final static int STEP_18 = 18;
	private final static int STEP_22 = 22;
	private final static int STEP_23 = 23;
	private final static int STEP_24 = 24;
	private final static int STEP_25 = 25;
	private final static int STEP_29 = 29;
	private final static int STEP_30 = 30;
	private final static int STEP_31 = 31;
	private final static int STEP_32 = 32;
	private final static int STEP_33 = 33;

	private void insertItem(int index, QuotePanel item) {
		toolbarItems.add(index, item);
	}

	private void addItem(QuotePanel item) {
		toolbarItems.add(item);
	}

	private int itemCount() {
		return toolbarItems.size();
	}

	private QuotePanel getItem(int index) {
		return (QuotePanel) toolbarItems.get(index);
	}

	private void clearItems() {
		toolbarItems.clear();
	}

	private ArChartToolbarItem toolbarItems;

	public ChartToolbarUpdater(ArChartToolbarItem items) {
		toolbarItems = items;
	}

	/**
	 * True when indexOf finds the action in the item list. pruneItems uses this to keep only the
	 * first item for each action.
	 */
	public boolean containsAction(ChartAction action) {
		int idx = toolbarItems.indexOf(action);
		return idx != -1 ? true : false;
	}

	public static boolean isSimpleMode() {
		return true;
	}

	/**
	 * With deepCopy false, separators are skipped. In simple mode only actions in
	 * DEFAULT_SELECTED_ACTIONS start selected; otherwise every action not in
	 * DEFAULT_UNSELECTED_ACTIONS does.
	 */
	public static ArChartToolbarItem createToolbar( boolean deepCopy) {
		ArChartToolbarItem items = new ArChartToolbarItem();
		for (ChartAction action : ChartActions.ALL_ACTIONS) {
			if (action.isToolbarAllowed()) {

				if ((!deepCopy) && (action instanceof ToolBarSeparator))
					continue;

				ChartToolbarItem chartItem = new ChartToolbarItem( action);
				items.add(chartItem);

				if (isSimpleMode()) {
					if (ChartActions.DEFAULT_SELECTED_ACTIONS.contains(action))
						chartItem.setSelected(true);
				} else if (!ChartActions.DEFAULT_UNSELECTED_ACTIONS.contains(action))
					chartItem.setSelected(true);
			}
		}
		return items;
	}

	// migrates toolbar items saved with an older config version
	public void updateToolbar(int configVersion) {
		// isSimpleMode returns true, so this returns before any step runs and the list stays as
		// loaded.
		if (isSimpleMode())
			return;
		
		// The steps accumulate. A saved version of 20 runs the steps for 22, 23, 24, 25, 29, 30,
		// 31, 32 and 33, in that order.
		if (configVersion < STEP_8)
			upgradeToVersion8();
		if (configVersion < STEP_9)
			upgradeToVersion9();
		if (configVersion < STEP_10)
			upgradeToVersion10();
		if (configVersion < STEP_12)
			upgradeToVersion12();
		if (configVersion < STEP_14)
			upgradeToVersion14();
		if (configVersion < STEP_16)
			upgradeToVersion16();
		if (configVersion < STEP_17)
			upgradeToVersion17();
		if (configVersion < STEP_18)
			upgradeToVersion18();
		if (configVersion < STEP_22)
			upgradeToVersion22();
		if (configVersion < STEP_23)
			upgradeToVersion23();
		if (configVersion < STEP_24)
			upgradeToVersion24();
		if (configVersion < STEP_25)
			upgradeToVersion25();
		if (configVersion < STEP_29)
			upgradeToVersion29();
		if (configVersion < STEP_30)
			upgradeToVersion30();
		if (configVersion < STEP_31)
			upgradeToVersion31();
		if (configVersion < STEP_32)
			clearStaleFlags();
		// insertAfter marks every new item selected, so the version 33 item is deselected right
		// after it is placed behind V24_ACTION.
		if (configVersion < STEP_33) {
			insertAfter(ChartActions.V33_ACTION, ChartActions.V24_ACTION);

			int index = toolbarItems.indexOf(ChartActions.V33_ACTION);
			if (index >= 0)
				getItem( index).setSelected( false);
		}
		// The rebuild runs once after all steps, so duplicates the steps produced are removed in
		// one pass.
		rebuildToolbar();
	}

	private void upgradeToVersion8() {
		insertAfter(ChartActions.V8_ACTION, ChartActions.V8_ANCHOR);
	}

	/**
	 * Adds a selected item for toInsert right after the first match of the anchor, or at the end
	 * when the anchor is missing or last. With the anchor at index 2 of 5 items, the item lands at
	 * 3; with the anchor at 4, 5 is not below 5, so it is appended. It does not check whether
	 * toInsert is already present.
	 */
	private void insertAfter(ChartAction toInsert, ChartAction insertAfter) {
		int index = toolbarItems.indexOf(insertAfter);
		ChartToolbarItem chartItem = new ChartToolbarItem( toInsert);
		chartItem.setSelected(true);
		if (index == -1) {
			addItem(chartItem);
		} else if (index + 1 < itemCount()) {
			insertItem(index + 1, chartItem);
		} else {
			addItem(chartItem);
		}
	}

	private void upgradeToVersion9() {
		setItemSelected(ChartActions.V8_ACTION, true);
	}

	private void setItemSelected(ChartAction action, boolean status) {
		int index = toolbarItems.indexOf(action);
		if (index != -1)
			getItem(index).setSelected(status);
	}

	private void upgradeToVersion10() {
		insertAfter(ChartActions.V10_ACTION, ChartActions.V10_ANCHOR);
	}

	private void upgradeToVersion12() {
		insertAfter(ChartActions.V12_ACTION, ChartActions.V12_ANCHOR);
		insertAfter(ChartActions.V12_SECOND_ACTION, ChartActions.V12_ANCHOR);
	}

	private void upgradeToVersion14() {
		setItemSelected(ChartActions.V14_ACTION, true);
		setItemSelected(ChartActions.V12_ANCHOR, true);
	}

	private void upgradeToVersion16() {
		insertAfter(ChartActions.V16_ACTION, ChartActions.V16_ANCHOR);
	}

	private void upgradeToVersion17() {
		insertAfter(ChartActions.V17_ACTION, ChartActions.V10_ANCHOR);
	}

	private void upgradeToVersion18() {
		insertAfter(ChartActions.V18_ACTION, ChartActions.V18_ANCHOR);
	}

	private void upgradeToVersion22() {
		// The existing item is removed first, so re-inserting moves it behind V22_ANCHOR instead
		// of leaving it in place.
		toolbarItems.remove(ChartActions.V22_ACTION);
		insertAfter(ChartActions.V22_ACTION, ChartActions.V22_ANCHOR);
	}

	private void upgradeToVersion23() {
		// This anchors on V22_ACTION, which step 22 has just placed; step 24 then chains off
		// V23_ACTION the same way.
		insertAfter(ChartActions.V23_ACTION, ChartActions.V22_ACTION);
	}

	private void upgradeToVersion24() {
		insertAfter(ChartActions.V24_ACTION, ChartActions.V23_ACTION);
	}

	private void upgradeToVersion25() {
		insertAfter(ChartActions.V25_ACTION, ChartActions.V18_ACTION);
	}

	private void upgradeToVersion29() {
		insertAfter(ChartActions.V29_ACTION, ChartActions.V22_ACTION);
		insertAfter(ChartActions.V29_SECOND_ACTION, ChartActions.V29_ACTION);
	}

	private void upgradeToVersion30() {
		insertAfter(ChartActions.V30_ACTION, ChartActions.V12_ACTION);
		insertAfter(ChartActions.V30_SECOND_ACTION, ChartActions.V30_ACTION);
	}

	private void upgradeToVersion31() {
		insertAfter(ChartActions.V31_ACTION, ChartActions.V31_ANCHOR);
	}

	private void clearStaleFlags() {
		for (QuotePanel item : (Iterable<QuotePanel>) toolbarItems) {
			if (ChartActions.DEFAULT_UNSELECTED_ACTIONS.contains( item.getAction()))
				item.setSelected( false);
		}
	}

	private void rebuildToolbar() {
		// The list is copied before clearing, because pruneItems refills the same list and
		// containsAction checks it while it fills.
		QuotePanel[] travel = (QuotePanel[]) toolbarItems.toArray(new QuotePanel[0]);
		clearItems();
		pruneItems(travel);
	}
	
	// remove out-dated items
	private void pruneItems(QuotePanel[] across) {
		// Disabled actions are dropped with a warning. Enabled separators always go back, even
		// when repeated, while any other action goes back only on its first occurrence. Survivors
		// keep their order.
		for (QuotePanel item : across) {
			boolean currentAvailable = ChartActions.isActionEnabled(item.getAction().getId());
			if (!currentAvailable) {
				StringUtils.logWarning("remove out-dated chart toolbar item "
						+ item.getAction().getLabel());
			} else if (item.getAction() instanceof ToolBarSeparator) {
				addItem(item);
			} else if (!containsAction(item.getAction())) {
				addItem(item);
			}
		}
	}
}
