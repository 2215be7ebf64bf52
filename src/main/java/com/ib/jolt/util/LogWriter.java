/*
 * Debug, Info and Warn write at FINE, INFO and WARNING to the logger named jolt.
 */
package com.ib.jolt.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The log of the reference data and pricing code: each record names its source and joins its
 * arguments with " | ".
 */
public class LogWriter {

    private static final Logger LOG = Logger.getLogger("jolt");

    public static void Debug(Object source, Object... args) {
        log(Level.FINE, source, args);
    }

    public static void Info(Object source, Object... args) {
        log(Level.INFO, source, args);
    }

    public static void Warn(Object source, Object... args) {
        log(Level.WARNING, source, args);
    }

    private static void log(Level level, Object source, Object[] args) {
        // Returns before building any text when the level is off, so a disabled debug call costs
        // only this check.
        if (!LOG.isLoggable(level)) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // For example, a DataDispatcher source with args a and b gives "DataDispatcher: a | b". A
        // null source prints null, and with no args only the name is written.
        sb.append(source == null ? "null" : source.getClass().getSimpleName());
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                sb.append(i == 0 ? ": " : " | ").append(args[i]);
            }
        }
        LOG.log(level, sb.toString());
    }
}
