/*
 * Builds the full single-chart view: title, mapped chart, CSV download link, optional data table,
 * data range links, a parameter summary and an edit-parameters modal. All children share one
 * ChartDataHolder, and this panel is the Ajax update target for paging, range changes and closing
 * the modal, so everything redraws together. The chart's isHideDataTable flag hides the table and
 * the CSV link, and isHideParameters hides the summary text and the edit link.
 */
package com.alvotor.solumina.reporting.dashboard.components;

import com.alvotor.solumina.reporting.dashboard.DashboardConstants;
import com.alvotor.solumina.reporting.dashboard.components.chart.MappedChart;

import org.apache.wicket.AttributeModifier;
import org.apache.wicket.Component;
import org.apache.wicket.ResourceReference;
import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.markup.html.AjaxLink;
import org.apache.wicket.behavior.IBehavior;
import org.apache.wicket.extensions.ajax.markup.html.modal.ModalWindow;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.link.ResourceLink;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.model.AbstractReadOnlyModel;
import org.apache.wicket.util.value.ValueMap;

/**
 * Composes a chart panel that is used on a Chart Page that provides a "comprehensive view" 
 * on a single chart.
 *
 */
public class ChartPanel extends Panel implements DashboardConstants
{
	private static final long serialVersionUID = 1L;
	/**
	 * Assigned at the end of the constructor; the edit link reads it only when clicked, by which
	 * time it is set.
	 */
	private ModalWindow modal;
	
	public ChartPanel(String id, final ChartDataHolder data)
	{
		super(id);
		setOutputMarkupId(true);
		add(new Component[] { new Label("chartTitle", data.getChart().getTitle()) });
		add(new Component[] { new MappedChart("chart", data) } ); 
		
		// The CSV link points at the shared "chart.csv" resource, with the holder's parameters
		// from ReferencedValueMap plus r=csv.
		ResourceReference chartResource = new ResourceReference("chart.csv");
		ValueMap params = new ReferencedValueMap(data);
		params.put("r", "csv");
		Component csvLk = new ResourceLink("csvLink", chartResource, params);
		add(new Component[] { csvLk } );
		
		if (data.getChart().isHideDataTable())
		{
			// A plain Label still fills the "dataPanel" id so the markup stays matched when the
			// table is hidden.
			add(new Component[] { new Label("dataPanel") });
			csvLk.add(new IBehavior[] { new AttributeModifier("style", true, new AbstractReadOnlyModel()
			{
				public Object getObject()
				{
					return "display:none";
				}
			})});
		}
		else
		{
			// Passing this panel makes table paging repaint the chart as well.
			add(new Component[] { new ChartDataPanel("dataPanel", data, this)});
		}
	
		add(new Component[] { new ChartDataRangePanel("dataRangePanel", data, this)});
		add(new Component[] { new Label("parameters", new AbstractReadOnlyModel()
		{
			public Object getObject()
			{
				// Computed on every render, so it follows parameter edits; it gives an empty
				// string when parameters are hidden.
				if (data.getChart().isHideParameters())
				{
					return ""; 
				}
				else
				{
					String s = data.getChartState().getParametersDescription();
					// Label escapes markup by default, so the angle brackets show as literal text.
					return (s.length() == 0 ? "<default parameters>" : s);
				}
			}
		} ) });
		
		AjaxLink link = new AjaxLink("editParametersLink")
		{
			protected boolean getStatelessHint() 
			{
				return true;
			}
			public void onClick(AjaxRequestTarget target) 
			{
				modal.setTitle("Edit Parameters");
				// A fresh edit panel on each click reads the parameters as they are now.
				modal.setContent(new ChartParamEditPanel(modal.getContentId(), data));
				modal.setWindowClosedCallback(new ModalWindow.WindowClosedCallback()
				{
				    public void onClose(AjaxRequestTarget target)
				    {
				    	// After the modal closes, the whole panel repaints to show the state that
				    	// the save installed.
				    	target.addComponent(ChartPanel.this);
				    }
				});
				
				modal.show(target);
			}
		};

		if (data.getChart().isHideParameters())
		{
			link.add(new IBehavior[] { new AttributeModifier("style", true, new AbstractReadOnlyModel()
			{
				public Object getObject()
				{
					return "display:none";
				}
			})});
			
		}
		add(new Component[] { link });
		add(new Component[] { modal = new ModalWindow("editParametersModal")  });
		// The modal is resizable, starts 500 pixels wide, and sizes its height to its content.
		modal.setResizable(true);
		modal.setInitialWidth(500);
		modal.setUseInitialHeight(false);
		modal.setCssClassName("w_blue");
	}
}
