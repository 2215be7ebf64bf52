package feature.dividends;

import trader.common.factory.FactoryWindow;

public class DividendsWindow implements FactoryWindow
{
}
