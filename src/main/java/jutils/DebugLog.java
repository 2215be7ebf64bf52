package jutils;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import jclient.AppContext;

import belvalio.IniFile;

/**
 * Debug log sink with per-area log levels.
 *
 * <p>Records are forwarded to {@link Util#write(String)}. Each record holds
 * the debug area, the level, the tag and a {@code " | "}-joined rendering
 * of every supplied argument. {@code null}, string, integer, long, double
 * and byte array arguments get a fixed rendering. Other objects fall
 * through to {@link Object#toString()}.
 *
 * <p>The default level for every area is computed once in the static
 * initializer:
 *
 * <ul>
 *   <li>{@link Level#OFF} when {@link AppContext#hasInstance()} is false.</li>
 *   <li>{@link Level#FINE} when {@code AppContext.getInstance().isDebug()} is true.</li>
 *   <li>{@link Level#INFO} otherwise.</li>
 * </ul>
 *
 * <p>{@link #loadConfig()} then overlays any per-area level overrides from
 * the {@code [qa]} section of the ini file.
 *
 * <p><b>Concurrency:</b> {@link #LEVELS} is a non-thread-safe
 * {@link HashMap}.
 */
public class DebugLog {

    /** Level applied to every area unless overridden by configuration. */
    private static final Level DEFAULT_LEVEL;

    /**
     * Per-area minimum level; logs are emitted iff {@code level.intValue() >= LEVELS.get(area).intValue()}.
     * <p><b>Not thread-safe.</b>
     */
    private static final Map LEVELS = new HashMap();

    static {
        // Resolved once at class load, so an AppContext created later does not change the default.
        // With no context, every area starts OFF and only records at Level.OFF itself would pass
        // the threshold check.
        DEFAULT_LEVEL = AppContext.hasInstance() ? (AppContext.getInstance().isDebug() ? Level.FINE : Level.INFO) : Level.OFF;
        ChartLogWriter.DebugArea areas[] = ChartLogWriter.DebugArea.values();
        for (int i = 0; i < areas.length; i++) {
            // Every enum constant gets an entry before loadConfig runs, so getLevel never returns
            // null for a known area once the class is initialised.
            setLevel(areas[i], DEFAULT_LEVEL);
        }
        // Must run after the defaults are filled in so that ini values override them rather than
        // the reverse.
        loadConfig();
    }

    /**
     * Returns the configured minimum log level for {@code area}, or {@code null}
     * if the area has not been initialised. Override level via
     * {@link #setLevel(ChartLogWriter.DebugArea, Level)} or the {@code [qa]} ini section.
     */
    public static Level getLevel(ChartLogWriter.DebugArea area) {
        return (Level) LEVELS.get(area);
    }

    /** Sets the minimum level for {@code area}; entries are emitted when {@code level >= getLevel(area)}. */
    public static void setLevel(ChartLogWriter.DebugArea area, Level level) {
        LEVELS.put(area, level);
    }

    /**
     * Emits a single debug record. The args are joined into the body via
     * {@code " | "} separators after being converted through
     * {@link #describe(Object)}; the level is included literally
     * (e.g. {@code "FINE"}). The record is dispatched to {@link Util#write(String)}.
     *
     * @param area  functional area that controls the threshold
     * @param level level the record is at
     * @param tag   short label
     * @param args  arguments to include in the body
     */
    public static void log(ChartLogWriter.DebugArea area, Level level, Object tag, Object... args) {
        // Throws NullPointerException if area has no entry, e.g. after setLevel(area, null).
        // Example: FINE (500) passes an INFO (800) threshold only when the threshold is lowered to
        // FINE or below.
        if (level.intValue() >= getLevel(area).intValue()) {
            StringBuilder buf = new StringBuilder();
            String sep = " | ";
            // A null args array throws here; an empty one yields just "AREA | LEVEL | tag".
            for (int i = 0; i < args.length; i++) {
                Object object = args[i];
                buf.append(sep);
                buf.append(describe(object));
            }

            // The level renders through Level.toString, e.g. "PRICES | FINE | tag | 42" for one
            // argument 42.
            Util.write(area.name() + sep + level + sep + tag + buf);
        }
    }

