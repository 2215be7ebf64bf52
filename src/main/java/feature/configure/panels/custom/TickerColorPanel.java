package feature.configure.panels.custom;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;

import feature.configure.data_holders.TickerRowSettings;

import ji18n.Language;

/**
 * The colour of the ticker row's text: a button showing it, which opens a colour chooser; the
 * colour selector under the row can set it too.
 */
public class TickerColorPanel extends JPanel {
    private final JButton button = new JButton("    ");
    private Color color = Color.BLACK;

    public TickerColorPanel() {
        add(new JLabel(Language.getString("Ticker_Color")));
        add(button);
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Color chosen = JColorChooser.showDialog(TickerColorPanel.this, Language.getString("Ticker_Color"), color);
                if (chosen != null)
                    setColor(chosen);
            }
        });
    }

    public void setColor(Color value) {
        color = value;
        button.setBackground(value);
    }

    public void load() {
        setColor(TickerRowSettings.current().getColor());
    }

    public void save() {
        TickerRowSettings.current().setColor(color);
    }
}
