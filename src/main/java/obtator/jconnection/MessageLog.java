/*
 * Appends lines to log files through the shared LogFileManager, and clears the inbound and
 * outbound message files in a directory. rotateLogs remembers the two paths in lastInPath and
 * lastOutPath.
 */
package obtator.jconnection;

import java.io.FileOutputStream;
import java.io.IOException;

import obtator.jutils.AppLog;
import obtator.jutils.FileUtils;
import obtator.jutils.LogFileManager;

public class MessageLog {
   /**
    * Synchronized on the class so whole writes from different threads run one at a time; a null
    * filename writes nothing.
    */
   public static synchronized void writeLog(String dir, String filename, String preamble, String text) {
      if (filename != null) {
         try {
            FileOutputStream stream = LogFileManager.getInstance().openStream(dir, filename);
            if (preamble != null) {
               stream.write(preamble.getBytes());
            }

            stream.write(text.getBytes());
            stream.write(LogFileManager.getInstance().getLineSeparator().getBytes());
            stream.flush();
         } catch (IOException e) {
            AppLog.error("Error: couldn\'t write log file - " + e);
            // On a write failure the directory's stream is closed and the error is only logged, so
            // callers get no exception.
            LogFileManager.getInstance().closeStream(dir);
         }
      }

   }
   public static void rotateLogs(String dir) {
      boolean enabled = Session.ENABLED;
      String msgInFilePath = AppLog.joinPath(dir, "msgIn.t");
      String msgOutFilePath = AppLog.joinPath(dir, "msgOut.t");
      boolean exists = FileUtils.exists(msgInFilePath);
      // With Session.ENABLED set, only msgIn.t's existence is checked, and that result decides
      // whether msgOut.t is deleted.
      if (!enabled) {
         if (exists) {
            FileUtils.delete(msgInFilePath);
         }

         exists = FileUtils.exists(msgOutFilePath);
      }

      if (exists) {
         FileUtils.delete(msgOutFilePath);
      }

      lastInPath = msgInFilePath;
      lastOutPath = msgOutFilePath;
   }

   public static String lastOutPath;
   public static String lastInPath;
   public static final String MSG_OUT_FILE = "msgOut.t";
   public static final String MSG_IN_FILE = "msgIn.t";
}
