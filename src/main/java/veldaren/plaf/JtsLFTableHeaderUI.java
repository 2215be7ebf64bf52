package veldaren.plaf;

public class JtsLFTableHeaderUI
{
}
