package jcolumn;

import java.awt.Component;

import javax.swing.JComponent;

import jclient.Contract2;

/**
 * Marks a table cell with the contract it shows: the cell's tooltip names the contract; a cell
 * with no contract has none.
 */
public class CellDecorator {
    public static void decorate(Component cell, Contract2 contract) {
        if (cell instanceof JComponent) {
            ((JComponent) cell).setToolTipText(contract == null ? null : contract.getDescription());
        }
    }
}
