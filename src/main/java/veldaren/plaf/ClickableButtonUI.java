package veldaren.plaf;

public class ClickableButtonUI
{
}
