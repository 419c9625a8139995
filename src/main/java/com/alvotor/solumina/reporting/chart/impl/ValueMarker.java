package com.alvotor.solumina.reporting.chart.impl;

import java.awt.Color;

/**
 * A value a bar chart marks with a horizontal line across its plot, in the marker's color.
 */
public class ValueMarker {

   /**
    * Defaults to 0.0, so a marker left unset draws its line at zero.
    */
   private double value;

   private Color color;

   public double getValue() {
      return value;
   }

   public void setValue(double value) {
      this.value = value;
   }

   public Color getColor() {
      return color;
   }

   public void setColor(Color color) {
      this.color = color;
   }
}
