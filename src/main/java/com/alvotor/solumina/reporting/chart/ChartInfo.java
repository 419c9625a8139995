/*
 * Result of rendering: the chart area plus entities read by count and index.
 */
package com.alvotor.solumina.reporting.chart;

import java.awt.geom.Rectangle2D;

public interface ChartInfo {

    public Rectangle2D getChartArea();

    public int getEntityCount();

    public ChartEntity getEntity(int index);

}
