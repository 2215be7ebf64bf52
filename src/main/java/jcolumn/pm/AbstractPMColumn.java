package jcolumn.pm;

import generictick.TickTag;

import javax.swing.SwingConstants;

import jcolumn.BuildFlags;
import jcolumn.FlagFilter;
import jcolumn.Layout;
import jcolumn.MarketScannerColumn;
import jcolumn.WindowUtil;

import ji18n.Language;

/**
 * Base for PM quote columns: 40 pixels wide, right-aligned, with tick tags taken from the window's
 * PM tick settings.
 */
public abstract class AbstractPMColumn extends MarketScannerColumn implements WindowUtil {
    
    /**
     * Shared by all PM columns; while it is 0 their getters check for null contracts and quote
     * data.
     */
    public static int pmFlag;

	/**
	 * Defaults to the PM_QUOTE build flag.
	 */
	public AbstractPMColumn( int id, int tipId) {
		this( id, tipId, new FlagFilter( BuildFlags.PM_QUOTE));
	}

	public AbstractPMColumn( int id, int tipId, FlagFilter theseFlags) {
		super( id, tipId, theseFlags);
		m_width = 40;
		setAlignment( SwingConstants.RIGHT);
	}

	/**
	 * The tooltip embeds the current header, so call this after m_header is set.
	 */
	protected void applyTomsBondTip() {
		m_toolTip = Language.getString( "Column_Tip_TOMSBOND_only", new String[] {m_header});
	}

	public TickTag[] getTickTags(Layout layout) {
		return layout.getWindow().getTickSettings().pmTickTags();
	}

	/**
	 * Whether the column identifies the bond of a row; key columns stay when others are removed.
	 */
	public boolean isKeyColumn() {
		return false;
	}

	/**
	 * Whether the column shows reference data that does not change with the market.
	 */
	protected boolean isStaticData() {
		return false;
	}
}
