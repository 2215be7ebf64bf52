package jfix;

public class GradientBorder {
}
