package veldaren.plaf;

public class ThemeManager
{
}
