/*
 * Provides a Wicket DataTable with column headers on top and rows rendered as OddEvenItem.
 * OddEvenItem alternates odd and even CSS classes so that successive rows can be striped.
 */
package com.alvotor.solumina.reporting.dashboard.components.supplier;

import org.apache.wicket.extensions.markup.html.repeater.data.table.DataTable;
import org.apache.wicket.extensions.markup.html.repeater.data.table.HeadersToolbar;
import org.apache.wicket.extensions.markup.html.repeater.data.table.IColumn;
import org.apache.wicket.extensions.markup.html.repeater.data.table.ISortableDataProvider;
import org.apache.wicket.markup.repeater.Item;
import org.apache.wicket.markup.repeater.OddEvenItem;
import org.apache.wicket.model.IModel;

public class SupplierDataTable extends DataTable {
    private static final long serialVersionUID = 1L;

    public SupplierDataTable(String id, IColumn[] columns, ISortableDataProvider dataProvider, int rowsPerPage) {
        super(id, columns, dataProvider, rowsPerPage);
        // HeadersToolbar receives the same sortable provider as the table, so clicking a header
        // changes the sort state that provider holds.
        addTopToolbar(new HeadersToolbar(this, dataProvider));
    }

    @Override
    protected Item newRowItem(String id, int index, IModel model) {
        return new OddEvenItem(id, index, model);
    }
}
