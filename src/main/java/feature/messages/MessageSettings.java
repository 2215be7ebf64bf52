package feature.messages;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.text.MessageFormat;

import javax.swing.JOptionPane;

import ji18n.Language;

import jclient.AppContext;

import trader.common.tag.DescriptionTag;

/**
 * One message the user may tell not to show again. The kind is the option pane's message type
 * (1 information, 2 warning, 3 question); a question is answered with yes or no, and the answer
 * given with "don't show again" ticked is kept as the decision used while the message is off.
 */
public class MessageSettings {
    public static final int NO_DECISION = -1;

    private final int id;
    private final int messageKind;
    private final DescriptionTag descTag;
    private final DescriptionTag detailTag;
    private final int messageType;
    private String uiName;
    private int replyKind;
    private boolean optional;
    private boolean flagged;
    private boolean defaultReply;
    private boolean groupable = true;
    private boolean create;
    private boolean visible = true;
    private boolean enabled = true;
    private boolean remembered;
    private int decision = NO_DECISION;
    private boolean showDialog = true;
    private int action;
    private Object dialog;

    public MessageSettings(int id) {
        this(id, JOptionPane.INFORMATION_MESSAGE);
    }

    public MessageSettings(int id, int messageKind) {
        this(id, messageKind, null);
    }

    public MessageSettings(int id, int messageKind, DescriptionTag descTag) {
        this(id, messageKind, descTag, null, messageKind);
    }

    public MessageSettings(int id, int messageKind, DescriptionTag descTag, int messageType) {
        this(id, messageKind, descTag, null, messageType);
    }

    public MessageSettings(int id, int messageKind, DescriptionTag descTag, DescriptionTag detailTag) {
        this(id, messageKind, descTag, detailTag, messageKind);
    }

    private MessageSettings(int id, int messageKind, DescriptionTag descTag, DescriptionTag detailTag, int messageType) {
        this.id = id;
        this.messageKind = messageKind;
        this.descTag = descTag;
        this.detailTag = detailTag;
        this.messageType = messageType;
    }

