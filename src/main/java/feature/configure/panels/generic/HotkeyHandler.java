package feature.configure.panels.generic;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;

import ji18n.Language;

import pelbetec.HotkeyMarker;
import pelbetec.HotkeyStroke;

/**
 * The dialog of the hotkey settings, opened from the settings panels: it shows the key pressed in
 * it, and OK keeps that key. As a HotkeyMarker the keys it takes run no view hotkey (Ctrl+Alt
 * presses still reach the application-wide ones).
 */
public class HotkeyHandler extends JDialog implements HotkeyMarker {
    private final JTextField keyField = new JTextField(20);
    private HotkeyStroke keyStroke;
    private boolean accepted;

    public HotkeyHandler(Window owner) {
        super(owner, Language.getString("Hotkey"), ModalityType.APPLICATION_MODAL);
        keyField.setEditable(false);
        keyField.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                switch (e.getKeyCode()) {
                case KeyEvent.VK_SHIFT:
                case KeyEvent.VK_CONTROL:
                case KeyEvent.VK_ALT:
                case KeyEvent.VK_ALT_GRAPH:
                case KeyEvent.VK_META:
                    return;
                }
                showKey(new HotkeyStroke(e.getKeyCode(), e.getModifiers()));
                e.consume();
            }
        });
        JButton ok = new JButton(Language.getString("OK"));
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                accepted = true;
                setVisible(false);
            }
        });
        JButton cancel = new JButton(Language.getString("Cancel"));
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setVisible(false);
            }
        });
        JPanel buttons = new JPanel();
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().add(keyField, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
    }

    /**
     * Opens the dialog (modal) on the given key; an ActionEvent of the settings panel's button
     * runs it.
     */
    public void open(HotkeyStroke current, ActionEvent e) {
        accepted = false;
        showKey(current);
        new DialogOpener(this).actionPerformed(e);
    }

    /**
     * The key kept with OK, or null when the dialog was closed without it.
     */
    public HotkeyStroke getKeyStroke() {
        return accepted ? keyStroke : null;
    }

    private void showKey(HotkeyStroke stroke) {
        keyStroke = stroke;
        keyField.setText(stroke.getDisplayText());
    }
}
