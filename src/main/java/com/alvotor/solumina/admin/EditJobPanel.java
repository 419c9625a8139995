package com.alvotor.solumina.admin;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.cron.CronService;
import com.alvotor.solumina.cron.ICronJob;
import com.alvotor.solumina.sfcore.domain.CronJob;
import com.alvotor.solumina.web.ErrorPanel;

import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.markup.html.form.AjaxButton;
import org.apache.wicket.extensions.ajax.markup.html.modal.ModalWindow;
import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.markup.html.form.RequiredTextField;
import org.apache.wicket.markup.html.form.StatelessForm;
import org.apache.wicket.markup.html.form.TextField;
import org.apache.wicket.markup.html.panel.FeedbackPanel;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.model.Model;
import org.apache.wicket.model.PropertyModel;

public class EditJobPanel extends Panel
{
	private static final long serialVersionUID = 1L;

	private ModalWindow window;
	private ModalWindow errorBox;
	private CronJob job;

	/**
	 * A dialog used to add and edit a Cron Job.
	 * 
	 * @param cronJob
	 *            The Cron Job. This may be brand new for an add or an existing one for an edit.
	 * @param modal
	 *            The ModalWindow to use to open the dialog.
	 * @param errorBox
	 *            The ModalWindow to use to open the error message.
	 */
	public EditJobPanel(ICronJob cronJob, ModalWindow modal, ModalWindow errorBox)
	{
		super(modal.getContentId());

		// Only a CronJob is accepted: any other ICronJob implementation fails here with a
		// ClassCastException.
		job = (CronJob)cronJob;
		window = modal;
		this.errorBox = errorBox;

		modal.setTitle("Edit Cron Job");

		// The panel installs itself as the modal's content, which is why the constructor calls
		// super with the modal's content id.
		modal.setContent(this);
		modal.setResizable(true);
		modal.setInitialWidth(600);
		// Height follows the rendered content rather than a fixed value.
		modal.setUseInitialHeight(false);
		modal.setCssClassName("w_blue");

		init();
	}

	/**
	 * Create the dialog UI.
	 */
	private void init()
	{
		Form form = new StatelessForm("parametersForm");
		add(form);

		// Required fields fail validation when left empty, so submit goes to onError instead of
		// onSubmit.
		TextField<String> targetBeanNameField = new RequiredTextField<String>("targetBean", new PropertyModel(job, "targetBean"));
		targetBeanNameField.setLabel(new Model("Target Bean"));
		form.add(targetBeanNameField);

		TextField<String> targetMethodField = new RequiredTextField<String>("targetMethod", new PropertyModel(job, "targetMethod"));
		targetMethodField.setLabel(new Model("Target Method"));
		form.add(targetMethodField);

		TextField<String> cronExpressionField = new RequiredTextField<String>("cronExpression", new PropertyModel(job, "cronExpression"));
		cronExpressionField.setLabel(new Model("Cron Expression"));
		form.add(cronExpressionField);

		TextField<String> jobDescField = new TextField<String>("jobDesc", new PropertyModel(job, "jobDesc"));
		form.add(jobDescField);

		final FeedbackPanel feedback = new FeedbackPanel("feedback");

		// Needed so the feedback panel can be re-rendered through Ajax in onError.
		feedback.setOutputMarkupId(true);
		add(feedback);

		// Setup the button to save the Cron Job.
		form.add(new AjaxButton("saveButton")
		{
			// Whenever form component fails to validate itself during submit
			// this method is called so it is possible to handle it in more
			// flexible way
			@Override
			protected void onError(AjaxRequestTarget target, Form<?> form)
			{
				target.addComponent(feedback);
			}

			/*
			 * (non-Javadoc)
			 * @see org.apache.wicket.ajax.markup.html.form.AjaxButton#onSubmit(org.apache.wicket.ajax.AjaxRequestTarget, org.apache.wicket.markup.html.form.Form)
			 */
			protected void onSubmit(AjaxRequestTarget target, Form<?> form)
			{
				try
				{
					CronService cs = SoluminaServiceLocator.locateService(CronService.class);

					// A null id marks a job that was never saved, so it is registered; otherwise
					// the existing job is updated by its id.
					if (job.getCronJobId() == null)
					{
						cs.registerJob(job.getTargetBean(), job.getTargetMethod(), job.getCronExpression(), job.getJobDesc(), job.isDistributed(),
								job.isConcurrent());
					}
					else
					{
						cs.updateJob(job.getCronJobId(), job.getTargetBean(), job.getTargetMethod(), job.getCronExpression(), job.getJobDesc(),
								job.isDistributed(), job.isConcurrent());
					}

					// Have the parent refresh.
					target.addComponent(getPage());

					// Reached only when the service call succeeded; on any exception the dialog
					// stays open and the error box is shown.
					ModalWindow.closeCurrent(target);
				}
				catch (Exception e)
				{
					ErrorPanel.show(target, errorBox, e);
				}
			}
		});

		// Setup the button to cancel without changes.
		form.add(new AjaxButton("cancelButton")
		{
			// Default form processing is off, so Cancel skips validation and leaves the job's
			// properties untouched even with empty required fields.
			@Override
			protected void onSubmit(AjaxRequestTarget target, Form<?> form)
			{
				ModalWindow.closeCurrent(target);
			}
		}.setDefaultFormProcessing(false));
	}
}
