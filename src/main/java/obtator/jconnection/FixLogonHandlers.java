/*
 * Lazily loads a single ConnectionFactory by reflection. It uses the download session's class
 * loader when a session exists, and the thread's context loader otherwise.
 */
package obtator.jconnection;

import obtator.download.DownloadManager;
import obtator.download.util.DownloadSession;
import obtator.jutils.AppLog;

public class FixLogonHandlers {
   private static final String FACTORY_CLASS_NAME = "jconnection.FixLogonHandlerFactory";

   private FixLogonHandlers() {
   }

   public static ConnectionFactory getFactory() {
      if (factory == null) {
         try {
            DownloadSession session = DownloadManager.getSession();
            Class factoryClass = Class.forName("jconnection.FixLogonHandlerFactory", true, session != null?session.getClassLoader():Thread.currentThread().getContextClassLoader());
            factory = (ConnectionFactory)factoryClass.newInstance();
         } catch (Throwable e) {
            // Failures are only logged, so factory stays null and a later call tries the load
            // again.
            AppLog.exception(e);
         }
      }

      return factory;
   }

   public static boolean isFactoryLoaded() {
      return factory != null;
   }

   private static ConnectionFactory factory = null;
}
