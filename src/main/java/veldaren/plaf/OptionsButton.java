package veldaren.plaf;

public class OptionsButton
{
}
