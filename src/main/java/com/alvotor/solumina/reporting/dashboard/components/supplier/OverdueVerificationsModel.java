/*
 * Defines a three-column supplier panel for overdue verifications, filled with generated rows.
 * Each String-array row gives the reference at position 0, the scheduled end date at position 1
 * and the days past due at position 2.
 */
package com.alvotor.solumina.reporting.dashboard.components.supplier;

import org.apache.wicket.extensions.markup.html.repeater.data.table.AbstractColumn;
import org.apache.wicket.extensions.markup.html.repeater.data.table.IColumn;
import org.apache.wicket.extensions.markup.html.repeater.data.table.ISortableDataProvider;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.repeater.Item;
import org.apache.wicket.model.IModel;
import org.apache.wicket.model.Model;

public class OverdueVerificationsModel extends SupplierPanelModel {

    public IColumn[] getColumns() {
        IColumn[] columns = new IColumn[3];

        columns[0] = new AbstractColumn(new Model("Reference")) {
            public void populateItem(Item cellItem, String componentId, IModel rowModel) {
                // The cast needs String-array rows with at least three elements, which
                // TestDataProvider(10, 3) supplies.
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

        columns[2] = new AbstractColumn(new Model("Days Past Due")) {
            public void populateItem(Item cellItem, String componentId, IModel rowModel) {
                String value[] = (String[]) rowModel.getObject();
                // This cell only shows the generated third value, for example "1-2" on the first
                // row; no date arithmetic happens here.
                cellItem.add(new Label(componentId, value[2]));
            }

        };

        return columns;
    }

    public ISortableDataProvider getDataProvider() {
        // Ten rows of three generated cells, matching the three columns above.
        return new TestDataProvider(10, 3);
    }

    public String getName() {
        return "Overdue Verifications";
    }
}
