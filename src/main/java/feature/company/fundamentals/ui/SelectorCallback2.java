package feature.company.fundamentals.ui;

public class SelectorCallback2
{
}
