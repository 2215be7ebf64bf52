/*
 * Swing dialog shown during login, holding a status message, an HTML progress component, a
 * next-attempt label that starts hidden, and a cancel button. Cancelling, from the button or
 * through triggerCancel, only sets a flag and changes the message. LoginThread polls isCancelled
 * and decides what happens next. setMessage and showNextAttempt let the login code update the
 * text.
 */
package obtator.jconnection;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import obtator.ji18n.Language2;
import obtator.veldaren.html.HtmlComponentFactory;
import obtator.jutils.AppFlags;
import obtator.jutils.AppLog;
import obtator.jutils.CalendarDay;
import obtator.trader.common.tag.Tag;

public class LoginDialog extends JDialog implements ActionListener {
   private final JLabel messageLabel = new JLabel(Language2.get("Login_in_progress"));
   private final JButton cancelButton = new JButton(Language2.get("Cancel"));
   private final JLabel nextAttemptLabel = new JLabel();
   /**
    * Volatile so that a cancel made on one thread is seen by the login thread polling isCancelled.
    */
   private volatile boolean cancelled = false;

   public LoginDialog() {
      super((Frame)null, Language2.get("Login"));
      // Closing is handled by the window listener instead.
      this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
      this.addWindowListener(new LoginDialogWindowListener(this));
      JPanel northPanel = new JPanel();
      northPanel.add(this.messageLabel);
      JPanel centerPanel = new JPanel();
      centerPanel.add(this.createProgressComponent());
      centerPanel.add(this.nextAttemptLabel);
      JPanel southPanel = new JPanel();
      southPanel.add(this.cancelButton);
      this.cancelButton.addActionListener(this);
      // Stays hidden until showNextAttempt first sets its text.
      this.nextAttemptLabel.setVisible(false);
      this.getContentPane().add(northPanel, "North");
      this.getContentPane().add(centerPanel, "Center");
      this.getContentPane().add(southPanel, "South");
      this.setSize(250, 135);
      AppFlags.centerWindow(this);
      // When Session.ENABLED is set, constructing a dialog flips the global AppFlags.toggled.
      if (Session.ENABLED) {
         AppFlags.toggled = !AppFlags.toggled;
      }

   }

   public void actionPerformed(ActionEvent event) {
      this.cancelLogin();
   }

   private void cancelLogin() {
      AppLog.info("User canceled login");
      this.messageLabel.setText(Language2.get("Cancel_pending"));
      this.cancelled = true;
   }

   public void setMessage(String message) {
      this.messageLabel.setText(message);
   }

   public void showNextAttempt(CalendarDay date) {
      String text = "";
      // A non-positive time leaves the label blank but still visible; any later time shows the
      // localized prefix followed by the date.
      if (date.getTimeInMillis() > 0L) {
         text = Language2.get("Next_connect_at") + " " + date.toDisplayString();
      }

      this.nextAttemptLabel.setText(text);
      this.nextAttemptLabel.setVisible(true);
      // Lays the dialog out again after the label's text and visibility change.
      this.validate();
   }

   public boolean isCancelled() {
      return this.cancelled;
   }

   private JComponent createProgressComponent() {
      return HtmlComponentFactory.getInstance().create(Tag.LOGIN_PROGRESS.getText(), new LoginDialogLinkListener(this));
   }

   static void triggerCancel(LoginDialog dialog) {
      dialog.cancelLogin();
   }
}
