package pelbetec.privatehk;

public class TableMouseListener
{
}
