package com.alvotor.solumina.reporting.chart.impl;

import com.alvotor.solumina.reporting.chart.ChartDataset;

/**
 * Meter (dial) chart: shows the value of the first dataset row with a needle on a dial that spans
 * the range from the lower to the upper bound, shading the chart's intervals on the dial.
 */
public class MeterChart extends AbstractChart {

   private String units;

   /**
    * Angle of the dial in degrees; 270 is the JFreeChart default.
    */
   private int meterAngle = 270;

   private double lowerBound;

   /**
    * With the defaults the dial runs from 0 to 100 over 270 degrees, which is 2.7 degrees per
    * unit.
    */
   private double upperBound = 100;

   /**
    * Double dispatch: the visitor builds the meter form of the chart for its own renderer.
    */
   public Object visitRenderer(ChartRendererVisitor visitor, ChartDataset data) {
      return visitor.createMeterChart(this, data);
   }

   /**
    * @return the units shown after the value
    */
   public String getUnits() {
      return units;
   }

   public void setUnits(String units) {
      this.units = units;
   }

   public int getMeterAngle() {
      return meterAngle;
   }

   /**
    * No range check; the value is passed on as set.
    */
   public void setMeterAngle(int meterAngle) {
      this.meterAngle = meterAngle;
   }

   public double getLowerBound() {
      return lowerBound;
   }

   public void setLowerBound(double lowerBound) {
      this.lowerBound = lowerBound;
   }

   public double getUpperBound() {
      return upperBound;
   }

   public void setUpperBound(double upperBound) {
      this.upperBound = upperBound;
   }
}
