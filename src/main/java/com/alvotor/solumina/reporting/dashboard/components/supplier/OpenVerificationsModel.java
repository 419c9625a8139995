/*
 * Defines a two-column supplier dashboard panel for open verifications, filled with generated rows
 * instead of service data. Each row is a String array: the reference column shows element 0 and
 * the scheduled end date column shows element 1.
 */
package com.alvotor.solumina.reporting.dashboard.components.supplier;

import org.apache.wicket.extensions.markup.html.repeater.data.table.AbstractColumn;
import org.apache.wicket.extensions.markup.html.repeater.data.table.IColumn;
import org.apache.wicket.extensions.markup.html.repeater.data.table.ISortableDataProvider;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.repeater.Item;
import org.apache.wicket.model.IModel;
import org.apache.wicket.model.Model;

public class OpenVerificationsModel extends SupplierPanelModel {

    public IColumn[] getColumns() {
        IColumn[] columns = new IColumn[2];

        columns[0] = new AbstractColumn(new Model("Reference")) {
            public void populateItem(Item cellItem, String componentId, IModel rowModel) {
                // The cast requires the provider's row objects to be String arrays with at least
                // two elements, and TestDataProvider(10, 2) yields exactly two.
                String value[] = (String[]) rowModel.getObject();
                cellItem.add(new Label(componentId, value[0]));
            }

        };

        columns[1] = new AbstractColumn(new Model("Sched End Date")) {
            public void populateItem(Item cellItem, String componentId, IModel rowModel) {
                String value[] = (String[]) rowModel.getObject();
                cellItem.add(new Label(componentId, value[1]));
            }

        };

        return columns;
    }

    public ISortableDataProvider getDataProvider() {
        // Ten rows of two generated cells each; the first row reads "1-0" and "1-1".
        return new TestDataProvider(10, 2);
    }

    public String getName() {
        return "Open Verifications";
    }
}
