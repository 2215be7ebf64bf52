package trader.action;

import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;

public class TaggedAction {
    public TaggedAction(Object c) {
    }
    public TaggedAction(DescriptionTag label, TitleButtonIcon icon) {
    }
}
