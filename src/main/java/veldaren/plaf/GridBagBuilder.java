package veldaren.plaf;

public class GridBagBuilder
{
}
