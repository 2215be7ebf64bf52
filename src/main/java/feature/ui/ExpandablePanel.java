package feature.ui;

import java.awt.Component;
import trader.common.tag.DescriptionTag;

public class ExpandablePanel extends DisplayControl {
    public ExpandablePanel(DescriptionTag tag, boolean flag, Component comp) {
        super(tag, flag, comp);
    }
}
