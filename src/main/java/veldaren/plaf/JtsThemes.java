package veldaren.plaf;

public class JtsThemes
{
}
