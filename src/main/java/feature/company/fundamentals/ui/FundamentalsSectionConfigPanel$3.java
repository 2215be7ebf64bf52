package feature.company.fundamentals.ui;

class FundamentalsSectionConfigPanel$3
{
}