    /**
     * Value descriptor used for log arguments.
     *
     * <ul>
     *   <li>{@code null} → {@code "null"}</li>
     *   <li>{@link String} → itself (no quoting)</li>
     *   <li>{@link Integer} {@link Integer#MIN_VALUE} / {@link Integer#MAX_VALUE}
     *       → {@code "Integer.MIN_VALUE"} / {@code "Integer.MAX_VALUE"}
     *       (otherwise {@code toString})</li>
     *   <li>{@link Long} extremes → {@code "Long.MIN_VALUE"} / {@code "Long.MAX_VALUE"}</li>
     *   <li>{@link Double} extremes → {@code "Double.MIN_VALUE"} /
     *       {@code "Double.MAX_VALUE"} / {@code "-Double.MIN_VALUE"} /
     *       {@code "-Double.MAX_VALUE"}</li>
     *   <li>{@code byte[]} → uppercase hex with single-space
     *       separators (e.g. {@code "00 FE 42 AB"})</li>
     *   <li>anything else → {@link Object#toString()}</li>
     * </ul>
     */
    private static String describe(Object object) {
        if (object == null)
            return "null";
        if (object instanceof String)
            return (String) object;
        if (object instanceof Integer) {
            int val = ((Integer) object).intValue();
            // Exact equality only; values next to the extremes fall through to toString.
            if (val == Integer.MIN_VALUE)
                return "Integer.MIN_VALUE";
            if (val == Integer.MAX_VALUE)
                return "Integer.MAX_VALUE";
            else
                return object.toString();
        }
        if (object instanceof Long) {
            long val = ((Long) object).longValue();
            if (val == Long.MIN_VALUE)
                return "Long.MIN_VALUE";
            if (val == Long.MAX_VALUE)
                return "Long.MAX_VALUE";
            else
                return object.toString();
        }
        if (object instanceof Double) {
            double val = ((Double) object).doubleValue();
            // NaN never equals anything, so NaN and the infinities reach toString.
            if (val == Double.MIN_VALUE)
                return "Double.MIN_VALUE";
            if (val == Double.MAX_VALUE)
                return "Double.MAX_VALUE";
            if (val == -Double.MIN_VALUE)
                return "-Double.MIN_VALUE";
            if (val == -Double.MAX_VALUE)
                return "-Double.MAX_VALUE";
            else
                return object.toString();
        }
        if (object instanceof byte[]) {
            byte bytes[] = (byte[]) object;
            String space = " ";
            StringBuilder buf = new StringBuilder(bytes.length * 2);
            for (int i = 0; i < bytes.length; i++) {
                // Bytes are signed in Java; adding 256 maps -2 to 254, rendered "FE".
                int val = bytes[i];
                if (val < 0)
                    val += 256;
                String str = Integer.toHexString(val).toUpperCase();
                // Pads to two digits, so 0 renders as "00" rather than "0".
                if (str.length() == 1)
                    buf.append('0');
                buf.append(str).append(space.charAt(0));
            }

            // Drops the trailing space; an empty array skips this and returns "".
            if (bytes.length > 0)
                buf.deleteCharAt(buf.length() - 1);
            return buf.toString();
        } else {
            return object.toString();
        }
    }

    /**
     * Overlays per-area level overrides from the {@code [qa]} section of the
     * ini file. Keys follow the pattern {@code "debug" + area.name()}.
     * Values are parsed via {@link Level#parse(String)}; invalid entries are
     * silently ignored. Nothing changes when the file cannot be loaded.
     */
    private static void loadConfig() {
        IniFile ini = new IniFile();
        // The false argument is passed through to IniFile.load as given; when load reports not
        // found, the defaults stay as they are.
        boolean found = ini.load(IniFile.getDefaultPath(), false);
        if (found) {
            ChartLogWriter.DebugArea areas[] = ChartLogWriter.DebugArea.values();
            for (int i = 0; i < areas.length; i++) {
                ChartLogWriter.DebugArea area = areas[i];
                String value = ini.getString("qa", "debug" + area.name());
                if (value != null)
                    try {
                        // Level.parse accepts names like "FINE" or integers; a bad value throws
                        // and leaves that area at its current level.
                        setLevel(area, Level.parse(value));
                    } catch (Exception exception) {
                    }
            }

        }
    }

    /**
     * Smoke-tests {@link #describe(Object)} across the special-cased
     * branches plus values that fall through. Prints {@code "<obj> vs <encoded>"}
     * for each entry to stdout.
     */
    public static void main(String args[]) {
        // Covers each special case plus NaN and the infinities, which must fall through to
        // toString.
        Object tests[] = {
                null, Double.valueOf(Double.NaN), Double.valueOf(Double.POSITIVE_INFINITY), Double.valueOf(Double.NEGATIVE_INFINITY), Double.valueOf(Double.MIN_VALUE), Double.valueOf(Double.MAX_VALUE), Double.valueOf(-Double.MIN_VALUE), Double.valueOf(-Double.MAX_VALUE), Long.valueOf(Long.MIN_VALUE), Long.valueOf(Long.MAX_VALUE), Integer.valueOf(Integer.MIN_VALUE), Integer.valueOf(Integer.MAX_VALUE),
                new byte[] {
                        0, -2, 66, -85
                }
        };
        for (int i = 0; i < tests.length; i++) {
            Object test = tests[i];
            System.out.println(test + " vs " + describe(test));
        }

    }
}
