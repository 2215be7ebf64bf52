package feature.configure.panels.custom.monitored_panels;

import feature.configure.ConfigNodeAction;
import feature.configure.data_holders.layout.SectionLayout;
import feature.configure.panels.generic.ConfigRoot;

import jcolumn.Layout;

/**
 * The page of one layout in the layout manager: the editor of the layout's columns, loaded from
 * the layout and written back on apply.
 */
public class LayoutPanel extends ConfigRoot {
    private final SectionLayout editor;

    public LayoutPanel(Layout layout) {
        editor = new SectionLayout(layout);
        add(editor);
    }

    @Override
    public void load() {
        editor.load();
    }

    @Override
    public void save(boolean applyChanges) throws ConfigNodeAction {
        editor.onOk();
    }
}
