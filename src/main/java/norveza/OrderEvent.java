package norveza;

import jclient.Contract2;
import jclient.ManagedFrame;
import jclient.UiFactory;
import trader.common.TitleButtonIcon;

/** A frame that shows the orders of one contract; trade filters match frames by that contract. */
public class OrderEvent extends ManagedFrame {
        private Contract2 contract;

        public OrderEvent(UiFactory uiFactory, String title, TitleButtonIcon icon) {
                super(uiFactory, title, icon);
        }

        public Contract2 getContract() {
                return contract;
        }

        public void setContract(Contract2 contract) {
                this.contract = contract;
        }
}
