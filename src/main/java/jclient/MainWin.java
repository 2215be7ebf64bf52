package jclient;

import javax.swing.JRootPane;
import javax.swing.WindowConstants;

/**
 * The main window of the workstation, created once when the session is ready.
 */
public class MainWin extends ClientMenuOwner {

    public static final String TITLE = "MainWin_Title";

    public MainWin() {
        setTitle(ji18n.Language.getString(TITLE));
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    }

    protected JRootPane createRootPane() {
        return new MainWinRootPane();
    }
}
