package veldaren.plaf;

public class JtsRadioButtonUI
{
}
