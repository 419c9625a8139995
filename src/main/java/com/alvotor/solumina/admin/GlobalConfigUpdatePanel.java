package com.alvotor.solumina.admin;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.sffnd.application.IGlobalConfiguration;
import com.alvotor.solumina.sffnd.domain.GlobalConfigInterface;
import com.alvotor.solumina.web.ErrorPanel;

import org.apache.commons.lang.StringUtils;
import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.markup.html.form.AjaxButton;
import org.apache.wicket.behavior.SimpleAttributeModifier;
import org.apache.wicket.extensions.ajax.markup.html.modal.ModalWindow;
import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.markup.html.form.StatelessForm;
import org.apache.wicket.markup.html.form.TextField;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.model.CompoundPropertyModel;

/**
 * Provide the modal dialog box that allows the user to view and edit a global configuration item.
 * 
 * 
 */
public class GlobalConfigUpdatePanel extends Panel
{

	private static final long serialVersionUID = 1L;

	private ModalWindow errorBox;
	private String usageMode;
	/**
	 * Both services are looked up once, when the panel is built.
	 */
	private IGlobalConfiguration globalConfiguration = SoluminaServiceLocator.locateService(IGlobalConfiguration.class);
	private GlobalConfigInterface globalConfig;
	private SoluminaBeanService soluminaBeanService = SoluminaServiceLocator.locateService(SoluminaBeanService.class);

	/**
	 * Setup the UI and get ready from operation.
	 * 
	 * @param updateWindow
	 *            The ModalWindow to use to open the dialog.
	 * @param errorBox
	 *            The ModalWindow to use to open the error message.
	 * @param globalConfigInput
	 *            The global configuration interface object containing property values.
	 */

	public GlobalConfigUpdatePanel(ModalWindow updateWindow, ModalWindow errorBox, GlobalConfigInterface globalConfigInput)
	{
		super(updateWindow.getContentId());

		this.errorBox = errorBox;
		globalConfig = globalConfigInput;

		updateWindow.setTitle(" Update Global Configuration");
		updateWindow.setContent(this);
		updateWindow.setResizable(true);
		updateWindow.setInitialWidth(600);
		updateWindow.setUseInitialHeight(false);
		updateWindow.setCssClassName("w_blue");

		// Initialize the UI and hook in the values
		final Form form = new StatelessForm("form", new CompoundPropertyModel(globalConfig));

		add(form);

		// Config Module Name
		final SimpleAttributeModifier readonly = new SimpleAttributeModifier("readonly", "readonly");
		// One modifier instance is shared by the two identifier fields, so both render read-only.
		form.add(new TextField<String>("configModuleName").add(readonly));

		// Parameter Name
		form.add(new TextField<String>("parameterName").add(readonly));

		// Parameter Value
		form.add(new TextField<String>("parameterValue"));

		// Parameter Desc
		form.add(new TextField<String>("parameterDesc"));

		// Submit Button
		form.add(new AjaxButton("submit", form)
		{
			@Override
			protected void onSubmit(AjaxRequestTarget target, Form form)
			{
				// The dialog closes only if the update succeeded; otherwise the error box is
				// shown.
				updateGlobalConfiguration(target, globalConfig);
				// Refreshes the page whether or not the update succeeded.
				target.addComponent(getPage());

			}
		});

		// Cancel Button
		form.add(new AjaxButton("cancelButton", form)
		{

			@Override
			protected void onSubmit(AjaxRequestTarget target, Form<?> form)
			{

				ModalWindow.closeCurrent(target);

			}
		}.setDefaultFormProcessing(false));
	}

	/**
	 * This method is used to display the Update Global Configuration dialog.
	 * 
	 * @param target
	 *            The AjaxRequestTarget.
	 * @param modal
	 * @param errorBox
	 * @param globalConfigInput
	 */
	public static void show(AjaxRequestTarget target, ModalWindow modal, ModalWindow errorBox, GlobalConfigInterface globalConfigInput)
	{
		new GlobalConfigUpdatePanel(modal, errorBox, globalConfigInput);

		modal.show(target);
	}

	/**
	 * Perform updates of the global configuration parameters.
	 * 
	 * @param target
	 *            The context AJAX request target.
	 * @param globalConfig
	 *            The object with the updated configuration values.
	 */
	private void updateGlobalConfiguration(AjaxRequestTarget target, GlobalConfigInterface globalConfig)
	{
		try
		{
			globalConfiguration.updateGlobalConfiguration(globalConfig.getConfigModuleName(), globalConfig.getParameterName(),
					globalConfig.getParameterValue());

			// Runs after the main update, so a failure here shows an error even though the new
			// value was already stored.
			updateAdditional(globalConfig);

			ModalWindow.closeCurrent(target);
		}
		catch (Exception e)
		{
			// Remove the leading ">>" and trailing "<<" markers.
			String errorMsg = e.getMessage().replaceAll("^>>", "").replaceAll("<<$", "");

			// error window.
			ErrorPanel.show(target, errorBox, errorMsg);
		}

	}

	/**
	 * Perform any additional post-parameter updates. For example, when the query threshold is changed, this updates the cache.
	 * 
	 * @param globalConfig
	 *            The updated global configuration values.
	 * @throws Exception
	 */
	private void updateAdditional(GlobalConfigInterface globalConfig) throws Exception
	{
		if (StringUtils.equals(globalConfig.getParameterName(), "SQL_QUERY_TIME_THRESHOLD"))
		{
			// A non-numeric value makes parseLong throw a NumberFormatException, which the caller
			// shows in the error box.
			soluminaBeanService.updateQueryResponseThreshold(Long.parseLong(globalConfig.getParameterValue()));
		}
	}

}
