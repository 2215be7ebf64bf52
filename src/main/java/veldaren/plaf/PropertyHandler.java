package veldaren.plaf;

public class PropertyHandler
{
}
