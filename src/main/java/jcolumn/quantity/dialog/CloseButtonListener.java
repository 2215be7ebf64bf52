package jcolumn.quantity.dialog;

public class CloseButtonListener
{
}
