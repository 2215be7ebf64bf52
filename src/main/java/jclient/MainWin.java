package jclient;

import java.awt.Dimension;

import javax.swing.JRootPane;
import javax.swing.WindowConstants;

/**
 * The main window of the workstation, created once when the session is ready.
 */
public class MainWin extends ClientApp {

    public static final String TITLE = "MainWin_Title";

    /** The size the window opens with until it has been sized otherwise. */
    private static final Dimension DEFAULT_SIZE = new Dimension(1000, 700);

    public MainWin(AppContext context) {
        super(context);
        setTitle(ji18n.Language.getString(TITLE));
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        // The close box and Settings > Exit (a closing event) end the program as Main > Exit does.
        setCloseAction(new trader.action.MethodAction(this, "Exit", "exit"));
        getContentPane().setPreferredSize(DEFAULT_SIZE);
        pack();
    }

    protected JRootPane createRootPane() {
        return new MainWinRootPane();
    }
}
