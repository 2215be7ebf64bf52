package veldaren.plaf;

public class CloseAction
{
}
