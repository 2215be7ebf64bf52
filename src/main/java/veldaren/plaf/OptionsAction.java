package veldaren.plaf;

public class OptionsAction
{
}
