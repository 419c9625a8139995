/*
 * Read-only model that splits a flat list of chart states into rows of at most a given number of
 * columns. Subclasses can override getChartStates to supply a live list instead of the fixed one.
 */
package com.alvotor.solumina.reporting.dashboard;

import java.util.ArrayList;
import java.util.List;

import org.apache.wicket.model.AbstractReadOnlyModel;

/**
 * Grid model 'model' to dashboard tabs
 */
public class GridModel extends AbstractReadOnlyModel {
    private int columns;
    /**
     * May be null when a subclass supplies the states through getChartStates.
     */
    private List states;

    public GridModel(List states, int columns) {
        this.columns = columns;
        this.states = states;
    }

    protected List getChartStates() {
        return states;
    }

    public Object getObject() {
        List chartStates = getChartStates();
        // Ceiling division: 7 states in 3 columns gives 2 full rows plus 1 for the remainder, i.e.
        // rows of 3, 3 and 1. columns must be positive, because zero makes the division throw.
        int rows = chartStates.size() / columns;
        if (chartStates.size() % columns > 0) {
            rows += 1;
        }
        ArrayList rowList = new ArrayList(rows);
        for (int i = 0; i < rows; i++) {
            ArrayList columnList = new ArrayList(columns);
            for (int k = 0; k < columns; k++) {
                int chartIndex = i * columns + k;
                // Ends the last row early; an empty list yields an empty row list.
                if (chartIndex >= chartStates.size()) {
                    break;
                }
                columnList.add(chartStates.get(chartIndex));
            }
            rowList.add(columnList);
        }
        return rowList;
    }
}
