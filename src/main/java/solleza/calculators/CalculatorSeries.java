/*
 * A calculator reads each leg through this interface: it is a quote listener with data attributes,
 * point lookup by time, a settable scale, and reset, finish and complete calls that calculators
 * apply to every series.
 */
package solleza.calculators;

import solleza.data.DataAttributes;
import solleza.data.DataPoint;

import jclient.FeedEvent;
import jclient.MarketData;
import jclient.QuoteListener;

public interface CalculatorSeries extends QuoteListener, DataAttributes {
   double getScale2();

   MarketData getContract();

   void attachQuote(FeedEvent event);

   void reset();

   void finish();

   void complete();

   DataPoint getPoint(long time);

   DataPoint getPointAt(long time);

   void setScale(double scale);
}
