package veldaren.plaf;

public class JtsTableHeaderUI
{
}
