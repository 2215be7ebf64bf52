package feature.company.fundamentals.ui;

public class DepthModelListener
{
}
