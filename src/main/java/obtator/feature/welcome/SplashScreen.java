/*
 * Undecorated, non-modal dialog over the main frame. It shows a background image, hide and close
 * buttons, a status line, a progress bar, and step and detail labels. Splash drives it: advance()
 * moves the bar at most once per 200 ms and raises the maximum near the end, setStepText queues
 * label changes, and setStatus shows the login line. When gateway mode is off, an ad icon loads
 * and a display is due, the ad image replaces the default background, a button to try the
 * advertised tool is added, and the display time is saved. The hidden flag records a hide from the
 * hide button so Splash.bringToFront can undo it.
 */
package obtator.feature.welcome;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Image;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

import obtator.torviria.GatewayMode;
import obtator.ji18n.Language2;
import obtator.jfix.FixInfo;
import obtator.jutils.AppFlags;
import obtator.jutils.AppLog;
import obtator.trader.common.LauncherImages;

public class SplashScreen extends JDialog
{
    static final String LOG_PREFIX = "SPLASH ";

    /**
     * The bar keeps more than 5 steps of headroom; with a maximum of 40, step 36 exceeds 35, so
     * the maximum becomes 41.
     */
    private static final int STEP_MARGIN = 5;

    /**
     * Minimum gap between counted steps; closer calls to advance() are dropped.
     */
    static final int STEP_INTERVAL_MS = 200;

    int getStepCount()
    {
        return stepCount;
    }

    public boolean isHidden()
    {
        return hidden;
    }

    /**
     * Returns the translation of the key, or the fallback when no translation exists.
     */
    private static String translateOrDefault(String key, String fallback)
    {
        String retVal = key;
        if ( !Splash.testMode )
        {
            retVal = Language2.hasKey( retVal ) ? Language2.getString( key ) : fallback;
        }
        return retVal;
    }

    /**
     * An empty account gives a single space, so the label keeps its height. Otherwise the text
     * reads, for example, "Logging in demo" when the key has no translation.
     */
    public void setStatus(String account)
    {
        final JLabel label = messageLabel;
        String text = account;
        if ( !Splash.testMode )
        {
            text = AppFlags.isNotEmpty( text ) ?
                   translateOrDefault( "Launcher_logging_in", "Logging in" ) + " " + account :
                   " ";
        }
        label.setText( text );
    }

    /**
     * Example: the first call sees lastStepTime 0, so dt is -1; the step counts and logs as "-0001
     * step 1". A call 150 ms later is dropped without updating lastStepTime, so a call 250 ms
     * after the first counts with dt 250.
     */
    public void advance()
    {
        final boolean testMode = Splash.testMode;
        long t = System.currentTimeMillis();
        long dt = testMode ? lastStepTime :
                  ( lastStepTime != 0 ) ? ( t - lastStepTime ) : -1;
        boolean paint = dt != -1;
        if ( !testMode )
        {
            // steps closer together than the interval are ignored, except the first one
            if ( ( dt != -1 ) && ( dt < STEP_INTERVAL_MS ) )
                return;
            lastStepTime = t;
            progressBar.setValue( ++stepCount );
            AppLog.info( LOG_PREFIX + stepFormat.format( dt ) + " step " + stepCount );
            if ( stepCount > ( progressBar.getMaximum() - STEP_MARGIN ) )
            {
                final int max = progressBar.getMaximum();
                progressBar.setMaximum( max + 1 );
            }
            // Paints synchronously only on the event dispatch thread, where a busy thread would
            // otherwise delay the repaint until it is free.
            paint = SwingUtilities.isEventDispatchThread();
        }
        if ( paint )
        {
            final Dimension size = progressBar.getSize();
            progressBar.paintImmediately( 0, 0, size.width, size.height );
        }
    }

    public void setStepText(String title)
    {
        setStepText( title, false );
    }

    /**
     * Unless noLog is set, the title is logged. The label change itself is queued as a
     * SplashLabelUpdate, and the label is painted immediately when called on the event dispatch
     * thread.
     */
    public void setStepText(String title, boolean noLog)
    {
        final boolean testMode = Splash.testMode;
        boolean paint = noLog;
        if ( !testMode )
        {
            if ( !noLog )
                AppLog.info( LOG_PREFIX + title );
            AppFlags.invokeLater( new SplashLabelUpdate( this, title ) );
            paint = SwingUtilities.isEventDispatchThread();
        }
        if ( paint )
        {
            final Dimension size = nameLabel.getSize();
            nameLabel.paintImmediately( 0, 0, size.width, size.height );
        }
    }

    /**
     * The next advance() counts as a first step. The maximum returns to 40 whatever maxSteps the
     * dialog was built with.
     */
    public void resetProgress()
    {
        lastStepTime = 0;
        stepCount = 0;
        progressBar.setMaximum( DEFAULT_STEPS );
    }

