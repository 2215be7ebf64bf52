/*
 * Produces upper and lower band values per timestamp from several series, and fits a constant
 * offset plus per-series scales to them by least squares. recalculate builds the fit with series 0
 * as the target and the other series as factors. It stores coefficient 0 as the settings offset
 * and the rest as scales, then refreshes the chart definition and renames legend labels.
 * computeBands sums each series' range point through a selector, applies scale, offset and
 * optionally the price multiplier, and writes both bands. calculateNegative uses the contract's
 * own upper and lower prices instead whenever market data is attached.
 */
package solleza.calculators;

import java.awt.Component;
import java.util.Iterator;

import solleza.ChartModel;
import solleza.update.Identifiable;

import jclient.MarketData;

import jfix.OrderType;

import ji18n.Language;

import jmarketrules.NumberUtils;

import belvalio.chart.TwsGraphSettings;

import jutils.IndexSelector;
import jutils.StringUtils;

public class AutofitCalculator extends BaseCalculator {
   private static final String notEnoughDataMessage = Language.get("Autofit_failed_not_enough_data");
   /**
    * calculatePositive passes the upper selector and the summed path of calculateNegative passes
    * the lower one; the selector decides which point each series yields.
    */
   private static final ValueSelector upperSelector = new UpperSelector();
   private static final ValueSelector lowerSelector = new LowerSelector();
   protected ValueSeries upperSeries;
   protected ValueSeries lowerSeries;
   /**
    * When false, computeBands multiplies both bands by the contract price multiplier; when true
    * they stay in scaled units.
    */
   private final boolean scaled;

   public Identifiable getUpperSeries() {
      return this.upperSeries;
   }

   public AutofitCalculator(ChartModel host, ValueSeries upperSeries, ValueSeries lowerSeries, TwsGraphSettings settings, boolean scaled) {
      super(host, settings);
      this.upperSeries = upperSeries;
      this.lowerSeries = lowerSeries;
      this.scaled = scaled;
   }

   @Override
   public void calculateNegative(long time) {
      boolean stop = BaseCalculator.stopRequested;
      if(!stop) {
         // With market data attached, both bands come straight from the contract prices times the
         // price multiplier, and no series is read.
         if(this.getContract() != null) {
            double multiplier = this.getPriceMultiplier();
            ValueSeries target = this.upperSeries;
            MarketData data = this.getContract();
            double price;
            // A missing price is written as Double.MAX_VALUE, the value TimedRangePoint.isValid
            // treats as invalid.
            if(!data.hasUpperPrice()) {
               price = Double.MAX_VALUE;
            } else {
               data = this.getContract();
               price = data.getUpperPrice() * multiplier;
            }

            target.setValue(time, price);
            target = this.lowerSeries;
            data = this.getContract();
            if(!data.hasLowerPrice()) {
               price = Double.MAX_VALUE;
            } else {
               data = this.getContract();
               price = data.getLowerPrice() * multiplier;
            }

            target.setValue(time, price);
            return;
         }
      }

      this.computeBands(time, lowerSelector);
   }

   @Override
   public void calculatePositive(long time) {
      this.computeBands(time, upperSelector);
   }

   private void computeBands(long time, ValueSelector selector) {
      boolean stop = BaseCalculator.stopRequested;
      Iterator iterator = this.series.iterator();
      // When autofit is on and the chart is not inverted, series 0 is left out of the sum; that is
      // the series recalculate fits against.
      if(!stop && this.usesInverseSign()) {
         iterator.next();
      }

      double upper = 0.0D;
      double lower = 0.0D;

      while(true) {
         if(iterator.hasNext()) {
            RangePoint point = selector.select((CalculatorSeries)iterator.next(), time);
            if(!stop) {
               // One invalid leg invalidates both bands at this time, and nothing is written.
               if(!point.isValid()) {
                  this.upperSeries.invalidate(time);
                  this.lowerSeries.invalidate(time);
                  return;
               }
            }

            double high = point.getHigh();
            double low = point.getLow();
            // a positive leg adds its high to the upper band, a negative one its low
            boolean positive;
            if(!stop) {
               positive = high > 0.0D || low > 0.0D;
            } else {
               positive = high != 0.0D;
            }

            // Trace: a point with high -5 and low -2 is not positive, so upper gains -2 and lower
            // gains -5, which keeps the upper band at the larger value.
            upper += positive?high:low;
            lower += positive?low:high;
            if(!stop) {
               continue;
            }
         }

         // With sum 10, scale 2 and offset 1 the band is 10 / 2 + 1 = 6; unscaled with multiplier
         // 100 it becomes 600.
         upper = upper / this.getScale() + this.getOffset();
         lower = lower / this.getScale() + this.getOffset();
         if(stop) {
            break;
         }

         if(!this.scaled) {
            double multiplier = this.getPriceMultiplier();
            upper *= multiplier;
            lower *= multiplier;
         }

         this.upperSeries.setValue(time, upper);
         break;
      }

      this.lowerSeries.setValue(time, lower);
   }

