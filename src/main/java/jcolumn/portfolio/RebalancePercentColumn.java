/*
 * Edits and shows a target percent for rebalance rows. The percent is stored on the RebalanceRow,
 * and the row is then recalculated. A row is editable only if it has a target value and at least
 * one of the combined, rebalance-requested or transfer-enabled flags; the same test sets the hint
 * renderer's editable or not-applicable state. init must run before editing because it builds the
 * editor field and cell editor. onEditCell then fills the editor, and onValueSet writes the
 * entered text back, with Double.MAX_VALUE meaning no percent.
 */
package jcolumn.portfolio;

import java.awt.Component;
import java.util.Comparator;

import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import jclient.RowContext;
import jclient.MarketData;
import jclient.AppContext;

import jcolumn.Layout;
import jcolumn.TickerColumn;
import jcolumn.BuildFlags;
import jcolumn.ValueRange;
import jcolumn.sort.ColumnComparator;
import jcolumn.sort.SortContext;

import ji18n.Language;

import jtable.basic.ColumnTableModel;
import jtable.basic.HintTextRenderer;
import jtable.basic.TableColumnWrapper;

import veldaren.JTSCellEditor;
import veldaren.DecimalTextField;

import jutils.StringUtils;

import jxmlable.DontObfuscate;

import trader.common.document.NumericDocument;
import trader.common.tag.TagConstants;
import trader.rebalance.portfolio.RebalanceRow;

/**
 * Rebalance percent column
 */
public class RebalancePercentColumn extends TickerColumn implements DontObfuscate {
	private static final long serialVersionUID = 1L;

	/** Percent editor field */
	private transient DecimalTextField editor;

	/**
	 * Multiplier for the contract scale when onEditCell builds the editor's value range; with
	 * scale 2 the range arguments are 2 and 16.
	 */
	private static final int SCALE = 	8;

	/** Constructor. */
	public RebalancePercentColumn() {
		super( 45, 1450, BuildFlags.REBALANCE_MENU);
		m_alignment = SwingConstants.RIGHT;
		m_width = 40;
	}

	@Override
	public void init(AppContext acct, Layout li, int colId) {
		super.init( acct, li, 45);
		// Header and tooltip are set here, after super.init, rather than in the constructor.
		m_header = TagConstants.REBALANCE_PERCENT.label();
		m_toolTip = Language.text( "Rebal_%_Tip");
		// The editor field is transient, so it exists only after init has run on this instance;
		// onEditCell uses it without a null check.
		editor = new DecimalTextField();
		editor.setDocument(NumericDocument.create( 4, false));

		m_cellEditor = new JTSCellEditor(editor);
	}

	@Override
	public boolean isRequired() {
		return true;		
	}

	@Override
	public Object getValue(RowContext row) {
		
		if( ! (row instanceof RebalanceRow))
			return null;
		
		RebalanceRow rebalRow = (RebalanceRow)row;
	
		// Double.MAX_VALUE means no percent is set and leaves the cell empty; otherwise the
		// formatNumber text is followed by a percent sign.
		String pctsText = rebalRow.percent() != Double.MAX_VALUE
				? StringUtils.formatNumber( rebalRow.percent()) + "%"
				: null;

		return pctsText;
	}

	@Override
	public void renderCell( RowContext row, boolean isImportant, Component parent) {
		super.renderCell(row, isImportant, parent);

		// The cast holds because getRenderer always returns HintTextRenderer.INSTANCE for this
		// column.
		HintTextRenderer l = (HintTextRenderer)parent;
		
		if( row instanceof RebalanceRow) {
			// Rebalance rows show as editable or not applicable; every other row type falls
			// through to the default state.
			l.state( isRebalanceRow(row)
					? HintTextRenderer.EDITABLE_STATE
					: HintTextRenderer.NA_STATE
					);
			return;
		}
		
		l.state( HintTextRenderer.DEFAULT_STATE);
	}

	@Override
	public boolean isEditable(ColumnTableModel c, Object modelRow) {
		return isRebalanceRow(modelRow);
	}

	/**
	 * @param modelRow
	 * @return true if model row is a rebalance row with a target value
	 * and an editable percentage
	 */
	public static boolean isRebalanceRow( Object modelRow) {
		if( modelRow instanceof RebalanceRow) {
			RebalanceRow rRow = (RebalanceRow) modelRow;
			// Both conditions are needed: a row without a target value is never editable, whatever
			// its flags.
			return hasTargetValue( rRow)
					&& isPercentEditable( rRow)
					;		
		}
		return false;
	}
	
	/**
	 * 
	 * @param rRow is the rebalance row
	 * @return true if a target value exists
	 */
	private static boolean hasTargetValue( RebalanceRow rRow) {
		return rRow.contract().targetValue() != Double.MAX_VALUE;
	}
	
	/**
	 * 
	 * @param rRow is the rebalance row
	 * @return true if the percentage of the row can be edited
	 */
	private static boolean isPercentEditable( RebalanceRow rRow) {
		// Any one of the three flags is enough.
		return (
				rRow.contract().details().isCombined()
				
				|| rRow.contract().details().isRebalanceRequested()
				
				|| rRow.contract().rebalanceInfo().settings().isTransferEnabled()
				);
	}

	/** Percent of account is rendered as hint text. */
	@Override
	public TableCellRenderer getRenderer(ColumnTableModel col) {
		return HintTextRenderer.INSTANCE;
	}

	/** Loads the current percent into the editor. */
	@Override
	public void onEditCell( ColumnTableModel col, Object modelRow, Component cell, boolean important) {
		editor.setFont(layoutStyle().cellFont());		
        // The cast relies on only rows accepted by isEditable, which are always RebalanceRow
        // instances, reaching the editor.
        RebalanceRow rRow = (RebalanceRow)modelRow;

        // The starting value falls back from the row's percent to the contract's saved percent and
        // then to 0.0, each tested against the Double.MAX_VALUE marker.
        double v = rRow.percent() != Double.MAX_VALUE
				? rRow.percent()
				: rRow.contract().savedPercent() == Double.MAX_VALUE
						? 0.0
						// edits start with saved value
						: rRow.contract().savedPercent();
				
		int scale = rRow.contract().scale();
		editor.setRange( ValueRange.of( 
					v,
					scale,
					SCALE * scale),
				StringUtils.formatNumber(v));
		
		editor.setText( StringUtils.formatNumber( v));
	}

	/** Stores the edited percent in the row. */
	@Override
	public void onValueSet( ColumnTableModel col, Object row, Object x) {
		try {
			String pctStr = (String) x;

			RebalanceRow rRow =  (RebalanceRow) row;
			// Blank or null text clears the percent by storing the Double.MAX_VALUE marker.
			if( ! StringUtils.hasText( pctStr)) {
				// clear the value if empty
				rRow.setPercent( Double.MAX_VALUE);

			} else {
				rRow.setPercent( Double.parseDouble( pctStr));
			}

			// Runs after clearing as well as after setting, so the row's derived values follow
			// either change.
			rRow.recalculate();

		} catch( Exception e) {
			// A failed cast or parse is logged and swallowed; setPercent and recalculate are then
			// skipped, so the row keeps its earlier percent.
			StringUtils.logError( 
					"Cannot parse value:" + x
					+ " exc:" + e.getMessage());
		}
	}

    /**
     * One comparator instance is shared by all columns of this type and returned for every sort
     * context.
     */
    private static final ColumnComparator comparator = new RebalancePercentComparator();

    @Override
    public java.util.Comparator getComparator(SortContext sortContext) {
        return comparator;
    }
}
