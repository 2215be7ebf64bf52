/*
 * Holds the state shared by calculators that combine several CalculatorSeries into one output per
 * timestamp. That state is an ordered series list, a sorted list of unique timestamps, a divisor
 * scale, the contract's market data, and settings whose composite data carries the offset,
 * per-contract scales and the autofit, inverted and spread flags. refreshContract derives the
 * divisor from the contract, and recalculate is an empty hook for fitting. refreshAll runs
 * recalculate, then calculatePositive for each timestamp in ascending order. stopRequested is
 * static, so setting it cuts short the loops of every calculator.
 */
package solleza.calculators;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import solleza.ChartModel;

import jclient.Contract2;
import jclient.MarketData;

import belvalio.chart.ChartContractData;
import belvalio.chart.CompositeChartContractData;
import belvalio.chart.TwsGraphSettings;

import jutils.StringUtils;

public abstract class BaseCalculator {
   protected final ChartModel host;
   /**
    * Series order matters: through setScaleAt, index k lines up with contract k in the composite
    * settings, and AutofitCalculator uses index 0 as its fit target.
    */
   protected final Vector series = new Vector();
   /**
    * addTimestamp keeps this list ascending and without duplicates, and refreshAll walks it in
    * that order.
    */
   protected final Vector timestamps = new Vector();
   protected final TwsGraphSettings settings;
   /**
    * Subclasses divide summed values by this before adding the offset; refreshContract sets it and
    * resetScales puts it back to 1.
    */
   private double scale = 1.0D;
   private MarketData contract;
   /**
    * Being static, one flag governs every calculator; the loops here stop after the current item
    * once it is set.
    */
   public static boolean stopRequested;

   public double getScale() {
      return this.scale;
   }

   public MarketData getContract() {
      return this.contract;
   }

   /**
    * The offset is read from settings on every call, so an offset stored by recalculate applies to
    * the next computation.
    */
   public double getOffset() {
      return this.settings.getCompositeData().getOffset();
   }

   /**
    * True only with autofit on and the chart not inverted; subclasses then skip series 0.
    */
   public boolean usesInverseSign() {
      boolean stop = stopRequested;
      boolean flag = this.settings.getCompositeData().isAutofit();
      if(!stop) {
         if(!flag) {
            return false;
         }

         flag = this.settings.getCompositeData().isInverted();
      }

      return !stop?!flag:flag;
   }

   /**
    * True with no composite data, false for a spread that does not use multipliers, and true
    * otherwise.
    */
   public boolean hasValidPosition() {
      boolean stop = stopRequested;
      CompositeChartContractData composite = this.settings.getCompositeData();
      if(!stop) {
         if(composite == null) {
            return true;
         }

         composite = this.settings.getCompositeData();
      }

      boolean spread = composite.isSpread();
      if(stop) {
         return spread;
      }

      if(spread) {
         if(!this.settings.getCompositeData().usesMultipliers()) {
            return false;
         }
      }

      return true;
   }

   public BaseCalculator(ChartModel host, TwsGraphSettings settings) {
      this.host = host;
      this.settings = settings;
   }

   /**
    * Returns 1 when there is no market data or the contract is single; otherwise it returns the
    * price multiplier from the contract details.
    */
   protected double getPriceMultiplier() {
      boolean stop = stopRequested;
      MarketData data = this.getContract();
      if(!stop && data == null) {
         return 1.0D;
      } else {
         Contract2 contractInfo = this.getContract().getContract();
         return !stop && contractInfo.isSingle()?1.0D:this.getContract().getContract().getDetails().getPriceMultiplier();
      }
   }

   /**
    * Contract index and series index must refer to the same leg, and both lists must reach index,
    * or the get call throws.
    */
   protected void setScaleAt(double value, int index) {
      ((ChartContractData)this.settings.getCompositeData().getContracts().get(index)).setScale(value);
      ((CalculatorSeries)this.series.get(index)).setScale(value);
   }

   protected void resetScales() {
      boolean stop = stopRequested;
      boolean autofit = this.settings.getCompositeData().isAutofit();
      if(!stop) {
         // Outside autofit this does nothing; in autofit it clears the offset before resetting the
         // scales.
         if(!autofit) {
            return;
         }

         this.settings.getCompositeData().setOffset(0.0D);
      }

      int index = 0;

      while(index < this.settings.getCompositeData().getContracts().size()) {
         if(stop) {
            break;
         }

         // only the first contract carries the sign of an inverted chart
         double value;
         if(index != 0) {
            value = 1.0D;
         } else if(this.settings.getCompositeData().isInverted()) {
            value = -1.0D;
         } else {
            value = 1.0D;
         }

         this.setScaleAt(value, index);
         ++index;
      }

      // The divisor also goes back to 1, dropping any ratio or multiple that refreshContract set.
      this.scale = 1.0D;
   }

