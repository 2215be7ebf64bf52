package veldaren.plaf;

public class JtsSliderUI
{
}
