/*
 * Runnable that, when run, builds a ProblemReport from the error's stack trace text, the zipped
 * screenshot file and the application version captured at construction.
 */
package jutils;

import java.io.File;

/** Sends a problem report with the zipped screenshots */
class ErrorReportTask implements Runnable {
    
    final Throwable e;
    final File zippedRep;
    final String version;
    final Diagnostics diagnostics;
    
    ErrorReportTask( Diagnostics diagnostics, Throwable e, File zippedRep, String version) {
         this.diagnostics = diagnostics;
         this.e = e; this.zippedRep = zippedRep; this.version = version; 
    }
    
    public void run() {
       new feature.error.ProblemReport( 
               StringUtils.stackTrace( e), zippedRep, version);
    }
}
