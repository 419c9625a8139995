/*
 * One region of a rendered chart: its shape and coordinates, its tooltip, the category, series and
 * value it shows, and whether it is a legend item, category label or value.
 */
package com.alvotor.solumina.reporting.chart;

import java.awt.Shape;

public interface ChartEntity {

    public Shape getArea();

    public String getShapeCoords();

    public String getToolTipText();

    public String getShapeType();

    public Comparable getCategoryId();

    public Comparable getSeriesId();

    public Object getValue();

    public boolean isLegendItem();
    
    public boolean isCategoryLabel();

    public boolean isValue();
}
