package com.alvotor.solumina.admin;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.bis.BISAdminService;
import com.alvotor.solumina.sffnd.domain.GlobalConfigInterface;

import java.util.Iterator;

import org.apache.commons.collections.iterators.ArrayIterator;
import org.apache.wicket.extensions.markup.html.repeater.util.SortableDataProvider;
import org.apache.wicket.model.AbstractReadOnlyModel;
import org.apache.wicket.model.IModel;

/**
 * Provides the data to support the GlobalConfig list for editing initiated by the user in the Admin / Global Configuration.
 * 
 * 
 */
public class GlobalConfigDataProvider extends SortableDataProvider<GlobalConfigInterface>
{

	private static final long serialVersionUID = 1L;

	private static BISAdminService getGlobalConfigService()
	{
		return SoluminaServiceLocator.locateService(BISAdminService.class);
	}

	/**
	 * Through the paging logic obtain the fraction of the global configuration data needed for current page display. TODO: Support sorting.
	 */
	public Iterator<? extends GlobalConfigInterface> iterator(int first, int count)
	{
		// Fetches the full array on every call and trims it to the page; size() does a separate
		// fetch, so the two counts can differ.
		GlobalConfigInterface[] list = getGlobalConfigService().getGlobalConfigs();

		// The call to iterator is lazy. So we can make some changes.
		// Ensure we can handle the case where the existing data set got smaller.
		if (first >= list.length)
		{
			// If the data shrank below the requested page, restart at the first row. Example: 5
			// rows with first 10 gives first 0.
			first = 0;
		}
		// Ensure the requested range does not run past the end of the data.
		if (count + first > list.length)
		{
			// Clips the page to the data. Example: 12 rows, first 10, count 5 gives count 2,
			// covering rows 10 and 11.
			count = list.length - first;
		}

		// The end index is exclusive.
		return new ArrayIterator(list, first, first + count);
	}

	/**
	 * Provides the model for each item in the data set.
	 */
	public IModel<GlobalConfigInterface> model(final GlobalConfigInterface globalConfig)
	{
		// The model holds the item itself and never reloads it from the service.
		return new AbstractReadOnlyModel<GlobalConfigInterface>()
		{
			private static final long serialVersionUID = 1L;

			public GlobalConfigInterface getObject()
			{
				return globalConfig;
			}

		};
	}

	/**
	 * Obtain the total size of the data.
	 */
	public int size()
	{
		GlobalConfigInterface[] list = getGlobalConfigService().getGlobalConfigs();
		return list.length;
	}
}
