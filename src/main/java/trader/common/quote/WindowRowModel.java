package trader.common.quote;

import jclient.AppContext;
import jclient.Contract2;
import jclient.DataRow;
import jclient.ManagedFrame;
import jclient.ProcessCallback;
import jclient.RowContext;

import jfix.SecDefRequest;

import jsecdef.SecDef;
import jsecdef.SecDefResponse;

import trader.common.data.table.RowModel;
import trader.common.data.table.TableHost;
import trader.common.data.table.TableListener;
import trader.common.factory.ContractTarget;

/**
 * The row model of a tool window's quote line, over the window context handed to its QuotePanel: a
 * TableHost (time and sales) looks a typed symbol up itself; for a TableListener (the market depth
 * window) the session is asked for the symbol's definition, and the contract it answers goes to the
 * listener.
 */
class WindowRowModel implements RowModel {
   private final AppContext client;
   private final Object context;

   WindowRowModel(AppContext client, Object context) {
      this.client = client;
      this.context = context;
   }

   /** The row model for the context; null when the context takes no symbols. */
   static RowModel of(AppContext client, Object context) {
      return context instanceof TableHost || context instanceof TableListener ? new WindowRowModel(client, context) : null;
   }

   public boolean canResolve(RowContext row) {
      if (context instanceof TableHost)
         return ((TableHost) context).canAccept(row);
      return ((TableListener) context).canHandle(row);
   }

   public void resolve(String key, final RowContext row) {
      if (context instanceof TableHost) {
         ((TableHost) context).onSymbolEntered(key, row);
         return;
      }
      SecDefRequest request = new SecDefRequest();
      request.setSymbol(key);
      client.getContractService().request(request, new ProcessCallback() {
         public void process(SecDefResponse response, AppContext session, ManagedFrame window) {
            if (response.getSecDefs().isEmpty())
               return;
            assign(client.getContractCache().lookup((SecDef) response.getSecDefs().get(0)), row);
         }
      });
   }

   public void assign(Contract2 contract, RowContext row) {
      if (context instanceof TableListener)
         ((TableListener) context).activateForRow(contract, row);
      else if (context instanceof ContractTarget)
         ((ContractTarget) context).onContractSelected(contract, (DataRow) row);
   }
}
