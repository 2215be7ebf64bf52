package norveza;

import jclient.ManagedFrame;
import jclient.UiFactory;
import trader.common.TitleButtonIcon;

public class OrderEvent extends ManagedFrame {
        public OrderEvent(UiFactory uiFactory, String title, TitleButtonIcon icon) {
                super(uiFactory, title, icon);
        }
}
