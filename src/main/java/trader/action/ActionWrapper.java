package trader.action;

import feature.selector.FeatureRule;
import feature.selector.FeatureCatalog;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JPopupMenu;

import jclient.AppContext;

import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

/**
 * wraps a swing action together with its tag, name, icon and feature rule
 */
public class ActionWrapper {
    private final Action action;
    private final FeatureRule featureTag;
    private String name;
    private DescriptionTag tag;
    private Icon icon;
    private Runnable beforeAction;

    public Action getAction() {
        return action;
    }

    public FeatureRule getFeatureTag() {
        return featureTag;
    }

    public String getName2() {
        return name;
    }

    public DescriptionTag getTag() {
        return tag;
    }

    public Icon getIcon() {
        return icon;
    }

    /**
     * Always true; no state is consulted.
     */
    public boolean isEnabled() {
        return true;
    }

    /**
     * @param action may be an {@link AppAction} or {@link SimpleAction}
     */
    public ActionWrapper(Runnable beforeAction, Action action, DescriptionTag descriptionTag, Icon icon) {
        this(beforeAction, action, descriptionTag, FeatureCatalog.DEFAULT, icon);
    }

    /**
     * @param action may be an {@link AppAction} or {@link SimpleAction}
     */
    public ActionWrapper(Runnable beforeAction, Action action, DescriptionTag tag, FeatureRule featureRule, Icon icon) {
        this.action = action;
        this.featureTag = featureRule;
        this.beforeAction = beforeAction;
        this.icon = icon;
        // Only fills the icon when the action has none. An existing icon on the action is never
        // overwritten, though the wrapper still keeps the given one.
        if (this.action.getValue(Action.SMALL_ICON) == null && icon != null)
            this.action.putValue(Action.SMALL_ICON, icon);
        // Fallback order: explicit tag, then the SimpleAction's own tag, then TagConstants.NONE.
        this.tag = (tag != null) ? tag : ((action instanceof SimpleAction) ? ((SimpleAction) action).getTag() : TagConstants.NONE);
        // Only an explicit tag supplies the name. Otherwise the action's NAME is used, and a
        // missing NAME becomes the text "null".
        this.name = (tag != null) ? tag.getText() : String.valueOf(action.getValue(Action.NAME));
    }

    public void addToMenu(JPopupMenu menu) {
        AppContext.getInstance().getUiManager().getPopupHelper().addFeatureItem(menu, name, getFeatureTag());
    }

    /**
     * Keeps source, id, time and modifiers of the mouse event. beforeAction runs only for
     * SimpleAction or AppAction; other actions are ignored entirely.
     */
    public void dispatchMouse(MouseEvent e) {
        // support for app actions
        ActionEvent event = new ActionEvent(e.getSource(), e.getID(), "event_bridge", e.getWhen(), e.getModifiers());
        // SimpleAction is tested first because it is also an AppAction. It goes straight to
        // perform, skipping the hotkey-mode routing in its actionPerformed.
        if (action instanceof SimpleAction) {
            if (beforeAction != null)
                beforeAction.run();
            ((SimpleAction) action).perform(event);
        } else if (action instanceof AppAction) {
            if (beforeAction != null)
                beforeAction.run();
            // otherwise swing action hook
            action.actionPerformed(event);
        }
    }

    /** Whether the wrapped action can run now; subclasses that depend on a selection say otherwise. */
    public boolean canExecute() {
        return true;
    }

    /** True when the wrapper has a text to show for its action (its name). */
    public boolean hasLabel() {
        return name != null && name.trim().length() > 0;
    }

    @Override
    public String toString() {
        return "{" + this.getClass().getName() + " name=" + name + " featureTag=" + featureTag + '}';
    }
}
