package veldaren.plaf;

import javax.swing.plaf.basic.BasicCheckBoxUI;

/** The look and feel's check box UI; its paint effect repaints the box through it. */
public class JtsCheckBoxUI extends BasicCheckBoxUI
{
}
