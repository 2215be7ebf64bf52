package veldaren.plaf;

public class Theme
{
}