   public void refreshContract(Contract2 newContract) {
      boolean stop = stopRequested;
      Contract2 current = newContract;
      if(!stop) {
         // A null contract leaves market data and scale as they are; a non-single contract without
         // a ratio also keeps the previous scale.
         if(current != null) {
            if(newContract.isSingle()) {
               this.scale = 1.0D;
            } else if(newContract.hasRatio()) {
               this.scale = newContract.getDetails().getRatio();
            }

            this.contract = newContract.getMarketData();
         }

         current = newContract;
      }

      boolean comboWithoutRatio;
      // Set for a combo contract that has no ratio.
      checkCombo: {
         if(!stop) {
            if(current == null) {
               comboWithoutRatio = false;
               break checkCombo;
            }

            current = newContract;
         }

         boolean flag = current.isCombo();
         if(!stop) {
            if(!flag) {
               comboWithoutRatio = false;
               break checkCombo;
            }

            flag = !newContract.hasRatio();
         }

         comboWithoutRatio = flag;
      }

      boolean spreadWithMultipliers = this.settings.getCompositeData().isSpread();
      // Set only for a spread, outside autofit, that uses multipliers.
      checkSpread: {
         if(!stop) {
            if(!spreadWithMultipliers) {
               break checkSpread;
            }

            spreadWithMultipliers = this.settings.getCompositeData().isAutofit();
         }

         if(!stop) {
            if(spreadWithMultipliers) {
               spreadWithMultipliers = false;
               break checkSpread;
            }

            spreadWithMultipliers = this.settings.getCompositeData().usesMultipliers();
         }
      }

      boolean recompute = comboWithoutRatio;
      if(!stop && !recompute) {
         recompute = spreadWithMultipliers;
      }

      // Either case replaces the scale with StringUtils.commonMultiple of the series' contract
      // sizes.
      if(recompute) {
         HashSet multipliers = new HashSet();
         int index = 0;
         int count;

         while(true) {
            if(index < this.series.size()) {
               // Sizes are truncated to int, size 1 is skipped and the set drops duplicates, so
               // sizes 50, 1, 50, 20 give the values 50 and 20 in unspecified order.
               int multiplier = (int)((CalculatorSeries)this.series.get(index)).getContract().getContract().getContractSize();
               if(!stop) {
                  if(multiplier != 1) {
                     multipliers.add(Integer.valueOf(multiplier));
                  }

                  ++index;
                  continue;
               }
            }

            count = multipliers.size();
            break;
         }

         if(!stop) {
            // If every size is 1, the scale set earlier stays.
            if(count <= 0) {
               return;
            }

            count = multipliers.size();
         }

         int[] values = new int[count];
         int position = 0;
         Iterator iterator = multipliers.iterator();

         while(iterator.hasNext()) {
            values[position++] = ((Integer)iterator.next()).intValue();
            if(stop) {
               return;
            }
         }

         this.scale = StringUtils.commonMultiple(values);
      }

   }

   protected void recalculate() {
   }

   public void addTimestamp(long time) {
      TimeStamp stamp = new TimeStamp(time);
      // Binary search keeps the list sorted: with times 10 and 30, adding 20 returns -2, so it is
      // inserted at index 1. An existing time is ignored.
      int position = Collections.binarySearch(this.timestamps, stamp);
      if(!stopRequested && position < 0) {
         this.timestamps.add(-position - 1, stamp);
      }

   }

   public void refreshAll() {
      // Fitting runs first, so each calculatePositive call sees the new offset and scales.
      this.recalculate();
      Iterator iterator = this.timestamps.iterator();

      while(iterator.hasNext()) {
         TimeStamp stamp = (TimeStamp)iterator.next();
         this.calculatePositive(stamp.getTime());
         if(stopRequested) {
            break;
         }
      }

   }

   public void resetAll() {
      Iterator iterator = this.series.iterator();

      while(iterator.hasNext()) {
         CalculatorSeries current = (CalculatorSeries)iterator.next();
         current.reset();
         if(stopRequested) {
            break;
         }
      }

   }

   public void finishAll() {
      Iterator iterator = this.series.iterator();

      while(iterator.hasNext()) {
         CalculatorSeries current = (CalculatorSeries)iterator.next();
         current.finish();
         if(stopRequested) {
            break;
         }
      }

   }

   /**
    * Append order fixes the series index used by setScaleAt and by the fit.
    */
   public void addSeries(CalculatorSeries newSeries) {
      this.series.add(newSeries);
   }

   public abstract void calculateNegative(long time);

   public abstract void calculatePositive(long time);
}
