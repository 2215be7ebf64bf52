package jclient.action;

import trader.action.TagAction;
import trader.common.tag.DescriptionTag;

public class ExportAction extends TagAction {
    public ExportAction(DescriptionTag tag) {
        super(tag);
    }
}
