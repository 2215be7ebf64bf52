package feature.optionhedger.write;

import jalrotor.def.AccountSpec;
import jclient.Contract2;

public class WriteGroup extends HedgeRow
{
  public WriteGroup(Contract2 quote, AccountSpec account, int quantity, char optionType, HedgeGroup group)
  {
    super(quote, account, quantity, optionType, group);
  }
}
