/*
 * Renders a SimilarProductsScan as an HTML summary: its name, instrument, scan type and one list
 * item per user filter. buildSection wraps that summary in a reloadable Section. appendScanHtml
 * checks the scan against a ScanParameterResponse, sets its validity and hands each filter to a
 * per-type helper that writes into a shared StringBuilder. Numbers pass through unitSuffix,
 * precisionFor and formatValue. Every method reads the static SimilarProductsMgr.flipped flag,
 * which skips the checks when set, and appendScanHtml inverts that flag at its end whenever
 * AppFlags.toggle is set.
 */
package scanner.similarproducts;

import feature.company.fundamentals.Section;
import feature.company.fundamentals.SectionEntry2;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;

import jclient.AppContext;

import jfix.OrderType;

import rallero.ParameterCallback;

import jutils.EntryList;
import jutils.FaceValueField;
import jutils.StringUtils;

import scanner.AdvancedFilter;
import scanner.ScanParameterResponse;
import scanner.ScanTypeList;
import scanner.filter.AbstractField;
import scanner.filter.AbstractFilter;
import scanner.filter.DoubleField;
import scanner.filter.FilterList;
import scanner.filter.IntField;
import scanner.filter.RangeFilter;
import scanner.filter.SimpleFilter;
import scanner.filter.TripleComboFilter;
import scanner.permission.AccessLevel;

import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

import obtator.jutils.AppFlags;
import obtator.jutils.ColorUtils;

import veldaren.plaf.Flags;

public class ScanHtml
{

	/*----------- Constants Block -----------*/
	private static final String		MILLION_SUFFIX			= "*1,000,000";
	/**
	 * A field whose unit equals MILLION_SUFFIX is displayed with SUFFIX_MILLION appended, so 250
	 * shows as 250M.
	 */
	private static final String		SUFFIX_MILLION			= "M";
	private static final NumberFormat INTEGER_FORMAT		= new DecimalFormat("###,###,##0");
	private static final NumberFormat DECIMAL_FORMAT		= new DecimalFormat("###,###,##0.00");
	/**
	 * Precision codes for formatValue: NONE returns the text unchanged, INTEGER and TWO_PLACES
	 * force a format, and AUTO chooses one based on whether the value has a fraction.
	 */
	private static final int		PRECISION_NONE			= 0;
	private static final int		PRECISION_INTEGER		= 1;
	private static final int		PRECISION_TWO_PLACES	= 2;
	private static final int		PRECISION_AUTO			= 3;
	
	
	/**
	 * Builds the HTML only when the scan has none yet, or every time while the flag is set, using
	 * the scanner's current parameter response requested with a null callback.
	 */
	public static SectionEntry2 buildSection(SimilarProductsScan scan)
	{
		if( !SimilarProductsMgr.flipped )
		{
			if( scan.getHtml() == null )
			{
				appendScanHtml(scan, AppContext.getInstance().getScanner().getParameters().getResponse(
						(ParameterCallback) null));
			}
		} else
		{
			appendScanHtml(scan, AppContext.getInstance().getScanner().getParameters().getResponse(
					(ParameterCallback) null));
		}
		Section section = new Section(scan.getName(), scan.getSectionId(),
				scan.getHtml());
		section.reload();
		return section;
		
	}
	
