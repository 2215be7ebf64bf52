package com.ib.nia.omed.view;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JFormattedTextField;

/**
 * Escape in the offset field of a price offset panel drops the edit and shows the value in force.
 */
public class OffsetFieldKeyListener extends KeyAdapter
{
    public OffsetFieldKeyListener(PriceOffsetPanel panel)
    {
    }

    public void keyPressed(KeyEvent e)
    {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE && e.getSource() instanceof JFormattedTextField)
        {
            JFormattedTextField field = (JFormattedTextField) e.getSource();
            Object value = field.getValue();
            field.setText(value == null ? "" : value.toString());
        }
    }
}
