package jclient;

import jutils.StringUtils;

/** Tells the user of a request's outcome: the message goes to the session's log and to the main window. */
public class StatusReporter {
    public static void report(AppContext context, String message) {
        StringUtils.log(message);
        StringUtils.showMessage(AppContext.getMainWindow(), message);
    }
}
