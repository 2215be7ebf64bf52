/*
 * Warning window for an approaching log-off that shows the timer's status panel above Exit and
 * Close buttons; both button listeners get the frame and the timer. It registers itself with the
 * timer as a SessionListener: showFrame and bringToFront act on the window, while setMessage and
 * refresh do nothing here. Without saved geometry, its size falls back to the timer's fixed window
 * size.
 */
package feature.configure.data_holders;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jclient.ClientFrame;

import ji18n.Language;

import trader.common.IconRegistry;
import trader.common.tag.TagConstants;

public class SessionWarningFrame extends ClientFrame
        implements SessionListener {
    final SessionLogOffTimer sessionManager;
    private final JPanel buttonPanel;
    private final JPanel contentPanel;
    private final StatusPanel statusPanel;
    private jutils.WindowGeometry geometry;

    public SessionWarningFrame (final SessionLogOffTimer sm) {
        super (SessionLogOffTimer.getClient (), "End Session Warning Frame", IconRegistry.END_SESSION);
        this.sessionManager = sm;
        final String title = SessionLogOffTimer.getClient ().formatTitle (Language.getText ("Exit_Session_Setting"));
        setMessage (title);
        buttonPanel = new JPanel ();
        final JButton exitButton = TagConstants.EXIT.createButton ();
        final JButton cancelButton = new JButton (Language.getText ("Close"));
        buttonPanel.add (exitButton);
        buttonPanel.add (cancelButton);
        statusPanel = sm.createStatusPanel (true);
        exitButton.addActionListener (new ExitListener (this, sm));
        cancelButton.addActionListener (new CloseListener (this, sm));
        contentPanel = new JPanel ();
        contentPanel.setLayout (new BorderLayout ());
        contentPanel.add (buttonPanel, BorderLayout.SOUTH);
        contentPanel.add (statusPanel, BorderLayout.CENTER);
        super.setContentPane (contentPanel);
        // Registered only after the content pane is set up, so callbacks from the timer always act
        // on a complete frame.
        sm.addListener (this);
        // Applies earlier saved bounds; onSessionExit saves them again before disposing the
        // window.
        restoreBounds ();
    }

    public void onSessionExit () {
        saveBounds ();
        dispose ();
    }

    public void refresh () {
    }

    public void setMessage (final String message) {
    }

    public void showFrame () {
        // The timer calls this from its background thread, so showing the window is passed to the
        // Swing event thread.
        SwingUtilities.invokeLater (new ShowFrameTask (this));
    }

    public void bringToFront () {
        toFront ();
    }

    @Override
    public Point getDefaultLocation () {
        // Saved geometry, when present, overrides the inherited default position.
        if (geometry != null)
            return new Point (geometry.getX (), geometry.getY ());
        return super.getDefaultLocation ();
    }

    @Override
    public Dimension getDefaultSize () {
        if (geometry != null)
            return new Dimension (geometry.getWidth (), geometry.getHeight ());
        return SessionLogOffTimer.getWindowSize ();
    }

    static StatusPanel getStatusPanel (final SessionWarningFrame frame) {
        return frame.statusPanel;
    }

}
