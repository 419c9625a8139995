/*
 * Wraps a Wicket data table that shows up to 100 rows per page. Navigation and sortable header
 * toolbars sit on top, a no-records row sits at the bottom, and a refresh link re-renders the
 * table over Ajax.
 */
package com.alvotor.solumina.admin;

import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.markup.html.AjaxLink;
import org.apache.wicket.extensions.markup.html.repeater.data.table.DataTable;
import org.apache.wicket.extensions.markup.html.repeater.data.table.HeadersToolbar;
import org.apache.wicket.extensions.markup.html.repeater.data.table.IColumn;
import org.apache.wicket.extensions.markup.html.repeater.data.table.ISortableDataProvider;
import org.apache.wicket.extensions.markup.html.repeater.data.table.NavigationToolbar;
import org.apache.wicket.extensions.markup.html.repeater.data.table.NoRecordsToolbar;
import org.apache.wicket.markup.html.panel.Panel;

public class DataTablePanel extends Panel
{
	public DataTablePanel(final String id, IColumn[] columns, ISortableDataProvider dataProvider)
	{
		super(id);

		setOutputMarkupId(true);

		final DataTable dt = new DataTable("dataTable", columns, dataProvider, 100);

		// The refresh link repaints this table over Ajax, which needs the table's markup id in the
		// page.
		dt.setOutputMarkupId(true);
		dt.addTopToolbar(new NavigationToolbar(dt));
		dt.addTopToolbar(new HeadersToolbar(dt, dataProvider));
		dt.addBottomToolbar(new NoRecordsToolbar(dt));

		add(new AjaxLink("refresh")
		{
			public void onClick( AjaxRequestTarget target )
			{
				// Re-rendering makes the table ask its data provider again, so it shows the
				// current rows.
				target.addComponent(dt);
			}
		});
		add(dt);
	}
}
