package veldaren.plaf;

public interface Themeable
{
}
