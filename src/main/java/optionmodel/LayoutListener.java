package optionmodel;

public class LayoutListener
{
}
