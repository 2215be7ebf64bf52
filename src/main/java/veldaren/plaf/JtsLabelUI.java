package veldaren.plaf;

public interface JtsLabelUI
{
}
