package jtable.basic.ui3d;

import javax.swing.plaf.LabelUI;

public class Flat3DUI extends LabelUI {
}
