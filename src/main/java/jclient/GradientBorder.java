package jclient;

public class GradientBorder {
    public GradientBorder(Object arg0) {
    }
}
