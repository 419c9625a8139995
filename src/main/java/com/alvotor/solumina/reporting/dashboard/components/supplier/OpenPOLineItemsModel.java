/*
 * Builds a five-column table of the selected supplier's open purchase order lines. The supplier
 * service returns the lines as maps, which MapListDataProvider copies into String arrays ordered
 * as KEYS. Each column from getColumns shows the value at its own position in those arrays.
 */
package com.alvotor.solumina.reporting.dashboard.components.supplier;

import com.alvotor.solumina.reporting.supplier.SupplierService;

import org.apache.wicket.extensions.markup.html.repeater.data.table.AbstractColumn;
import org.apache.wicket.extensions.markup.html.repeater.data.table.IColumn;
import org.apache.wicket.extensions.markup.html.repeater.data.table.ISortableDataProvider;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.repeater.Item;
import org.apache.wicket.model.IModel;
import org.apache.wicket.model.Model;

/**
 * Panel listing the open purchase order lines of the supplier currently selected.
 */
public class OpenPOLineItemsModel extends SupplierPanelModel {

    /**
     * Column headers; header i shows value i of a row, which is the value under KEYS[i].
     */
    private static final String[] HEADERS = { "PO Number", "PO Line", "Item", "Qty", "Inspection Type" };

    private static final String[] KEYS = { "PO_NUMBER", "PO_LINE", "ITEM", "QTY", "INSPECTION_TYPE" };

    public IColumn[] getColumns() {
        IColumn[] columns = new IColumn[HEADERS.length];
        for (int i = 0; i < HEADERS.length; i++) {
            final int index = i;
            // No sort property is passed to AbstractColumn, so none of the five columns sorts, and
            // Qty is shown as the string from the service, with no number formatting.
            columns[i] = new AbstractColumn(new Model(HEADERS[i])) {
                public void populateItem(Item cellItem, String componentId, IModel rowModel) {
                    String value[] = (String[]) rowModel.getObject();
                    // E.g. index 3 reads the QTY entry, because KEYS lists QTY fourth, the same
                    // position as the "Qty" header.
                    cellItem.add(new Label(componentId, value[index]));
                }
            };
        }
        return columns;
    }

    public ISortableDataProvider getDataProvider() {
        return new MapListDataProvider(getSupplierService().getOpenPOLineItems(getSupplierModel().getObject()), KEYS);
    }

    public String getName() {
        return SupplierService.OPEN_PO_LINE_ITEMS;
    }
}