	/**
	 * Rebuilds the scan's HTML from scratch. On the checked path it also sets the scan's validity
	 * and can remove unknown entries from its advanced filter, so it changes the scan itself.
	 */
	public static void appendScanHtml(SimilarProductsScan scan,
									  ScanParameterResponse response)
	{
		final boolean flipped = SimilarProductsMgr.flipped;

		// Holds the codes of filters already written, so each filter gets one item even when
		// several entries, such as a range's min and max, map to it.
		Set<Object> alreadyFilteredTypes = new HashSet<Object>();
		StringBuilder html = new StringBuilder();
		html.append("<html>");
		
		// Breaking out of this block skips the remaining sections, but the html element is still
		// closed and the partial text is stored.
		content:
		{
			if( !flipped )
			{
				// A null instrument list, or one that lacks the scan's instrument, marks the scan
				// invalid and renders only a one-line name and instrument.
				if( response.getInstruments() == null
						|| response.getInstruments().contains(
								scan.getInstrument()) == false )
				{
					scan.setValid(false);
					html.append("<b>");
					html.append(scan.getName());
					html.append(":</b> ");
					html.append(TagConstants.INSTRUMENT);
					html.append(": ");
					html.append(scan.getInstrument());
					StringUtils
							.logWarning("SimilarProductsMgr: Invalid instrument on disk: "
									+ scan.getInstrument());
					break content;
				}
			}
			html.append("<b>");
			html.append(scan.getName());
			html.append("</b> ");
			html.append("<ul>");
			html.append("<li>");
			html.append(TagConstants.INSTRUMENT_HEADER.getTextWithSuffix(":"));
			html.append(scan.getInstrumentDescription(response));
			
			// Scan types are looked up for this instrument within the response scope; an unknown
			// type marks the scan invalid and ends the summary after the instrument line.
			ScanTypeList typeList = response.getScanTypes().forInstrument(
					scan.getInstrument(), response.getScope());
			if( !flipped )
			{
				if( typeList.contains(scan.getScanType()) == false )
				{
					scan.setValid(false);
					StringUtils
							.logWarning("SimilarProductsMgr: Invalid scan type on disk: "
									+ scan.getScanType());
					break content;
				}
			}
			
			AccessLevel access = scan.getScanType()
					.getAccessLevel();
			boolean decorated = access.getDescriptor().decoration();
			if( !flipped )
			{
				if( decorated == false )
				{
					decorated = access.getDescriptor().dynamicDecoration(
							null);
				}
			}
			if( decorated )
			{
				appendDecoratedLine(html, TagConstants.SCAN_TYPE.getText() + ": "
						+ scan.getScanType().toString(), TagConstants.REQUIRES_PERMISSION, access);
			}
			if( flipped || !decorated )
			{
				html.append("<li>");
				html.append(TagConstants.SCAN_TYPE);
				html.append(": ");
				html.append(scan.getScanType().toString());
			}
			
			FilterList filterList = response.getFilters(OrderType.DEFAULT_FILTER);
			AdvancedFilter advFilter = scan.getAdvancedFilter();

			if( !flipped )
			{
				if( advFilter != null)
				{
					EntryList userFilters = advFilter.getEntries();
				
					// Entries are walked from last to first, so removing an unknown entry shifts
					// no index still to be visited, and items appear in reverse list order.
					for (int i = userFilters.size() - 1; i >= 0; i--)
					{
						boolean found = false;
						FaceValueField entry = userFilters.get(i);

						// only the first filter that knows the entry's code handles it
						for (Iterator it = filterList.iterator(); it.hasNext();)
						{
							AbstractFilter filter = (AbstractFilter) it.next();

							if( !filter.matches( entry.getCode()) )
							{
								continue;
							}
							found = true;

							boolean requiresSeparator = filter.getPermission().getDescriptor()
									.decoration();
							if( !requiresSeparator )
							{
								requiresSeparator = filter.getPermission()
										.getDescriptor().dynamicDecoration(
												null);
							}
							if( requiresSeparator )
							{
								// a restricted filter shows its permission line once per code
								if( !alreadyFilteredTypes
										.contains(filter.getCode()) )
								{
									appendDecoratedLine(html,
											filter.getDisplayName(false),
											TagConstants.REQUIRES_PERMISSION, filter
													.getPermission());
									alreadyFilteredTypes.add(filter
											.getCode());
								}
								break;
							}
							// Another entry already rendered this filter, so this entry adds
							// nothing; for example, a range's max whose min was met first.
							if( alreadyFilteredTypes.contains(filter.getCode()) )
							{
								break;
							}
							alreadyFilteredTypes.add(filter
									.getCode());
							// Only these three filter kinds write an item; a matching filter of
							// any other kind is marked done but shows nothing.
							if( filter instanceof RangeFilter )
							{
								appendRangeFilter(html,
										(RangeFilter) filter,
										userFilters, entry);
							} else if( filter instanceof TripleComboFilter )
							{
								appendTripleComboFilter(
										html,
										(TripleComboFilter) filter,
										userFilters);
							} else if( filter instanceof SimpleFilter )
							{
								appendSimpleFilter(html,
										(SimpleFilter) filter,
										entry);
							}
							break;
						}
						// An entry that no filter claims is deleted from the scan's own entry
						// list, so later renders no longer see it.
						if( !found )
						{
							StringUtils
									.logWarning("SimilarProductsMgr: Invalid filter code: "
											+ entry
											+ ", removing from filter.");
							userFilters.remove(entry);
						}
					}
				}
				scan.setValid(true);
			}
			html.append("</ul>");
		}
		
		html.append("</html>");
		scan.setHtml(html.toString());
		// toggles the shared control flag
		if( AppFlags.toggle )
		{
			SimilarProductsMgr.flipped = !flipped;
		}
		
	}

	
	/**
	 * Writes a list item in the current Label foreground colour, holding the title and the
	 * permission tag filled with the access level description as its only argument.
	 */
	private static void appendDecoratedLine(StringBuilder rc,
			String title, DescriptionTag tag,
			AccessLevel accessLevel)
	{
		String colorCode = ColorUtils.toHtmlColor(Flags
				.getStyle("Label").getForeground());
		rc.append("<li color=\"" + colorCode
				+ "\"><font color=\"");
		rc.append(colorCode);
		rc.append("\">");
		rc.append(title);
		rc.append(": ");
		rc.append(tag.format(new String[]
		{ accessLevel.describe(true, null) }));
		rc.append("</font>");
	}

	
	/**
	 * Shows a range filter from whichever of its entries the backward walk met first. The filter's
	 * own code gives "same" or a within-percent value. The max code gives the max and then its min
	 * partner, and the min code gives the min and then its max partner. A lone bound prints only
	 * that bound.
	 */
	private static void appendRangeFilter(StringBuilder rc,
			RangeFilter filter, EntryList filterEntries,
			FaceValueField newEntry)
	{
		final boolean flipped = SimilarProductsMgr.flipped;

		String unitSuffix = (unitSuffix(filter.getField()
				.getUnit()));
		boolean hasSuffix = StringUtils
				.isNotEmpty(unitSuffix);
		
		int precision = hasSuffix ? 1 : 0;
		if( !flipped )
		{
			precision = hasSuffix ? PRECISION_AUTO
					: precisionFor(filter.getField());
		}

		rc.append("<li>");
		rc.append(filter.getDisplayName(false));
		rc.append(" ");
		boolean matches = newEntry.getCode().equals(
				filter.getCode());
		if( !flipped)
		{
		if( matches )
		{
			// The literal SAME is shown as the lowercase SAME tag text; any other value is
			// formatted and followed by %, so 10 at INTEGER precision gives 10%.
			if( newEntry.getValue().equals("SAME") )
			{
				rc.append(": ");
				rc.append(TagConstants.SAME.getText()
						.toLowerCase());
				return;
			}
			rc.append(TagConstants.WITHIN.getText());
			rc.append(" ");
			rc.append(formatValue( newEntry.getValue(),
					precision));
			rc.append("%");
			return;
		}
		matches = newEntry.getCode().equals(
				filter.getMaxField().getCode());
		
		if( matches )
		{
			rc.append(TagConstants.MAX_VALUE.getText());
			rc.append(" ");
			rc.append(formatValue(newEntry.getValue(),
					precision));
			rc.append(unitSuffix);
			
			// With a million unit, a max entry of 1500 and a min entry of 200 give the MAX_VALUE
			// text with 1,500M, then the MIN_VALUE text with 200M.
			FaceValueField lastEntry = findLastEntry(filterEntries,
					filter.getField().getCode());
			if( lastEntry != null )
			{
				rc.append(", ");
				rc.append(TagConstants.MIN_VALUE.getText());
				rc.append(" ");
				rc.append(formatValue(lastEntry.getValue(),
						precision));
				rc.append(unitSuffix);
			}
			return;
		}
		matches = newEntry.getCode().equals( filter.getField().getCode());
		}
	
		// An entry matching none of the three codes leaves only the filter name on the item.
		if(  !matches )
		{
			return;
		}
		rc.append(TagConstants.MIN_VALUE.getText());
		rc.append(" ");
		rc.append(formatValue(newEntry.getValue(),
				precision));
		rc.append(unitSuffix);
		
		FaceValueField lastEntry = findLastEntry(filterEntries,
				filter.getMaxField().getCode());
		if( !flipped )
		{
		if( lastEntry == null)
		{
			return;
		}

		
		rc.append(", ");
		rc.append(TagConstants.MAX_VALUE.getText());
		rc.append(" ");
		rc.append(formatValue( lastEntry.getValue(),
				precision));
		}
		rc.append(unitSuffix);

	}

	
	/**
	 * Formats a numeric string by precision code. INTEGER turns 1234.6 into 1,235, and TWO_PLACES
	 * turns 1234.5 into 1,234.50. AUTO drops the fraction when it is under 0.001, so 12.0004 gives
	 * 12 while 12.25 stays. NONE returns the text untouched. Non-numeric text with any code except
	 * NONE throws NumberFormatException.
	 */
	private static String formatValue(String text, int precision)
	{
		final boolean flipped = SimilarProductsMgr.flipped;
		int autoPrecision = PRECISION_INTEGER;
		String nodeValue;
		if( !flipped )
		{
			if( precision == PRECISION_INTEGER )
			{
				nodeValue = (INTEGER_FORMAT.format(Double
								.parseDouble(text)));
				if( !flipped )
				{
					return nodeValue;
				}
			}
			if( precision == PRECISION_TWO_PLACES )
			{
				nodeValue = (DECIMAL_FORMAT.format(Double
						.parseDouble(text)));
				if( !flipped )
				{
					return nodeValue;
				}
			}
			autoPrecision = PRECISION_AUTO;
		}
		if( precision == autoPrecision )
		{
			double doubleValue = Double.parseDouble(text);
			// The int cast truncates toward zero, so -3.2 leaves a 0.2 remainder and keeps two
			// decimals.
			if( Math.abs(doubleValue - (int) doubleValue) < 0.001 )
			{
				nodeValue = (INTEGER_FORMAT.format(Double
						.parseDouble(text)));
				
				if( flipped )
				{
					nodeValue = DECIMAL_FORMAT
							.format(Double.parseDouble(text));
				}
			} else
			{
				nodeValue = (DECIMAL_FORMAT.format(Double
						.parseDouble(text)));

			}
			if( !flipped )
			{
				return nodeValue;
			}
		}
		
		nodeValue = text;
		return nodeValue;
	}

	
	
	
	/**
	 * Splits a pipe-separated value such as a|b|c into up to three items, labelled by the field's
	 * first, second and third labels, and stops at the first missing token. A token equal to SAME
	 * shows as the lowercase SAME tag text.
	 */
	private static void appendTripleComboFilter(StringBuilder html,
			TripleComboFilter filter,
			EntryList filters)
	{
		final boolean flipped = SimilarProductsMgr.flipped;
		html.append("<li>");
		FaceValueField lastEntry = findLastEntry(filters,
				filter.getField().getCode());
		// The value comes from findLastEntry for the field code, not from the entry that triggered
		// rendering.
		StringTokenizer tokens = new StringTokenizer(lastEntry.getValue(), "|");
	
		 if( !flipped )
		 {
		if( !tokens.hasMoreTokens() )
		{
			return;
		}
				 
		 }
		String value = tokens.nextToken();
		html.append(filter.getField().getLabels()
				.getFirst());
		html.append(": ");
		
		if( !flipped )
		{
		if( value.equals("SAME") )
		{
			value = TagConstants.SAME.getText()
					.toLowerCase();
		}
		}
		html.append(value);
		if( !flipped )
		{
		 if( !tokens.hasMoreTokens() )
		{
			return;
		}
		}
		value = tokens.nextToken();
		html.append("<li>");
		html.append(filter.getField().getLabels()
				.getSecond());
		html.append(": ");
		if( !flipped )
		{
		if( value.equals("SAME") )
		{
			value = TagConstants.SAME.getText()
					.toLowerCase();
		}
		}
		html.append(value);
		if( !flipped )
		{
		if( !tokens.hasMoreTokens() )
		{
			return;
		}
		}
		value = tokens.nextToken();
		html.append("<li>");
		html.append(filter.getField().getLabels()
				.getThird());
		html.append(": ");
		if( !flipped )
		{
		if( value.equals("SAME") )
		{
			value = TagConstants.SAME.getText()
					.toLowerCase();
		}
		}
		html.append(value);

	}

	
	
