/*
 * Shows one dashboard chart as a 300 by 230 image inside a window titled with the chart title. The
 * image links to ChartPage, carrying the state's parameters URL-encoded. When a refresh component
 * is given, the window gets a close callback that removes the state from dashboard storage and
 * repaints that component; with null, the window has no close action.
 */
package com.alvotor.solumina.reporting.dashboard.components;

import com.alvotor.solumina.reporting.chart.ChartState;
import com.alvotor.solumina.reporting.dashboard.ChartPage;
import com.alvotor.solumina.reporting.dashboard.DashboardConstants;
import com.alvotor.solumina.reporting.dashboard.components.chart.ChartImage;

import org.apache.wicket.AttributeModifier;
import org.apache.wicket.Component;
import org.apache.wicket.PageParameters;
import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.markup.html.IAjaxLink;
import org.apache.wicket.behavior.IBehavior;
import org.apache.wicket.markup.html.link.BookmarkablePageLink;
import org.apache.wicket.markup.html.link.Link;
import org.apache.wicket.model.Model;

/**
 * Panel that is used to render a single chart in the main dashboard view.
 *
 */
public class ChartPreviewWindow extends Window implements DashboardConstants
{
	public ChartPreviewWindow(String id, ChartState chartState, Component refresh)
	{
		super(id, chartState.getChart().getTitle(), refresh != null ? createCloseCallback(chartState, refresh) : null);
		ChartImage image = new ChartImage("image", chartState);
		// Fixed width and height attributes make the browser show every preview at the same size,
		// whatever the image's own size.
		image.add(new IBehavior[] {new AttributeModifier("width", new Model<String>()
		{
			@Override
			public String getObject()
			{
				return "300";
			}
		})}); 
		image.add(new IBehavior[] {new AttributeModifier("height", new Model<String>()
		{
			@Override
			public String getObject()
			{
				return "230";
			}
		})}); 

		Link link = new BookmarkablePageLink("chartPanelLink", 
				ChartPage.class, new PageParameters(new URLEncodedMap(chartState.getParameters())));
		link.add(new Component[] { image });  
		add(new Component[] { link });
	}
	
	private static IAjaxLink createCloseCallback(final ChartState state, final Component refresh)
	{
		return new IAjaxLink()
		{
		    public void onClick(AjaxRequestTarget target)
		    {
		    	// The chart is removed from storage before the repaint, so the refreshed component
		    	// is rendered after the removal.
		    	state.getChartService().getStateStorage().removeFromDashboard(state);
		    	target.addComponent(refresh);
		    }
		
		};
	}
}
