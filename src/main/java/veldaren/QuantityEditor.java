package veldaren;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;

/** The text field a quantity is edited in (a cell editor's field): the up and down keys step through the sizes offered. */
public class QuantityEditor extends JTextField {
    private int increment = 1;
    private List values = new ArrayList();
    private int index = -1;

    public QuantityEditor() {
        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_DOWN) {
                    step(e.getKeyCode() == KeyEvent.VK_UP ? 1 : -1);
                    e.consume();
                }
            }
        });
    }

    /** The step a typed size moves by past the ends of the sizes offered. */
    public void setIncrement(int increment) {
        this.increment = increment;
    }

    /** The sizes offered, and the index of the one the field starts at. */
    public void setValues(List values, int index) {
        this.values = values;
        this.index = index;
        if (index >= 0 && index < values.size())
            setText(String.valueOf(values.get(index)));
    }

    private void step(int direction) {
        int next = index + direction;
        if (next >= 0 && next < values.size()) {
            index = next;
            setText(String.valueOf(values.get(index)));
            return;
        }
        try {
            int size = Integer.parseInt(getText().trim()) + direction * increment;
            if (size > 0)
                setText(String.valueOf(size));
        } catch (NumberFormatException e) {
            // no size typed: nothing to step from
        }
    }
}
