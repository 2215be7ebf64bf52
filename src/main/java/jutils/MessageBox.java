package jutils;

import java.awt.Component;

import obtator.jutils.MessageDialogs;

import trader.common.tag.DescriptionTag;

public class MessageBox {
    /** Shows the tag's text as an information message over the component. */
    public static void show(Component parent, DescriptionTag tag) {
        MessageDialogs.showTag(parent, tag);
    }
}
