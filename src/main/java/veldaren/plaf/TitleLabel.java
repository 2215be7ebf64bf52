package veldaren.plaf;

public class TitleLabel
{
}
