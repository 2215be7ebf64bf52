/*
 * Volume column drawn as a cylinder. getValue folds the view's volume into a GraphPoint by taking
 * it modulo LARGE_VOLUME and dividing by VOLUME_STEP. onRenderCell hands that point to the
 * CylinderRenderer returned by getRenderer and then applies RendererHelper. The text color
 * compares the view volume with the average volume from the market statistics, unless the lock
 * flag set through setActive forces the default colors.
 */
package jcolumn.graphic;

import java.awt.Color;
import java.awt.Component;

import javax.swing.table.TableCellRenderer;

import jclient.AppContext;
import jclient.Contract2;
import jclient.MarketData;
import jclient.RendererHelper;
import jclient.RowContext;
import jclient.TopView;

import jcolumn.ColorLockableColumn;
import jcolumn.ColumnTypes;
import jcolumn.Layout;
import jcolumn.TickerColumn;

import ji18n.Language;

import jtable.basic.ColumnTableModel;
import jtable.basic.IColumn;
import jtable.overline.OverlineDataProvider;
import jtable.overline.OverlineDataType;

/**
 * Volume Spinner column
 */
public class VolumeSpinnerColumn extends TickerColumn implements ColorLockableColumn, OverlineDataProvider {
    /**
     * Sets the width of the fold in getValue and the excess over the average at which the text
     * turns light gray.
     */
    private static final int LARGE_VOLUME = 10000;
	/**
	 * Divisor that maps a folded volume of 0 to 9999 onto a ratio from 0 up to just under 2.
	 */
	private static final int VOLUME_STEP = 5000;

    /**
     * When true, colorByVolume applies the default colors and skips the volume comparison.
     */
    private boolean m_prohibitDynamicColors = false;
    
    @Override
	public IColumn.CellColoringRule getCellColoringRule(Object value) {
		return IColumn.CellColoringRule.DELAYED_FROZEN_BG_ALLOWED;
	}
    
    @Override
	public OverlineDataType getOverlineDataType() {
        return OverlineDataType.MARKET_DATA;
    }
    
    public boolean isActive2() { 
		return m_prohibitDynamicColors; 
	}
	public void setActive(boolean active) { 
		m_prohibitDynamicColors = active; 
	}

	public VolumeSpinnerColumn() {
		super(503, 1272, ColumnTypes.HighLowVolumeType);
	}
	
	@Override
	public void init(AppContext context, Layout layout, int tableType) {
		// Always passes 503 as the table type, the id the constructor uses.
		super.init(context, layout, 503);
		m_header = (Language.get("Volume_Spinner"));
		m_toolTip = (Language.get("Volume_Spinner_Tip"));
	}
	
	@Override
	public void renderCell(RowContext rowContext, boolean disableAutoColors, Component cellRenderer) {
		colorByVolume(cellRenderer, rowContext.getSnapshot(), rowContext.getVisualType());
	}

	public void colorByVolume(Component cellRenderer, Contract2 contract, TopView range) {
		// Without a snapshot the renderer keeps whatever colors it already had.
		if (contract == null) {
			return;
		}

		if (m_prohibitDynamicColors) {
			applyDefaultColors(cellRenderer);
			return;
		}

		// The average volume of the market data's statistics against the view's volume. The text is
		// blue when the average is zero or negative, or when diff is below LARGE_VOLUME, and light
		// gray otherwise.
		final int avgSize = (int) contract.getMarketData().getMiscStats().getAverageVolumeValue();
		final int currentSize = contract.getMarketData().getView(range).getVolume();
		// Example: an average of 20000 with a volume of 35000 gives a diff of 15000, so the text
		// is light gray; a volume of 25000 gives 5000, so it is blue.
		final int diff = currentSize - avgSize;
		Color color = (avgSize <= 0) ? Color.blue
									 : (diff < LARGE_VOLUME) ? Color.blue : Color.lightGray;
		applyForeground(cellRenderer, color);
		applyBackground(cellRenderer, m_layout.getBackground());
	}

	@Override
	public Object getValue(RowContext rowContext) {
		Object res = null;
		Contract2 contract = rowContext.getSnapshot();
		if (contract == null)
			return res;
		// Market data that MarketData.isEmpty reports as empty yields a null value, and so does a
		// zero volume below.
		boolean foundSnapshot = !MarketData.isEmpty(contract.getMarketData());
		if (!foundSnapshot)
			return res;
		int volume = contract.getMarketData().getView(rowContext.getVisualType()).getVolume();
		if (volume == 0)
			return res;
		// Worked case: 27500 folds to 7500, a ratio of 1.5 and the point (0.5, 1.5); 12500 folds
		// to 2500, giving (-0.5, 0.5); any exact multiple of 10000 gives (-1.0, 0.0).
		double value = volume % LARGE_VOLUME;
		double ratio = value / VOLUME_STEP;
		res = new GraphPoint(ratio - 1.0, ratio);
        return res;
	}

	@Override
	public TableCellRenderer getRenderer(ColumnTableModel model) {
		return CylinderRenderer.INSTANCE;
	}

	@Override
	public void onRenderCell(ColumnTableModel model, Object value, Component cellRenderer, boolean isSelected,
			boolean isActive) {
		super.onRenderCell(model, value, cellRenderer, isSelected, isActive);
		// The cast requires the CylinderRenderer that getRenderer returns for this column.
		CylinderRenderer r = (CylinderRenderer) cellRenderer;
		RowContext rowCtx = (RowContext) value;
		r.data((GraphPoint) getValue(rowCtx));
		RendererHelper.applyRenderer(rowCtx, rowCtx.getSnapshot(), cellRenderer);
	}
}