    public SplashScreen(final JFrame mainFrame, int maxSteps)
    {
        super( mainFrame, false );
        boolean testMode = Splash.testMode;
        ( (JComponent)getContentPane() ).setOpaque( false );
        // The ad is used only when gateway mode is off, its icon loads and a display is due.
        boolean tryTool = !GatewayMode.isEnabled();
        if ( !testMode &&
              ( tryTool && (Splash.getAdSettings().getIcon() == null) ) )
        {
            tryTool = false;
        }
        else
            tryTool = ( tryTool && Splash.getAdSettings().isDisplayDue() ) ?
                      true : false;
        boolean testTool = tryTool;
        // This image also sets the dialog's size further down.
        backgroundImage = testTool ? Splash.getAdSettings().getIcon().getImage() :
                          LauncherImages.SPLASH_IMAGE.getImage();
        if ( !testMode )
        {
            if ( testTool )
            {
                // Saved at once, so a restart later the same day finds isDisplayDue() false and
                // shows the default image.
                Splash.getAdSettings().setLastDisplayTime( System.currentTimeMillis() );
                Splash.getAdSettings().save();
            }
        }
        else
            Splash.getAdSettings().save();
        // The glue pushes both buttons to the right edge; the border leaves 8 px above and 5 px on
        // the right.
        final Box spButtonBox = new Box( BoxLayout.X_AXIS );
        spButtonBox.setBorder(
            BorderFactory.createEmptyBorder( 8, 0, 0, 5 ) );
        spButtonBox.setOpaque( false );
        spButtonBox.setAlignmentY( JComponent.TOP_ALIGNMENT );
        final IconButton spHideButton = new IconButton( this,
            new HideAction( this ),
            LauncherImages.HIDE_BUTTON );
        final IconButton spExitButton = new IconButton( this,
            new ExitAction( this ),
            LauncherImages.CLOSE_BUTTON );
        spButtonBox.add( Box.createHorizontalGlue() );
        spButtonBox.add( spHideButton );
        spButtonBox.add( Box.createHorizontalStrut( 8 ) );
        spButtonBox.add( spExitButton );
        spButtonBox.add( Box.createHorizontalStrut( 8 ) );

        messageLabel = new JLabel();
        messageLabel.setForeground( Color.BLACK );
        // Gives the label a single space, so it has height before any login text arrives.
        setStatus( null );

        progressBar = new JProgressBar( 0, maxSteps );
        progressBar.setForeground( PROGRESS_FOREGROUND );
        progressBar.setBackground( PROGRESS_BACKGROUND );
        progressBar.setPreferredSize( new Dimension( 592, 10 ) );
        progressBar.setBorderPainted( false );

        nameLabel.setForeground( Color.BLACK );
        // Height 13 keeps a line reserved while the label is empty. The large maximum lets
        // BoxLayout stretch this label over the spare width, which pushes detailLabel to the
        // right.
        nameLabel.setMinimumSize( new Dimension( nameLabel.getMinimumSize().width, 13 ) );
        nameLabel.setMaximumSize( new Dimension( 4096, 4096 ) );
        detailLabel.setForeground( GRAY_TEXT );
        // detailLabel is created by its field initializer before this body runs, so updateDetail's
        // null check passes here.
        updateDetail();

        final JPanel statusPanel = new JPanel();
        statusPanel.setOpaque( false );
        statusPanel.setLayout( new FlowLayout( FlowLayout.LEFT, 5, 0 ) );
        statusPanel.setBorder( new EmptyBorder( 5, 0, 0, 0 ) );
        statusPanel.add( messageLabel );

        final JPanel progressPanel = new JPanel();
        progressPanel.setOpaque( false );
        progressPanel.setLayout( new FlowLayout( FlowLayout.LEFT, 5, 0 ) );
        progressPanel.setBorder( new EmptyBorder( 5, 0, 0, 0 ) );
        progressPanel.add( progressBar );

        final JPanel labelPanel = new JPanel();
        labelPanel.setOpaque( false );
        labelPanel.setLayout( new BoxLayout( labelPanel, BoxLayout.X_AXIS ) );
        labelPanel.setBorder( new EmptyBorder( 5, 5, 5, 5 ) );
        labelPanel.add( nameLabel );
        labelPanel.add( detailLabel );
        final JPanel statusBox = new JPanel();
        statusBox.setOpaque( false );
        statusBox.setLayout( new BoxLayout( statusBox, BoxLayout.Y_AXIS ) );
        if ( !testMode )
        {
            if ( testTool )
            {
                final JPanel tryPanel = new JPanel();
                tryPanel.setOpaque( false );
                tryPanel.setLayout( new FlowLayout( FlowLayout.LEFT, 5, 0 ) );
                tryPanel.setBorder( new EmptyBorder( 20, 38, 25, 0 ) );
                // The button's title is the translated title key of the advertised tool.
                loginButton = new TextButton( this, new StartToolAction( this ),
                    Splash.getAdSettings().getTool().getTitle() );
                tryPanel.add( loginButton );
                statusBox.add( tryPanel );
            }
            statusBox.add( statusPanel );
            statusBox.add( progressPanel );
            statusBox.add( labelPanel );
        }

        final JPanel mainPanel = new JPanel();
        mainPanel.setOpaque( false );
        mainPanel.setLayout( new BorderLayout() );
        mainPanel.add( spButtonBox, BorderLayout.NORTH );
        // Buttons go at the top and the status rows at the bottom, leaving the middle free for the
        // background image.
        mainPanel.add( statusBox, BorderLayout.SOUTH );

        setUndecorated( true );
        add( mainPanel );
        setPreferredSize( new Dimension(
            backgroundImage.getWidth( null ),
            backgroundImage.getHeight( null ) ) );
        pack();
        AppFlags.centerOnScreen( this );
        // Pressing and dragging anywhere on the dialog moves it.
        WindowDragger.install( this );
        if ( testMode )
            AppFlags.toggled = !AppFlags.toggled;
    }

