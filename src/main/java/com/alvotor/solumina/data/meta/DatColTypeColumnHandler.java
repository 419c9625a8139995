/*
 * Keeps the default value handling but matches the column case-insensitively, as in
 * "UPPER(X)=UPPER(?)".
 */
package com.alvotor.solumina.data.meta;

public class DatColTypeColumnHandler extends ColumnHandler {

   @Override
   public String getColumnPredicate(String columnName) {
      return "UPPER(" + columnName + ")=" + "UPPER(?)";
   }
}
