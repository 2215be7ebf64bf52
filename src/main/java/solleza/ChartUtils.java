/*
 * Static helpers for chart code: time constants, parsing of GMT timestamps, building name and
 * lookup keys from symbols, exchanges and combo names, rounding, and text for high/low items and
 * calendar keys. Several methods branch on the static ChartModel.enabled flag, so their results
 * change with that flag. createChartSettings turns one contract plus period, style and range into
 * a TwsChartSettings holding a single graph. The only mutable shared state is the cached
 * previous-Sunday date.
 */
package solleza;

import solleza.data.HighLowDataItem;
import solleza.settings.AccessTag;
import solleza.settings.ChartStyle;
import solleza.settings.TimePeriod;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import jclient.AppContext;
import jclient.Contract2;

import belvalio.chart.ChartContractData;
import belvalio.chart.GraphKey;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import jutils.CalendarUtils;
import jutils.DateCalendar;
import jutils.StringUtils;

/** Number and string utilities.*/
public class ChartUtils{

  public static final long MAX_MILLIS = Long.MAX_VALUE;

  public static final long LONG_MAX = Long.MAX_VALUE;

  public static final long LONG_MIN = Long.MIN_VALUE;

  /**
   * Matches the fixed character positions parseTimestamp reads: a dash at index 8 and colons at 11
   * and 14.
   */
  public static final String DATE_TIME_PATTERN = "yyyyMMdd-HH:mm:ss";

  public static final long MILLIS_PER_SECOND = 1000L;

  public static final long MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;

  public static final long MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;

  public static final long SEVEN_HOURS_MILLIS = 7 * MILLIS_PER_HOUR;

  public static final long THIRTY_FIVE_HOURS_MILLIS = 35 * MILLIS_PER_HOUR;

  public static final long HALF_DAY_MILLIS = 12 * MILLIS_PER_HOUR;

  public static final long MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;

  /**
   * Fixed at 365 days, so leap days are not counted.
   */
  public static final long MILLIS_PER_YEAR = 365 * MILLIS_PER_DAY;

  public static final long MILLIS_PER_31_DAYS = 31 * MILLIS_PER_DAY;

  public static final long MILLIS_PER_WEEK = 7 * MILLIS_PER_DAY;

  public static final long MILLIS_PER_93_DAYS = 93 * MILLIS_PER_DAY;

  public static final int ONE = 1;

  public static final int SECONDS_PER_MINUTE = 60;

  public static final int SECONDS_PER_HOUR = 60 * SECONDS_PER_MINUTE;

  public static final int SECONDS_PER_DAY = 24 * SECONDS_PER_HOUR;

  public static final int SECONDS_PER_31_DAYS = 31 * SECONDS_PER_DAY;

  public static final int SECONDS_PER_WEEK = 7 * SECONDS_PER_DAY;

  public static final int SECONDS_PER_7_HOURS = 7 * SECONDS_PER_HOUR;

  public static final int MINUTES_PER_HOUR = 60;

  public static final long DAYS_30 = 30;

  public static final long DAYS_PER_WEEK = 7;

  public static final int HOURS_PER_DAY = 24;

  public static final int DAYS_PER_YEAR = 365;

  public static final String OSMA_NAME = "OSMA";

  public static final String COMBO_PREFIX = "_COMBO__";

  /**
   * Once getPreviousSunday sets this, it is reused as is, even on later days.
   */
  private static DateCalendar previousSunday;

  /**
   * With ChartModel.enabled false, a null value maps to Double.MAX_VALUE; otherwise the value is
   * read with doubleValue.
   */
  public static double numberToDouble(Number value){
    if(!ChartModel.enabled){
      if(value == null){
        return Double.MAX_VALUE;
      }
    }
    return value.doubleValue();
  }

