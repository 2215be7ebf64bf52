package jclient.action;

import trader.action.TagAction;

public class ExportAction extends TagAction {
    public ExportAction(Object tag) {
        super(tag);
    }
}
