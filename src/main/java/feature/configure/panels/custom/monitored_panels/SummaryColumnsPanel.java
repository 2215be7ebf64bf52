package feature.configure.panels.custom.monitored_panels;

import java.util.ArrayList;

import javax.swing.JCheckBox;

import feature.configure.ConfigNodeAction;
import feature.configure.panels.generic.ConfigRoot;

import ji18n.Language;

import jalrotor.summary.SummaryLayout;

/**
 * The account summary's columns page: one check box per account value the summary can show,
 * checked when the summary shows it. Apply shows or hides the values whose box changed.
 */
public class SummaryColumnsPanel extends ConfigRoot {
    private final SummaryLayout layout;
    private final ArrayList tags;
    private final JCheckBox[] boxes;

    /**
     * The page number names which part of the layout the page edits; SummaryLayout.COLUMNS is
     * its only one.
     */
    public SummaryColumnsPanel(SummaryLayout layout, int page) {
        this.layout = layout;
        this.tags = SummaryLayout.createDefault().getTags();
        this.boxes = new JCheckBox[tags.size()];
        for (int i = 0; i < boxes.length; i++) {
            boxes[i] = new JCheckBox(Language.getString((String) tags.get(i)));
            add(boxes[i]);
        }
    }

    /**
     * Checks the boxes of the values the summary shows now.
     */
    public void refreshSelection() {
        ArrayList shown = layout.getTags();
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setSelected(shown.contains(tags.get(i)));
        }
    }

    @Override
    public void load() {
        refreshSelection();
    }

    @Override
    public void save(boolean applyChanges) throws ConfigNodeAction {
        ArrayList shown = layout.getTags();
        for (int i = 0; i < boxes.length; i++) {
            if (boxes[i].isSelected() != shown.contains(tags.get(i))) {
                layout.toggleColumn(i);
            }
        }
    }
}