  /**
   * Reads fixed positions, so the text must follow DATE_TIME_PATTERN; the separators at indexes 8,
   * 11 and 14 are skipped, not checked. The fields are taken as GMT, so the result does not depend
   * on the default time zone.
   */
  public static long parseTimestamp(String ts){
    int year = Integer.parseInt(ts.substring(0, 4));
    // Calendar months are zero-based, so a text month of 01 becomes 0.
    int month = Integer.parseInt(ts.substring(4, 6)) - 1;
    int day = Integer.parseInt(ts.substring(6, 8));
    int hour = Integer.parseInt(ts.substring(9, 11));
    int minute = Integer.parseInt(ts.substring(12, 14));
    int second = Integer.parseInt(ts.substring(15, 17));
    GregorianCalendar c = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
    c.set(year, month, day, hour, minute, second);
    // A new GregorianCalendar starts at the current instant and set(...) leaves milliseconds
    // alone, so they are zeroed to make equal text give equal millis.
    c.set(Calendar.MILLISECOND, 0);
    return c.getTimeInMillis();
  }

  /**
   * Plain long product; results beyond the long range wrap around as in ordinary Java arithmetic.
   */
  public static long multiply(long value, long multiplier){
    return value * multiplier;
  }

  /**
   * Gives symbol@exchange; the char is appended as a character because the left operand is already
   * a String.
   */
  public static String combineWithAt(String symbol, String exchange){
    return symbol + '@' + exchange;
  }

  /**
   * Puts the contract's short name in the exchange slot, so this key can differ from
   * combineWithAt(symbol, exchange).
   */
  public static String contractKey(Contract2 contract){
    return combineWithAt(contract.getSymbol(), contract.getShortName());
  }

  /**
   * Only the first contract in the graph's list is used; both names share its symbol@exchange
   * prefix, followed by Bid or Ask.
   */
  public static String[] bidAskNames(TwsGraphSettings settings){
    ChartContractData contract = (ChartContractData)settings.getContracts().getContractList().get(0);
    String key = combineWithAt(contract.getSymbol(), contract.getExchange());
    return new String[]{key + " Bid", key + " Ask"};
  }

  public static String[] comboNames(String comboName, TwsGraphSettings settings){
    return settings.getComboRegistry().getComboNames(settings, toComboKey(comboName));
  }

  /**
   * isComboKey recognises keys built here by this same prefix.
   */
  public static String toComboKey(String comboName){
    return COMBO_PREFIX + comboName;
  }

  /**
   * With ChartModel.enabled false: if the app uses combo keys the settings' key id is returned,
   * otherwise the settings' own isCombo decides. With the flag true, the app-wide setting alone
   * decides. A combo result reads symbol, space, sec type, @, exchange.
   */
  public static String settingsKey(TwsGraphSettings settings){
    boolean combo = AppContext.current().isUseComboKeys();
    if(!ChartModel.enabled){
      if(combo){
        return settings.getKey().getId();
      }
      combo = settings.isCombo();
    }
    return combo ?
        settings.getSymbol() + " " + settings.getSecType() + '@' + settings.getExchange() : settings.getKey().getId();
  }

  public static boolean isComboKey(String key){
    return key.startsWith(COMBO_PREFIX);
  }

  /**
   * Math.round rounds halves upward, so 2.5 gives 3 and -2.5 gives -2; the cast to int keeps only
   * the low 32 bits of larger results.
   */
  public static int roundToInt(double value){
    return (int)roundToLong(value);
  }

  public static long roundToLong(double value){
    return Math.round(value);
  }

