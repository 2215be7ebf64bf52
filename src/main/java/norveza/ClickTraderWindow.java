package norveza;

import lannovio.RestrictedWindow;

/** The click trader's window; its contract and display come with the click trader's view. */
public abstract class ClickTraderWindow extends RestrictedWindow {
}
