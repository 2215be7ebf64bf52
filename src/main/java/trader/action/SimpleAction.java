package trader.action;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.JRadioButtonMenuItem;

import jclient.AppContext;

import jhelp.HelpTopic;
import jhelp.StartupPolicy;

import pelbetec.BaseLayoutColumn;
import pelbetec.HotkeyCommand;
import pelbetec.InsufficientDataException;

import trader.common.IconRegistry;
import trader.common.IconSource;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

/**
 * base action; performs directly or routes through the hotkey layer when that mode is active
 */
public abstract class SimpleAction extends AppAction implements HotkeyCommand {
    public static final String ELLIPSIS = "...";
    /**
     * Shared instance created during class initialisation; its perform does nothing.
     */
    public static final SimpleAction DUMMY = new DummyAction("dummy action");
    private final StartupPolicy policy;
    private DescriptionTag tag;
    public static int counter;

    /**
     * @return tag for action or {@link TagConstants#NONE} if not provided, non-null always
     */
    @Override
    public DescriptionTag getTag() {
        return tag == null ? TagConstants.NONE : tag;
    }

    /**
     * @param evt event for action
     */
    public abstract void perform(ActionEvent evt);

    /**
     * @return the application context
     */
    protected AppContext getSession() {
        return AppContext.getInstance();
    }

    /**
     * An action without a name; its kind sets the name later.
     */
    public SimpleAction() {
        this("");
    }

    /**
     * create action which simply extracts string and falls through to {@link #perform(ActionEvent)}
     */
    public SimpleAction(String name) {
        this(name, IconRegistry.DEFAULT, StartupPolicy.DEFAULT);
    }

    /**
     * create action which simply extracts string and falls through to {@link #perform(ActionEvent)}
     */
    public SimpleAction(DescriptionTag tag) {
        this(tag, StartupPolicy.DEFAULT);
    }

    /**
     * @param topic help topic the callers name; nothing reads it
     */
    public SimpleAction(DescriptionTag tag, HelpTopic topic) {
        this(tag, StartupPolicy.DEFAULT);
    }

    /**
     * for titling with a following ellipsis...
     *
     * @param withEllipsis include the ellipsis or not
     */
    public SimpleAction(DescriptionTag tag, boolean withEllipsis) {
        this(tag, StartupPolicy.DEFAULT, withEllipsis);
    }

    /**
     * The tag is stored after the delegating constructor returns, so getTag reports NONE until
     * then.
     */
    public SimpleAction(DescriptionTag tag, IconSource appearance) {
        this(tag.getText(), appearance);
        this.tag = tag;
    }

    /**
     * @param policy action policy
     */
    public SimpleAction(DescriptionTag tag, StartupPolicy policy) {
        this(tag, policy, false);
    }

    /**
     * @param withEllipsis title ellipsis
     */
    public SimpleAction(DescriptionTag tag, StartupPolicy policy, boolean withEllipsis) {
        // The ellipsis is added to the name only, so "Save" becomes "Save..." while the tag keeps
        // its text.
        this(withEllipsis ? (tag.getText() + ELLIPSIS) : tag.getText(), IconRegistry.DEFAULT, policy);
        this.tag = tag;
    }

    /**
     * @param policy startup policy
     */
    public SimpleAction(String name, StartupPolicy policy) {
        this(name, IconRegistry.DEFAULT, policy);
    }

    public SimpleAction(IconSource appearance) {
        this("", appearance, StartupPolicy.DEFAULT);
    }

    public SimpleAction(String name, IconSource appearance) {
        this(name, appearance, StartupPolicy.DEFAULT);
    }

    /**
     * Every constructor ends here. setAppearance ignores a null appearance, and the policy is used
     * only in hotkey mode.
     */
    public SimpleAction(String name, IconSource appearance, StartupPolicy policy) {
        super();
        this.setName(name);
        this.setAppearance(appearance);
        this.policy = policy;
    }

    /**
     * In hotkey mode the policy is applied first, then the event goes to the hotkey layer instead
     * of perform.
     */
    public final void actionPerformed(ActionEvent evt) {
        if (AppContext.isHotkeyMode()) {
            policy.apply();
            BaseLayoutColumn.dispatch(this, evt);
        } else
            this.perform(evt);
    }

    /**
     * utility method for chaining events, lets us keep handlers in same place
     */
    public final void dispatchMouse(MouseEvent me) {
        // Always calls perform directly, bypassing the hotkey-mode routing in actionPerformed.
        ActionEvent evt = new ActionEvent(me.getSource(), me.getID(), "event_bridge", me.getWhen(), me.getModifiers());
        this.perform(evt);
    }

    // hotkey support

    public final void execute(EventObject source) throws InsufficientDataException {
        // source must be an ActionEvent; anything else throws ClassCastException.
        perform((ActionEvent) source);
    }

    @Override
    public String toString() {
        return "simple action " + this.getTooltip();
    }

    /**
     * Returns the toString text, e.g. "simple action Save", not the NAME value.
     */
    public String getName() {
        return toString();
    }

    public JRadioButtonMenuItem createRadioMenuItem() {
        return new JRadioButtonMenuItem(this);
    }

    public JRadioButton createRadioButton() {
        return new JRadioButton(this);
    }

    public JCheckBox createCheckBox(boolean selected) {
        JCheckBox checkBox = new JCheckBox(this);
        checkBox.setSelected(selected);
        return checkBox;
    }

    @Override
    public JButton createButton() {
        JButton button = super.createButton();
        // In debug mode the button is named by tag key; without a tag the name stays unset.
        if (jutils.StringUtils.isDebug()) {
            if (tag != null)
                button.setName(tag.getKey());
        }
        return button;
    }

    public void setText(String text) {
        setName(text);
    }

    public javax.swing.JMenuItem toMenuItem() {
        return createMenuItem();
    }

    /** A toolbar button of the action (AppAction.newToolbarButton). */
    public jtoolbar.ToolbarButton createToolbarButton() {
        return newToolbarButton();
    }
}
