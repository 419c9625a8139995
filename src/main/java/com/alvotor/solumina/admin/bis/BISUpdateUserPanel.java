/*
 * Shows a modal dialog where the user types a new password for a username that is shown but cannot
 * be edited, then saves the pair through the BIS admin service. The static show method builds the
 * panel and then opens the modal. The constructor places the panel in the modal and sets up the
 * window. On Update, the form copies both fields into the shared credentials object, updateUser
 * saves them, and the modal closes.
 */
package com.alvotor.solumina.admin.bis;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.bis.BISAdminService;
import com.alvotor.solumina.web.Credentials;
import com.alvotor.solumina.web.DefaultFocusBehavior;

import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.markup.html.form.AjaxButton;
import org.apache.wicket.behavior.SimpleAttributeModifier;
import org.apache.wicket.extensions.ajax.markup.html.modal.ModalWindow;
import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.markup.html.form.PasswordTextField;
import org.apache.wicket.markup.html.form.StatelessForm;
import org.apache.wicket.markup.html.form.TextField;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.model.CompoundPropertyModel;

public class BISUpdateUserPanel extends Panel {

	private static final long serialVersionUID = 1L;
	/**
	 * When null, updateUser only saves the user and skips the interceptor bean update.
	 */
	private String beanNameToUpdate = null;
	/**
	 * Backs the form through a compound property model, so the fields with ids username and
	 * password read and write the properties of the same names.
	 */
	private Credentials credentials = new Credentials();
	private ModalWindow errorBox;

	private BISAdminService bisAdminService = SoluminaServiceLocator.locateService(BISAdminService.class);

	public BISUpdateUserPanel(final ModalWindow modal, ModalWindow errorBox,
			String beanNameToUpdate,
			String userName) {
		super(modal.getContentId());
		this.errorBox = errorBox;
		this.beanNameToUpdate = beanNameToUpdate;
		credentials.setUsername(userName);
		modal.setTitle("External Server UserName Update");        
		modal.setContent(this);
		modal.setResizable(false);
		modal.setInitialWidth(400);
		modal.setUseInitialHeight(false);
		modal.setCssClassName("w_blue");

		Form<Credentials> form = new StatelessForm<Credentials>("form", new CompoundPropertyModel<Credentials>(credentials));
		add(form);

		TextField userNameField = new TextField("username");
		// The username comes from the caller and is only displayed; the readonly attribute keeps
		// the browser from editing it.
		userNameField.add(new SimpleAttributeModifier("readonly","readonly"));
		form.add(userNameField);

		form.add(new PasswordTextField("password").add(new DefaultFocusBehavior()));

		form.add(new AjaxButton("update", form) {
			@Override
			protected void onSubmit(AjaxRequestTarget target, Form<?> form) {
				updateUser(target);
				// Runs only after updateUser returns, so an exception from the service leaves the
				// modal open.
				ModalWindow.closeCurrent(target);
			}
		});

		// Default form processing is turned off below, so Cancel skips validation and does not
		// copy the typed password into the credentials.
		form.add(new AjaxButton("cancelButton", form) {
			@Override
			protected void onSubmit(AjaxRequestTarget target, Form<?> form) {
				ModalWindow.closeCurrent(target);
			}
		}.setDefaultFormProcessing(false));
	}

	public static void show(AjaxRequestTarget target,
			ModalWindow modal,
			ModalWindow errorBox,
			String beanNameToUpdate,
			String userName) {

		new BISUpdateUserPanel(modal, errorBox ,
				beanNameToUpdate, userName);
		// The constructor has already set this panel as the modal's content, so the modal only
		// needs to be shown.
		modal.show(target);
	}


	/**
	 * The user is saved first, and only then are the same credentials copied into the named bean,
	 * when one was given.
	 */
	private void updateUser(AjaxRequestTarget target){      

		// Update sfcore User
		bisAdminService.saveSfcoreUser(credentials.getUsername(),credentials.getPassword());

		//Update Bean Config
		if (beanNameToUpdate != null) {
			bisAdminService.updateWss4jSecurityInterceptorBean(beanNameToUpdate,credentials.getUsername(),credentials.getPassword());


		}
	}

}
