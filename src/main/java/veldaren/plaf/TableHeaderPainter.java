package veldaren.plaf;

public class TableHeaderPainter
{
    public TableHeaderPainter(JtsLFTableHeaderUI jTSLFUI)
    {
    }
}
