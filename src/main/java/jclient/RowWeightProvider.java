/*
 * Adapts a RowCalculator to WeightFunction, so a row's weight is exactly what the calculator
 * computes for its context.
 */
package jclient;

import talrenex.RowCalculator;

import jtable.layout.WeightFunction;

class RowWeightProvider implements WeightFunction {
  private final RowCalculator calculator;

  public RowWeightProvider(RowCalculator calculator) {
    this.calculator = calculator;
  }

  @Override
  public double weightOf(RowContext rowContext) {
    return calculator.calculate(rowContext);
  }

}
