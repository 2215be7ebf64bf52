package jalrotor.portfolio;

import jalrotor.BasicDrillDownColumn;

import jclient.AppContext;

import jtable.basic.IColumn;
import jtable.row.JtsTableLayout;

import trader.portfolio.AccountSettings;

public class PortfolioLayout extends JtsTableLayout {

	public static final String LAYOUT_NAME = "PORTFOLIO_LAYOUT";

	private static final  PortfolioLayout compactLayout = PortfolioLayoutFactory.create(SectionType.COMPACT);
	private static final PortfolioLayout fullLayout = PortfolioLayoutFactory.create(SectionType.FULL);

	private static final int DRILL_DOWN_ID = 7654;

	/**
	 * Excluded from Java serialization, so a deserialized layout reads false.
	 */
	private transient boolean altLayout;


	public boolean getAltLayout() {
		return altLayout;
	}

	public String getLayoutKey() {
		return LAYOUT_NAME;
	}

	public PortfolioLayout() {
	}

	public PortfolioLayout(boolean replaceDeltaAndCrossRef) {
		altLayout = replaceDeltaAndCrossRef;
	}

	public String getPackagePath() {
		return "jalrotor.portfolio";
	}

	/**
	 * Copies columns from the shared compact or full layout into this one, skipping those already
	 * present. Column 12 goes first, hidden, in the full layout only, and is removed from the
	 * compact layout. Column 10 goes to index 1 (compact) or 2 (full). Columns 11 and 13 go to
	 * indices 4 and 5 in the full layout only. All other columns are appended.
	 */
	public void arrangeColumns() {

		PortfolioLayout layout = this;
		// With CHECKS_DISABLED set, the layout iterates over its own columns.
		if(!PortfolioTable.CHECKS_DISABLED) {
			 layout = altLayout? compactLayout : fullLayout;
		}


		for(final IColumn col : (Iterable<IColumn>) layout) {
			if (!PortfolioTable.CHECKS_DISABLED && !(col instanceof PortfolioTableColumn)) {
				continue;
			}
			final PortfolioTableColumn pCol = (PortfolioTableColumn) col;

			final IColumn column = findColumn(pCol.getId(), this);
			if (column == null) {
				if (PortfolioTable.CHECKS_DISABLED) {
					if (pCol.getId() == 12) {
						add(5, pCol);
					}
					add(pCol);
				} else if (pCol.getId() == 12) {
					if (!altLayout) {
						add(0, pCol);
						pCol.setShown(false);
					}
				} else if (pCol.getId() == 10) {
					final int pos = altLayout ? 1 : 2;
					add(pos, pCol);
				} else if(pCol.getId() == 11){
					if(!altLayout){
						add(4, pCol);
					}

				} else if(pCol.getId() == 13){
					if(!altLayout){
						add(5, pCol);
					}
				} else {
					add(pCol);
				}
			} else if (pCol.getId() == 12 && !PortfolioTable.CHECKS_DISABLED && altLayout) {
				remove(pCol);
			}

			// with the flag set only the first column is processed
			if (PortfolioTable.CHECKS_DISABLED) {
				break;
			}
		}
	}

	/**
	 * Any existing drill-down column is removed first, so repeated calls leave a single one at
	 * index 0.
	 */
	public void addDrillDownColumn(){
		if (AppContext.getInstance().getAccountSettings().isDrillDownSupported()) {
			final IColumn col = findColumn(DRILL_DOWN_ID, this);
			if (col != null) {
				remove(col);
			}
			BasicDrillDownColumn dwnColumn = new BasicDrillDownColumn(DRILL_DOWN_ID);
			add(0, dwnColumn);
		}
	}
	public void updateDrillDownColumn(){
		final BasicDrillDownColumn  bddColumn = (BasicDrillDownColumn) findColumn(DRILL_DOWN_ID, this);
		if(bddColumn != null) {
			AccountSettings settings = AppContext.getInstance().getAccountSettings();

			// The column is shown only when drill-down is enabled and, unless CHECKS_DISABLED is
			// set, isDrillDownShown is also true.
			boolean show = settings.isDrillDownEnabled();
			if(!PortfolioTable.CHECKS_DISABLED && show){
				show = settings.isDrillDownShown();
			}

			bddColumn.setShown(show);
			refresh();
		}
	}

	/**
	 * Run on each load of the settings, for a restored layout as for a new one.
	 */
	public void initialize() {
		arrangeColumns();
		addDrillDownColumn();
	}

	/**
	 * Back to the default columns: those of the shared layout, then the drill-down column.
	 */
	public void reset() {
		clear();
		initialize();
		refresh();
	}

	/**
	 * Shows or hides the column with the given id; true when its state changed, false when the
	 * layout has no such column or it already was so.
	 */
	public boolean setFlag(int columnId, boolean shown) {
		final IColumn column = findColumn(columnId, this);
		if (column == null || column.shown() == shown) {
			return false;
		}
		setColumnVisible(column, shown);
		return true;
	}

	/**
	 * Gives the tables that show the layout its columns again.
	 */
	public void update() {
		refresh();
	}
}