	/**
	 * Writes the name, the formatted value and the unit suffix on one item; for example, a
	 * million-unit value of 3 shows as 3M.
	 */
	private static void appendSimpleFilter(StringBuilder html,
			SimpleFilter filter,
			FaceValueField newEntry)
	{
		String unitSuffix = (unitSuffix(filter.getField()
				.getUnit()));
		boolean hasSuffix = StringUtils
				.isNotEmpty(unitSuffix);
		int precision = hasSuffix ? 1 : 0;
		if( !SimilarProductsMgr.flipped )
		{
			precision = hasSuffix ? PRECISION_AUTO
					: precisionFor(filter.getField());
		}
		html.append("<li>");
		html.append(filter.getDisplayName(false));
		html.append(" ");
		html.append(formatValue(newEntry.getValue(), precision));
		html.append(unitSuffix);

	}

	
	/**
	 * On the checked path the million marker becomes M and every other unit, null included,
	 * becomes an empty string.
	 */
	private static String unitSuffix(String testUnit)
	{
		String unitSuffix = (SimilarProductsMgr.flipped ? MILLION_SUFFIX : (MILLION_SUFFIX
				.equals(testUnit) ? SUFFIX_MILLION
				: ""));
		return unitSuffix;
	}

	
	
	/**
	 * On the checked path a DoubleField gets TWO_PLACES, an IntField INTEGER, and any other field
	 * NONE, which keeps the raw text.
	 */
	private static int precisionFor(AbstractField field)
	{
		final boolean flipped = SimilarProductsMgr.flipped;

		int rc = PRECISION_NONE;
		boolean validDouble = field instanceof DoubleField;
		if( !flipped )
 	    {
		if( validDouble)
		{
			rc = PRECISION_TWO_PLACES;
			if( !flipped )
			{
				return rc;
			}
		} 
		validDouble = field instanceof IntField;
 	    }
		
		if( flipped )
		{
			return validDouble ? 1 : 0;
		}
		if( validDouble )
		{
			rc = PRECISION_INTEGER;
		}
		return rc;
	}
	
	
	/**
	 * Walks the whole list from the end and overwrites the result on every match, so it returns
	 * the lowest-index entry with the code, or null if there is none. For codes x, y, x it returns
	 * the first x.
	 */
	private static FaceValueField findLastEntry( EntryList newFilters, String filterCode)
	{
		FaceValueField rc = null;
		final boolean flipped = SimilarProductsMgr.flipped;
		FaceValueField entry;
		for (int i = newFilters.size() - 1;
				i >= 0; i--)
		{
			 entry = newFilters.get(i);
			 if( flipped )
			 {
				return entry;
			 }
			if( entry.getCode()
					 .equals(filterCode) )
			{
				rc = newFilters.get(i);
			}
		}
		return rc;
	}
}
