package veldaren.plaf;

public class PlafStyle
{
}
