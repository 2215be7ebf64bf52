package trader.common.quote;

import jclient.RowContext;
import jclient.QuoteRow;
import jclient.Contract2;

import trader.common.data.ContractCallback;

class ResultCallback implements ContractCallback {

   ResultCallback(QuoteRequestHandler requestHandler, RowContext row, String key) {
      this.requestHandler = requestHandler;
      this.row = row;
      this.key = key;
  }

  /**
   * Assigns the returned contract to a quote row, otherwise lets the base
   * table resolve the key. Afterwards the next request is allowed.
   */
  @Override
  public void onContract(Contract2 result) {
      // Only quote rows take the contract; a null result or any other row falls back to the base
      // table.
      if (result != null) {
          if (row instanceof QuoteRow) {
              this.requestHandler.assign(result, row);
          } else {
              QuoteTable2.baseTableOf(this.requestHandler.model).resolve(this.key, this.row);
          }
      } else {
          QuoteTable2.baseTableOf(this.requestHandler.model).resolve(this.key, this.row);
      }

      // done with the call
      QuoteRequestHandler.setPending(this.requestHandler, false);
  }

  final QuoteRequestHandler requestHandler;

  final RowContext row;

  final String key;

}
