/*
 * Builds a paged table of the chart's query rows, with one column per query column and cell text
 * produced by that column's convertToString. When the chart has a drill-down chart, the first
 * column's cells become bookmarkable links to ChartPage. Their parameters name that chart and
 * carry each of its query parameters, taken from the row or else from the current chart state. A
 * sortable provider over the shared ChartDataHolder backs the table, and paging repaints
 * updateComponent through the table's navigation toolbar.
 */
package com.alvotor.solumina.reporting.dashboard.components;

import com.alvotor.solumina.reporting.chart.Chart;
import com.alvotor.solumina.reporting.chart.ChartDatasetColumn;
import com.alvotor.solumina.reporting.chart.ChartParameter;
import com.alvotor.solumina.reporting.chart.ChartRow;
import com.alvotor.solumina.reporting.chart.ChartState;
import com.alvotor.solumina.reporting.dashboard.ChartPage;
import com.alvotor.solumina.reporting.dashboard.DashboardConstants;

import java.net.URLEncoder;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.wicket.Component;
import org.apache.wicket.PageParameters;
import org.apache.wicket.extensions.markup.html.repeater.data.table.AbstractColumn;
import org.apache.wicket.extensions.markup.html.repeater.data.table.DataTable;
import org.apache.wicket.extensions.markup.html.repeater.data.table.IColumn;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.link.BookmarkablePageLink;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.markup.repeater.Item;
import org.apache.wicket.model.IModel;
import org.apache.wicket.model.Model;

/**
 * Creates a data table that is used to present chart data in a textual format.
 *
 */
public class ChartDataPanel extends Panel implements DashboardConstants
{
	protected static final Log logger  = LogFactory.getLog(ChartDataPanel.class);
	
	public ChartDataPanel(String id, final ChartDataHolder data, Component updateComponent)
	{
		super(id);
		// Outputting the markup id lets this panel be added to an Ajax request target.
		setOutputMarkupId(true);
		init(data, updateComponent);
	}
	
	private void init(ChartDataHolder data, Component updateComponent)
	{
		final Chart chart = data.getChart();
		List queryColumns = chart.getQuery().getColumns();
		// Table column i maps to query column i; for example, three query columns give three table
		// columns.
		IColumn[] columns = new IColumn[queryColumns.size()];
		for (int i = 0; i < columns.length; i++)
		{
			final ChartDatasetColumn queryColumn = (ChartDatasetColumn) queryColumns.get(i); 
			// Only index 0 becomes a link, and only when a drill-down chart is configured; all
			// other cells are plain labels.
			if (i == 0 && chart.getDrillDownChart() != null)
			{
				// the first column links to the drill-down chart
				final ChartState chartState = data.getChartState();
				columns[i] = new AbstractColumn(new Model(queryColumn.getLabel()))
				{
				    public void populateItem(Item cellItem, String componentId, IModel rowModel)
					{
						ChartRow row = (ChartRow) rowModel.getObject();
						PageParameters params = new PageParameters();
						// "n" carries the drill-down chart's name for ChartPage.
						params.add("n", chart.getDrillDownChart().getName());
						List queryParams = chart.getDrillDownChart().getQuery().getParameters();
						if (queryParams != null)
						{
							for (int i = 0; i < queryParams.size(); i++)
							{
								ChartParameter param = (ChartParameter) queryParams.get(i);
								// The row's value wins; a parameter missing from the row falls
								// back to the current chart parameters, and if both are null it is
								// left out of the link.
								String value = row.getStringValue(param.getName());
								if (value == null)
								{
									value = (String) chartState.getParameters().get(param.getName());
								}
								if (value != null)
								{
									try
									{
										// Values are UTF-8 URL-encoded before they are added; if
										// encoding throws, the exception is logged at debug level
										// and the raw value is used.
										value = URLEncoder.encode(value, "UTF-8");
									}
									catch (Exception e)
									{
										ChartDataPanel.logger.debug(e.getMessage(), e);
									}
									params.add(param.getName(), value);
								}
							}
					    	
						}
						String value = queryColumn.convertToString(row.getValue(queryColumn));
				        // The cell renders as a link to the drill-down chart, labelled with the
				        // formatted cell value.
				        cellItem.add(new Component[] { new ActionPanel(componentId, params, value )});
					}};
			}
			else
			{
				columns[i] = new AbstractColumn(new Model(queryColumn.getLabel()))
				{
				    public void populateItem(Item cellItem, String componentId, IModel rowModel)
					{
						ChartRow row = (ChartRow) rowModel.getObject();
						String value = queryColumn.convertToString(row.getValue(queryColumn));
				        cellItem.add(new Component[] { new Label(componentId, value) });
					}};
			}
		}

		DataTable dt = new ChartDataTable("chartData", columns, new SortableChartDataProvider(data), data.getChartState().getPageSize(), updateComponent);
		int currentPage = data.getChartState().getCurrentPage();
		// The stored page is restored only if it exists; for example, a saved page 5 with a 3-page
		// dataset leaves the table on its default page. This call also builds or reuses the cached
		// dataset.
		if (currentPage < data.getDataset().getPageCount())
		{
			dt.setCurrentPage(currentPage);
		}
		add(new Component[] { dt });
    }
	
	 /**
	  * Wraps a bookmarkable ChartPage link with a text label; the markup must provide the ids
	  * "link" and "linkLabel".
	  */
	 class ActionPanel extends Panel
	 {
		 public ActionPanel(String id, PageParameters params, String label)
		 {
			 super(id);
			 BookmarkablePageLink link = new BookmarkablePageLink("link", ChartPage.class, params); 
			 add(new Component[]{ link});
			 link.add(new Component[]{ new Label("linkLabel", label)});
		 }
	 }
}
