package feature.ui;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;

import trader.common.tag.DescriptionTag;

/** A titled panel: its header above its content, with a tooltip. */
public class TaggedPanel extends JPanel {
    public TaggedPanel(String title, Object header, String tooltip, boolean arg3, Component panel, Object kind, boolean arg6, boolean arg7, boolean arg8) {
        super(new BorderLayout());
        setName(title);
        setToolTipText(tooltip);
        if (header instanceof Component) {
            add((Component) header, BorderLayout.NORTH);
        }
        if (panel != null) {
            add(panel, BorderLayout.CENTER);
        }
    }

    /** A titled panel whose title, header and tooltip are the tag's. */
    public TaggedPanel(DescriptionTag tag, Component panel) {
        this(tag.getText(), new JLabel(tag.getText()), tag.getTooltip(), true, panel, PanelKind.DEFAULT, false, true, false);
    }

    private trader.tab.TabItem tab;

    /** The panel shows in the tab. */
    public void attach(trader.tab.TabItem tab) {
        this.tab = tab;
    }
}
