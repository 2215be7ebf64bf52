package trader.action;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;

import jclient.AppContext;

import jhelp.HelpTopic;

import trader.common.IconSource;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

/**
 * An action named by a text or a tag, with an optional icon. Its kinds do their
 * work in one of the hooks actionPerformed, perform, performAction, onAction or execute: each
 * hands on to the next until one is overridden.
 */
public class BaseAction extends AppAction {
    private DescriptionTag tag;

    public BaseAction(String name) {
        super(name);
    }

    public BaseAction(String name, IconSource icon) {
        super(name);
        applyIcon(icon);
    }

    public BaseAction(IconSource icon) {
        super();
        applyIcon(icon);
    }

    public BaseAction(DescriptionTag tag) {
        super(tag.getText());
        this.tag = tag;
    }

    public BaseAction(DescriptionTag tag, IconSource icon) {
        this(tag);
        applyIcon(icon);
    }

    public BaseAction(DescriptionTag tag, HelpTopic topic) {
        this(tag);
    }

    /** A tag, an icon, or a name given as any value. */
    public BaseAction(Object nameOrTag) {
        super(nameOrTag instanceof DescriptionTag ? ((DescriptionTag) nameOrTag).getText()
                : nameOrTag instanceof IconSource || nameOrTag == null ? null : String.valueOf(nameOrTag));
        if (nameOrTag instanceof DescriptionTag)
            this.tag = (DescriptionTag) nameOrTag;
        else if (nameOrTag instanceof IconSource)
            applyIcon((IconSource) nameOrTag);
    }

    private void applyIcon(IconSource icon) {
        if (icon != null)
            setIcon(icon.getIcon());
    }

    public DescriptionTag getTag() {
        return tag != null ? tag : TagConstants.NONE;
    }

    /** The session the action works in. */
    public AppContext getAppContext() {
        return AppContext.getInstance();
    }

    public void actionPerformed(ActionEvent event) {
        perform(event);
    }

    public void perform(ActionEvent event) {
        performAction(event);
    }

    public void performAction(ActionEvent event) {
        onAction(event);
    }

    public void onAction(ActionEvent event) {
        execute(event);
    }

    public void execute(ActionEvent event) {
    }

    public String getName() {
        return (String) getValue(NAME);
    }

    public void setName(String name) {
        putValue(NAME, name);
    }

    public String getTitle() {
        return getName();
    }

    public void setTitle(String title) {
        setName(title);
    }

    public void setDisplayName(String name) {
        setName(name);
    }

    public void setText(String text) {
        setName(text);
    }

    public void setDescription(String description) {
        putValue(SHORT_DESCRIPTION, description);
    }

    /** What the action would do for the current selection (for instance the order it sends); it shows as the tooltip. */
    public void setDetail(String detail) {
        putValue(SHORT_DESCRIPTION, detail);
    }

    public Icon getIcon() {
        return (Icon) getValue(SMALL_ICON);
    }

    public void setIcon(Icon icon) {
        putValue(SMALL_ICON, icon);
    }

    /** Checks or unchecks the menu items and toggle buttons of this action. */
    public void setChecked(boolean checked) {
        putValue(Action.SELECTED_KEY, Boolean.valueOf(checked));
    }

    public JButton createButton() {
        return new JButton(this);
    }

    /** A button of the action; without its name it shows the icon alone (the description stays its tooltip). */
    public JButton createButton(boolean includeName) {
        JButton button = createButton();
        button.setHideActionText(!includeName);
        return button;
    }

    public JMenuItem createMenuItem() {
        return new JMenuItem(this);
    }

    /** A menu item of this action showing the tag's text. */
    public JMenuItem createMenuItemTagged(DescriptionTag tag) {
        JMenuItem item = createMenuItem();
        item.setText(tag.getText());
        item.setName(tag.getKey());
        return item;
    }

    public JMenuItem createMenuItem(DescriptionTag tag) {
        return createMenuItemTagged(tag);
    }

    public JRadioButtonMenuItem createRadioMenuItem() {
        return new JRadioButtonMenuItem(this);
    }

    public JMenuItem toMenuItem() {
        return createMenuItem();
    }

    public JMenuItem getMenuItem() {
        return createMenuItem();
    }

    /** Read back from the settings, the action takes its name from its saved tag again, as its construction gives it. */
    protected Object readResolve() {
        if (tag != null && getValue(NAME) == null)
            putValue(NAME, tag.getText());
        return this;
    }
}
