/*
 * Abstract subclass of the imported riskfeed ContractParameter, not this package's class, built
 * from an EAD set.
 */
package app.portfolio;

import broker.riskfeed.ContractParameter;
import riskfeed.api.EADSeqSet;

public abstract class ContractDefinition extends ContractParameter {
   public ContractDefinition(EADSeqSet eadSet) {
      super(eadSet);
   }
}
