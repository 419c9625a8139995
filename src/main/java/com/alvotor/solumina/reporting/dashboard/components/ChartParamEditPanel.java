/*
 * Builds a modal form for editing a chart's editable query parameters. It copies the holder's
 * current parameters into a map that backs a stateless form and renders one editor per editable
 * parameter, first normalising each value to its typed form or to the required default. On save,
 * every query parameter is converted back to a string, with list values joined by commas, and the
 * map goes to the holder, which replaces its chart state. Cancel skips form processing and just
 * closes the modal, and validation errors repaint only the feedback panel.
 */
package com.alvotor.solumina.reporting.dashboard.components;

import com.alvotor.solumina.reporting.chart.ChartParameter;
import com.alvotor.solumina.reporting.dashboard.components.edit.ListEditor;
import com.alvotor.solumina.reporting.dashboard.components.edit.MultipleChoiceEditor;
import com.alvotor.solumina.reporting.dashboard.components.edit.PropertyEditor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.wicket.Component;
import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.markup.html.form.AjaxButton;
import org.apache.wicket.extensions.ajax.markup.html.modal.ModalWindow;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.markup.html.form.IChoiceRenderer;
import org.apache.wicket.markup.html.form.StatelessForm;
import org.apache.wicket.markup.html.list.ListItem;
import org.apache.wicket.markup.html.list.ListView;
import org.apache.wicket.markup.html.panel.FeedbackPanel;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.model.CompoundPropertyModel;
import org.apache.wicket.model.IModel;

/**
 * Provides UI for easy viewing and editing chart parameters in a modal window.
 *
 */
public class ChartParamEditPanel extends Panel
{
	public ChartParamEditPanel(String id, final ChartDataHolder data)
	{
		super(id);
		// Copied, so removing the non-editable entries does not change the query's own list.
		List params = new ArrayList(data.getChart().getQuery().getParameters());
		for (int i = 0; i < params.size();i++)
		{	
			ChartParameter param = (ChartParameter) params.get(i);
			if (!param.isEditable())
			{
				params.remove(i);
				// Steps back after a removal so the element shifted into index i is not skipped;
				// for example, [a(read-only), b, c(read-only)] leaves [b].
				i--;
			}
		}
		// The copy includes the "pn" page entry added by getParameters; edits go into this copy,
		// not into the holder's state, until save.
		final Map paramValues = new HashMap(data.getParameters());
		
		Form form = (Form)new StatelessForm("parametersForm", (IModel)new CompoundPropertyModel(paramValues));
		add(new Component[] { form });
		
		ListView listView = new ListView("rows", params) 
		{
			public void populateItem(ListItem item)
			{
				final ChartParameter param = (ChartParameter) item.getModelObject();
				Object value = paramValues.get(param.getName());
				if (value != null)
				{
					// Stored values are converted to the parameter's typed form before the editor
					// binds to them.
					value = param.convertToObject(value);
				}
				// A required parameter with no value falls back to its converted default value.
				if (value == null && param.isRequired())
				{
					value = param.convertToObject(param.getDefaultValue());	
				}
				
				// Null values are removed from the map so the editor starts with no selection.
				if (value == null)
				{
					paramValues.remove(param.getName());
				}
				else
				{
					paramValues.put(param.getName(), value);
				}
				
				PropertyEditor editor = null;
				// List parameters get a multiple-choice editor and others a single-choice list;
				// both bind to paramValues by property name.
				if (param.isList())
				{
					editor = new MultipleChoiceEditor(param.getValueList());
					editor.setPropertyName(param.getName());
					editor.setRequired(param.isRequired());
				}
				else
				{
					editor = new ListEditor(param.getValueList());
					editor.setPropertyName(param.getName());
					editor.setRequired(param.isRequired());
				}
				Component choice = editor.createComponent("editor", param.getLabel(), paramValues);
				item.add(new Component[] { choice });
				
				item.add(new Component[] { new Label("label", param.getLabel())});
			}
		};
		// Reusing items keeps the editors and their entered input across a re-render after a
		// validation error.
		listView.setReuseItems(true);
		form.add(new Component[] { listView });
		
		final FeedbackPanel feedback = new FeedbackPanel("feedback");
		feedback.setOutputMarkupId(true);
		add(new Component[] { feedback} );
		form.add(new Component[] { new AjaxButton("saveButton")
			{
			  protected void onError(AjaxRequestTarget target, Form form)
		      {
		       target.addComponent(feedback);
		      }
				
			 protected void onSubmit(AjaxRequestTarget target, Form form)
	 		 {
				 // The model object is the paramValues map itself, which the editors have already
				 // updated.
				 Map paramValues = (Map)form.getModelObject();
				 if (paramValues != null)
				 {
					 List params = data.getChart().getQuery().getParameters();
					 if (params != null)
					 {
						 // The loop covers every query parameter, not just the editable ones, so
						 // read-only values are converted to strings too.
						 for (int i = 0; i < params.size(); i++)
						 {
							 ChartParameter param = (ChartParameter) params.get(i);
							 Object obj = paramValues.get(param.getName());
							 // list values are stored as a comma separated string
							 if (obj instanceof List)
							 {
								 StringBuffer sb = new StringBuffer();
								 List values = (List) obj;
								 for (int v = 0; v < values.size(); v++)
								 {
									 if (v != 0)
									 {
										 sb.append(",");
									 }
									 sb.append(param.getStringValue(values.get(v)));
								 }
								 obj = sb.toString();
							 }
							 else
							 {
								 obj = param.getStringValue(obj);
							 }
							 
							 if (obj == null)
							 {
								 // A null result is stored as an empty string, so the key stays
								 // present in the map.
								 paramValues.put(param.getName(), "");
							 }
							 else
							 {
								 paramValues.put(param.getName(), obj);
							 } 
						 }
					 }
				 }
				 // The holder looks up a new state from storage with these parameters, the "pn"
				 // page entry included.
				 data.setParameters(paramValues);
				 // Closing the modal fires ChartPanel's close callback, which repaints the chart.
				 ModalWindow.closeCurrent(target);
	 		}
		}});
		
		form.add(new Component[] { new AjaxButton("cancelButton")
		{
			protected void onSubmit(AjaxRequestTarget target, Form form)
	 		{
				ModalWindow.closeCurrent(target);
	 		}
		}.setDefaultFormProcessing(false)});
	}
	
	/**
	 * Renders a parameter's choices using the parameter's display name for a value as the label
	 * and its string form as the id.
	 */
	class ChartParameterChoiceRenderer implements IChoiceRenderer
	{
		private ChartParameter param;
		
		public ChartParameterChoiceRenderer(ChartParameter param)
		{
			this.param = param;
		}
		public Object getDisplayValue(Object value)
		{
			return param.getNameForValue(value);
		}

		public String getIdValue(Object value, int index)
		{
			return param.getStringValue(value);
		}
		
	}
}
