/*
 * Adapts a chart data holder's dataset to Wicket's sortable data provider. size reports the
 * dataset's row count. iterator moves the dataset to the requested first row, copies the resulting
 * page into the chart state, and then walks rows with the dataset's own cursor until it reports no
 * next row. The count argument is not used, so the number of rows returned depends on the dataset.
 */
package com.alvotor.solumina.reporting.dashboard.components;

import com.alvotor.solumina.reporting.chart.ChartDataset;
import com.alvotor.solumina.reporting.chart.ChartState;
import com.alvotor.solumina.reporting.dashboard.DashboardConstants;

import java.io.Serializable;
import java.util.Iterator;

import org.apache.wicket.extensions.markup.html.repeater.util.SortableDataProvider;
import org.apache.wicket.model.IModel;
import org.apache.wicket.model.Model;

/**
 * A sortable data provider that iterates over the rows of a chart dataset.
 */
public class SortableChartDataProvider extends SortableDataProvider implements DashboardConstants {
    private ChartDataHolder data;

    /**
     * Creates a provider for the given chart data.
     * 
     * @param data
     */
    public SortableChartDataProvider(ChartDataHolder data) {
        this.data = data;
    }

    public Iterator iterator(int first, int count) {
        final ChartDataset dataset = data.getDataset();
        // The dataset derives its current page from this start row, so the row has to be set
        // before the page is read below.
        dataset.setStartRow(first);

        ChartState state = data.getChartState();
        state.setCurrentPage(dataset.getCurrentPage());
        // The state is written back so the holder records the page that matches the rows being
        // shown.
        data.setChartState(state);

        // The iterator shares the dataset's cursor, so a second iterator call repositions any
        // iterator already handed out.
        return new Iterator() {
            public boolean hasNext() {
                return dataset.hasNextRow();
            }

            public Object next() {
                return dataset.nextRow();
            }

            public void remove() {
                throw new RuntimeException("Not supported");
            }
        };
    }

    public IModel model(Object object) {
        // Each row object must be Serializable or this cast throws.
        return new Model((Serializable) object);
    }

    public int size() {
        ChartDataset dataset = data.getDataset();
        return dataset.getRowCount();
    }
}
