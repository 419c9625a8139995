package com.alvotor.solumina.reporting.chart.impl;

import com.alvotor.solumina.reporting.chart.Chart;
import com.alvotor.solumina.reporting.chart.ChartDataset;
import com.alvotor.solumina.reporting.chart.ChartDatasetColumn;
import com.alvotor.solumina.reporting.chart.ChartInfo;
import com.alvotor.solumina.reporting.chart.ChartRenderer;
import com.alvotor.solumina.reporting.chart.ChartRow;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Writes a chart's dataset as CSV: a line of the column labels, then one line per row with each
 * value as the chart's data table shows it. The size is ignored and no layout is returned.
 */
public class CsvChartRenderer implements ChartRenderer {

	public String getContentType() {
		return "text/csv";
	}

	public String getName() {
		return "csv";
	}

	public ChartInfo renderChart(OutputStream out, Chart chart, ChartDataset dataset, int width, int height) throws IOException {
		// UTF-8 regardless of the platform default charset.
		Writer writer = new OutputStreamWriter(out, "UTF-8");
		ChartDatasetColumn[] columns = dataset.getColumns();
		for (int i = 0; i < columns.length; i++) {
			// The comma goes before every column but the first, so no line ends with one.
			writer.write((i == 0 ? "" : ",") + quote(columns[i].getLabel()));
		}
		writer.write("\r\n");
		// Rewinds the dataset so every row is written even if it was read before.
		dataset.beforeFirstRow();
		while (dataset.hasNextRow()) {
			ChartRow row = dataset.nextRow();
			for (int i = 0; i < columns.length; i++) {
				writer.write((i == 0 ? "" : ",") + quote(columns[i].convertToString(row.getValue(columns[i]))));
			}
			writer.write("\r\n");
		}
		// Flushed, not closed: closing the writer would close the caller's stream.
		writer.flush();
		// Null, since CSV has no layout to report.
		return null;
	}

	/** A value holding a comma, a quote or a line break is quoted, its quotes doubled. */
	private static String quote(String value) {
		if (value == null)
			return "";
		if (value.indexOf(',') < 0 && value.indexOf('"') < 0 && value.indexOf('\n') < 0 && value.indexOf('\r') < 0)
			return value;
		return "\"" + value.replace("\"", "\"\"") + "\"";
	}
}
