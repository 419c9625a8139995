/*
 * Extends the data table's navigation toolbar so that paging goes through Ajax and also repaints a
 * second component. newPagingNavigator returns an Ajax navigator whose increment links, direct
 * page links and page-number navigation are all Ajax variants. After each Ajax paging event the
 * navigator adds updateComponent to the request target, so a chart bound to the same data can
 * redraw for the new page.
 */
package com.alvotor.solumina.reporting.dashboard.components;

import org.apache.wicket.Component;
import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.markup.html.navigation.paging.AjaxPagingNavigation;
import org.apache.wicket.ajax.markup.html.navigation.paging.AjaxPagingNavigationIncrementLink;
import org.apache.wicket.ajax.markup.html.navigation.paging.AjaxPagingNavigationLink;
import org.apache.wicket.ajax.markup.html.navigation.paging.AjaxPagingNavigator;
import org.apache.wicket.extensions.markup.html.repeater.data.table.DataTable;
import org.apache.wicket.extensions.markup.html.repeater.data.table.NavigationToolbar;
import org.apache.wicket.markup.html.link.Link;
import org.apache.wicket.markup.html.navigation.paging.IPageable;
import org.apache.wicket.markup.html.navigation.paging.IPagingLabelProvider;
import org.apache.wicket.markup.html.navigation.paging.PagingNavigation;
import org.apache.wicket.markup.html.navigation.paging.PagingNavigator;

/**
 * Customized data table toolbar used to update the chart after the user navigates to the next/previous page.
 *
 */
public class ChartDataNavigationToolbar extends NavigationToolbar
{
	/**
	 * Component repainted on every page change; it may be null, in which case only the paging
	 * itself is handled.
	 */
	private Component updateComponent;
	
	public ChartDataNavigationToolbar(Component updateComponent, DataTable table)
	{
		super(table);
		this.updateComponent = updateComponent;
	}
    
    protected PagingNavigator newPagingNavigator(String navigatorId, final DataTable table)
    {
        
    	// Overriding the three factory methods makes every navigation link Ajax-driven, so
    	// onAjaxEvent runs for each of them.
    	return new AjaxPagingNavigator(navigatorId, table) { 
    		protected Link newPagingNavigationIncrementLink(String id, IPageable pageable, int increment) 
    		{
    			return new AjaxPagingNavigationIncrementLink(id, pageable, increment);
    		}	
    		
    		protected Link newPagingNavigationLink(String id, IPageable pageable, int pageNumber) {
    			return new AjaxPagingNavigationLink(id, pageable, pageNumber);
    		}
    		@Override
			protected PagingNavigation newNavigation(IPageable pageable, IPagingLabelProvider labelProvider) 
    		{
    			// "navigation" is the component id under which the navigator places its
    			// page-number list.
    			return new AjaxPagingNavigation("navigation", pageable, labelProvider);
    		}	
    		
			@Override
			protected void onAjaxEvent(AjaxRequestTarget target) 
			{
				// The superclass refreshes the pageable table first; the extra component is then
				// added to the same request target.
				super.onAjaxEvent(target);
				if (updateComponent != null)
				{
					target.addComponent(updateComponent);
				}
			}
         };
    }
}
