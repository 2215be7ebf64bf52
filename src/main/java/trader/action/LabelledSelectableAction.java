package trader.action;

import feature.selector.JtsThemes;

import jclient.ChartSupport;

import trader.common.IconSource;

/**
 * same purpose as the super, also supplying labels for toolbar items
 */
final class LabelledSelectableAction extends SelectableAction implements JtsThemes {
    LabelledSelectableAction(IconSource foo) {
        super(foo);
    }

    /**
     * object must be a ToolBarItemAction, otherwise the cast throws ClassCastException.
     */
    public String getLabel(Object object) {
        ToolBarItemAction action = (ToolBarItemAction) object;
        return ChartSupport.labels.getLabel(action);
    }
}
