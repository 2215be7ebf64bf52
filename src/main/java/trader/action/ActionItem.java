package trader.action;

import javax.swing.Icon;

/**
 * An action a toolbar group, a title bar or a border shows: every AppAction is one.
 */
public interface ActionItem {
    Icon getIcon();
}
