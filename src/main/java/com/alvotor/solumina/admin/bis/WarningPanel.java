/*
 * Shows a message in a modal window whose single OK button closes it. The constructor also sets
 * the modal's title and size, and the caller places the panel in the modal.
 */
package com.alvotor.solumina.admin.bis;

import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.markup.html.form.AjaxButton;
import org.apache.wicket.extensions.ajax.markup.html.modal.ModalWindow;
import org.apache.wicket.markup.html.basic.MultiLineLabel;
import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.markup.html.panel.Panel;

public class WarningPanel extends Panel {

	/**
	 * MultiLineLabel keeps the line breaks in the message when it is shown.
	 */
	public WarningPanel(String id, String message, final ModalWindow modalWindow) {
		super(id);

		Form warningForm = new Form("warningForm");
		MultiLineLabel messageLabel = new MultiLineLabel("message",message);
		warningForm.add(messageLabel);

		modalWindow.setTitle("Warning Message");
		modalWindow.setInitialHeight(200);
		modalWindow.setInitialWidth(350);

		AjaxButton okButton = new AjaxButton("okButton",warningForm) {
			@Override
			protected void onSubmit(AjaxRequestTarget target, Form<?> form) {
				// closeCurrent needs an Ajax target, so nothing is closed when there is none.
				if (target != null)
					ModalWindow.closeCurrent(target);
			}
		};
		warningForm.add(okButton);
		add(warningForm);
	}
}
