package veldaren.plaf;

public class ColorSettings
{
}
