package veldaren.plaf;

public class ItemButtonUI
{
}
