package veldaren.plaf;

public class IconifyAction
{
}
