package feature.ui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A text field that filters: it shows its placeholder while empty, tells each change of its text,
 * and Escape clears it. initialize empties it without telling a change.
 */
public abstract class ManagedAccount extends JTextField {
    private boolean silent;

    public ManagedAccount(int columns) {
        super(columns);
        getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                changed();
            }

            public void removeUpdate(DocumentEvent e) {
                changed();
            }

            public void changedUpdate(DocumentEvent e) {
                changed();
            }
        });
        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE && getText().length() > 0) {
                    clear();
                    e.consume();
                }
            }
        });
    }

    protected abstract String getPlaceholder();

    protected abstract void onTextChanged(String text);

    protected abstract void onClear();

    protected abstract void onReset();

    /**
     * Empties the field without telling a change, then lets the owner reset.
     */
    public void initialize() {
        setSilently("");
        onReset();
    }

    /**
     * Empties the field and tells the owner it was cleared.
     */
    public void clear() {
        setSilently("");
        onClear();
    }

    private void setSilently(String text) {
        silent = true;
        try {
            setText(text);
        }
        finally {
            silent = false;
        }
        repaint();
    }

    private void changed() {
        if (!silent) {
            onTextChanged(getText());
        }
        repaint();
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        String placeholder = getPlaceholder();
        if (getText().length() > 0 || placeholder == null || isFocusOwner()) {
            return;
        }
        Color hint = UIManager.getColor("TextField.inactiveForeground");
        g.setColor(hint != null ? hint : Color.GRAY);
        g.setFont(getFont());
        Insets insets = getInsets();
        int baseline = insets.top + g.getFontMetrics().getAscent();
        g.drawString(placeholder, insets.left, baseline);
    }
}
