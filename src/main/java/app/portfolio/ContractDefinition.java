package app.portfolio;

import broker.riskfeed.ContractParameter;
import riskfeed.api.EADSeqSet;

public class ContractDefinition extends ContractParameter {
   public ContractDefinition(EADSeqSet eadSet) {
      super(eadSet);
   }
}
