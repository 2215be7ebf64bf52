package veldaren.plaf;

public class NamedColor
{
}
