/*
 * Shows the cron job table through the shared data table panel. It adds an add link that builds an
 * edit panel for a new, empty job and then opens the edit modal window.
 */
package com.alvotor.solumina.admin;

import com.alvotor.solumina.sfcore.domain.CronJob;

import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.markup.html.AjaxLink;
import org.apache.wicket.extensions.ajax.markup.html.modal.ModalWindow;
import org.apache.wicket.extensions.markup.html.repeater.data.table.IColumn;

public class CronJobTablePanel extends DataTablePanel
{

	public CronJobTablePanel(
			String id,
			IColumn[] columns,
			final ModalWindow editBox,
			final ModalWindow errorBox )
	{
		super(id, columns, new CronJobDataProvider());

		add(new AjaxLink("add")
		{
			public void onClick( AjaxRequestTarget target )
			{
				new EditJobPanel(new CronJob(), editBox, errorBox);
				editBox.show(target);
			}
		});
	}
}
