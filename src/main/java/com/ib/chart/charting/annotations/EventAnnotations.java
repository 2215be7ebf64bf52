/*
 * Turns the events of an EventHistory into pointer annotations on an AnnotatedPlot and stores a
 * combined tooltip per event date back into the history. addEventAnnotations walks each event's
 * items, createAnnotation picks the marker subclass by event type, and the marker classes in this
 * package read the shared localized labels, number format and HTML header through the
 * package-private getters. All state is static and fixed when the class is initialized.
 */
package com.ib.chart.charting.annotations;

import com.ib.chart.charting.ChartPainter;
import com.ib.chart.charting.plot.AnnotatedPlot;

import feature.mt.shared.history.EventType;

import solleza.EventHistory;
import solleza.xml.AdjustedEvent;
import solleza.xml.EventItem;

import java.awt.Font;
import java.text.DecimalFormat;

import chart.settings.ChartColorMgr;

import ji18n.Language;

import jutils.DateTime;
import jutils.StringUtils;

import org.jfree.chart.annotations.XYPointerAnnotation;

/**
 * Dividend and split event marker annotations added to plots.
 */
public class EventAnnotations {

    private static final double labelOffset = 0.5;

    private static final String htmlHeader = "<html><body bgcolor=\"" + ChartColorMgr.TOOLTIP_COLOR.toHex() + "\">";

    private static final String htmlFooter = "</body></html>";

    /**
     * Localized labels are looked up once, at class initialization, so a later language change is
     * not picked up here.
     */
    private static final String exDateLabel = Language.get( "Ex-Dividend_date");

    private static final String cashDividendLabel = Language.get( "Cash_dividend");

    private static final String stockDividendLabel = Language.get( "Stock_dividend");

    private static final String stockSplitLabel = Language.get( "Stock_split");

    private static final String splitDateLabel = Language.get( "Split_date");

    /**
     * Four fixed decimals with thousands grouping, e.g. 1234.5 becomes 1,234.5000.
     */
    private static final DecimalFormat priceFormat = new DecimalFormat( "###,##0.0000");

    private static final String dividendPrefix  = "D ";

	private static final String splitPrefix = "S ";


	/**
	 * Adds dividend and split event markers to {@link AnnotatedPlot} from {@link EventHistory}
	 */
	public static void addEventAnnotations( AnnotatedPlot plot, EventHistory evtModel, ChartPainter palette) {

        // Every entry of getEvents must be an AdjustedEvent, or the cast throws
        // ClassCastException.
        for ( int i = 0; i < evtModel.getEvents().size(); ++i ) {
            AdjustedEvent evt = (AdjustedEvent)evtModel.getEvents().get( i );

            DateTime evtDate = new DateTime( evt.getDate() );
            String toolTip = "";
            double divAmount = 0;
            boolean hasSplit = false;

            for ( int j = 0; j < evt.getItems().size(); ++j ) {
                EventItem item = evt.getItems().get( j );

                EventType evtType = item.getType();
                if ( evtType == EventType.CASH_DIVIDEND ) {
                    // cash dividends are summed into a single pointer below
                    divAmount += item.getValue();
                }
                else {
                    // Set for every non-cash item, even one whose type createAnnotation does not
                    // map and that therefore gets no marker.
                    hasSplit = true;

                    // Non-cash markers get invPos false; each one created is added at once and its
                    // tooltip appended with a <p> separator.
                    XYPointerAnnotation pointer = createAnnotation( plot, item.getType(), item.getValue(), false, evtDate, palette );
                    if ( pointer != null ) {
                        plot.addAnnotation( pointer );
                        toolTip += pointer.getToolTipText() + "<p>";
                    }
                }
            }

            // create a dividend pointer if needed
            if ( divAmount != 0 ) {
                // Reached only when the summed cash amount is nonzero, so items that cancel to
                // zero get no pointer while a negative sum still gets one; hasSplit becomes this
                // marker's invPos flag, and its tooltip goes last with no separator.
                XYPointerAnnotation pointer = createAnnotation( plot, EventType.CASH_DIVIDEND, divAmount, hasSplit, evtDate, palette  );
                plot.addAnnotation( pointer );
                toolTip += pointer.getToolTipText();
            }

            // The tooltip is stored under the event's date key only when at least one marker was
            // created for the event.
            if ( StringUtils.isNotEmpty( toolTip) )
				evtModel.setToolTip( evtDate.toDateKey(), toolTip);
        }
    }


	/**
	 * Called once per non-cash item and at most once per event for the summed cash dividends.
	 */
	private static XYPointerAnnotation createAnnotation( AnnotatedPlot plot, EventType type,
			double value, boolean hasSplit, DateTime evtDate, ChartPainter palette) {
		// Stock dividends go to CashDividendAnnotation and cash dividends to ExDividendAnnotation;
		// any other type returns null, which addEventAnnotations skips.
		if ( type == EventType.CASH_DIVIDEND)
			return new ExDividendAnnotation( plot, value, evtDate, hasSplit, palette);
		if ( type == EventType.STOCK_DIVIDEND)
			return new CashDividendAnnotation( plot, value, evtDate, hasSplit, palette);
		if ( type == EventType.STOCK_SPLIT)
			return new StockSplitAnnotation( plot, value, evtDate, hasSplit, palette);
		return null;
	}


	/**
	 * Shows the value as a ratio "numerator:denominator" from a jmarketrules.Fraction built from
	 * it, not as a decimal; the stock-dividend and split markers use it for both label and
	 * tooltip.
	 */
	public static String formatPrice( double price) {
		jmarketrules.Fraction fraction = new jmarketrules.Fraction( price);

		return fraction.getNumerator() + ":" + fraction.getDenominator();
	}


	/**
	 * @return the labelFont
	 */
	static Font getLabelFont() {
		return labelFont;
	}


	/**
	 * @return the exDateLabel
	 */
	static String getExDateLabel() {
		return exDateLabel;
	}


	/**
	 * @return the priceFormat
	 */
	static DecimalFormat getPriceFormat() {
		return priceFormat;
	}


	/**
	 * @return the cashDividendLabel
	 */
	static String getCashDividendLabel() {
		return cashDividendLabel;
	}


	/**
	 * @return the splitDateLabel
	 */
	static String getSplitDateLabel() {
		return splitDateLabel;
	}


	/**
	 * @return the stockDividendLabel
	 */
	static String getStockDividendLabel() {
		return stockDividendLabel;
	}


	/**
	 * @return the stockSplitLabel
	 */
	static String getStockSplitLabel() {
		return stockSplitLabel;
	}



	/**
	 * @return the htmlHeader
	 */
	static String getHtmlHeader() {
		// Opening HTML for tooltips, with the body background set to the tooltip color in hex.
		return htmlHeader;
	}

	private static final int maxLabelWidth = 15;

	private static final int labelInset = 10;

	private static final int labelSpacing = 3;

	/**
	 * Bold 10-point SansSerif, handed out by getLabelFont.
	 */
	private static final Font labelFont = new Font( "SansSerif", Font.BOLD, 10);

	private static final int markerSize = 5;

}
