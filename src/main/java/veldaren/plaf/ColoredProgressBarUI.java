package veldaren.plaf;

public class ColoredProgressBarUI
{
}
