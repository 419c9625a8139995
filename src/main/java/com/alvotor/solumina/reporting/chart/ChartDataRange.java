package com.alvotor.solumina.reporting.chart;

public interface ChartDataRange {
    /**
     * Range state is kept in the chart state, not in this object.
     */
    void setDefaultRange(ChartState state);
    int getCurrentRange(ChartState state);
    /**
     * The range is an index counted against getRangeNumber.
     */
    void setCurrentRange(int rangeIndex, ChartState state);

    /**
     * Get the number of ranges handled.
     */
    int getRangeNumber();

    /**
     * Get the names of the ranges handled.
     */
    String[] getRangeNames();

    /**
     * Return true if the range at rangeIndex is available.
     * @param rangeIndex
     */
    boolean isEnabled(int rangeIndex);
}
