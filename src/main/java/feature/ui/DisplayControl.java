package feature.ui;

import java.awt.Component;
import trader.common.tag.DescriptionTag;

public class DisplayControl {
    public DisplayControl(DescriptionTag tag, boolean flag, Component comp) {
    }
}