    @Override
    protected JRootPane createRootPane()
    {
        // JDialog's constructor calls this during super(), before this class sets backgroundImage,
        // so the image is still null at that point.
        return new BackgroundRootPane( this );
    }

    /**
     * Also hides the parent frame and releases the splash image.
     *
     * @see java.awt.Window#dispose()
     */
    @Override
    public void dispose()
    {
        if ( !Splash.testMode )
        {
            // Hides the owning main frame as well, not just this dialog.
            // This one first, so the frame shown again after a log-off does not bring it back.
            super.setVisible( false );
            if ( getParent() != null )
                getParent().setVisible( false );
            LauncherImages.SPLASH_IMAGE.release();
        }
        super.dispose();
    }

    /**
     * Clears the hidden flag when the dialog is shown.
     *
     * @see java.awt.Window#setVisible(boolean)
     */
    @Override
    public void setVisible(boolean visible)
    {
        boolean testMode = Splash.testMode;
        if ( !testMode )
        {
            super.setVisible( visible );
            if ( visible )
                hidden = false;
        }
        else
            hidden = visible;
    }

    /**
     * Update the detail section of the splash screen with additional text.
     */
    public void updateDetail()
    {
        if ( detailLabel != null )
        {
            String detail = FixInfo.getDescription();
            detailLabel.setText(
                Splash.testMode ?
                detail :
                AppFlags.isNotEmpty( detail ) ?
                detail.replaceAll( ",", "" ) :
                " " );
            this.validate();
        }
    }

    /**
     * Hide the splash screen.
     */
    private void hideWindow()
    {
        setVisible( false );
        hidden = true;
    }

    /**
     * A dialog that is not hidden is left as it is and not raised.
     */
    public void showSplash()
    {
        if ( !Splash.testMode )
        {
            if ( !hidden )
                return;
            setVisible( true );
            hidden = false;
        }
        toFront();
    }

    /**
     * Static entry points give the action classes access to the private hide and exit methods.
     */
    static void hideFromAction( SplashScreen splash )
    {
        splash.hideWindow();
    }

    static void exitFromAction( SplashScreen splash)
    {
        splash.exitApplication();
    }

    /**
     * The log is closed before System.exit so its last entry is written; the exit code is 0.
     */
    private void exitApplication()
    {
        AppLog.info( "Splash Screen close pressed, application exit" );
        AppLog.close();
        System.exit( 0 );
    }

    static private final Color PROGRESS_FOREGROUND =
        new Color( 0x8D, 0xCA, 0x03 );
    static private final Color PROGRESS_BACKGROUND =
        new Color( 0x42, 0x42, 0x42 );
    static private final Color GRAY_TEXT =
        new Color( 150, 150, 150 );

    static TextButton getLoginButton( SplashScreen splash )
    {
        return splash.loginButton;
    }

    static Image getBackgroundImage( SplashScreen splash )
    {
        return splash.backgroundImage;
    }

    static JLabel getTitleLabel( SplashScreen splash )
    {
        return splash.nameLabel;
    }

    private final JLabel nameLabel = new JLabel();

    /**
     * Steps counted since construction or the last resetProgress().
     */
    private int stepCount;

    /**
     * 0 means no step has been counted yet, which advance() treats as a first step.
     */
    private long lastStepTime;

    private final JLabel detailLabel = new JLabel();

    private final DecimalFormat stepFormat = new DecimalFormat( "0000" );

    private JLabel messageLabel;

    private boolean hidden;

    private Image backgroundImage;

    private final JProgressBar progressBar;

    private static final int DEFAULT_STEPS = 40;

    /**
     * Null unless the ad's try button was added.
     */
    private TextButton loginButton;
}
