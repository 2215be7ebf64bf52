package jclient;

import java.awt.Point;

public class GradientBorder {
    public GradientBorder(Object arg0) {
    }

    protected void preparePopup(CustomTable grid, Point coordinates) {}
}
