/*
 * Holds pie-chart legend settings and passes itself to a renderer visitor, which builds the chart
 * object through its pie-specific method.
 */
package com.alvotor.solumina.reporting.chart.impl;

import com.alvotor.solumina.reporting.chart.ChartDataset;

import org.jfree.ui.RectangleEdge;

/**
 * Pie Chart
 */
public class PieChart extends AbstractChart {

    private boolean showLegend;
    private String legendPosition;

    public boolean isShowLegend() {
        return showLegend;
    }

    public void setShowLegend(boolean showLegend) {
        this.showLegend = showLegend;
    }

    public void setLegendPosition(String legendPosition) {
        this.legendPosition = legendPosition;
    }

    /**
     * Matches the stored text case-insensitively: "top", "right" and "left" give those edges,
     * while null or any other text, e.g. "bottom" or "center", falls through to BOTTOM.
     */
    public RectangleEdge getLegendEdge() {
        if (legendPosition != null) {
            if ("top".equalsIgnoreCase(legendPosition)) {
                return RectangleEdge.TOP;
            }
            else if ("right".equalsIgnoreCase(legendPosition)) {
                return RectangleEdge.RIGHT;
            }
            else if ("left".equalsIgnoreCase(legendPosition)) {
                return RectangleEdge.LEFT;
            }
        }
        return RectangleEdge.BOTTOM;
    }

    /**
     * Creates chart object using renderer visitor
     *
     * @param visitor visitor object
     * @param data    chart data
     * @return Returns chart object
     */
    public Object visitRenderer(ChartRendererVisitor visitor, ChartDataset data) {
        // Double dispatch: the visitor's pie-specific method receives this chart, with its legend
        // settings, together with the data.
        return visitor.createPieChart(this, data);
    }
}
