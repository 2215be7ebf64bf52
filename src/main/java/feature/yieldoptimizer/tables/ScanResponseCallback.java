package feature.yieldoptimizer.tables;

import java.util.ArrayList;

import scanner.Contracts;
import scanner.ScanResponse;

/** Hands the contracts of a scan response to the loan shares table that asked for them, as its rows. */
public class ScanResponseCallback
{
   private final ScanResponseTable table;

   public ScanResponseCallback(ScanResponseTable table)
   {
      this.table = table;
   }

   /** An error leaves the rows as they were; otherwise the response's contracts replace them. */
   public void onResponse(ScanResponse response)
   {
      if (response.isError())
         return;
      Contracts contracts = response.getContracts();
      table.setRows(contracts == null ? new ArrayList() : new ArrayList(contracts));
   }
}
