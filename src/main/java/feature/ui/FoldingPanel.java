package feature.ui;

import java.awt.Component;

import trader.common.tag.DescriptionTag;

/**
 * A titled panel whose body folds away; its open state is what the window settings keep.
 */
public class FoldingPanel extends DisplayControl {
    public FoldingPanel(DescriptionTag tag, boolean open, Component content) {
        super(tag, open, content);
    }

    public boolean isOpen() {
        return isExpanded();
    }

    public void setOpen(boolean open) {
        setExpanded(open);
    }
}
