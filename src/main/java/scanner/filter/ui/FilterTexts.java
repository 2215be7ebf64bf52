package scanner.filter.ui;

public class FilterTexts
{
}
