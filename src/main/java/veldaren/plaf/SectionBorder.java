package veldaren.plaf;

public class SectionBorder
{
}
