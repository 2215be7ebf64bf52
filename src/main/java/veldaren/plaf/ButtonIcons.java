package veldaren.plaf;

public class ButtonIcons
{
}
