package veldaren.plaf;

public class TitleStyle
{
}
