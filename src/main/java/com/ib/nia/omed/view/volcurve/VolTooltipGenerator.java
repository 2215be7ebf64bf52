/*
 * Builds HTML tooltips for points on the volatility chart. On each call it reads the current plot
 * mode from the view settings and picks either a strike layout or a compact option layout. Any
 * other mode gives null, which means no tooltip. The formatters and one StringBuilder are shared
 * across calls, so each build clears the builder first and returns a new String.
 */
package com.ib.nia.omed.view.volcurve;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.jfree.chart.labels.XYToolTipGenerator;
import org.jfree.data.xy.XYDataset;

import com.ib.nia.omed.model.VolDataset;
import com.ib.nia.omed.model.control.ViewSettings;

public class VolTooltipGenerator implements XYToolTipGenerator {
	    
	private NumberFormat priceFormat = NumberFormat.getNumberInstance();
	/**
	 * Percent format, set to exactly two decimals in the initializer block. For example, a y value
	 * of 0.2534 renders as 25.34% in an English locale.
	 */
	private NumberFormat percentFormat = NumberFormat.getPercentInstance();
	private NumberFormat intervalFormat = NumberFormat.getNumberInstance();
	/**
	 * Formats the last-modified line with millisecond precision.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss.SSS");
	
	/**
	 * Reused by both builders. Each build resets it with setLength(0), and the returned String is
	 * a snapshot of its contents.
	 */
	private StringBuilder builder = new StringBuilder();
	private ViewSettings settings = null;
	
	{
		percentFormat.setMinimumFractionDigits( 2);
	    percentFormat.setMaximumFractionDigits( 2);	     
	}
	
	/**
	 * Ctor accepting view's plot settings.
	 * 
	 * @param settings the view's plot settings
	 */
	public VolTooltipGenerator( ViewSettings settings) {
		this.settings = settings;
	}
	
	/**
	 * Builds the HTML - formatted tooltip for subject series item.
	 * @see org.jfree.chart.labels.XYToolTipGenerator#generateToolTip(org.jfree.data.xy.XYDataset, int, int)
	 */
	public String generateToolTip( XYDataset data, int series, int item) {
		// The dataset passed in must be a VolDataset, or this cast throws.
		VolDataset profile = (VolDataset) data;
		
		// The mode is read on every call, so a plot-mode change applies on the next hover without
		// rebuilding this generator.
		switch( settings.current().plotMode()) {
		case IV_OPTIONS_MODE:
			return buildOptionTooltip( profile, series, item);
			
		case IV_STRIKES_MODE:
			return buildStrikeTooltip( profile, series, item);
			
		default:
			break;
		}
		
		return null;
	}
	
	/**
	 * Layout, in order: the series key centred in bold, the strike with its percent form, the
	 * implied vol, then an optional last-modified time and an optional interval.
	 */
	private String buildStrikeTooltip( VolDataset series, int seriesIndex, int item) {
		boolean debugFlag = VolDesktopPane.debugFlag;
		
		builder.setLength( 0);
		builder.append( "<html>");
		builder.append( "<center><b>").append( series.getSeriesKey( seriesIndex)).append( "</b></center>");
		
		builder.append( "Strike: <b>");
		Number strk = series.getStrike( seriesIndex, item);
		// A missing strike or strike percent shows as NaN instead of failing to format.
		builder.append( strk != null? priceFormat.format( strk) : "NaN");
		builder.append( " (");
		strk = series.getStrikePercent( seriesIndex, item);
		builder.append( strk != null? priceFormat.format( strk) : "NaN");
		builder.append( "%)");
		double volPercent = series.getYValue( seriesIndex, item);
		builder.append( "</b>; Vol.: <b>").append( percentFormat.format( volPercent)).append( "</b><hr>");
		
		long updTime = series.getModifiedTime( seriesIndex, item);
		if( !debugFlag) {
			// A modified time of -1 or lower means no timestamp, and the line is omitted.
			if( updTime > -1) {
				builder.append( "Last modified:<br><b>").append( dateFormat.format(new Date( updTime))).append( "</b><br>");
			}
		} else {
			builder.append( "</b><br>");
		}
		
		double confInterval = series.getInterval( seriesIndex, item);
		if( !debugFlag) {
			// A NaN interval omits the interval line. &#177; is the HTML entity for the plus-minus
			// sign.
			if( !Double.isNaN( confInterval)) {
				builder.append( "Implied Vol. Interval: <b>&#177; ").append( intervalFormat.format( confInterval)).
					append( "</b>");
			}
			
			builder.append( "</html>");
		}
		
		return builder.toString();
	}
	
	/**
	 * Compact layout: the strike, then a PUT or CALL label or the series key, then the vol with an
	 * optional interval.
	 */
	private String buildOptionTooltip( VolDataset series, int seriesIndex, int item) {
		boolean debugFlag = VolDesktopPane.debugFlag;
		
		builder.setLength( 0);
		builder.append( "<html>");
		
		builder.append( "<b>");
		Number strk = series.getStrike( seriesIndex, item);
		builder.append( strk != null? priceFormat.format( strk) : "NaN");
		builder.append( "</b>");
		
		// With debugFlag false, isPut is checked first and isCall second. A series that is neither
		// is labelled with its series key.
		boolean matches = series.isPut( seriesIndex);
		if( !debugFlag && matches) {
			builder.append( " PUT");
		} else {
			if( !debugFlag) {
				matches = series.isCall( seriesIndex);
			}
			if( matches) {
				builder.append( " CALL");
				if( debugFlag) {
					builder.append( " ").append( series.getSeriesKey( seriesIndex));
				}
			} else {
				builder.append( " ").append( series.getSeriesKey( seriesIndex));
			}
		}
		builder.append( "<br>");
		
		builder.append( "<b>");
		builder.append( percentFormat.format( series.getYValue( seriesIndex, item)));
		
		double confInterval = series.getInterval( seriesIndex, item);
		if( !debugFlag) {
			if( !Double.isNaN( confInterval)) {
				builder.append( " &#177; ").append( intervalFormat.format( confInterval));
			}
			
			builder.append( "</b></html>");
		}
		
		return builder.toString();
	}
}
