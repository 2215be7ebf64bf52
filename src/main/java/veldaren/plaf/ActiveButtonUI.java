package veldaren.plaf;

public class ActiveButtonUI
{
}
