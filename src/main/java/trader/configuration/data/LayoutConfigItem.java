package trader.configuration.data;

import jcolumn.Layout;
import trader.common.tag.DescriptionTag;

/** A configuration item that edits one column layout of a tool, filed under a section of its settings. */
public class LayoutConfigItem extends ConfigurableItem {
    private final Layout layout;
    private final boolean option;

    public LayoutConfigItem(ConfigurationNode section, Layout layout, DescriptionTag title, boolean option) {
        super(title, section);
        this.layout = layout;
        this.option = option;
    }

    public Layout getLayout() {
        return layout;
    }

    public boolean getOption() {
        return option;
    }
}
