package chart.settings;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextField;

import trader.common.SwingUtils;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagLabel;

// Helper container that renders a field label followed by its text field
class LabeledFieldPanel extends JPanel {
    LabeledFieldPanel(DescriptionTag captionTag, JTextField field) {
        // Lays out left to right: the caption, a 10-pixel gap, then the field. The panel style is
        // applied after the children are added.
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        add(new TagLabel(captionTag));
        add(Box.createHorizontalStrut(10));
        add(field);
        SwingUtils.applyPanelStyle(this);
    }
}
