/*
 * Describes one column of a query result (name, label, default for missing values, optional sort
 * rank) and turns raw cell values into numbers and display strings. ChartDatasetImpl uses the sort
 * ranks to order rows and the converters to build each ChartRow.
 */
package com.alvotor.solumina.reporting.chart.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.reporting.chart.ChartDatasetColumn;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Date;

public class ChartDatasetColumnImpl
      implements ChartDatasetColumn {

   private String name;

   private String label;

   private String defaultValue;

   private Integer sortOrder;

   /**
    * Zero used for a null cell when the column has no default value.
    */
   private static final Integer DEFAULT_NUMBER = new Integer(0);

   /**
    * Numbers pass through unchanged. Null becomes the default parsed as a BigDecimal, which throws
    * NumberFormatException if the default is not numeric, or zero when there is no default. Any
    * other value is parsed from toString, so "12.5" gives 12.5.
    */
   public Number convertToNumber(Object value) {

      if (value instanceof Number) {

         return (Number) value;

      }

      else if (value == null) {

         return defaultValue != null ? (Number) new BigDecimal(defaultValue) : (Number) DEFAULT_NUMBER;

      }

      return new BigDecimal(value.toString());

   }

   public String convertToString(Object value) {

      if (value instanceof String) {

         return (String) value;

      }

      else if (value instanceof Date) {

         return SoluminaUtils.toLocalizedDate((Date) value);

      }

      else if (value instanceof Number) {

         // Rounds to at most two decimals and drops trailing zeros: 3.456 gives "3.46" and 2.0
         // gives "2".
         return new DecimalFormat("0.##").format(value);

      }

      else if (value == null) {

         // A missing value shows as the default or, with no default, as an empty string.
         return defaultValue == null ? "" : defaultValue;

      }

      return value.toString();

   }

   public String getName() {

      return name;

   }

   public void setName(String name) {

      this.name = name;

   }

   public String getLabel() {

      return label;

   }

   public void setLabel(String label) {

      this.label = label;

   }

   public void setDefaultValue(String defaultValue) {

      this.defaultValue = defaultValue;

   }

   /**
    * Can return null.  If not null then this column should be used for sorting.
    */
   public Integer getSortOrder() {

      return sortOrder;

   }

   public void setSortOrder(Integer sortOrder) {

      this.sortOrder = sortOrder;

   }

}
