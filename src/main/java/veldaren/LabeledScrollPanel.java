/*
 * Panel that wraps a component in a scroll pane below a header row holding two text labels 30
 * pixels apart. The header has 20 pixels of space above it, and both the header and the scroll
 * area have a 30-pixel strut on the right.
 */
package veldaren;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import trader.common.tag.TagConstants;

class LabeledScrollPanel extends JPanel
{
    private LabeledScrollPanel(Component component)
    {
        JScrollPane scrollPane = new JScrollPane(component);
        // The tiny preferred size keeps the scroll pane from raising the panel's preferred size to
        // fit its content; BorderLayout's center slot still gives it all the remaining space.
        scrollPane.setPreferredSize(new Dimension(10, 10));
        
        JPanel labelPanel = new JPanel();
        labelPanel.setLayout(new BoxLayout(labelPanel, BoxLayout.LINE_AXIS));
        labelPanel.add(new JLabel(TagConstants.SCROLL_PANEL_LEFT_LABEL.text()));
        labelPanel.add(Box.createHorizontalStrut(30));
        labelPanel.add(new JLabel(TagConstants.SCROLL_PANEL_RIGHT_LABEL.text()));
        
        JPanel headerPanel = new JPanel(new BorderLayout());
        headerPanel.add(Box.createVerticalStrut(20), BorderLayout.NORTH);
        headerPanel.add(labelPanel, BorderLayout.WEST);
        headerPanel.add(Box.createHorizontalStrut(30), BorderLayout.EAST);
        
        setLayout(new BorderLayout());
        add(headerPanel, BorderLayout.NORTH);
        add(scrollPane, BorderLayout.CENTER);
        add(Box.createHorizontalStrut(30), BorderLayout.EAST);
    }
}
