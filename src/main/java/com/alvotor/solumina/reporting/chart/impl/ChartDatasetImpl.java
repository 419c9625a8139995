/*
 * Sorts the rows of a query result once, by whichever columns carry a sort rank, then hands them
 * out page by page as ChartRows. A row is an Object[] with one entry per column, or the bare value
 * when there is only one column. A cursor (count) and currentPage walk the current page.
 * setPageSize must come before setCurrentPage, because setCurrentPage moves the cursor to the
 * first row of the page using the page size.
 */
package com.alvotor.solumina.reporting.chart.impl;

import com.alvotor.solumina.reporting.chart.ChartDataset;
import com.alvotor.solumina.reporting.chart.ChartDatasetColumn;
import com.alvotor.solumina.reporting.chart.ChartDatasetQuery;
import com.alvotor.solumina.reporting.chart.ChartRow;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Iterates over query results, creating ChartRows from database result
 * rows.
 */

public class ChartDatasetImpl
      implements ChartDataset {

   private List result;

   private ChartDatasetQuery query;

   /**
    * Index in result of the row nextRow returns next.
    */
   private int count;

   private ChartDatasetColumn[] columns;

   /**
    * Starts as the full result size, so the whole result is one page until setPageSize changes it.
    */
   private int pageSize;

   private int currentPage;

   public ChartDatasetImpl(ChartDatasetQuery query, List result) {

      this.result = result;

      this.query = query;

      List columnList = query.getColumns();

      this.columns = (ChartDatasetColumn[]) columnList.toArray(new ChartDatasetColumn[columnList.size()]);

      pageSize = result.size();

      // Sorts the caller's list in place, so the order is fixed before any paging.
      sortResult();

   }

   /**
    * Takes the list of result data objects returned from the query and performs any specified sorting
    */
   private void sortResult() {

      // Counts the ranked columns and returns early when there are none, which keeps the result in
      // query order.
      int sortColumnCount = 0;

      for (int i = 0; i < columns.length; i++) {

         if (columns[i].getSortOrder() != null) {

            sortColumnCount++;

         }

      }

      if (sortColumnCount == 0) {

         return;

      }

      // Sorts a copy because the order of columns must stay the same: positions in columns are the
      // indexes into each row array.
      ChartDatasetColumn sortColumns[] = new ChartDatasetColumn[columns.length];

      System.arraycopy(columns, 0, sortColumns, 0, columns.length);

      // Ranked columns go first in ascending rank and unranked ones last; ranks {col0 none, col1
      // 2, col2 1} give col2, col1, col0.
      Arrays.sort(sortColumns, new Comparator() {

         public int compare(Object o1, Object o2) {

            ChartDatasetColumn c1 = (ChartDatasetColumn) o1;

            ChartDatasetColumn c2 = (ChartDatasetColumn) o2;

            if (c1.getSortOrder() == null) {

               return c2.getSortOrder() == null ? 0 : 1;

            }

            else if (c2.getSortOrder() == null) {

               return c1.getSortOrder() == null ? 0 : -1;

            }

            return c1.getSortOrder().intValue() - c2.getSortOrder().intValue();

         }

      });

      // Finds each of the first sortColumnCount sorted columns in columns by identity; the example
      // above gives sortIndexes {2, 1}.
      final int sortIndexes[] = new int[sortColumnCount];

      for (int i = 0; i < sortColumnCount; i++) {

         for (int c = 0; c < columns.length; c++) {

            if (columns[c] == sortColumns[i]) {

               sortIndexes[i] = c;

               break;

            }

         }

      }

      // Compares rows on each sort column in rank order, and the first difference decides. Null
      // cells sort after non-null ones. Cells must be Comparable with each other or the cast or
      // compareTo throws.
      Collections.sort(result, new Comparator() {

         public int compare(Object row1, Object row2) {

            Object values1[] = columns.length == 1 ? new Object[]{row1} : (Object[]) row1;

            Object values2[] = columns.length == 1 ? new Object[]{row2} : (Object[]) row2;

            for (int i = 0; i < sortIndexes.length; i++) {

               int index = sortIndexes[i];

               Comparable c1 = (Comparable) values1[index];

               Comparable c2 = (Comparable) values2[index];

               if (c1 != null) {

                  if (c2 == null) {

                     return -1;

                  }

                  int res = c1.compareTo(c2);

                  if (res != 0) {

                     return res;

                  }

               }

               else {

                  if (c2 != null) {

                     return 1;

                  }

               }

            }

            return 0;

         }

      });

   }

   /**
    * Moves the cursor to the first row of the current page; pageSize 10 on page 2 gives count 20.
    */
   public void beforeFirstRow() {

      count = pageSize * currentPage;

   }

   public boolean hasNextRow() {

      // True while the cursor is inside both the current page and the result: with pageSize 10,
      // page 2 and 25 rows, counts 20 to 24 pass and 25 stops. A page size of 0 never yields rows.
      return count < pageSize * (currentPage + 1) && result.size() > count;

   }

   public ChartDatasetColumn[] getColumns() {

      return columns;

   }

   public ChartRow nextRow() {

      if (!hasNextRow()) {

         // The message carries the cursor position that failed.
         throw new NoSuchElementException(String.valueOf(count));

      }

      ChartRow row = getRow(count);

      count++;

      return row;

   }

   /**
    * Returns the row at the specified position in the list result
    *
    * @throws NoSuchElementException if row is larger than size of the list result
    */
   public ChartRow getRow(int row) {

      if (row >= result.size()) {

         throw new NoSuchElementException(String.valueOf(row));

      }

      // The value, category and series indexes come from the query. When an index is past the
      // column metadata, the raw cell is cast directly: to Number for the value and to Comparable
      // for category and series. Otherwise the column converts it, and the category and series
      // become strings.
      Object values[] = columns.length == 1 ? new Object[]{result.get(row)} : (Object[]) result.get(row);

      // Parse out value

      Object value = values[query.getValueColumn()];

      Number numericValue = columns.length <= query.getValueColumn() ?

            (Number) value : columns[query.getValueColumn()].convertToNumber(value);

      // Parse out category

      int categoryColumn = query.getCategoryColumn();

      Comparable category = columns.length <= categoryColumn ?

            (Comparable) values[categoryColumn] : columns[categoryColumn].convertToString(values[categoryColumn]);

      // Rows get an empty series when the query has no series column.
      Comparable series = "";

      if (query.getSeriesColumn() != null) {

         int seriesColumn = query.getSeriesColumn().intValue();

         series = columns.length <= seriesColumn ?

               (Comparable) values[seriesColumn] : columns[seriesColumn].convertToString(values[seriesColumn]);

      }

      return new ChartRow(category, series, numericValue, this, values);

   }

   public int

         getRowCount() {

      return result.size();

   }

   /**
    * Sets the cursor to an absolute row and works out its page: row 25 with pageSize 10 gives page
    * 2 and leaves count at 25, not 20. A zero page size or zero row falls back to page 0.
    */
   public void setStartRow(int row) {

      count = row;

      if (pageSize > 0 && count > 0) {

         currentPage = count / pageSize;

      }

      else {

         currentPage = 0;

      }

   }

   /**
    * Rounds up: 25 rows at pageSize 10 give 3 pages; a page size of 0 or less gives 0.
    */
   public int getPageCount() {

      if (pageSize <= 0) {
         return 0;
      }
      int pgs = result.size() / pageSize;

      if (result.size() % pageSize != 0) {
         pgs++;
      }
      return pgs;
   }

   public int

         getPageSize() {

      return pageSize;

   }


   /**
    * Does not move the cursor; call setCurrentPage afterwards, as createDataset does.
    */
   public void setPageSize(int pageSize) {

      this.pageSize = pageSize;

   }


   public int

         getCurrentPage() {

      return currentPage;

   }


   /**
    * Also moves the cursor to the start of the new page.
    */
   public void setCurrentPage(int currentPage) {

      this.currentPage = currentPage;

      beforeFirstRow();

   }

}
