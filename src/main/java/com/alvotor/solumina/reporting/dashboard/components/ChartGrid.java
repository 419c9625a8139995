/*
 * Lays out dashboard chart previews as a grid from a model that holds a list of rows, each row
 * being a list of ChartState. Every cell gets a ChartPreviewWindow. When closableCharts is true,
 * the grid passes itself as the component to repaint after a chart is closed. A welcome container
 * is hidden when the list has entries at construction time.
 */
package com.alvotor.solumina.reporting.dashboard.components;

import com.alvotor.solumina.reporting.chart.ChartState;
import com.alvotor.solumina.reporting.dashboard.DashboardConstants;

import java.util.List;

import org.apache.wicket.AttributeModifier;
import org.apache.wicket.Component;
import org.apache.wicket.behavior.IBehavior;
import org.apache.wicket.markup.html.WebMarkupContainer;
import org.apache.wicket.markup.html.list.ListItem;
import org.apache.wicket.markup.html.list.ListView;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.model.AbstractReadOnlyModel;
import org.apache.wicket.model.IModel;

/**
 * Creates a main chart grid that is used on the dashboard page.
 *
 */
public class ChartGrid extends Panel implements DashboardConstants
{
	public ChartGrid(String id, IModel model, final boolean closableCharts)
	{
		super(id);
		setOutputMarkupId(true);
		
		// The list is read only once, here; the welcome container's visibility is not recomputed
		// on later repaints, although the list views follow the model.
		List list = (List)model.getObject();
		
		WebMarkupContainer welcome = new WebMarkupContainer("welcome");
		add(new Component[] { welcome });
		if (list != null && list.size() != 0)
		{
			// Sets style to display:none, adding the attribute if the markup lacks one.
			welcome.add(new IBehavior[] { new AttributeModifier("style", true, new AbstractReadOnlyModel()
			{
				public Object getObject()
				{
					return "display:none";
				}
			})});
		}
		
		ListView rowView = new ListView("rows", model)
	    {
			public void populateItem(ListItem item)
			{
				// Each row item holds that row's list of states; for example, [[a, b], [c]] gives
				// one row of two previews and one row of one.
				final List list = (List)item.getModelObject();
	    		ListView colView = new ListView("cols", list)
	    	    {
	    			public void populateItem(ListItem item)
	    			{
	    				final ChartState state = (ChartState)item.getModelObject();
	    				// Passing null instead of the grid leaves the window without a close
	    				// action.
	    				Window frame = new ChartPreviewWindow("frame", state, closableCharts ? ChartGrid.this : null);
	    		        item.add(new Component[] { frame});
	    			}
	    	    };
	    		item.add(new Component[] { colView });
			}
	    };
	    add(new Component[] { rowView });
	    
	    
	}	
}
