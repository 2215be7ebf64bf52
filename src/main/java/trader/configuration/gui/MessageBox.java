package trader.configuration.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import feature.messages.MessageSettings;

import ji18n.Language;

/**
 * A message shown inside a window: its title, its text on the given colour, the components added
 * below it, and, for a message with settings, the box that hides the message from now on.
 */
public class MessageBox extends JPanel {
    private final JPanel componentPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

    private MessageBox(String body, Color color, String title, final MessageSettings settings) {
        super(new BorderLayout(0, 4));
        setBackground(color);
        setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(color.darker()),
                BorderFactory.createEmptyBorder(4, 6, 4, 6)));
        if (title != null && title.length() > 0) {
            JLabel titleLabel = new JLabel(title);
            titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD));
            add(titleLabel, BorderLayout.NORTH);
        }
        // html lets a long text wrap inside the box
        add(new JLabel("<html>" + (body == null ? "" : body) + "</html>"), BorderLayout.CENTER);
        componentPanel.setOpaque(false);
        JPanel south = new JPanel(new BorderLayout());
        south.setOpaque(false);
        south.add(componentPanel, BorderLayout.CENTER);
        if (settings != null) {
            final JCheckBox hideBox = new JCheckBox(Language.getString("Hide_Msg"));
            hideBox.setOpaque(false);
            hideBox.setSelected(settings.isHideSelected());
            hideBox.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    settings.setHideFuture(!hideBox.isSelected());
                }
            });
            south.add(hideBox, BorderLayout.SOUTH);
        }
        add(south, BorderLayout.SOUTH);
    }

    /** A box with the text on the colour; settings may be null (no hide box then). */
    public static MessageBox create(String body, Color color, String title, MessageSettings settings) {
        return new MessageBox(body, color, title, settings);
    }

    /** Adds a component in the row below the text. */
    public void addComponent(JComponent component) {
        componentPanel.add(component);
        revalidate();
    }
}
