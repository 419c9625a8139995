/*
 * A pageable row source for charts. Rows are read either by cursor (beforeFirstRow, hasNextRow,
 * nextRow) or by index, alongside settings for page size and current page.
 */
package com.alvotor.solumina.reporting.chart;

public interface ChartDataset {

    public void setStartRow(int row);

    public void beforeFirstRow();

    public boolean hasNextRow();

    public ChartRow nextRow();

    public ChartDatasetColumn[] getColumns();

    public ChartRow getRow(int row);

    public int getRowCount();

   	public int getPageCount();

   	public int getPageSize();

    public void setPageSize(int pageSize);

   	public int getCurrentPage();

   	public void setCurrentPage(int currentPage);
}
