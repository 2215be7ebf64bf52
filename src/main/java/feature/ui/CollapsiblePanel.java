package feature.ui;

import java.awt.Component;
import trader.common.tag.DescriptionTag;

public class CollapsiblePanel extends Component {
    public CollapsiblePanel(DescriptionTag tag, String defaultTooltip, Component ch) {
    }
}
