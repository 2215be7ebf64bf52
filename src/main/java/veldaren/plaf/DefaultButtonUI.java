package veldaren.plaf;

public class DefaultButtonUI
{
}
