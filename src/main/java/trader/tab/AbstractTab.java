package trader.tab;

import belvalio.AbstractContent;

public class AbstractTab {
    public AbstractTab(AbstractContent contentModel, Object arg1) {
    }
}
