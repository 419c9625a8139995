/*
 * Defines the supplier panel that lists overdue corrective actions for the selected supplier,
 * fetched from the supplier service. Four Wicket columns read positions 0 to 3 of each
 * String-array row. The base class turns these into grid columns, and this class then gives each
 * one its own initial width. The key list passed to the data provider follows the same order as
 * those cell positions.
 */
package com.alvotor.solumina.reporting.dashboard.components.supplier;

import com.inmethod.grid.IGridColumn;

import java.util.List;

import org.apache.wicket.extensions.markup.html.repeater.data.table.AbstractColumn;
import org.apache.wicket.extensions.markup.html.repeater.data.table.IColumn;
import org.apache.wicket.extensions.markup.html.repeater.data.table.ISortableDataProvider;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.repeater.Item;
import org.apache.wicket.model.IModel;
import org.apache.wicket.model.Model;

public class OverdueCorrectiveActionsModel extends SupplierPanelModel {

    public IColumn[] getColumns() {
        IColumn[] columns = new IColumn[4];

        columns[0] = new AbstractColumn(new Model("CA Id")) {
            public void populateItem(Item cellItem, String componentId, IModel rowModel) {
                // Each column casts the row to String[], so the provider's row objects must be
                // String arrays with at least four elements.
                String value[] = (String[]) rowModel.getObject();
                cellItem.add(new Label(componentId, value[0]));
            }
        };

        columns[1] = new AbstractColumn(new Model("CA Status")) {
            public void populateItem(Item cellItem, String componentId, IModel rowModel) {
                String value[] = (String[]) rowModel.getObject();
                cellItem.add(new Label(componentId, value[1]));
            }

        };

        columns[2] = new AbstractColumn(new Model("Category")) {
            public void populateItem(Item cellItem, String componentId, IModel rowModel) {
                String value[] = (String[]) rowModel.getObject();
                cellItem.add(new Label(componentId, value[2]));
            }

        };

        columns[3] = new AbstractColumn(new Model("Sched End Date")) {
            public void populateItem(Item cellItem, String componentId, IModel rowModel) {
                String value[] = (String[]) rowModel.getObject();
                cellItem.add(new Label(componentId, value[3]));
            }

        };

        return columns;
    }

    @Override
    public List<IGridColumn> getGridColumns() {
        // The base class builds the adapters in getColumns order, so index 0 is CA Id and index 3
        // is Sched End Date. If the column count or order changes, these indexes must change with
        // it, because get(3) fails when there are fewer than four columns.
        List<IGridColumn> gridColumns = super.getGridColumns();
        ((com.inmethod.grid.column.AbstractColumn) gridColumns.get(0)).setInitialSize(70);
        ((com.inmethod.grid.column.AbstractColumn) gridColumns.get(1)).setInitialSize(65);
        ((com.inmethod.grid.column.AbstractColumn) gridColumns.get(2)).setInitialSize(65);
        ((com.inmethod.grid.column.AbstractColumn) gridColumns.get(3)).setInitialSize(115);
        return gridColumns;
    }

    public ISortableDataProvider getDataProvider() {
        // Reads the supplier code from the supplier model, so it must be called on an instance
        // made by create; on a prototype with no supplier model, getObject is called on null. The
        // key order ID, STATUS, CATEGORY, SCHED_END_DATE lines up with cell indexes 0 to 3 in
        // getColumns.
        return new MapListDataProvider(getSupplierService().getOverdueCAs(getSupplierModel().getObject()), new String[] { "ID",
                "STATUS", "CATEGORY", "SCHED_END_DATE" });
    }

    public String getName() {
        return "Overdue Corrective Actions";
    }
}
