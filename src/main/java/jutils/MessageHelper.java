package jutils;

import java.awt.Component;

import obtator.jutils.MessageDialogs;

import trader.common.tag.DescriptionTag;

public class MessageHelper {
    /** Shows the tag's text as an error message over the component. */
    public static void showError(Component parent, DescriptionTag tag) {
        MessageDialogs.showError(parent, tag);
    }
}
