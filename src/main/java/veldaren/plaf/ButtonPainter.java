package veldaren.plaf;

public class ButtonPainter
{
}
