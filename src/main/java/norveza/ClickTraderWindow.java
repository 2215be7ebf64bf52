package norveza;

import lannovio.RestrictedWindow;

public class ClickTraderWindow extends RestrictedWindow {
}
