package obtator.jutils;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.File;
import java.text.DateFormatSymbols;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.SwingUtilities;

import obtator.jclient.login.DefaultLoginSettings;
import obtator.ji18n.Language2;

/**
 * Application-wide flags and small string, window and thread helpers. The login settings given to
 * apply answer the debug question.
 */
public class AppFlags {
    public static boolean toggled;
    public static boolean stateFlag;
    public static boolean switchFlag;
    public static boolean toggle;
    public static boolean enabled;
    public static boolean debugFlag;
    public static boolean flag;
    public static boolean state;
    public static boolean active;
    public static boolean flowFlag;
    public static boolean toggleFlag;
    public static boolean ENABLED;
    public static boolean traversalToggle;
    public static boolean inverted;
    public static boolean marker;
    public static boolean swapped;
    public static boolean controlFlag;
    public static boolean testModeEnabled;
    public static boolean debugEnabled;
    public static boolean reversedToggle;
    public static boolean invertSign;
    public static boolean invertSort;
    public static boolean swapEnabled;
    public static boolean invertLogic;
    public static boolean countDispatches;

    private static boolean serverEnabled;
    private static boolean silent;
    private static DefaultLoginSettings loginSettings;

    private AppFlags() {
    }

    public static void apply(DefaultLoginSettings settings) {
        loginSettings = settings;
    }

    public static boolean isDebugEnabled() {
        return loginSettings != null && loginSettings.isDebug();
    }

    /** Whether a user of the given type (the login's user type) may see the services reports; a user without a type may not. */
    public static boolean isEligible(String userType) {
        return userType != null && userType.length() > 0;
    }

    /**
     * True when the server bridge implementation is part of this build.
     */
    public static boolean isServerBuild() {
        return AppFlags.class.getClassLoader().getResource("server/ServerBridgeImpl.class") != null;
    }

    public static boolean isServerEnabled() {
        return serverEnabled;
    }

    public static boolean isSilent() {
        return silent;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean hasText(String s) {
        return s != null && s.trim().length() > 0;
    }

    /**
     * Null-safe: two nulls are equal.
     */
    public static boolean areEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * An absolute path, so two spellings of one directory compare equal.
     */
    public static String normalize(String path) {
        return path == null ? null : new File(path).getAbsoluteFile().getPath();
    }

    public static String combine(String dir, String name) {
        return new File(dir, name).getPath();
    }

    /**
     * The directory name of a profile; an alternate profile uses the lower-case name.
     */
    public static String resolveDirName(String profileName, boolean alternate) {
        String name = profileName == null ? "" : profileName.trim();
        return alternate ? name.toLowerCase() : name;
    }

    /**
     * Short name of a Calendar.DAY_OF_WEEK value, e.g. "Mon".
     */
    public static String dayOfWeekName(int dayOfWeek) {
        return new DateFormatSymbols().getShortWeekdays()[dayOfWeek];
    }

    /**
     * Fills {0}, {1}... of the pattern with the arguments.
     */
    public static String format(String pattern, String[] args) {
        return MessageFormat.format(pattern, (Object[]) args);
    }

    /**
     * The text of the resource key, formatted with the arguments.
     */
    public static String a(String resource, String[] args) {
        return Language2.getFormattedString(resource, args);
    }

    public static void invokeLater(Runnable runnable) {
        SwingUtilities.invokeLater(runnable);
    }

    /**
     * Runs at once on the event thread, otherwise queues it there.
     */
    public static void runLater(Runnable runnable) {
        if (SwingUtilities.isEventDispatchThread())
            runnable.run();
        else
            SwingUtilities.invokeLater(runnable);
    }

    public static void sleep(long millis) {
        AppLog.sleep(millis);
    }

    /**
     * Waits the given time. False means the wait was interrupted.
     */
    public static boolean waitFor(long millis) {
        return AppLog.sleep(millis);
    }

    public static void centerOnScreen(Window window) {
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension size = window.getSize();
        window.setLocation((screen.width - size.width) / 2, (screen.height - size.height) / 2);
    }

    /**
     * Centers over the owner, or on the screen when there is none.
     */
    public static void centerWindow(Window window) {
        window.setLocationRelativeTo(window.getOwner());
    }

    /**
     * True when the program runs without internet connectivity.
     */
    public static boolean f() {
        return jutils.StringUtils.isOffline();
    }

    /**
     * The items of a list that joinList wrote; empty items are skipped.
     */
    public static List splitList(String data) {
        List list = new ArrayList();
        if (data == null)
            return list;
        StringTokenizer st = new StringTokenizer(data, ",");
        while (st.hasMoreTokens())
            list.add(st.nextToken());
        return list;
    }

    /**
     * The items with commas between them.
     */
    public static String joinList(List items) {
        StringBuffer sb = new StringBuffer();
        for (Iterator it = items.iterator(); it.hasNext();) {
            if (sb.length() > 0)
                sb.append(',');
            sb.append(it.next());
        }
        return sb.toString();
    }

    /**
     * True when the two texts are equal; two nulls are equal.
     */
    public static boolean a(String text, String other) {
        return text == null ? other == null : text.equals(other);
    }
}
