/*
 * Runs connection attempts on its own thread and retries after failures until one succeeds, the
 * user cancels, or a wait is cut short. Outside background mode it shows a LoginDialog, updates it
 * through runnables and closes it at the end; in background mode it only logs. With
 * Session.ENABLED set, run always takes the dialog path. Only the first attempt waits for the
 * initial delay; later waits come from the connection after prepareRetry.
 */
package obtator.jconnection;

import javax.swing.SwingUtilities;

import obtator.torviria.BackgroundMode;
import obtator.jutils.AppFlags;
import obtator.jutils.AppLog;
import obtator.jutils.CalendarDay;
import obtator.jutils.ManagedAccount;
import obtator.jutils.thread.DelayedRunner;

public class LoginThread extends ManagedAccount {
   private final int retryDelay;
   private final Connection connection;
   /**
    * Read and written only through the static isCancelled and setCancelled helpers.
    */
   private boolean cancelled;

   public LoginThread(Connection connection, int initialRetryDelay) {
      super("Login");
      this.connection = connection;
      retryDelay = initialRetryDelay;
   }

   @Override
   public void run() {
      boolean enabled = Session.ENABLED;
      AppLog.info("Starting");
      if (!enabled) {
         if (!BackgroundMode.isEnabled()) {
            connectWithDialog();
            AppLog.info("Terminating");
            return;
         }
         connectInBackground();
      }

      if (enabled) {
         connectWithDialog();
      }
      AppLog.info("Terminating");
   }

   private void connectWithDialog() {
      boolean enabled = Session.ENABLED;
      final LoginDialog loginDialog = new LoginDialog();
      DelayedRunner.schedule(200, new HoverHandler(this, loginDialog));

      int i = 1;
      while (true) {
         try {
            // Only the first attempt waits for the initial delay
            if (!enabled && i == 1 && this.retryDelay > 0) {
               Thread.sleep(this.retryDelay);
            }

            if (i > 1) {
               // From the second attempt on, the dialog is updated on the Swing event thread with
               // the attempt number.
               SwingUtilities.invokeLater(new MenuContext(this, loginDialog, i));
            }

            this.connection.connect();
         } catch (InterruptedException e) {
            // An interrupt during the initial delay restores the interrupt flag and stops, still
            // closing the dialog below.
            Thread.currentThread().interrupt();
            break;
         } catch (Exception e) {
            // Any other failure is recorded on the connection before the code decides whether to
            // retry.
            this.connection.recordError(e.toString());
            AppLog.error("Error: creating socket failed - " + e);
            boolean loginCancelled = loginDialog.isCancelled();
            if (!enabled) {
               if (loginCancelled) {
                  this.connection.loginFailed(e.toString());
                  break;
               }

               // prepareRetry is called before the next connect time and the retry delay are read.
               this.connection.prepareRetry();
               final CalendarDay nextAttempt = new CalendarDay(this.connection.getNextConnectTime());
               AppFlags.runLater(new MenuSelectionHandler(this, loginDialog, nextAttempt));
               // A false return from the sleep ends the retries and the dialog is then closed.
               if (!AppLog.sleep(this.connection.getRetryDelay())) {
                  break;
               }
               // Checked again because the user may cancel during the wait; the failure is then
               // reported once below.
               loginCancelled = loginDialog.isCancelled();
            }

            if (loginCancelled) {
               this.connection.loginFailed(e.toString());
               if (!enabled) {
                  break;
               }
            }

            // With Session.ENABLED set there is no wait, and the loop ends after a single attempt
            // at the break below.
            if (enabled) {
               final CalendarDay nextAttempt = new CalendarDay(this.connection.getNextConnectTime());
               AppFlags.runLater(new MenuSelectionHandler(this, loginDialog, nextAttempt));
            }
            ++i;
            if (!enabled) {
               continue;
            }
         }
         break;
      }

      // Every exit from the loop leads here, so the dialog is always closed on the event thread.
      SwingUtilities.invokeLater(new LoginDialogCloser(this, loginDialog));
   }

   private void connectInBackground() {
      boolean enabled = Session.ENABLED;

      int i = 1;
      while (true) {
         try {
            if (!enabled && i == 1 && this.retryDelay > 0) {
               Thread.sleep(this.retryDelay);
            }

            if (i > 1) {
               AppLog.info("Login in progress(in background) (attempt #" + i + ")");
            }

            this.connection.connect();
         } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
         } catch (Exception e) {
            AppLog.severe("Error: creating socket failed", e);
            // Unlike the dialog path, this path has no cancel check and no recordError call;
            // retries stop on success, on an interrupt, or when AppFlags.waitFor returns false.
            this.connection.prepareRetry();
            if (!enabled) {
               if (!AppFlags.waitFor(this.connection.getRetryDelay())) {
                  return;
               }
               ++i;
               continue;
            }
         }
         return;
      }
   }

   static boolean isCancelled(LoginThread loginThread) {
      return loginThread.cancelled;
   }

   /**
    * Returns the value it stored, so it can be used inside an expression.
    */
   static boolean setCancelled(LoginThread loginThread, boolean cancelled) {
      loginThread.cancelled = cancelled;
      return cancelled;
   }
}
