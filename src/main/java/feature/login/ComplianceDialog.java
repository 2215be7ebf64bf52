/*
 * Shows a compliance notice whose message string holds both the title and an HTML body, split at
 * the first '|'. The constructor builds a read-only HTML pane inside a borderless scroll pane,
 * fixes the dialog at 400×200 and routes link events to HyperlinkHandler. onReady then positions
 * the dialog and shows it.
 */
package feature.login;

import feature.welcome.WelcomeView;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLEditorKit;

import jclient.AppContext;
import jclient.BaseDialog;

import trader.common.IconRegistry;

import trader.workspace.predefined.PredefinedWorkspaces;

import obtator.jutils.MenuController;

/** Implements a dialog that explains the compliance condition. */
public class ComplianceDialog extends BaseDialog implements WelcomeView {

    private static final Dimension DIALOG_SIZE = new Dimension(400, 200);

    private final HyperlinkListener linkListener = new HyperlinkHandler(this);

    public ComplianceDialog(String message) {
        super(AppContext.getInstance(), "NSE Compliance", IconRegistry.DIALOG_ICON);
        // titleOf and bodyOf split at the first '|': "Notice|<b>Read</b>" gives the title Notice
        // and the body <b>Read</b>. Without a '|', titleOf throws StringIndexOutOfBoundsException,
        // while bodyOf returns the whole text.
        setTitle(titleOf(message));

        final HTMLEditorKit htmlKit = new HTMLEditorKit();
        // With automatic form submission off, the kit does not post HTML form submits itself; it
        // reports them to the hyperlink listeners as events.
        htmlKit.setAutoFormSubmission(false);

        final JTextPane description = new JTextPane();
        description.setEditable(false);
        description.setEditorKit(htmlKit);
        description.addHyperlinkListener(linkListener);
        description.setText(bodyOf(message));

        final JScrollPane descriptionPane = new JScrollPane(description);
        descriptionPane.setBorder(null);

        JPanel viewPane = new JPanel();
        viewPane.setLayout(new BorderLayout());
        viewPane.add(descriptionPane, BorderLayout.CENTER);

        getContentPane().add(viewPane, BorderLayout.CENTER);

        pack();
        // Runs after pack, so the fixed size replaces the packed size, and onReady's placement
        // reads this size through getSize.
        setPreferredSize(DIALOG_SIZE);
        setSize(DIALOG_SIZE);
        if (LoginForm.flag) {
            MenuController.toggle = !MenuController.toggle;
        }
    }

    private static String bodyOf(String message) {
        return message.substring(message.indexOf("|") + 1);
    }

    private static String titleOf(String message) {

        return message.substring(0, message.indexOf("|"));
    }

    public void onReady() {
        final boolean flag = LoginForm.flag;
        Rectangle primaryBounds = PredefinedWorkspaces.getInstance().getMainWindow().getScreenBounds();
        // Centres the dialog in the lower-right quarter of the main window's screen bounds, using
        // only their width and height. A 1920×1080 area gives x = 960 + (960 - 400) / 2 = 1240 and
        // y = 540 + (540 - 200) / 2 = 710.
        int x = primaryBounds.width / 2 + (primaryBounds.width / 2 - getSize().width) / 2;
        int y = primaryBounds.height / 2 + (primaryBounds.height / 2 - getSize().height) / 2;
        if (!flag) {
            // A dialog wider or taller than half the area gets a negative coordinate here, which
            // is clamped to 0.
            if (x < 0) {
                x = 0;
            }
            if (y < 0) {
                y = 0;
            }
        } else {
            y = x;
        }
        setLocation(x, y);
        setVisible(true);
        setOpened(true);
        if (MenuController.toggle) {
            LoginForm.flag = !flag;
        }
    }
}
