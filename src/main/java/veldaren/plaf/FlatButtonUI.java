package veldaren.plaf;

public class FlatButtonUI
{
}
