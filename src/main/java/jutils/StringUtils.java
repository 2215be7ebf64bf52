package jutils;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import jalrotor.def.AccountSpec;

import obtator.jutils.AppLog;

/**
 * String and logging helpers, and the small number, window and thread helpers that the program
 * shares. Double.MAX_VALUE and Integer.MAX_VALUE mark a value that is not set.
 */
public class StringUtils {
    private static final Object LOCK = new Object();
    private static final Object MUTEX = new Object();
    private static final Object UI_LOCK = new Object();
    private static final Object LOG_LOCK = new Object();
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(new java.util.concurrent.ThreadFactory() {
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "StringUtils-background");
            t.setDaemon(true);
            return t;
        }
    });
    private static final double EPSILON = 1e-10;

    public static boolean debug;
    public static boolean debugMode;
    public static boolean devMode;
    public static boolean testMode;
    public static boolean twsMode = true;
    public static boolean limitedMode;
    public static boolean offline;
    public static boolean reportingEnabled;
    public static boolean loggingEnabled;
    public static boolean chatEnabled;
    public static boolean automationEnabled;
    public static boolean pasteAllowed = true;
    public static boolean nativeLook;
    public static boolean defaultLogon;
    public static boolean useNames;
    public static boolean lowerWindows = true;
    public static String defaultTitle = "Message";

    private static obtator.jutils.StatusHandler diagnostics;

    private StringUtils() {
    }

    // ---------------------------------------------------------------- logging

    public static void logError(String message) {
        AppLog.error(message);
    }

    public static void logError(String message, Throwable t) {
        error(message, t);
    }

    public static void logError(Throwable t) {
        logException(t);
    }

    public static void log(String message) {
        AppLog.log(message);
    }

    public static void log(Throwable t) {
        AppLog.error(t);
    }

    /**
     * Logs each element on its own line.
     */
    public static void log(Object[] items) {
        if (items == null) {
            log("null");
            return;
        }
        for (int i = 0; i < items.length; i++)
            log(String.valueOf(items[i]));
    }

    public static void info(String message) {
        AppLog.info(message);
    }

    public static void logInfo(String message) {
        AppLog.info(message);
    }

    public static void logMessage(String message) {
        AppLog.log(message);
    }

    public static void notice(String message) {
        AppLog.info(message);
    }

    public static void imp(String message) {
        AppLog.info(message);
    }

    public static void n(String message) {
        AppLog.n(message);
    }

    public static void m(String message) {
        AppLog.log(message);
    }

    public static void logDetail(String message) {
        AppLog.logDetail(message);
    }

    public static void logDebug(String message) {
        if (isDebug())
            AppLog.logDetail(message);
    }

    public static void debug(String message) {
        logDebug(message);
    }

    public static void trace(String message) {
        AppLog.logDetail(message);
    }

    public static void logTrace(Throwable t) {
        AppLog.warning(String.valueOf(t), t);
    }

    public static void warn(String message) {
        AppLog.warning(message);
    }

    public static void warning(String message) {
        AppLog.warning(message);
    }

    public static void logWarning(String message) {
        AppLog.warning(message);
    }

    public static void q(String message) {
        AppLog.warning(message);
    }

    public static void error(String message) {
        AppLog.error(message);
    }

    public static void err(String message) {
        AppLog.error(message);
    }

    public static void printError(String message) {
        AppLog.error(message);
    }

    public static void reportError(String message) {
        AppLog.error(message);
    }

    public static void error(String message, Throwable t) {
        AppLog.error(message, t);
        report(t);
    }

    public static void d(String message, Throwable t) {
        error(message, t);
    }

    public static void error(Throwable t) {
        logException(t);
    }

    public static void err(Throwable t) {
        logException(t);
    }

    public static void exception(Throwable t) {
        logException(t);
    }

    public static void g(Throwable t) {
        logException(t);
    }

    public static void logThrowable(Throwable t) {
        logException(t);
    }

    public static void logException(Throwable t) {
        AppLog.logException(t);
        report(t);
    }

    public static void logException(String message, Throwable t) {
        AppLog.logException(message, t);
        report(t);
    }

    /**
     * Hands the throwable to the problem reporter once one is registered.
     */
    private static void report(Throwable t) {
        obtator.jutils.StatusHandler d = diagnostics;
        if (d != null && t != null)
            d.onError(t);
    }

    public static void setDiagnostics(obtator.jutils.StatusHandler d) {
        diagnostics = d;
    }

    /**
     * The full stack trace of the throwable as text.
     */
    public static String stackTrace(Throwable t) {
        StringWriter w = new StringWriter();
        t.printStackTrace(new PrintWriter(w));
        return w.toString();
    }

    /**
     * Logs an error with the caller's stack when the condition does not hold.
     */
    public static void assertTrue(boolean condition) {
        if (!condition)
            AppLog.error("Assertion failed", new AssertionError());
    }

    /**
     * Logs the message as an error with the caller's stack when the condition does not hold.
     */
    public static void check(boolean condition, String message) {
        if (!condition)
            AppLog.error(message, new AssertionError(message));
    }

    public static void checkNotNull(Object value) {
        if (value == null)
            throw new NullPointerException();
    }

    /**
     * Starts timing a named step; stopTimer logs how long it took.
     */
    public static LogTimer startTimer(String name) {
        return new LogTimer(name);
    }

    public static void stopTimer(LogTimer timer) {
        if (timer != null)
            timer.stop();
    }

    public static Object getLock() {
        return LOCK;
    }

    public static Object getMutex() {
        return MUTEX;
    }

    public static Object uiLock() {
        return UI_LOCK;
    }

    public static Object logLock() {
        return LOG_LOCK;
    }

    // ---------------------------------------------------------------- modes

    public static boolean isDebug() {
        return debug || isDebugEnabled();
    }

    public static boolean isDebugMode() {
        return debugMode || isDebug();
    }

    public static boolean isDebugEnabled() {
        return obtator.jutils.AppFlags.isDebugEnabled();
    }

    public static boolean isDevMode() {
        return devMode || AppLog.isDevMode();
    }

    public static boolean isTestMode() {
        return testMode;
    }

    public static boolean isTwsMode() {
        return twsMode;
    }

    public static boolean isLimitedMode() {
        return limitedMode;
    }

    public static boolean isOffline() {
        return offline;
    }

    public static boolean isReportingEnabled() {
        return reportingEnabled;
    }

    public static boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public static boolean isChatEnabled() {
        return chatEnabled;
    }

    public static boolean isAutomationEnabled() {
        return automationEnabled;
    }

    public static boolean isPasteAllowed() {
        return pasteAllowed;
    }

    public static boolean isNativeLook() {
        return nativeLook;
    }

    public static boolean isDefaultLogon() {
        return defaultLogon;
    }

    public static boolean useNames() {
        return useNames;
    }

    public static boolean canLowerWindows() {
        return lowerWindows;
    }

    public static ClassLoader currentContext() {
        return Thread.currentThread().getContextClassLoader();
    }

    public static boolean isClipboardSupported() {
        try {
            java.awt.Toolkit.getDefaultToolkit().getSystemClipboard();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static String defaultTitle() {
        return defaultTitle;
    }

    // ---------------------------------------------------------------- text

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isBlank(Object o) {
        return o == null || isBlank(o.toString());
    }

    /** Two names that are the same; two missing names are the same too. */
    public static boolean equalsName(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** A code that is given, not blank. */
    public static boolean isSpecified(String code) {
        return !isBlank(code);
    }

    /** An exchange rate one can multiply and divide by: set and above zero. */
    public static boolean isValidRate(double rate) {
        return isValid(rate) && rate > 0;
    }

    public static boolean isNotBlank(String s) {
        return !isBlank(s);
    }

    public static boolean hasText(String s) {
        return !isBlank(s);
    }

    public static boolean isSet(String s) {
        return !isEmpty(s);
    }

    /**
     * True for text that holds something to show.
     */
    public static boolean f(String s) {
        return isNotEmpty(s);
    }

    /**
     * True for a value that holds something to show: a set value.
     */
    public static boolean f(double d) {
        return isValid(d);
    }

    /**
     * An account or group spec that names nothing.
     */
    public static boolean isEmptySpec(Object spec) {
        return spec == null || isBlank(spec.toString());
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public static String notNull(String s) {
        return nullToEmpty(s);
    }

    public static String nonNull(String s) {
        return nullToEmpty(s);
    }

    public static String a(String s) {
        return nullToEmpty(s);
    }

    public static String safeString(String s) {
        return nullToEmpty(s);
    }

    public static String asString(Object o) {
        return o == null ? "" : o.toString();
    }

    public static String asText(Object o) {
        return asString(o);
    }

    public static String toText(Object o) {
        return asString(o);
    }

    public static String toDisplayString(Object o) {
        return asString(o);
    }

    /**
     * Text to show; missing text shows as "???".
     */
    public static String toDisplay(String s) {
        return isEmpty(s) ? "???" : s;
    }

    /**
     * The text in parentheses, the form a second name is shown in.
     */
    public static String toAlternateText(String s) {
        return "(" + nullToEmpty(s) + ")";
    }

    /**
     * Trimmed, with runs of white space made one blank; null stays null.
     */
    public static String normalize(String s) {
        return s == null ? null : s.trim().replaceAll("\\s+", " ");
    }

    /**
     * Trimmed, with line breaks and tabs made blanks; null gives "".
     */
    public static String clean(String s) {
        return s == null ? "" : s.replace('\n', ' ').replace('\r', ' ').replace('\t', ' ').trim();
    }

    public static boolean areEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean areEqual(int a, int b) {
        return a == b;
    }

    public static boolean equal(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean isEqual(Object a, Object b) {
        return areEqual(a, b);
    }

    /** Equal values, or both null. */
    public static boolean equals(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean isEqual(double a, double b) {
        return Math.abs(a - b) < EPSILON;
    }

    public static boolean safeEquals(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean nullSafeEquals(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean isSameValue(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean listsEqual(List a, List b) {
        return areEqual(a, b);
    }

    /**
     * Equal ignoring surrounding blanks; null equals "".
     */
    public static boolean sameText(String a, String b) {
        return nullToEmpty(a).trim().equals(nullToEmpty(b).trim());
    }

    public static boolean isSameText(String a, String b) {
        return sameText(a, b);
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    /**
     * True when the pattern is empty or equals the value, ignoring case.
     */
    public static boolean matches(String value, String pattern) {
        return isEmpty(pattern) || equalsIgnoreCase(value, pattern);
    }

    public static int hash(Object o) {
        return o == null ? 0 : o.hashCode();
    }

    public static int hashOf(Object o) {
        return hash(o);
    }

    public static int hashCodeOf(Object o) {
        return hash(o);
    }

    public static int nullSafeHashCode(Object o) {
        return hash(o);
    }

    public static boolean isNumber(String s) {
        if (isBlank(s))
            return false;
        try {
            Double.parseDouble(s.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isNumeric(String s) {
        return isNumber(s);
    }

    /**
     * The number in the text; text that is no number is refused (NumberUtils.parseDouble gives
     * Double.MAX_VALUE for it instead).
     */
    public static double parseDouble(String s) throws java.text.ParseException {
        if (!isNumber(s))
            throw new java.text.ParseException("not a number: " + s, 0);
        return Double.parseDouble(s.trim());
    }

    /**
     * True when the name holds a character that a file name cannot hold.
     */
    public static boolean hasInvalidCharacters(String s) {
        if (s == null)
            return false;
        for (int i = 0; i < s.length(); i++) {
            if ("\\/:*?\"<>|".indexOf(s.charAt(i)) >= 0 || Character.isISOControl(s.charAt(i)))
                return true;
        }
        return false;
    }

    /**
     * A dotted IPv4 address or a host name.
     */
    public static boolean isValidIp(String s) {
        if (isBlank(s))
            return false;
        String[] parts = s.trim().split("\\.", -1);
        boolean numeric = true;
        for (int i = 0; i < parts.length; i++) {
            if (!parts[i].matches("\\d{1,3}"))
                numeric = false;
        }
        if (numeric) {
            if (parts.length != 4)
                return false;
            for (int i = 0; i < parts.length; i++) {
                if (Integer.parseInt(parts[i]) > 255)
                    return false;
            }
            return true;
        }
        return s.trim().matches("[A-Za-z0-9]([A-Za-z0-9.-]*[A-Za-z0-9])?");
    }

    public static String escapeHtml(String s) {
        if (s == null)
            return "";
        StringBuffer buf = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '<': buf.append("&lt;"); break;
                case '>': buf.append("&gt;"); break;
                case '&': buf.append("&amp;"); break;
                case '"': buf.append("&quot;"); break;
                default: buf.append(c);
            }
        }
        return buf.toString();
    }

    /**
     * Fills the pattern's %s or {0}, {1}... places with the arguments.
     */
    public static String format(String pattern, String[] args) {
        if (pattern == null)
            return null;
        if (pattern.indexOf("%s") >= 0)
            return String.format(pattern, (Object[]) args);
        return obtator.jutils.AppFlags.format(pattern, args);
    }

    public static String format(String pattern, String arg) {
        return format(pattern, new String[] { arg });
    }

    /**
     * Backslash escapes (\\n, \\t, \\\\ and an escaped character) replaced by what they stand for.
     */
    public static String unescape(String s) {
        if (s == null || s.indexOf('\\') < 0)
            return s;
        StringBuffer buf = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                char n = s.charAt(++i);
                buf.append(n == 'n' ? '\n' : n == 't' ? '\t' : n);
            } else {
                buf.append(c);
            }
        }
        return buf.toString();
    }

    /**
     * Literal "\n" marks in bundle text become the separator.
     */
    public static String replace(String text, String separator) {
        return text == null ? null : text.replace("\\n", separator);
    }

    public static String replace(String text, String from, String to) {
        return text == null ? null : text.replace(from, to);
    }

    /** The parts between matches of the separator pattern; trailing empty parts are left out. */
    public static String[] split(String s, String separator) {
        if (s == null)
            return new String[0];
        return s.split(separator);
    }

    /**
     * The non-empty, trimmed tokens between commas, semicolons or blanks.
     */
    public static List tokenize(String s) {
        List list = new ArrayList();
        if (s == null)
            return list;
        StringTokenizer st = new StringTokenizer(s, ",; \t\n");
        while (st.hasMoreTokens())
            list.add(st.nextToken());
        return list;
    }

    public static List toList(String s) {
        return tokenize(s);
    }

    public static List splitToList(String s) {
        return tokenize(s);
    }

    public static String join(Object[] items) {
        return join(items == null ? null : Arrays.asList(items), ", ");
    }

    public static String join(Collection items) {
        return join(items, ", ");
    }

    /**
     * The non-null items with the separator between them.
     */
    public static String join(Collection items, String separator) {
        if (items == null)
            return "";
        StringBuffer buf = new StringBuffer();
        for (Iterator it = items.iterator(); it.hasNext();) {
            Object o = it.next();
            if (o == null)
                continue;
            if (buf.length() > 0)
                buf.append(separator);
            buf.append(o);
        }
        return buf.toString();
    }

    public static String listToString(List items) {
        return join(items, ", ");
    }

    /**
     * The items between the separator, with a line break before an item that would make the line
     * longer than width.
     */
    public static String wrap(String text, String separator, String lineBreak, int width) {
        if (text == null)
            return "";
        String[] items = split(text, separator);
        StringBuffer buf = new StringBuffer();
        int lineLength = 0;
        for (int i = 0; i < items.length; i++) {
            String item = items[i];
            if (i > 0) {
                buf.append(separator);
                lineLength += separator.length();
                if (lineLength + item.length() > width) {
                    buf.append(lineBreak);
                    lineLength = 0;
                }
            }
            buf.append(item);
            lineLength += item.length();
        }
        return buf.toString();
    }

    public static String getParentPath(String path) {
        if (path == null)
            return null;
        return new File(path).getParent();
    }

    /**
     * Copies the file; false when it could not be copied.
     */
    public static boolean copyFile(String from, String to) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(from);
            out = new FileOutputStream(to);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0)
                out.write(buf, 0, n);
            return true;
        } catch (Exception e) {
            logException("Cannot copy " + from + " to " + to, e);
            return false;
        } finally {
            try {
                if (in != null)
                    in.close();
                if (out != null)
                    out.close();
            } catch (Exception e) {
            }
        }
    }

    // ---------------------------------------------------------------- numbers

    public static boolean isUnset(double d) {
        return d == Double.MAX_VALUE;
    }

    public static boolean isUnset(int i) {
        return i == Integer.MAX_VALUE;
    }

    public static boolean isSet(double d) {
        return !isUnset(d) && !Double.isNaN(d);
    }

    public static boolean isValid(double d) {
        return isSet(d);
    }

    public static boolean isValidDouble(double d) {
        return isSet(d) && !Double.isInfinite(d);
    }

    public static boolean isValidInt(int i) {
        return i != Integer.MAX_VALUE;
    }

    public static boolean isValidPrice(double d) {
        return isSet(d) && !Double.isInfinite(d);
    }

    public static boolean isValidTime(long t) {
        return t > 0 && t != Long.MAX_VALUE;
    }

    public static boolean isValidMillis(long t) {
        return isValidTime(t);
    }

    public static boolean isValidPort(int port) {
        return port > 0 && port <= 65535;
    }

    public static boolean isInvalid(double d) {
        return !isValid(d);
    }

    public static boolean isUndefined(double d) {
        return !isValid(d);
    }

    public static boolean isNull(double d) {
        return !isValid(d);
    }

    public static boolean isEmpty(double d) {
        return !isValid(d);
    }

    public static boolean isBlank(double d) {
        return !isValid(d);
    }

    public static boolean isNotAvailable(double d) {
        return !isValid(d);
    }

    public static boolean isNotAvailableInt(int i) {
        return isUnset(i);
    }

    public static boolean isEmptyValue(int i) {
        return isUnset(i);
    }

    public static boolean isZero(double d) {
        return Math.abs(d) < EPSILON;
    }

    /**
     * A quantity that is set and not zero.
     */
    public static boolean hasQuantity(int quantity) {
        return quantity != 0 && !isUnset(quantity);
    }

    public static boolean isZero(int i) {
        return i == 0;
    }

    public static boolean isNonZero(double d) {
        return !isZero(d);
    }

    public static boolean isNegative(int i) {
        return i < 0;
    }

    public static boolean approxEquals(double a, double b, double tolerance) {
        return Math.abs(a - b) <= tolerance;
    }

    /**
     * Equal to within half of the increment.
     */
    public static boolean nearlyEqual(double a, double b, double increment) {
        return Math.abs(a - b) < increment / 2;
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    /**
     * The least common multiple of the values; 1 for none.
     */
    public static int commonMultiple(int[] values) {
        int result = 1;
        for (int i = 0; i < values.length; i++) {
            int v = Math.abs(values[i]);
            if (v == 0)
                continue;
            result = result / gcd(result, v) * v;
        }
        return result;
    }

    private static int gcd(int a, int b) {
        while (b != 0) {
            int t = a % b;
            a = b;
            b = t;
        }
        return a;
    }

    private static String formatWith(String pattern, double d) {
        if (!isValid(d))
            return "";
        return new DecimalFormat(pattern).format(d);
    }

    public static String formatNumber(double d) {
        return formatWith("0.####", d);
    }

    public static String format(double d) {
        return formatNumber(d);
    }

    public static String display(double d) {
        return formatNumber(d);
    }

    public static String l(double d) {
        return formatWith("#,##0.00", d);
    }

    /**
     * Like l, with the currency sign of the default locale.
     */
    public static String m(double d) {
        if (!isValid(d))
            return "";
        return java.util.Currency.getInstance(java.util.Locale.getDefault()).getSymbol() + l(d);
    }

    public static String formatDouble(double d) {
        return formatWith("0.0#########", d);
    }

    public static String formatPrecise(double d) {
        return formatWith("#,##0.00######", d);
    }

    public static String formatShort(double d) {
        return formatWith("#,##0", d);
    }

    public static String formatValue(double d) {
        return formatWith("#,##0", d);
    }

    public static String formatAmount(double d) {
        return formatWith("#,##0.00", d);
    }

    public static String formatPrice(double d) {
        return formatWith("#,##0.00##", d);
    }

    public static String formatNumberText(double d) {
        return formatWith("#,##0.##", d);
    }

    public static String formatPercent(double d) {
        return formatWith("0.00'%'", d);
    }

    public static String formatPercentText(double d) {
        return formatWith("0.##'%'", d);
    }

    public static String formatChange(double d) {
        return formatWith("+0.00'%';-0.00'%'", d);
    }

    /**
     * Milliseconds as h:mm:ss, or m:ss under an hour.
     */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        long h = seconds / 3600;
        long m = (seconds % 3600) / 60;
        long s = seconds % 60;
        String ss = (s < 10 ? "0" : "") + s;
        if (h > 0)
            return h + ":" + (m < 10 ? "0" : "") + m + ":" + ss;
        return m + ":" + ss;
    }

    // ---------------------------------------------------------------- collections and reflection

    /**
     * The index at which the item goes to keep the list sorted, after equal items.
     */
    public static int insertionIndex(List list, Object item, Comparator comparator) {
        int low = 0;
        int high = list.size();
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (comparator.compare(list.get(mid), item) <= 0)
                low = mid + 1;
            else
                high = mid;
        }
        return low;
    }

    /**
     * The items in a new array of the given element type.
     */
    public static Object[] convertArray(Object[] items, Class elementType) {
        if (items == null) return null;
        Object[] result = (Object[]) java.lang.reflect.Array.newInstance(elementType, items.length);
        System.arraycopy(items, 0, result, 0, items.length);
        return result;
    }

    /**
     * Calls the named method without arguments that the class declares, also when it is not
     * public.
     */
    public static Object invoke(Object target, Class declaringClass, String methodName) {
        try {
            Method m = declaringClass.getDeclaredMethod(methodName, new Class[0]);
            m.setAccessible(true);
            return m.invoke(target, new Object[0]);
        } catch (Exception e) {
            logException("Cannot call " + methodName, e);
            return null;
        }
    }

    /**
     * Frees what the object holds: a window is disposed, a component leaves its parent, a
     * collection or map is cleared.
     */
    public static void dispose(Object o) {
        if (o instanceof Window) {
            ((Window) o).dispose();
        } else if (o instanceof Component) {
            Component c = (Component) o;
            if (c instanceof Container)
                ((Container) c).removeAll();
            if (c.getParent() != null)
                c.getParent().remove(c);
        } else if (o instanceof Collection) {
            ((Collection) o).clear();
        } else if (o instanceof Map) {
            ((Map) o).clear();
        }
    }

    public static void release(Object o) {
        dispose(o);
    }

    public static void cleanup(Object o) {
        dispose(o);
    }

    // ---------------------------------------------------------------- threads

    public static boolean sleep(long millis) {
        return AppLog.sleep(millis);
    }

    /**
     * Runs at once on the event thread, otherwise queues it there.
     */
    public static void execute(Runnable r) {
        if (SwingUtilities.isEventDispatchThread())
            r.run();
        else
            SwingUtilities.invokeLater(r);
    }

    public static void runOnEdt(Runnable r) {
        execute(r);
    }

    public static void runOnUiThread(Runnable r) {
        execute(r);
    }

    public static void invokeOnEdt(Runnable r) {
        execute(r);
    }

    /** Runs r on the event thread and returns when it has run. */
    public static void invokeAndWait(Runnable r) {
        if (SwingUtilities.isEventDispatchThread()) {
            r.run();
            return;
        }
        try {
            SwingUtilities.invokeAndWait(r);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void invokeLater(Runnable r) {
        SwingUtilities.invokeLater(r);
    }

    public static void runLater(Runnable r) {
        SwingUtilities.invokeLater(r);
    }

    public static void apply(Runnable r) {
        SwingUtilities.invokeLater(r);
    }

    public static void runInBackground(Runnable r) {
        BACKGROUND.execute(r);
    }

    public static void invokeAsync(Runnable r) {
        BACKGROUND.execute(r);
    }

    // ---------------------------------------------------------------- windows and dialogs

    public static Window getParentWindow(Component c) {
        return c == null ? null : SwingUtilities.getWindowAncestor(c);
    }

    public static void centerOnScreen(Window w) {
        obtator.jutils.AppFlags.centerOnScreen(w);
    }

    public static void centerWindow(Window w) {
        obtator.jutils.AppFlags.centerWindow(w);
    }

    public static void center(Window w) {
        centerWindow(w);
    }

    public static void c(Window w) {
        centerWindow(w);
    }

    public static void positionWindow(Window w) {
        centerWindow(w);
    }

    public static void placeWindow(Window w) {
        centerWindow(w);
    }

    /**
     * Places the window over its owner before it is shown.
     */
    public static void apply(Window w) {
        centerWindow(w);
    }

    /**
     * Sizes the window to its content (a window that was given a size keeps it), sets whether it can be
     * resized and centers it.
     */
    public static void setupWindow(Window w, boolean resizable) {
        if (w.getWidth() <= 0 || w.getHeight() <= 0)
            w.pack();
        if (w instanceof java.awt.Frame)
            ((java.awt.Frame) w).setResizable(resizable);
        else if (w instanceof java.awt.Dialog)
            ((java.awt.Dialog) w).setResizable(resizable);
        centerOnScreen(w);
    }

    public static void applyFont(Font font, Component c) {
        if (font == null || c == null)
            return;
        c.setFont(font);
        if (c instanceof Container) {
            Component[] children = ((Container) c).getComponents();
            for (int i = 0; i < children.length; i++)
                applyFont(font, children[i]);
        }
    }

    public static void showError(String message) {
        showError(null, message);
    }

    public static void showError(Component parent, String message) {
        JOptionPane.showMessageDialog(parent, message, defaultTitle(), JOptionPane.ERROR_MESSAGE);
    }

    public static void showWarning(Component parent, String message) {
        JOptionPane.showMessageDialog(parent, message, defaultTitle(), JOptionPane.WARNING_MESSAGE);
    }

    public static void showMessage(Component parent, String message) {
        JOptionPane.showMessageDialog(parent, message, defaultTitle(), JOptionPane.INFORMATION_MESSAGE);
    }

    /** Shows the pattern with its places filled by the arguments; the parent places the dialog when it is a component. */
    public static void showMessage(Object parent, String pattern, String... args) {
        showMessage(parent instanceof Component ? (Component) parent : null, format(pattern, args));
    }

    /**
     * Shows the text with its detail below it; the parent places the dialog when it is a
     * component.
     */
    public static void showInfo(Object parent, String text, String detail) {
        showMessage(parent instanceof Component ? (Component) parent : null, text + "\n" + detail);
    }

    public static boolean confirm(Component parent, String question) {
        return confirm(parent, question, JOptionPane.YES_NO_OPTION);
    }

    /**
     * True when the user answers yes (or OK) to the question; the int is the JOptionPane option
     * type.
     */
    public static boolean confirm(Component parent, String question, int optionType) {
        int answer = JOptionPane.showConfirmDialog(parent, question, defaultTitle(), optionType);
        return answer == JOptionPane.YES_OPTION;
    }

    /** Asks for a line of text, the initial value filled in; null when the user cancels. */
    public static String showInput(Component parent, String message, String initial) {
        return JOptionPane.showInputDialog(parent, message, initial);
    }

    /** True for a value that is set and not zero. */
    public static boolean isUsable(double d) {
        return isValid(d) && d != 0;
    }

    /** Places the window over the middle of its owner, or the screen when there is none. */
    public static void centerOn(Window w, Window owner) {
        w.setLocationRelativeTo(owner);
    }

    /** True when the account spec names the account: its account or group equals it; a null spec matches only null. */
    public static boolean isSame(AccountSpec spec, String account) {
        return spec == null ? account == null : areEqual(spec.getAcctOrGroup(), account);
    }

    /** Writes the text as one line to the console, when there is one. */
    public static void appendToConsole(java.io.PrintStream console, String text) {
        if (console != null) {
            console.println(text);
        }
    }

    /** The number as an object, for cells and raw values that take objects. */
    public static Object toObject(int value) {
        return Integer.valueOf(value);
    }

    /** A page that has no name yet takes the name it is given; a named one keeps its name. */
    public static boolean isEditableName(String pageName) {
        return isEmpty(pageName);
    }

    /** Whether a named page may take the new name: only when it is the name it already has. */
    public static boolean renameLayout(String newName, String pageName) {
        return areEqual(newName, pageName);
    }

    /** Logs the error under the name of the class that reports it. */
    public static void logError(Object source, String message) {
        logError((source == null ? "" : source.getClass().getSimpleName() + ": ") + message);
    }

    /** Runs r on the event thread after what is queued there now, also when called from it. */
    public static void executeLater(Runnable r) {
        SwingUtilities.invokeLater(r);
    }
}
