/*
 * Feeds a Wicket data table with the cron jobs held by the cron service. Both size and iterator
 * fetch the job array afresh on each call, and model wraps each job in a read-only model that
 * returns the same instance.
 */
package com.alvotor.solumina.admin;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.cron.CronService;
import com.alvotor.solumina.cron.ICronJob;

import java.util.Iterator;

import org.apache.commons.collections.iterators.ArrayIterator;
import org.apache.wicket.extensions.markup.html.repeater.util.SortableDataProvider;
import org.apache.wicket.model.AbstractReadOnlyModel;
import org.apache.wicket.model.IModel;

public class CronJobDataProvider extends SortableDataProvider<ICronJob>
{
	private static final long serialVersionUID = 1L;

	private CronService getCronService()
	{
		return SoluminaServiceLocator.locateService(CronService.class);
	}

	public Iterator<? extends ICronJob> iterator( int first, int count )
	{
		ICronJob[] list = getCronService().getJobs();

		// A start past the end pages from the first job instead; for example, with three jobs,
		// first 5 becomes first 0.
		if( first >= list.length )
			first = 0;

		// Clamps the slice to the end of the array; for example, with three jobs, first 2 and
		// count 100, count becomes 1 and only index 2 is returned.
		if( count + first > list.length )
		{
			count = list.length - first;
		}

		return new ArrayIterator(list, first, first + count);
	}

	public IModel<ICronJob> model( final ICronJob job )
	{
		return new AbstractReadOnlyModel<ICronJob>()
		{
			private static final long serialVersionUID = 1L;

			public ICronJob getObject()
			{
				return job;
			}
		};
	}

	public int size()
	{
		ICronJob[] list = getCronService().getJobs();
		return list.length;
	}

}
