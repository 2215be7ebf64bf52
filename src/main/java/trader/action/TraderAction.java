package trader.action;

import java.awt.event.ActionEvent;

import javax.swing.JMenuItem;

import jclient.AppContext;

import trader.common.IconSource;
import trader.common.tag.DescriptionTag;

/**
 * A SimpleAction whose kinds do their work in one of the hooks perform, performAction or onAction:
 * each hands on to the next until one is overridden.
 */
public class TraderAction extends SimpleAction {
    public TraderAction(String name) {
        super(name, (IconSource) null);
    }

    public TraderAction(String name, IconSource icon) {
        super(name, icon);
    }

    public TraderAction(IconSource icon) {
        super(icon);
    }

    public TraderAction(DescriptionTag tag) {
        super(tag, (IconSource) null);
    }

    public TraderAction(DescriptionTag tag, IconSource icon) {
        super(tag, icon);
    }

    public void perform(ActionEvent event) {
        performAction(event);
    }

    public void performAction(ActionEvent event) {
        onAction(event);
    }

    public void onAction(ActionEvent event) {
    }

    /** The session the action works in. */
    public AppContext getAppContext() {
        return AppContext.getInstance();
    }

    public String getTitle() {
        return getTooltip();
    }

    public void setTitle(String title) {
        setName(title);
    }

    public void setDisplayName(String name) {
        setName(name);
    }

    public void setDescription(String description) {
        putValue(SHORT_DESCRIPTION, description);
    }

    public JMenuItem createMenuItem(DescriptionTag tag) {
        return createMenuItemTagged(tag);
    }
}
