package veldaren.plaf;

/**
 * Toolbar button UI whose look a button effect may paint over; the base of the active and faded
 * looks of a feature's button.
 */
public class PositionTablePanel extends ToolBarButtonUI
{
}
