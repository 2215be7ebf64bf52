package veldaren.plaf;

public class BorderStyles
{
}
