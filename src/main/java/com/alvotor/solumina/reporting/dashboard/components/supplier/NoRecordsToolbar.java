package com.alvotor.solumina.reporting.dashboard.components.supplier;

import com.inmethod.grid.datagrid.DataGrid;

/**
 * Toolbar that tells when the grid has no rows, declared in this package so it has a type of its
 * own.
 */
public class NoRecordsToolbar extends com.inmethod.grid.toolbar.NoRecordsToolbar {

    private static final long serialVersionUID = 1L;

    /**
     * The grid's empty state is shown by the inherited toolbar, and this class adds nothing to it.
     */
    public NoRecordsToolbar(DataGrid grid) {
        super(grid);
    }
}
