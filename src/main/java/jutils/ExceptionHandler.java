package jutils;

import jxmlable.DontObfuscate;

import obtator.iserver.ServerInstance;
import obtator.jutils.AppLog;

/** Logs uncaught exceptions; IllegalMonitorStateExceptions raised
 *  purely inside JDK code can be ignored.
 *  Installed as AWT exception handler and default UncaughtExceptionHandler */
public class ExceptionHandler implements DontObfuscate {
    
    private static final String AWT_HANDLER_PROPERTY = "sun.awt.exception.handler";
    
    /**
     * Covers both AWT event-thread exceptions and exceptions that no thread handles.
     */
    public static void install() {
        
        // Use as AWT exception handler
        System.setProperty( AWT_HANDLER_PROPERTY, 
                ExceptionHandler.class.getName());
        
        // Use as last resort UncaughtExceptionHandler
        Thread.setDefaultUncaughtExceptionHandler( new UncaughtHandler());
    }
    
    /** This method should be public to be callable by AWT. */
    public void handle(Throwable t) {
        // Only an IllegalMonitorStateException raised while the bridge runs, with every frame in
        // JDK classes, is dropped; everything else is logged.
        if (ServerInstance.getBridge().isRunning() && t instanceof IllegalMonitorStateException) 
            
            // JDK exceptions can be ignored
            if (isJdkClass( t.getStackTrace())) 
                return;
        
        AppLog.error(t);
    }
    
    /**
     * A null or empty stack counts as JDK-only.
     */
    private static boolean isJdkClass( java.lang.StackTraceElement[] stack) {
        if (stack != null) {
            for (java.lang.StackTraceElement el: stack) {
                if (! isJdkClass(el.getClassName())) return false;
            }
        }
        return true; // missing stack also fits
    }
    
    private static boolean isJdkClass( String className) {
        // Any name starting with "java" matches, so javax classes count too.
        return className.startsWith("java");
    }
        
}
