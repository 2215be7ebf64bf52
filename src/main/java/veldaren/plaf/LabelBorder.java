package veldaren.plaf;

public class LabelBorder
{
}
