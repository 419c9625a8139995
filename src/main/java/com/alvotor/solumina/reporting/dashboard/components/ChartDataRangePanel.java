/*
 * Renders a row of Ajax links, one for each data range the chart defines, that switch the chart
 * state to another range and repaint updateComponent. When the chart has no data range, the
 * repeater stays empty. A link is disabled when its range is not enabled or is already the current
 * one.
 */
package com.alvotor.solumina.reporting.dashboard.components;

import com.alvotor.solumina.reporting.chart.ChartDataRange;

import org.apache.wicket.Component;
import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.markup.html.AjaxLink;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.markup.repeater.RepeatingView;

/**
 * Creates a panel that contains clickable links that are used to switch between different 
 * data ranges.
 *
 */
public class ChartDataRangePanel extends Panel
{
	public ChartDataRangePanel(String id, final ChartDataHolder data, final Component updateComponent)
	{
		super(id);
		ChartDataRange dataRange = data.getChart().getDataRange();
		RepeatingView rv = new RepeatingView("chartDataRange");
		add(new Component[] { rv });
		if (dataRange != null)
		{
			final ChartDataRange  range = dataRange; 
			range.getCurrentRange(data.getChartState());
			// A fixed "RANGE:" label comes before the links.
			rv.add(new Component[] { new Label("range", "RANGE:")});
			for (int i = 0; i < range.getRangeNumber(); i++)
			{
				// One LinkPanel is added per range index from 0 to getRangeNumber() - 1; for
				// example, three ranges give children with ids "0", "1" and "2".
				rv.add(new Component[] {  new LinkPanel(i, data, updateComponent) });
			}
		}
	}
	
	 class LinkPanel extends Panel
	 {
		 public LinkPanel(final int rangeIndex, final ChartDataHolder data, final Component updateComponent)
		 {
			 // The range index doubles as the component id, which keeps ids unique inside the
			 // RepeatingView.
			 super(String.valueOf(rangeIndex));
			 final ChartDataRange range = data.getChart().getDataRange();
			 AjaxLink link = new AjaxLink("link")
			 {
				public boolean isEnabled()
				{
					// Evaluated on each render; with range 1 current, the link for 1 is disabled,
					// while 0 and 2 stay active if their ranges are enabled.
					return range.isEnabled(rangeIndex) && (range.getCurrentRange(data.getChartState()) != rangeIndex);
				}
				
				@Override
				protected boolean getStatelessHint() 
				{
					return true;
				}
				
				public void onClick(AjaxRequestTarget target) 
				{
					// The range is written into the chart state before the repaint, so the
					// refreshed component sees the new range.
					range.setCurrentRange(rangeIndex, data.getChartState());
					target.addComponent(updateComponent);
				}};
				
			// The label is taken from the names array at the same index, so that array needs at
			// least getRangeNumber() entries.
			link.add(new Component[]{ new Label("linkLabel", range.getRangeNames()[rangeIndex])});
			add(new Component[]{ link });
		 }
	 }
}
