package optionmodel;

public class Dlg205
{
}
