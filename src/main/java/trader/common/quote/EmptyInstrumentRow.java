package trader.common.quote;

import jclient.AppContext;
import jclient.ContractDescriptor;
import jclient.Contract2;

import jfix.OrderType;

/**
 * Contract without any content.
 */
public class EmptyInstrumentRow extends Contract2 {
   /**
    * <p>
    * Constructs an instance of an empty row.
    * </p>
    */
   private EmptyInstrumentRow() {
      // Id -1 and empty strings mark a placeholder contract with no content.
      super(new ContractDescriptor(AppContext.instance(), -1, OrderType.DEFAULT), -1, null);
   }

   @Override
   public String getSymbol() {
      return "";
   }

   @Override
   public int getId() {
      return -1;
   }

   @Override
   public String getDescription() {
      return "";
   }

   @Override
   public String getExchange() {
      return "";
   }
}
