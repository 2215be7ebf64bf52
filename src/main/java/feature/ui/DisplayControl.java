package feature.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import ji18n.Language;

import trader.common.buttons.ExpandButton;
import trader.common.tag.DescriptionTag;

/**
 * A titled panel whose body can be collapsed and expanded from its title bar. The title bar holds
 * the toggle with the title and a label for a short summary; the footer is part of the body.
 */
public class DisplayControl extends JPanel {
    private final JPanel titlePanel = new JPanel(new BorderLayout());
    private final JPanel bodyPanel = new JPanel(new BorderLayout());
    private final JPanel footer = new JPanel(new BorderLayout());
    private final JToggleButton toggle = new JToggleButton();
    private final JLabel label = new JLabel();
    private final Component content;
    private ChangeListener listener;
    private String title;

    public DisplayControl(DescriptionTag tag, boolean expanded, Component content) {
        super(new BorderLayout());
        this.content = content;
        this.title = tag != null ? tag.getText() : "";
        toggle.setText(title);
        toggle.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 6));
        toggle.setContentAreaFilled(false);
        toggle.setFocusPainted(false);
        toggle.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                toggle();
                toggle.setSelected(isExpanded());
            }
        });
        titlePanel.add(toggle, BorderLayout.WEST);
        titlePanel.add(label, BorderLayout.CENTER);
        bodyPanel.add(content, BorderLayout.CENTER);
        footer.add(new JSeparator(), BorderLayout.CENTER);
        bodyPanel.add(footer, BorderLayout.SOUTH);
        add(titlePanel, BorderLayout.NORTH);
        add(bodyPanel, BorderLayout.CENTER);
        toggle.setSelected(expanded);
        bodyPanel.setVisible(expanded);
    }

    /** Starts expanded; the key names the toggle's tooltip. */
    public DisplayControl(DescriptionTag tag, String tooltipKey, Component content) {
        this(tag, true, content);
        toggle.setToolTipText(Language.get(tooltipKey));
    }

    public JPanel getTitlePanel() {
        return titlePanel;
    }

    public JPanel getBodyPanel() {
        return bodyPanel;
    }

    public JPanel getFooter() {
        return footer;
    }

    public JLabel getLabel() {
        return label;
    }

    public void setLabelText(String text) {
        label.setText(text);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        toggle.setText(title);
    }

    public void updateTitle(String title) {
        setTitle(title);
        revalidate();
        repaint();
    }

    /** The horizontal alignment of the summary label in the title bar (SwingConstants). */
    public void setPosition(int position) {
        label.setHorizontalAlignment(position);
    }

    /** Told each time the body is expanded or collapsed. */
    public void setListener(ChangeListener listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return bodyPanel.isVisible();
    }

    public boolean isContentVisible() {
        return isExpanded() && content.isVisible();
    }

    /** Expands a collapsed body and collapses an expanded one; the title bar's toggle calls it. */
    public void toggle() {
        setExpanded(!isExpanded());
    }

    public void setExpanded(boolean expanded) {
        if (expanded == isExpanded()) return;
        toggle.setSelected(expanded);
        bodyPanel.setVisible(expanded);
        revalidate();
        repaint();
        if (listener != null) {
            listener.stateChanged(new ChangeEvent(this));
        }
    }

    /**
     * Ties an expand button that the host paints in its border (not as a child) to the host: the
     * button is put in the given state, and the host repaints each time the state changes.
     */
    public static void attach(final JComponent host, ExpandButton button, boolean expanded) {
        Action action = button.getButton().getAction();
        if (!Boolean.valueOf(expanded).equals(action.getValue(ExpandButton.EXPANDED_KEY))) {
            button.click();
        }
        action.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent e) {
                host.repaint();
            }
        });
    }
}
