package veldaren.plaf;

public class RowBuilder
{
}
