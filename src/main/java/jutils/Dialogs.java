package jutils;

import java.awt.Component;

import obtator.jutils.MessageDialogs;

import trader.common.tag.DescriptionTag;

public class Dialogs {
    /** Shows the tag's text as an information message over the component. */
    public static void showMessage(Component parent, DescriptionTag tag) {
        MessageDialogs.showTag(parent, tag);
    }

    private final jcolumn.quantity.dialog.AllocationDialog allocationDialog = new jcolumn.quantity.dialog.AllocationDialog();

    /** The account information of an order allocated among several accounts. */
    public jcolumn.quantity.dialog.AllocationDialog getAllocationDialog() {
        return allocationDialog;
    }
}
