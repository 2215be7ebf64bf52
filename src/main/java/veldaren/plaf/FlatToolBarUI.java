package veldaren.plaf;

public class FlatToolBarUI
{
}
