package com.alvotor.solumina.admin.bis;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.bis.BISAdminService;
import com.alvotor.solumina.sfbis.domain.ServiceDestDef;
import com.alvotor.solumina.sfbis.domain.ServiceDestDefinition;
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
 * Panel to display the create or update BIS service destination definition
 */
public class BISUpdateServiceDestPanel extends Panel{
	private static final long serialVersionUID = 1L;
	public static final String CREATE = "Create";
	public static final String UPDATE = "Update";
	private ModalWindow errorBox;
	private String usageMode;
	private BISAdminUtils bisAdminUtils = new BISAdminUtils();
	private BISAdminService bisAdminService = SoluminaServiceLocator.locateService(BISAdminService.class);;
	private ServiceDestDefinition serviceDest = new ServiceDestDef();
	
	// service destination information before update.  
	// These are readonly fields and connot be updated to the DB  
	private String serviceNameInput;
	private String destinationNameInput;

	/**
	 * Class to create or update BIS service destination definitions
	 */
	public BISUpdateServiceDestPanel(ModalWindow updateWindow, ModalWindow errorBox, ServiceDestDefinition serviceDestInput, String mode) {
		// The modal's content id is required so the panel can become the window body.
		super(updateWindow.getContentId());
		this.errorBox = errorBox;
		usageMode = mode;
		// The form binds to the caller's object, so edits land on that instance.
		serviceDest = serviceDestInput;
		// The key fields are captured before editing, since disabled inputs post no value on
		// update.
		serviceNameInput = serviceDestInput.getServiceName();
		destinationNameInput = serviceDestInput.getDestinationName();
		
		// Create and set modal window 
		setModalWindowParameters(updateWindow);
		
        // Add main form
        Form<?> form = new StatelessForm("form", new CompoundPropertyModel(serviceDest));
        add(form);

        addServiceDestInfo(form);
        addCheckBoxes(form);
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
	 * Add boolean fields to screen 
	 */
	protected void addCheckBoxes(Form form) {
		CheckBox failoverFlag =new CheckBox("failoverFlag");
        form.add(failoverFlag);

		CheckBox enabled =new CheckBox("enabled");
        form.add(enabled);

		CheckBox logging =new CheckBox("logging");
        form.add(logging);
	}
	
	/**
	 * Create the service destination fields depending on the use case
	 * If it is a create use case then the serviceName field gets the focus
	 * If it is an update use case then the serviceName and destinationName fields are disabled
	 */
	protected void addServiceDestInfo(Form form) {
		DropDownChoice serviceName = new DropDownChoice("serviceName", bisAdminUtils.getServiceNames());
		TextField destinationName =new TextField("destinationName");
		DropDownChoice communicationMode = new DropDownChoice("communicationMode", bisAdminUtils.getCommunicationModeList());
		DropDownChoice transportOption = new DropDownChoice("transportOption", bisAdminUtils.getTransportOptionList());
		if (usageMode.equals(CREATE)) 
		{
			serviceName.add(new DefaultFocusBehavior());
		}
		else if (usageMode.equals(UPDATE))
		{
			// for update set serviceName and destinationName to readOnly
			SimpleAttributeModifier mode = new SimpleAttributeModifier("disabled", "disabled");
			serviceName.add(mode);
			destinationName.add(mode);
		}
        form.add(serviceName);
        form.add(destinationName);
        form.add(communicationMode);
        form.add(transportOption);
	}
	
	/**
	 * Set the Modal Window parameters  
	 */
	protected void setModalWindowParameters(ModalWindow updateWindow) {
		/* Set the ModalWindow to the variables */
		updateWindow.setTitle(usageMode + " BIS Service Destination Def");

        updateWindow.setContent(this);
        updateWindow.setResizable(true);
        updateWindow.setInitialWidth(600);
        updateWindow.setUseInitialHeight(false);
        updateWindow.setCssClassName("w_blue");
	}
	 
	/**
	 * Update the service destination information in the DB
	 * 
	 * @param target
	 */	
	private void updateBIS(AjaxRequestTarget target) {
		//set new values 
		serviceDest.setServiceName(serviceNameInput);
		serviceDest.setDestinationName(destinationNameInput);
		
		//Update the service destination on the service reference table 
		bisAdminService.updateServiceDestDef(serviceDest);

        // Close modal window
        ModalWindow.closeCurrent(target);
        
        // Redirect page
        getRequestCycle().setRedirect(true);
	}
	
	/**
	 * Create the service destination entry information in the DB
	 * 
	 * @param target
	 */
	private void createBIS(AjaxRequestTarget target) {
		//Add the service destination to the reference table
		bisAdminService.insertServiceDestDef(serviceDest);

		// Close modal window
		ModalWindow.closeCurrent(target);

        // Redirect page
        getRequestCycle().setRedirect(true);
	}

	/**
	 * Show method to display the object
	 * 
	 * @param target
	 * @param modal
	 * @param errorBox
	 * @param serviceDest
	 * @param mode
	 */	
    public static void show(AjaxRequestTarget target, ModalWindow modal, ModalWindow errorBox,
    							ServiceDestDefinition serviceDest, String mode){
        new BISUpdateServiceDestPanel(modal, errorBox, serviceDest, mode);
        modal.show(target);
    }
    
}
