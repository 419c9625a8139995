package com.alvotor.solumina.reporting.dashboard.components.supplier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.wicket.extensions.markup.html.repeater.util.SortableDataProvider;
import org.apache.wicket.model.IModel;
import org.apache.wicket.model.Model;

/**
 * Gives rows read from a list of maps as String arrays: value i of a row is the map's value under
 * key i, so the keys are listed in column order. The rows are copied when the provider is built.
 */
public class MapListDataProvider extends SortableDataProvider {
    private static final long serialVersionUID = 1L;

    private final ArrayList<String[]> rows;

    public MapListDataProvider(List<Map<String, String>> maps, String[] keys) {
        rows = new ArrayList<String[]>(maps.size());
        for (Map<String, String> map : maps) {
            String[] row = new String[keys.length];
            for (int i = 0; i < keys.length; i++) {
                // A key missing from the map leaves null in that cell of the row.
                row[i] = map.get(keys[i]);
            }
            rows.add(row);
        }
    }

    public Iterator iterator(int first, int count) {
        // A start past the end is clamped to the size, so the page is empty and no exception is
        // thrown. For example, 5 rows with first 8 and count 3 give subList(5, 5).
        int from = Math.min(first, rows.size());
        return rows.subList(from, Math.min(from + count, rows.size())).iterator();
    }

    public IModel model(Object object) {
        // Every row is a String[], which is Serializable, so this cast holds for every object this
        // provider gives.
        return new Model((Serializable) object);
    }

    public int size() {
        return rows.size();
    }
}
