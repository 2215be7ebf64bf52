/*
 * Quote listener that ignores every feed event it receives.
 */
package feature.optionhedger.rollover;

import jclient.QuoteListener;
import jclient.FeedEvent;

class NoOpResponseListener implements QuoteListener {
  final RolloverOptionsTable owner;

  NoOpResponseListener(RolloverOptionsTable owner) {
    this.owner = owner;
  }

  public void onFeedEvent(FeedEvent ev) {

  }

}
