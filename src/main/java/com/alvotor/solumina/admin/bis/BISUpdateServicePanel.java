package com.alvotor.solumina.admin.bis;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.bis.BISAdminService;
import com.alvotor.solumina.sfbis.domain.ServiceDef;
import com.alvotor.solumina.sfbis.domain.ServiceDefinition;
import com.alvotor.solumina.web.DefaultFocusBehavior;

import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.markup.html.form.AjaxButton;
import org.apache.wicket.behavior.SimpleAttributeModifier;
import org.apache.wicket.extensions.ajax.markup.html.modal.ModalWindow;
import org.apache.wicket.markup.html.form.CheckBox;
import org.apache.wicket.markup.html.form.DropDownChoice;
import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.markup.html.form.StatelessForm;
import org.apache.wicket.markup.html.form.TextField;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.model.CompoundPropertyModel;

/**
 * Panel to display the create or update BIS service definition
 */
public class BISUpdateServicePanel extends Panel{
	private static final long serialVersionUID = 1L;
	public static final String CREATE = "Create";
	public static final String UPDATE = "Update";
	private ModalWindow errorBox;
	private String usageMode;
	private BISAdminUtils bisAdminUtils = new BISAdminUtils();
	private BISAdminService bisAdminService = SoluminaServiceLocator.locateService(BISAdminService.class);;
	private ServiceDefinition serviceDef = new ServiceDef();
	
	// service information before update.  
	//These are readonly fields and connot be updated to the DB  
	private String serviceNameInput;
	private String directionIndicatorInput;

	/**
	 * Class to create or update BIS service definitions
	 */
	public BISUpdateServicePanel(ModalWindow updateWindow, ModalWindow errorBox, ServiceDefinition serviceDefInput, String mode) {
		// The modal's content id is required so the panel can become the window body.
		super(updateWindow.getContentId());
		this.errorBox = errorBox;
		usageMode = mode;
		// The form binds to the caller's object, so edits land on that instance.
		serviceDef = serviceDefInput;
		// The name and direction are captured first, since on update their disabled inputs post
		// nothing.
		serviceNameInput = serviceDefInput.getServiceName();
		directionIndicatorInput = serviceDefInput.getDirectionIndicator();
		
		// Create and set modal window 
		setModalWindowParameters(updateWindow);
		
        // Add main form
        Form<?> form = new StatelessForm("form", new CompoundPropertyModel(serviceDef));
        
        add(form);

        addServiceName(form);
        addTextFieldsAndCheckBoxes(form);
        addButtons(form);
	}

	/**
	 *  Add buttons to form  
	 */
	protected void addButtons(Form form) {
		// Submit button to update database and reread service records
        form.add(new AjaxButton("submit", form) {
        	protected void onSubmit(AjaxRequestTarget target, Form form) {
				// A mode other than CREATE or UPDATE saves nothing but still refreshes the page.
				if (usageMode.equals(CREATE)) {
					createBIS(target);
				} 
				if (usageMode.equals(UPDATE)) {
					updateBIS(target);
				}
				// The whole page is re-rendered so the listing shows the saved change.
				target.addComponent(getPage());
            }
        });
        
		// Cancel button to close the window and return to the screen
        form.add((new AjaxButton("cancelButton", form) {
            protected void onSubmit(AjaxRequestTarget target, Form form) {
                // Default form processing is off, so cancelling skips validation and leaves the
                // object untouched.
                ModalWindow.closeCurrent(target);
            }
        }).setDefaultFormProcessing(false));
	}
	
	/**
	 * Add text fields and the checkboxes to the screen 
	 */
	protected void addTextFieldsAndCheckBoxes(Form form) {
		// add check boxes 
		CheckBox enabledFlag =new CheckBox("enabledFlag");
        form.add(enabledFlag);
		CheckBox replyEnabledFlag =new CheckBox("replyEnabledFlag");
        form.add(replyEnabledFlag);
		CheckBox loggingFlag =new CheckBox("loggingFlag");
        form.add(loggingFlag);
        
        // add text fields 
		TextField queueName =new TextField("queueName");
        form.add(queueName);
		TextField replyQueueName =new TextField("replyQueueName");
        form.add(replyQueueName);
		// A plain text field; any conversion of concurrentConsumers to a number is done by the
		// model's property type.
		TextField concurrentConsumers =new TextField("concurrentConsumers");
        form.add(concurrentConsumers);
		TextField soluminaRefTableName =new TextField("soluminaRefTableName");
        form.add(soluminaRefTableName);
		TextField description =new TextField("description");
        form.add(description);
	}
	
	/**
	 * Create the serviceName and directionIndicator fields depending on the use case
	 * If it is a create use case then the serviceName field gets the focus
	 * If it is an update use case then the serviceName and directionIndicator fields are disabled
	 */
	protected void addServiceName(Form form) {
		TextField serviceName =new TextField("serviceName");
		DropDownChoice directionIndicator = new DropDownChoice("directionIndicator", 
																	bisAdminUtils.getDirectionIndicatorList());

		if (usageMode.equals(CREATE)) 
		{
			serviceName.add(new DefaultFocusBehavior());
		}
		else if (usageMode.equals(UPDATE))
		{
			// for update set serviceName and directionIndicator readOnly
			SimpleAttributeModifier mode = new SimpleAttributeModifier("disabled", "disabled");
			serviceName.add(mode);
			directionIndicator.add(mode);
		}
        form.add(serviceName);
        form.add(directionIndicator);
	}
	
	/**
	 * Set the Modal Window parameters  
	 */
	protected void setModalWindowParameters(ModalWindow updateWindow) {
		/* Set the ModalWindow to the variables */
		updateWindow.setTitle(usageMode + " BIS Service");

        updateWindow.setContent(this);
        updateWindow.setResizable(true);
        updateWindow.setInitialWidth(600);
        updateWindow.setUseInitialHeight(false);
        updateWindow.setCssClassName("w_blue");
	}
	 
	/**
	 * Update the service information in the DB
	 * 
	 * @param target
	 */	
	private void updateBIS(AjaxRequestTarget target) {
		//set new values 
		serviceDef.setServiceName(serviceNameInput);
		serviceDef.setDirectionIndicator(directionIndicatorInput);
		
		//Update the service on the service reference table 
		bisAdminService.updateServiceDef(serviceDef);

        // Close modal window
        ModalWindow.closeCurrent(target);
        
        // Redirect page
        getRequestCycle().setRedirect(true);
	}
	
	/**
	 * Create the service entry information in the DB
	 * 
	 * @param target
	 */
	private void createBIS(AjaxRequestTarget target) {
		//Add the service to the reference table
		bisAdminService.createService(serviceDef);

        // Close modal window
        ModalWindow.closeCurrent(target);
        
        // Redirect page
        getRequestCycle().setRedirect(true);
	}

	/**
	 * Show method to display the object
	 * 
	 */	
    public static void show(AjaxRequestTarget target, ModalWindow modal, ModalWindow errorBox, 
    																ServiceDefinition serviceDef, String mode){
        new BISUpdateServicePanel(modal, errorBox, serviceDef, mode);
        modal.show(target);
    }
}
