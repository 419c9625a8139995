/*
 * Renders one supplier panel model as a titled box around a DataGrid. The model's data provider is
 * adapted for the grid and its grid columns are used as given. The grid shows ten rows per page in
 * a content area 190 pixels high, with a no-records toolbar and a paging toolbar below it.
 */
package com.alvotor.solumina.reporting.dashboard.components.supplier;

import com.alvotor.solumina.reporting.dashboard.DashboardConstants;
import com.inmethod.grid.DataProviderAdapter;
import com.inmethod.grid.SizeUnit;
import com.inmethod.grid.datagrid.DataGrid;

import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.panel.Panel;

public class SupplierPanelWindow extends Panel implements DashboardConstants {

    private static final long serialVersionUID = 1L;

    public SupplierPanelWindow(String id, SupplierPanelModel model) {
        super(id);

        add(new Label("header", model.getTitle()));

        // getDataProvider and getGridColumns are each called once here, so the grid keeps the
        // provider created at construction.
        DataGrid grid = new DataGrid("data", new DataProviderAdapter(model.getDataProvider()), model.getGridColumns());
        grid.setContentHeight(190, SizeUnit.PX);
        grid.addBottomToolbar(new NoRecordsToolbar(grid));
        grid.addBottomToolbar(new PagingToolbar(grid));
        grid.setRowsPerPage(10);
        add(grid);
    }
}
