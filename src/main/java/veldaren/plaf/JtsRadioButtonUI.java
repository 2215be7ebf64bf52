package veldaren.plaf;

import javax.swing.plaf.basic.BasicRadioButtonUI;

/** The look and feel's radio button UI; its paint effect repaints the button through it. */
public class JtsRadioButtonUI extends BasicRadioButtonUI
{
}