  /**
   * Computed only while ChartModel.enabled is false and nothing is cached yet; with the flag true
   * the field is returned as it stands.
   */
  public static DateCalendar getPreviousSunday(){
    if(!ChartModel.enabled){
      if(previousSunday == null){
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so this counts days since Sunday: a
        // Wednesday gives 3, a Sunday gives 0 and yields today.
        int dayOfWeek = DateCalendar.today().get(Calendar.DAY_OF_WEEK) - 1;
        GregorianCalendar c = new GregorianCalendar();
        c.set(Calendar.YEAR, DateCalendar.today().get(Calendar.YEAR));
        // Early in the year this day number can drop to zero or below; a lenient GregorianCalendar
        // carries it back into the previous year.
        c.set(Calendar.DAY_OF_YEAR, DateCalendar.today().get(Calendar.DAY_OF_YEAR) - dayOfWeek);
        CalendarUtils.normalize(c);
        previousSunday = new DateCalendar(c.getTimeInMillis());
        StringUtils.debug(" previous sunday: " + previousSunday.toDateString());
      }
    }
    return previousSunday;
  }

  /**
   * Copies the contract's identifying fields into one new enabled graph, files it in a new chart
   * settings under a key built from the graph key and its combo registry, then applies period,
   * date range and the useRTH flag.
   */
  public static TwsChartSettings createChartSettings(Contract2 contract, AccessTag accessTag,
                                                     TimePeriod timePeriod, ChartStyle style, boolean useRTH,
                                                     DateCalendar startDate, DateCalendar endDate){
    TwsGraphSettings graph = new TwsGraphSettings();
    graph.setConId(contract.getConId());
    graph.setSymbol(contract.getSymbol());
    graph.setSecType(contract.getSecType());
    graph.setCurrency(contract.getCurrency());
    graph.setExchange(contract.getExchange());
    graph.setPrimaryExchange(contract.getPrimaryExchange());
    graph.setLocalSymbol(contract.getLocalSymbol());
    graph.setRoutingExchange(contract.getSecType().getRoutingExchange(contract));
    graph.setMultiplier(String.valueOf(contract.getMultiplier()));
    graph.setContractKey(ChartUtils.contractKey(contract));
    graph.setDisplayText(TwsChartSettings.describeGraphWithValues(contract, accessTag));
    graph.setAccessTag(accessTag);
    graph.setChartStyle(style);
    graph.setPrimary(contract.isPrimary());
    graph.setEnabled(true);
    graph.setCategory(contract.getDetails().getCategory());
    graph.setTradingClass(contract.getTradingClass());
    graph.setConIdValue(contract.getConId());
    graph.setSecIdValue(contract.getSecIdValue());
    graph.setLastTradeDate(contract.getMaturity());
    graph.setContract(contract);
    TwsChartSettings chartSettings = new TwsChartSettings();
    GraphKey key = TwsGraphSettings.keyOf(graph.getKey(), graph.getComboRegistry());
    chartSettings.getGraphs().put(key, graph);
    chartSettings.setTimePeriod(timePeriod);
    chartSettings.setDateAndTimeFrom(startDate);
    chartSettings.setDateAndTimeTo(endDate);
    chartSettings.setUseRTH(useRTH);
    return chartSettings;
  }

