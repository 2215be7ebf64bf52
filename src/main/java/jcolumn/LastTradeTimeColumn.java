/*
 * Ticker column that shows when the last trade happened and shades the cell by the market data's
 * trade shade. In the FROZEN view the time comes from the frozen PositionRecord. Otherwise it
 * comes from the market data's numeric last trade time or, when that is 0, from its text. valueOf
 * gives the numeric time, with 0 for anything missing, and isEmptyTradeTime and
 * applyTradeTimeColors decide whether and how the shading is drawn.
 */
package jcolumn;

import java.awt.Color;
import java.awt.Component;

import jclient.AppContext;
import jclient.Contract2;
import jclient.MarketData;
import jclient.RendererHelper;
import jclient.RowContext;
import jclient.TopView;
import jclient.record.PositionRecord;

import jtable.basic.ColumnTableModel;
import jtable.basic.IColumn;
import jtable.jtsrow.TableRow;
import jtable.overline.OverlineDataProvider;
import jtable.overline.OverlineDataType;

import jutils.DateCalendar;

import trader.common.tag.TagConstants;

import obtator.jutils.ColorUtils;

/**
 * Displays the time of the day of the last trade
 */
class LastTradeTimeColumn extends TickerColumnWithDynamicColors implements PriceSource, OverlineDataProvider {

    @Override
    public IColumn.CellColoringRule getCellColoringRule(Object cellValue) {
        return IColumn.CellColoringRule.DELAYED_FROZEN_BG_ALLOWED;
    }

    public OverlineDataType getOverlineDataType() {
        return OverlineDataType.MARKET_DATA;
    }

    LastTradeTimeColumn() {
        super(578, 4011, ColumnTypes.PricesType);
    }

    @Override
    public void init(AppContext context, Layout defaultLayout, int anchor) {
        super.init(context, defaultLayout, 578);
        m_header = TagConstants.LAST_TRADE_TIME.text();
        m_toolTip = TagConstants.LAST_TRADE_TIME_TIP.text();
        m_alignment = 4;
    }

    public double valueOf(RowContext row) {
        int flowFlag = Column.flowFlag;
        Contract2 snapshot = row.getSnapshot();
        if (snapshot == null) {
            return 0;
        }

        // The FROZEN view uses the time stored in the frozen record instead of the live last trade
        // time; with flowFlag 0, a missing record or missing market data yields 0.
        if (row.getVisualType() == TopView.FROZEN) {
            PositionRecord positionRecord = snapshot.getMarketData().getFrozenRecord();
            if (flowFlag == 0) {
                if (positionRecord == null) {
                    return 0;
                }
            }

            return positionRecord.getTime();
        }

        MarketData marketData = snapshot.getMarketData();
        if (flowFlag == 0) {
            if (marketData == null) {
                return 0;
            }
        }
        return marketData.getLastTradeTime();
    }

    /**
     * Tells whether the row has no trade time to show.
     */
    @Override
    public final boolean isEmptyTradeTime(TableRow row) {
        int flowFlag = Column.flowFlag;
        boolean empty = isActive2();
        // With flowFlag 0, the row counts as empty when isActive2 is true, when there is no
        // snapshot, in the FROZEN view, or when the trade shade or last trade time is 0; only a
        // null row gives false directly.
        if (flowFlag == 0) {
            if (!empty) {
                if (row == null) {
                    return false;
                }

                Contract2 snapshot = ((RowContext) row).getSnapshot();
                if (snapshot != null && ((RowContext) row).getVisualType() != TopView.FROZEN) {
                    if (snapshot.getMarketData().getTradeShade() != 0.0
                            && snapshot.getMarketData().getLastTradeTime() != 0L) {
                        return false;
                    }
                }
                return true;
            }
            empty = true;
        }
        return empty;
    }

    /**
     * Gets a string for display.
     */
    @Override
    public final Object getValue(RowContext row) {
        int flowFlag = Column.flowFlag;
        Contract2 snapshot = row.getSnapshot();

        if (snapshot == null) {
            return null;
        }

        if (row.getVisualType() == TopView.FROZEN) {
            PositionRecord positionRecord = snapshot.getMarketData().getFrozenRecord();

            // A missing frozen record, or one whose time is 0, shows as null instead of a
            // formatted zero time.
            if (flowFlag == 0) {
                if (positionRecord == null) {
                    return null;
                }
            }

            if (flowFlag == 0) {
                if (positionRecord.getTime() == 0) {
                    return null;
                }
            }
            return DateCalendar.formatTime(positionRecord.getTime());
        }

        MarketData marketData = snapshot.getMarketData();
        // A nonzero numeric time is formatted; a zero time falls back to the market data's last
        // trade time text.
        if (flowFlag == 0) {
            if (marketData != null) {
                if (marketData.getLastTradeTime() != 0) {
                    return DateCalendar.formatTime((long) marketData.getLastTradeTime());
                }
            }
        }

        return marketData.getLastTradeTimeText();
    }

    @Override
    public void applyTradeTimeColors(RowContext row, Component component) {
        int flowFlag = Column.flowFlag;
        Contract2 snapshot = row.getSnapshot();

        // Shading applies only in the REGULAR view, while isEmptyTradeTime tests for any view
        // other than FROZEN; the background is blended between white and gray by the shade value,
        // under a black foreground.
        if (flowFlag == 0) {
            if (snapshot != null && row.getVisualType() == TopView.REGULAR
                    && snapshot.getMarketData().getTradeShade() != 0.0
                    && snapshot.getMarketData().getLastTradeTime() != 0L) {
                double shading = snapshot.getMarketData().getTradeShade();

                applyForeground(component, Color.black);
                applyBackground(component, ColorUtils.blend(
                    Color.white, Color.gray, shading));
                return;
            }

            // Without shading, the foreground turns dark gray and the background black; with a
            // nonzero flowFlag, only the black background is set.
            applyForeground(component, Color.darkGray);
        }
        applyBackground(component, Color.black);

    }

    @Override
    public void onRenderCell(
            ColumnTableModel model, Object row, Component component,
            boolean selected, boolean hasFocus) {
        super.onRenderCell(model, row, component,
                selected, hasFocus);
        Contract2 snapshot = ((RowContext) row).getSnapshot();
        Object target = snapshot;

        // A missing snapshot leaves only the parent's rendering; otherwise RendererHelper applies
        // the row's renderer.
        if (Column.flowFlag == 0) {
            if (target == null) {
                return;
            }
            target = row;
        }

        RendererHelper.applyRenderer((RowContext) target, snapshot, component);
    }
}
