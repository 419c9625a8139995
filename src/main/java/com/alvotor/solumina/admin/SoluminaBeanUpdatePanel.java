/*
 * Shows a modal form where an admin types a bean name, a property name and a value, then passes
 * them to SoluminaBeanService.updateBeanProperty. The constructor installs the panel as the
 * modal's content, and show builds the panel and opens the modal. The three text fields write into
 * one SoluminaBean held by the panel through a CompoundPropertyModel. On Update, any result other
 * than "SUCCESS" opens the error modal with that text, and the form's modal closes either way.
 */
package com.alvotor.solumina.admin;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.web.ErrorPanel;

import org.apache.commons.lang.StringUtils;
import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.markup.html.form.AjaxButton;
import org.apache.wicket.extensions.ajax.markup.html.modal.ModalWindow;
import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.markup.html.form.StatelessForm;
import org.apache.wicket.markup.html.form.TextField;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.model.CompoundPropertyModel;

/**
 * A panel to update any given Solumina Bean property value.
 */
public class SoluminaBeanUpdatePanel extends Panel {
	private static final long serialVersionUID = 1L;

	/**
	 * Serializable because it is the form's model object and is stored together with the page.
	 * Being an inner class, it also holds a reference to the enclosing panel.
	 */
	class SoluminaBean implements java.io.Serializable
	{
		private String beanName;
		private String propertyName;
		private String propertyValue;
				
		/**
		 * @return the beanName
		 */
		public String getBeanName() {
			return beanName;
		}
		/**
		 * @param beanName the beanName to set
		 */
		public void setBeanName(String beanName) {
			this.beanName = beanName;
		}
		/**
		 * @return the propertyName
		 */
		public String getPropertyName() {
			return propertyName;
		}
		/**
		 * @param propertyName the propertyName to set
		 */
		public void setPropertyName(String propertyName) {
			this.propertyName = propertyName;
		}
		/**
		 * @return the propertyValue
		 */
		public String getPropertyValue() {
			return propertyValue;
		}
		/**
		 * @param propertyValue the propertyValue to set
		 */
		public void setPropertyValue(String propertyValue) {
			this.propertyValue = propertyValue;
		}
	}
		
	/**
	 * The service is located once, when the panel is constructed, and reused for every update.
	 */
	private SoluminaBeanService soluminaBeanService = SoluminaServiceLocator.locateService(SoluminaBeanService.class);
	private SoluminaBean beanToUpdate = new SoluminaBean();
	private ModalWindow errorBox;
	
	public SoluminaBeanUpdatePanel(ModalWindow modal, ModalWindow errorBox) {
		// Using the modal's content id is what allows modal.setContent(this) to accept this panel.
		super(modal.getContentId());
		this.errorBox = errorBox;
		 modal.setTitle("Update Solumina Bean");
		 modal.setContent(this);
		 modal.setInitialWidth(600);
		 modal.setUseInitialHeight(false);
		 modal.setCssClassName("w_blue");
		
		// CompoundPropertyModel binds each child by its id, so the field "beanName" reads and
		// writes beanToUpdate.getBeanName/setBeanName.
		Form form = new StatelessForm("form", new CompoundPropertyModel(beanToUpdate));
		add(form);
		
		TextField beanName = new TextField("beanName");
		form.add(beanName);
		TextField propertyName = new TextField("propertyName");
		form.add(propertyName);
		TextField propertyValue = new TextField("propertyValue");
		form.add(propertyValue);
		
		form.add(new AjaxButton("update", form) {
			@Override
			protected void onSubmit(AjaxRequestTarget target, Form form) {
				updateBean(target);
				// Closes after the update attempt, whether it succeeded or not.
				ModalWindow.closeCurrent(target);	
			}
		});

		form.add(new AjaxButton("cancelButton", form) {
			@Override
			protected void onSubmit(AjaxRequestTarget target, Form form) {
				ModalWindow.closeCurrent(target);
			}
		}.setDefaultFormProcessing(false));
	}
		
	public static void show(AjaxRequestTarget target, ModalWindow modal, ModalWindow errorBox) {
		new SoluminaBeanUpdatePanel(modal, errorBox);
		modal.show(target);
	}
	
	private void updateBean(AjaxRequestTarget target) {
		String returnString = soluminaBeanService.updateBeanProperty(beanToUpdate.getBeanName(), beanToUpdate.getPropertyName(), beanToUpdate.getPropertyValue());
		// StringUtils.equals handles null, so a null exception message also counts as a failure
		// and is passed to the error panel.
		if(!StringUtils.equals(returnString, "SUCCESS")) {
			ErrorPanel.show(target, errorBox, returnString);
		}
	}
}
