package veldaren;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

/**
 * A check box that hands each change of its selection to its handler: the selection is published
 * as the "selected" property, which its SelectionChangeListener passes on.
 */
public class ToggleBox extends JCheckBox {
    /** Takes the box's new selection. */
    public interface Handler {
        void onChange(boolean selected);
    }

    private final Handler handler;

    public ToggleBox(String text, Handler handler) {
        super(text);
        this.handler = handler;
        addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                firePropertyChange("selected", !isSelected(), isSelected());
            }
        });
        addPropertyChangeListener("selected", new SelectionChangeListener(this));
    }

    static Handler handlerOf(ToggleBox box) {
        return box.handler;
    }
}
