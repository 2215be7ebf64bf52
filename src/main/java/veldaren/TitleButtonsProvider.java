package veldaren;

import trader.common.ButtonList;

/** A window that hands its title bar the buttons to show (TitleBar asks its root window). */
public interface TitleButtonsProvider {
    ButtonList getTitleButtons();
}
