/*
 * Writes a chart and its dataset to a stream at a given width and height, returning ChartInfo that
 * describes what was drawn.
 */
package com.alvotor.solumina.reporting.chart;

import java.io.IOException;
import java.io.OutputStream;

public interface ChartRenderer {

    public String getContentType();

    public String getName();

    public ChartInfo renderChart(OutputStream out, Chart chart, ChartDataset dataset, int width, int height) throws IOException;

}
