package veldaren.plaf;

public class GridBagHelper
{
}
