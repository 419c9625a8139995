/*
 * Supplies the dashboard's grid paging toolbar, which passes the grid straight to the library's
 * paging toolbar.
 */
package com.alvotor.solumina.reporting.dashboard.components.supplier;

import com.inmethod.grid.datagrid.DataGrid;

public class PagingToolbar extends com.inmethod.grid.toolbar.paging.PagingToolbar {

    private static final long serialVersionUID = 1L;

    public PagingToolbar(DataGrid grid) {
        super(grid);
    }
}
