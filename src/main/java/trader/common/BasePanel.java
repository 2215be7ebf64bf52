package trader.common;

import trader.common.tag.DescriptionTag;

public class BasePanel {
    public BasePanel(DescriptionTag descriptionTag) {
    }
    public BasePanel(Object arg0, boolean arg1) {
    }
}