  /**
   * With ChartModel.enabled false, empty items and items whose start fails the millis check give
   * null. Otherwise the result is a date followed either by a short time range in parentheses or
   * by a month/day plus time for each end.
   */
  public static String describeHighLowItem(HighLowDataItem item, DateFormat format, long duration){
    if(!ChartModel.enabled){
      if(item.isEmpty()){
        return null;
      }
    }
    long start = item.getStartTime();
    boolean valid = StringUtils.isValidMillis(start);
    int range = valid ? 1 : 0;
    if(!ChartModel.enabled){
      if(!valid){
        StringUtils.warn("invalid start time");
        return null;
      }
      // 1 when the item spans less than a day, otherwise 0
      range = duration < MILLIS_PER_DAY ? -1 : duration == MILLIS_PER_DAY ? 0 : 1;
      range = range < 0 ? 1 : 0;
    }
    // When range is 0 the leading date comes from the item's end, while endDate always holds the
    // start's date, so a span of a day or more takes the short form only if both ends print the
    // same date part.
    String startDate = range != 0 ? formatDatePart(new Date(start), format) : formatDatePart(item.getEndDate(), format);
    String endDate = formatDatePart(new Date(start), format);
    boolean sameDate = range != 0 || StringUtils.isSameText(startDate, endDate);
    if(!ChartModel.enabled){
      // Short form, for example date (09:30-10:30) for a one-hour item; it is reached only with
      // the flag false.
      if(sameDate){
        startDate +=
            " (" + formatTimePart(new Date(start), format) +
            '-' + formatTimePart(item.getEndDate(), format) + ')';
        return startDate;
      }
    }
    // Both ends are shown in the format's time zone so the month/day agrees with the formatted
    // times.
    DateCalendar startDateCalendar = new DateCalendar(start);
    startDateCalendar.setTimeZone(format.getTimeZone());
    DateCalendar endDateCalendar = new DateCalendar(item.getEndDate().getTime());
    endDateCalendar.setTimeZone(format.getTimeZone());
    startDate +=
        " (" + formatMonthDay(startDateCalendar)
        + " " + formatTimePart(new Date(start), format)
        + "-" + formatMonthDay(endDateCalendar)
        + " " + formatTimePart(item.getEndDate(), format) + ")";
    return startDate;
  }

  /**
   * Takes the text before the first space of the formatted value, and an empty string when there
   * is no space or it comes first, so the format must print date, space, time.
   */
  private static String formatDatePart(Date timestamp, DateFormat format){
    String date = format.format(timestamp);
    int separatorIndex = date.indexOf(" ");
    if(separatorIndex > 0){
      return date.substring(0, separatorIndex);
    }
    return "";
  }

  /**
   * Counterpart of formatDatePart: everything after the first space, trimmed.
   */
  private static String formatTimePart(Date timestamp, DateFormat format){
    String date = format.format(timestamp);
    int separatorIndex = date.indexOf(" ");
    if(separatorIndex > 0){
      return date.substring(separatorIndex).trim();
    }
    return "";
  }

  /**
   * Calendar months are zero-based, hence the +1; neither part is zero-padded.
   */
  private static String formatMonthDay(DateCalendar calendar){
    int month = calendar.get(Calendar.MONTH);
    int day = calendar.get(Calendar.DAY_OF_MONTH);
    return String.valueOf(month + 1) + "/" + day;
  }

  /**
   * Builds yyyyMMdd HH:mm:ss plus the zone id. Calendar.HOUR runs 0-11, so with ChartModel.enabled
   * false a PM hour adds 12 (3 PM gives 15) and the last field is the seconds; with the flag true
   * the hour stays 0-11 and the last field holds the AM_PM value, 0 or 1.
   */
  public static String formatCalendarKey(GregorianCalendar calendar){
    int hour = calendar.get(Calendar.HOUR);
    int ampm = calendar.get(Calendar.AM_PM);
    int seconds = ampm;
    if(!ChartModel.enabled){
      if(ampm == Calendar.PM){
        hour += 12;
      }
      seconds = calendar.get(Calendar.SECOND);
    }
    String sec = padTwoDigits(seconds);
    String min = padTwoDigits(calendar.get(Calendar.MINUTE));
    String hr = padTwoDigits(hour);
    String day = padTwoDigits(calendar.get(Calendar.DAY_OF_MONTH));
    String month = padTwoDigits(calendar.get(Calendar.MONTH) + 1);
    String year = new Integer(calendar.get(Calendar.YEAR)).toString();
    String date = year + month + day;
    String time = hr + ":" + min + ":" + sec;
    return (date + ' ' + time + ' ' + calendar.getTimeZone().getID());
  }

  /**
   * Adds one leading zero below 10, so 7 gives 07 and 12 stays 12.
   */
  private static String padTwoDigits(int value){
    String s = String.valueOf(value);
    if(value < 10){
      s = "0" + s;
    }
    return s;
  }
}
