package com.ib.nia.omed.view;

import java.text.ParseException;

import javax.swing.JFormattedTextField;

/**
 * Formatter of the max-curves field of a plot mode panel: a whole number of at least one, or
 * empty.
 */
public class ResizablePopup extends JFormattedTextField.AbstractFormatter
{
    public ResizablePopup(PlotModePanel panel)
    {
    }

    public Object stringToValue(String text) throws ParseException
    {
        if (text == null || text.trim().length() == 0)
            return null;
        try
        {
            int value = Integer.parseInt(text.trim());
            if (value >= 1)
                return Integer.valueOf(value);
        }
        catch (NumberFormatException e)
        {
        }
        throw new ParseException(text, 0);
    }

    public String valueToString(Object value)
    {
        return value == null ? "" : value.toString();
    }
}
