package com.alvotor.solumina.reporting.chart.impl;

import java.awt.Color;

/**
 * A named value range of a chart with its color: bars and line points whose value lies in the
 * range (bounds included) take the color, and a meter chart shades the range on its dial.
 */
public class Interval {

   private String name;

   /**
    * Nothing orders the bounds, so a start above end is kept as given. Both bounds are 0.0 until
    * set.
    */
   private double start;

   private double end;

   /**
    * Held as given; a null color is not replaced here.
    */
   private Color color;

   public String getName() {
      return name;
   }

   public void setName(String name) {
      this.name = name;
   }

   /**
    * @return the lower bound of the range
    */
   public double getStart() {
      return start;
   }

   public void setStart(double start) {
      this.start = start;
   }

   /**
    * @return the upper bound of the range
    */
   public double getEnd() {
      return end;
   }

   public void setEnd(double end) {
      this.end = end;
   }

   public Color getColor() {
      return color;
   }

   public void setColor(Color color) {
      this.color = color;
   }
}
