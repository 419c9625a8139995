/*
 * A DataTable set up for chart data. The Ajax navigation toolbar, which also repaints
 * updateComponent, sits on top above the column headers, a no-records row sits at the bottom, and
 * rows alternate odd and even styling. Its markup id is output so it can be refreshed over Ajax.
 */
package com.alvotor.solumina.reporting.dashboard.components;

import org.apache.wicket.Component;
import org.apache.wicket.extensions.markup.html.repeater.data.table.DataTable;
import org.apache.wicket.extensions.markup.html.repeater.data.table.HeadersToolbar;
import org.apache.wicket.extensions.markup.html.repeater.data.table.IColumn;
import org.apache.wicket.extensions.markup.html.repeater.data.table.ISortableDataProvider;
import org.apache.wicket.extensions.markup.html.repeater.data.table.NoRecordsToolbar;
import org.apache.wicket.markup.repeater.Item;
import org.apache.wicket.markup.repeater.OddEvenItem;
import org.apache.wicket.model.IModel;

/**
 * Presents dataset in tabular format.
 *
 */
public class ChartDataTable extends DataTable
{
	public ChartDataTable(String id, IColumn[] columns, ISortableDataProvider dataProvider, int rowsPerPage, Component updateComponent)
	{
		super(id, columns, dataProvider, rowsPerPage);
		// Top toolbars render in the order they are added, so navigation appears above the
		// headers.
		addTopToolbar(new ChartDataNavigationToolbar(updateComponent, this)); 
        addTopToolbar(new HeadersToolbar(this, dataProvider)); 
        addBottomToolbar(new NoRecordsToolbar(this));
        setOutputMarkupId(true);
	}
	
    protected Item newRowItem(String id, int index, IModel model)
    {
        // OddEvenItem marks each row odd or even by its index, which gives striped rows.
        return (Item)new OddEvenItem(id, index, model);
    }

	
	
}
