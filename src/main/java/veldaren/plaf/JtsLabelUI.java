package veldaren.plaf;

import javax.swing.plaf.basic.BasicLabelUI;

/**
 * The program's label look; labels that lay out their text and icon their own way extend it.
 */
public class JtsLabelUI extends BasicLabelUI
{
}