   @Override
   protected void recalculate() {
      boolean stop = BaseCalculator.stopRequested;
      if(!stop) {
         // Fitting runs only in autofit mode.
         if(!this.settings.getCompositeData().isAutofit()) {
            return;
         }
      }

      // The reset happens before either early return below, so a failed fit leaves offset 0 and
      // unit scales, with the first scale at -1 when inverted.
      this.resetScales();

      IndexSelector regression;
      try {
         // The selector gets one row per timestamp and one column per series; if the constructor
         // rejects these sizes, the user sees the message and the method stops.
         regression = new IndexSelector(this.timestamps.size(), this.series.size());
      } catch (IllegalArgumentException e) {
         StringUtils.showMessage((Component)null, notEnoughDataMessage);
         return;
      }

      // least-squares fit: the first series is the target, column 0 is the constant term
      int row = 0;

      while(true) {
         if(row < this.timestamps.size()) {
            long time = ((TimeStamp)this.timestamps.get(row)).getTime();
            if(stop) {
               break;
            }

            int column = 0;

            while(column < this.series.size()) {
               CalculatorSeries current = (CalculatorSeries)this.series.get(column);
               RangePoint point = (RangePoint)current.getPointAt(time);
               // The value is the midpoint unless the currency is SINGLE_PRICE, which uses the
               // high; low 99 and high 101 give 100. Every series must return a RangePoint for
               // every stored timestamp.
               double value = current.getCurrency() != OrderType.SINGLE_PRICE?(point.getLow() + point.getHigh()) / 2.0D:point.getHigh();
               if(column == 0) {
                  // Inverted charts negate the target observation.
                  regression.observations[row] = this.settings.getCompositeData().isInverted()?-value:value;
                  regression.factors[row][0] = 1.0D;
               } else {
                  regression.factors[row][column] = value;
               }

               ++column;
            }

            ++row;
            continue;
         }

         try {
            // Any exception from solving is reported, and no coefficient is applied.
            regression.solve();
         } catch (Exception e) {
            StringUtils.showMessage((Component)null, notEnoughDataMessage);
            return;
         }

         break;
      }

      int index = 0;

      // Coefficient 0 becomes the offset and coefficient k becomes the scale of contract and
      // series k; each is first passed through NumberUtils.round with 3.
      while(index < regression.coefficients.length) {
         double value = NumberUtils.round(regression.coefficients[index], 3);
         if(stop) {
            return;
         }

         if(index == 0) {
            this.settings.getCompositeData().setOffset(value);
         } else {
            this.setScaleAt(value, index);
         }

         ++index;
      }

      ChartModel model = this.host;
      if(!stop) {
         // Without a host the fitted values stay stored, but the chart definition and legend are
         // not refreshed.
         if(model == null) {
            return;
         }

         model = this.host;
      }

      model.getController().setDefinition(this.settings.getCompositeData().getDefinition());
      // Old labels come from the current title and new ones from the fitted description. They are
      // paired by position, so newLabels must have at least as many entries as oldLabels.
      String[] oldLabels = this.settings.getLabelProvider().getLabels(this.settings, this.settings.getTitle());
      String description = this.settings.getCompositeData().getDescription(true, true);
      String[] newLabels = this.settings.getLabelProvider().getLabels(this.settings, description);
      int length = oldLabels.length;
      int position = 0;

      while(position < length) {
         this.host.getLegend().rename(oldLabels[position], newLabels[position]);
         ++position;
         if(stop) {
            break;
         }
      }
   }
}
