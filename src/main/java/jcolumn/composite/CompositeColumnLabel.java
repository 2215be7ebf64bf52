package jcolumn.composite;

import javax.swing.JLabel;

/** One label of a composite column's cell, laid out by CompositeColumnLayout. */
public class CompositeColumnLabel extends JLabel {
}
