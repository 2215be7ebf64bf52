package feature.company.fundamentals.ui;

public class HtmlBuilder
{
}
