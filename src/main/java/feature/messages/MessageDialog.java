/*
 * Base for the message dialogs: it holds the settings, message text, result and a hide checkbox,
 * and subclasses supply the button panel and the closing result. showDialog builds the content,
 * queues a focus task, calls setVisible(true) and then returns the result. DialogWindowListener
 * drives the close path: onWindowClosing lets the subclass set its result, and onWindowClosed
 * applies the checkbox and releases the settings.
 */
package feature.messages;

import feature.configure.panels.generic.LogicChangeListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.text.html.HTMLEditorKit;

import ji18n.Language;

import veldaren.Config;

import jutils.ComponentUtils;
import jutils.HtmlMessageLabel;
import jutils.StringUtils;

import trader.common.SwingUtils;

public abstract class MessageDialog extends Config {
    /**
     * Anchor used as the footer link's href; the same value is handed to HrefListener.
     */
    private static final String SHOW_HREF = "#show";
    public static final int RESULT_UNSET = -1;
    public static final int RESULT_NO = 0;
    private MessageSettings settings;
    private String message;
    /**
     * Stays RESULT_UNSET until setResult is called.
     */
    private int result = RESULT_UNSET;
    private JCheckBox hideCheckBox;

    protected String getHideMessageLabel() {
        return Language.getString("Hide_Msg");
    }

    protected MessageSettings getSettings() {
        return this.settings;
    }

    protected String getMessage() {
        return this.message;
    }

    int getResult() {
        return this.result;
    }

    protected JCheckBox getHideCheckBox() {
        return this.hideCheckBox;
    }

    void setResult(int result) {
        this.result = result;
    }

    abstract JPanel createButtonPanel();
    /**
     * Called by DialogWindowListener before dispose when the window is being closed; each subclass
     * shown sets its result here.
     */
    abstract void onWindowClosing();
    abstract int getDefaultResult();

    public MessageDialog(Frame owner, MessageSettings settings, String message) {
        super(owner, StringUtils.defaultTitle(), true);
        this.settings = settings;
        this.message = message;
        // Runs after settings is assigned because getHideMessageLabel is overridable, and
        // RememberMessageDialog's version reads the settings.
        initComponents();
    }

    public MessageDialog(Dialog owner, MessageSettings settings, String message) {
        super(owner, StringUtils.defaultTitle(), true);
        this.settings = settings;
        this.message = message;
        initComponents();
    }

    private void initComponents() {
        this.hideCheckBox = new JCheckBox(getHideMessageLabel());
        addWindowListener(new DialogWindowListener(this));
    }

    public final int showDialog() {
        this.prepareDialog();
        // The focus task is queued before setVisible, so it runs on the event thread after this
        // method returns control to the queue.
        SwingUtilities.invokeLater(new DialogFocusTask(this));
        this.setVisible(true);
        return this.result;
    }

    protected void prepareDialog() {
        // The content is built before pack so that pack sizes the window to it, and centring comes
        // last, once the size is final.
        this.buildContentPane();
        pack();
        SwingUtils.prepare((RootPaneContainer) this);
        StringUtils.centerOnScreen(this);
    }

    final void onWindowClosed() {
        // onHideFutureMessage runs only when the box is ticked, but the settings are released on
        // every close.
        if (this.hideCheckBox.isSelected()) {
            this.onHideFutureMessage();
        }
        this.settings.release();
    }

    protected void onHideFutureMessage() {
        this.settings.setHideFuture(false);
    }

    final void buildContentPane() {
        MessageContentPane contentPane = new MessageContentPane(this);
        setContentPane(contentPane);
        // The content pane stacks vertically, so the add order below is the top-to-bottom order.
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.PAGE_AXIS));
        getContentPane().add(createMessagePanel());
        addLinkPanel();
        // bind runs before createFooterPanel, which reads settings such as isButtonOnly and
        // isHideSelected.
        this.settings.bind(this);
        getContentPane().add(createFooterPanel());
        getContentPane().add(SwingUtils.createGap());
        LogicChangeListener.register((Component) contentPane);
    }

    private void addLinkPanel() {
        // Without a footer message, no link panel is added.
        if (getSettings().getFooterMessage() == null) return;
        JTextPane tp = new JTextPane();
        tp.setEditorKit(new HTMLEditorKit());
        tp.setEditable(false);
        tp.setOpaque(false);
        // Clicking the link passes SHOW_HREF, the href written below, to this listener.
        tp.addHyperlinkListener(new HrefListener(this, SHOW_HREF));
        tp.setText("<html><body><a href='" + SHOW_HREF + "'>" + getSettings().getFooterMessage().getFooter() + "</a><br><br></body></html>");
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.LINE_AXIS));
        panel.add(SwingUtils.createSpacer());
        panel.add(tp);
        panel.add(SwingUtils.createSpacer());
        getContentPane().add(panel);
    }

    protected JComponent createMessagePanel() {
        NoOptionsPane pane = new NoOptionsPane(this.getMessage(), getSettings().getMessageType());
        // For text starting with <html>, the pane's first child is replaced by an
        // HtmlMessageLabel, but only when the pane wants no input.
        if (this.getMessage().startsWith("<html>") && !pane.getWantsInput()) {
            pane.remove(pane.getComponent(0));
            pane.add(new HtmlMessageLabel(this.getMessage(), ComponentUtils.getTextStyle(pane)), 0);
        }
        SwingUtils.prepare(pane);
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(pane, BorderLayout.CENTER);
        return panel;
    }

    protected JPanel createFooterPanel() {
        JPanel panel = new JPanel();
        // Button-only settings give a centred row of buttons alone; otherwise the hide checkbox
        // sits on the left and glue pushes the buttons to the right.
        if (this.getSettings().isButtonOnly()) {
            panel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));
            panel.add(createButtonPanel());
        } else {
            // If hiding is already selected, the box shows ticked and disabled, so it cannot be
            // cleared here.
            this.hideCheckBox.setSelected(this.getSettings().isHideSelected());
            this.hideCheckBox.setEnabled(!this.getSettings().isHideSelected());
            panel.setLayout(new BoxLayout(panel, BoxLayout.LINE_AXIS));
            panel.add(SwingUtils.createSpacer());
            panel.add(this.hideCheckBox);
            panel.add(Box.createHorizontalGlue());
            panel.add(SwingUtils.createSpacer());
            panel.add(createButtonPanel());
            panel.add(SwingUtils.createSpacer());
        }
        return panel;
    }
}
