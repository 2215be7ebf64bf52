package feature.company.fundamentals.ui;

public enum ViewEntry
{
}
