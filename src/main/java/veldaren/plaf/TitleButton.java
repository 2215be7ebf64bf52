package veldaren.plaf;

public class TitleButton
{
}
