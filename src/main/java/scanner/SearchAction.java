package scanner;

import trader.action.AppAction;

public class SearchAction extends AppAction
{
}