    public int getId() {
        return id;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getUiName() {
        return uiName;
    }

    public void setUiName(String uiName) {
        this.uiName = uiName;
    }

    public void setReplyKind(int replyKind) {
        this.replyKind = replyKind;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setDefaultReply(boolean defaultReply) {
        this.defaultReply = defaultReply;
    }

    public void setGroupable(boolean groupable) {
        this.groupable = groupable;
    }

    public void setCreate(boolean create) {
        this.create = create;
    }

    /** A message that is not visible is left out of the configuration list and never shown. */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isDisabled() {
        return !enabled;
    }

    public void setActive(boolean active) {
        setEnabled(active);
    }

    /** Stores whether the message shows in future: a ticked "don't show again" box passes false. */
    public void setHideFuture(boolean showInFuture) {
        setEnabled(showInFuture);
    }

    public boolean isHideSelected() {
        return !enabled;
    }

    /** Without a place in the configuration list the message could not be turned on again. */
    public boolean isButtonOnly() {
        return !visible;
    }

    public int getDecision() {
        return decision;
    }

    public void setDecision(int decision) {
        this.decision = decision;
    }

    public boolean isRemembered() {
        return remembered;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    /**
     * The answer used while the message is off: 0 (yes) unless "no" was remembered, or a question with its own
     * reply kind has "no" as its default. Unticked in the configuration, a confirmation lets its action go on.
     */
    public int getDefaultAnswer() {
        if (decision != NO_DECISION) {
            // a remembered decision is 1 for yes, 0 for no (the dialogs' RESULT_YES and RESULT_NO)
            return decision == MessageDialog.RESULT_NO ? JOptionPane.NO_OPTION : JOptionPane.YES_OPTION;
        }
        return defaultReply || replyKind == 0 || messageKind != JOptionPane.QUESTION_MESSAGE ? JOptionPane.YES_OPTION : JOptionPane.NO_OPTION;
    }

    public int getDefaultResult() {
        return getDefaultAnswer();
    }

    public boolean isForced() {
        return flagged && !optional;
    }

    public boolean isSilent() {
        return !enabled || !visible;
    }

    /** True while the message is already on screen, or when it is hidden from the user altogether. */
    public boolean isSuppressed(boolean ignoreOpen) {
        return !visible || (!ignoreOpen && dialog != null);
    }

    public boolean isReady() {
        return dialog == null;
    }

    public void bind(MessageDialog dialog) {
        this.dialog = dialog;
    }

    public void release() {
        this.dialog = null;
    }

    /** Turns the message on again; with everything, the remembered answer goes too. */
    public void reset(boolean everything) {
        enabled = true;
        if (everything) {
            decision = NO_DECISION;
            remembered = false;
        }
    }

    public String getDescription() {
        return descTag != null ? descTag.getText() : uiName;
    }

    /** The text shown: the description tag's, else the body that the language bundle holds for the name. */
    public String getMessage() {
        return descTag != null ? descTag.getText() : Language.getMessageBody(uiName);
    }

    public String getPromptText() {
        return getMessage();
    }

    public DescriptionTag getDetails() {
        return detailTag;
    }

    public MessageFormat getTemplate() {
        return new MessageFormat(getMessage());
    }

    public String getTitle() {
        return uiName != null ? Language.getMessageTitle(uiName) : getDescription();
    }

    public String getText() {
        return getMessage();
    }

    public String getActionText() {
        return Language.getString(isEnabled() ? "Show" : "Hide");
    }

    public MessageText getFooterMessage() {
        return uiName == null || Language.getMessageFooter(uiName) == null ? null : LocalizedMessage.create(uiName);
    }

    protected static AppContext getApplication() {
        return AppContext.getInstance();
    }

    /** Shows the message when it is on; the result tells whether it was shown. */
    public boolean show() {
        return showText(getMessage());
    }

    public boolean show(String[] args) {
        return showText(getTemplate().format(args));
    }

    public boolean showWith(String[] args) {
        return show(args);
    }

    private boolean showText(String text) {
        if (!enabled || isSuppressed(false)) return false;
        Window parent = AppContext.getActiveWindow();
        OkMessageDialog dlg = parent instanceof javax.swing.JDialog ? new OkMessageDialog((javax.swing.JDialog) parent, this, text)
                : new OkMessageDialog((javax.swing.JFrame) (parent instanceof javax.swing.JFrame ? parent : null), this, text);
        dlg.showDialog();
        return true;
    }

    /** Asks the question when the message is on, else answers with the remembered or default answer. */
    public boolean confirm() {
        return confirmWithText(getMessage());
    }

    public boolean confirm(String[] args) {
        return confirmWithText(getTemplate().format(args));
    }

    /** The question's own text; a CharSequence, so a subclass may keep a confirm(String) of its own. */
    public boolean confirm(CharSequence text) {
        return confirmWithText(text.toString());
    }

    public boolean confirmWithText(String text) {
        if (!enabled || isSuppressed(false)) {
            return getDefaultAnswer() == JOptionPane.YES_OPTION;
        }
        Window parent = AppContext.getActiveWindow();
        RememberMessageDialog dlg = parent instanceof Dialog ? new RememberMessageDialog((Dialog) parent, this, text)
                : new RememberMessageDialog((Frame) (parent instanceof Frame ? parent : null), this, text);
        return dlg.showDialog() == JOptionPane.YES_OPTION;
    }

    /** Handles a message object sent to these settings: a list of arguments for the question, else the question itself. */
    public boolean handleMessage(Object o) {
        return o instanceof String[] ? confirm((String[]) o) : confirm();
    }

    public boolean handle(Object data) {
        return handleMessage(data);
    }

    /** Saves the session's settings file, so what was changed while the message was in use is kept. */
    public void save() {
        AppContext context = getApplication();
        if (context != null) {
            context.saveSettings(null);
        }
    }

    /** The answer kept when the user ticked "don't show again" (getDecision), used while the message is off. */
    public int getMode() {
        return getDecision();
    }

    /** Whether the user is asked: the message is on (setHideFuture turns it off). */
    public boolean isAskUser() {
        return isEnabled();
    }

}
