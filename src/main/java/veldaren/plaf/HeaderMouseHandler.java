package veldaren.plaf;

import javax.swing.plaf.basic.BasicTableHeaderUI;

/**
 * The mouse handler of a table header UI: the basic header's column resize, drag and selection,
 * which subclasses extend to hand events on to components shown in the header.
 */
public class HeaderMouseHandler extends BasicTableHeaderUI.MouseInputHandler
{
    public HeaderMouseHandler(BasicTableHeaderUI ui)
    {
        ui.super();
    }
}
