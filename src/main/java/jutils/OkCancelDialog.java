package jutils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import ji18n.Language;

/**
 * A dialog with a content area and OK and Cancel buttons. OK closes it when the state is valid and
 * onOk agrees; Cancel and the window's close box call onCancel and close it. After it closes,
 * isApproved tells whether it was left with OK.
 */
public class OkCancelDialog extends JDialog {
    private final JPanel contentArea = new JPanel(new BorderLayout());
    private final JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    private final JButton okButton = new JButton(Language.get("OK"));
    private final JButton cancelButton = new JButton(Language.get("Cancel"));
    /** A third button (e.g. Delete), shown once a subclass names it; it calls on3dButn. */
    private final JButton thirdButton = new JButton();
    /** The component that gets the focus when the dialog opens; none unless setInitialFocus found one. */
    private Component initialFocus;
    private boolean approved;
    private boolean buttonsLaidOut;

    public OkCancelDialog(Object owner) {
        this(owner, true);
    }

    public OkCancelDialog(Object parent, boolean modal) {
        super(windowOf(parent));
        setModal(modal);
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(contentArea, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        okButton.addActionListener(e -> submit());
        cancelButton.addActionListener(e -> pressCancel());
        thirdButton.setVisible(false);
        thirdButton.addActionListener(e -> on3dButn());
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                pressCancel();
            }

            public void windowOpened(WindowEvent e) {
                if (initialFocus != null)
                    initialFocus.requestFocusInWindow();
            }
        });
        getRootPane().setDefaultButton(okButton);
    }

    /** The window of an owner given as a window, a component inside one, or nothing. */
    protected static Window windowOf(Object owner) {
        if (owner instanceof Window)
            return (Window) owner;
        if (owner instanceof Component)
            return SwingUtilities.getWindowAncestor((Component) owner);
        return null;
    }

    // ------------------------------------------------------------------ what subclasses answer

    /** OK was pressed: true lets the dialog close. */
    public boolean onOk() {
        return true;
    }

    /** The dialog is being left without OK. */
    public void onCancel() {
    }

    /** The third button was pressed. */
    public void on3dButn() {
    }

    /** Whether OK may act now. */
    public boolean isValidState() {
        return true;
    }

    /** The title shown when the dialog first opens without one; null keeps the title set before. */
    protected String getDialogTitle() {
        return null;
    }

    /** Buttons a dialog shows before OK and Cancel; none by default. */
    public trader.common.ButtonList getExtraButtons() {
        return null;
    }

    /** Puts the buttons into the button panel: the extra buttons, OK, the third button, then Cancel. */
    protected void layoutButtons(JPanel panel) {
        trader.common.ButtonList extra = getExtraButtons();
        if (extra != null) {
            for (int i = 0; i < extra.getButtons().size(); i++) {
                Object button = extra.getButtons().get(i);
                if (button instanceof java.awt.Component)
                    panel.add((java.awt.Component) button);
            }
        }
        panel.add(getMainPaneButton());
        panel.add(thirdButton);
        panel.add(getCancelButton());
    }

    // ------------------------------------------------------------------ content and buttons

    public void setContent(JComponent content) {
        contentArea.removeAll();
        contentArea.add(content, BorderLayout.CENTER);
        contentArea.revalidate();
    }

    public void setMainPanel(JPanel panel) {
        setContent(panel);
    }

    public void addContent(JPanel panel) {
        setContent(panel);
    }

    public JPanel getButtonPanel() {
        return buttonPanel;
    }

    public JButton getOkButton() {
        return okButton;
    }

    public JButton getMainPaneButton() {
        return okButton;
    }

    public JButton getCancelButton() {
        return cancelButton;
    }

    public void setOkEnabled(boolean enabled) {
        okButton.setEnabled(enabled);
    }

    /** Shows the third button under the name (its text until setThirdButtonText gives another). */
    public void setThirdButton(String name) {
        thirdButton.setName(name);
        thirdButton.setActionCommand(name);
        setThirdButtonText(name);
    }

    /** The third button's text; no text hides the button. */
    public void setThirdButtonText(String text) {
        thirdButton.setText(text);
        thirdButton.setVisible(text != null && text.length() > 0);
    }

    /** Prepares a button the dialog shows besides its own, as the program's buttons are prepared. */
    public void registerButton(JButton button) {
        trader.common.SwingUtils.registerButton(button);
        trader.common.SwingUtils.prepare(button);
    }

    /** The first field of the dialog gets the focus: now when it shows, else when it opens. */
    public void setInitialFocus() {
        initialFocus = getFocusTraversalPolicy().getFirstComponent(this);
        if (initialFocus != null && isShowing())
            initialFocus.requestFocusInWindow();
    }

    public void setDialogTitle(String title) {
        setTitle(title);
    }

    public boolean isApproved() {
        return approved;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    public void setConfirmed(boolean confirmed) {
        setApproved(confirmed);
    }

    // ------------------------------------------------------------------ showing

    public void setVisible(boolean visible) {
        if (visible && !buttonsLaidOut) {
            buttonsLaidOut = true;
            // a title the dialog was given stands; the dialog's own title fills a blank one
            if (getDialogTitle() != null && (getTitle() == null || getTitle().length() == 0))
                setTitle(getDialogTitle());
            layoutButtons(buttonPanel);
            pack();
        }
        if (visible)
            approved = false;
        super.setVisible(visible);
    }

    /** show(), as ChartWindowSelectDialog calls it, lays the buttons out as setVisible does. */
    public void show() {
        if (!buttonsLaidOut)
            setVisible(true);
        else
            super.show();
    }

    /** Shows the dialog placed on the screen. */
    public void open() {
        placeOnScreen();
        setVisible(true);
    }

    /** Shows the dialog modally and tells whether it was left with OK. */
    public boolean showModal() {
        setModal(true);
        setVisible(true);
        return approved;
    }

    public void centerOnParent() {
        setLocationRelativeTo(getOwner());
    }

    public void placeOnScreen() {
        if (getOwner() != null && getOwner().isShowing())
            setLocationRelativeTo(getOwner());
        else
            StringUtils.centerWindow(this);
    }

    public void positionOnScreen() {
        placeOnScreen();
    }

    public void positionDialog() {
        placeOnScreen();
    }

    public void centerOnScreen() {
        StringUtils.centerOnScreen(this);
    }

    /** Acts as the OK button: closes the dialog as approved when the state is valid and onOk agrees. */
    public void submit() {
        if (!isValidState() || !onOk())
            return;
        approved = true;
        setVisible(false);
    }

    void pressCancel() {
        onCancel();
        approved = false;
        setVisible(false);
    }
}
