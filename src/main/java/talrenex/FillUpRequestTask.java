/*
 * Timer task that runs when a fill-up request is found to have been missed. It logs a warning,
 * points trade storage at the current store, and sends a request for today's date and the current
 * time.
 */
package talrenex;

import java.util.TimerTask;

import jalrotor.trades.FillUpRequest;
import jalrotor.trades.TradeStorage;
import jutils.StringUtils;
import jutils.TimeUtils;
import obtator.jutils.DateUtils;
import obtator.jutils.StorageMode;

class FillUpRequestTask extends TimerTask {
  final FillUpOwner owner;

  FillUpRequestTask(FillUpOwner execmarketdatamodel) {
    owner = execmarketdatamodel;
  }

  @Override
  public void run() {
    StringUtils.logWarning("Detected missed FillUpRequest sending");
    // The storage mode is switched first, before the request is created and sent.
    TradeStorage.select(StorageMode.CURRENT);
    String string = DateUtils.today();
    FillUpRequest request = FillUpRequest.create(string, TimeUtils.now()
        .getTime());
    StringUtils.logInfo("Sending FillUpRequest for today storage (missed by some reason) today=" + string);
    request.send(true);
  }
}
