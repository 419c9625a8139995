package com.alvotor.solumina.admin.bis;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.bis.BISAdminService;
import com.alvotor.solumina.sfbis.domain.DestinationDef;
import com.alvotor.solumina.sfbis.domain.DestinationDefinition;
import com.alvotor.solumina.web.DefaultFocusBehavior;
import com.alvotor.solumina.web.ErrorPanel;

import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.markup.html.form.AjaxButton;
import org.apache.wicket.behavior.SimpleAttributeModifier;
import org.apache.wicket.extensions.ajax.markup.html.modal.ModalWindow;
import org.apache.wicket.markup.html.form.DropDownChoice;
import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.markup.html.form.StatelessForm;
import org.apache.wicket.markup.html.form.TextField;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.model.CompoundPropertyModel;

/**
 * Panel to display the create or update BIS destination definition
 */
public class BISUpdateDestinationPanel extends Panel{
	private static final long serialVersionUID = 1L;
	public static final String CREATE = "Create";
	public static final String UPDATE = "Update";
	private ModalWindow errorBox;
	private String usageMode;
	private BISAdminUtils bisAdminUtils = new BISAdminUtils();
	private BISAdminService bisAdminService = SoluminaServiceLocator.locateService(BISAdminService.class);;
	private DestinationDefinition destination = new DestinationDef();

	// destination information before update
	private String destinationNameInput;
	private String uriInput;

	/**
	 * Class to create or update BIS destination definitions
	 */
	public BISUpdateDestinationPanel(ModalWindow updateWindow, ModalWindow errorBox, DestinationDefinition destinationInput, String mode) {
		// The panel takes the modal's content id so that setContent(this) below can install it as
		// the window body; any other id would be rejected by the modal window.
		super(updateWindow.getContentId());
		this.errorBox = errorBox;
		usageMode = mode;
		// The form edits this same object, so submitted values are written straight into the
		// caller's instance, not into a copy.
		destination = destinationInput;
		// The name and URI are captured before the user edits anything, so an update can still
		// find the stored record by its old key.
		destinationNameInput = destinationInput.getDestinationName();
		uriInput = destinationInput.getUri();
		
		// Create and set modal window 
		setModalWindowParameters(updateWindow);
		
        // Add main form
        Form<?> form = new StatelessForm("form", new CompoundPropertyModel(destination));
        add(form);

        addDestinationName(form);
        addTextFields(form);
        addButtons(form);
	}

	/**
	 *  Add buttons to form  
	 */
	protected void addButtons(Form form) {
		// Submit button to create or update the record and refresh the page
        form.add(new AjaxButton("submit", form) {
        	protected void onSubmit(AjaxRequestTarget target, Form form) {
				// The two mode checks are independent; a mode other than CREATE or UPDATE submits
				// nothing but still refreshes the page.
				if (usageMode.equals(CREATE)) {
					createBIS(target);
				} 
				if (usageMode.equals(UPDATE)) {
					updateBIS(target);
				}
				// The whole page is re-rendered so the listing behind the modal shows the saved
				// change.
				target.addComponent(getPage());
            }
        });
        
		// Cancel button to close the window and return to the screen
        form.add((new AjaxButton("cancelButton", form) {
            protected void onSubmit(AjaxRequestTarget target, Form form) {
                // Default form processing is off, so cancelling skips validation and leaves the
                // bound object unchanged.
                ModalWindow.closeCurrent(target);
            }
        }).setDefaultFormProcessing(false));
	}
	
	/**
	 * Add text fields to screen 
	 */
	protected void addTextFields(Form form) {
		TextField uri =new TextField("uri");
        form.add(uri);
		TextField description =new TextField("description");
        form.add(description);
		TextField ref1 =new TextField("ref1");
        form.add(ref1);
		TextField ref2 =new TextField("ref2");
        form.add(ref2);
		TextField ref3 =new TextField("ref3");
        form.add(ref3);
		TextField ref4 =new TextField("ref4");
        form.add(ref4);
		TextField ref5 =new TextField("ref5");
        form.add(ref5);
	}
	
	/**
	 * Create the destinationName choice field depending on the use case
	 * If it is a create use case then the field gets the focus
	 * If it is an update use case then the field is disabled
	 */
	protected void addDestinationName(Form form) {
		// The choices are read once, when the panel is built; names added later only appear when
		// the panel is shown again.
		DropDownChoice destinationName = new DropDownChoice("destinationName", bisAdminUtils.getDestinationNames());
		if (usageMode.equals(CREATE)) 
		{
			destinationName.add(new DefaultFocusBehavior());
		}
		else if (usageMode.equals(UPDATE))
		{
			// for update set destinationName to readOnly
			SimpleAttributeModifier mode = new SimpleAttributeModifier("disabled", "disabled");
			destinationName.add(mode);
		}
        form.add(destinationName);
	}
	
	/**
	 * Set the Modal Window parameters  
	 */
	protected void setModalWindowParameters(ModalWindow updateWindow) {
		/* Set the ModalWindow to the variables */
		updateWindow.setTitle(usageMode + " BIS Destination Def");

        updateWindow.setContent(this);
        updateWindow.setResizable(true);
        updateWindow.setInitialWidth(600);
        // Height is left to the content, unlike the flags panel, which has a fixed height.
        updateWindow.setUseInitialHeight(false);
        updateWindow.setCssClassName("w_blue");
	}
	 
	/**
	 * Update the destination entry information in the DB
	 * 
	 * @param target
	 */	
	private void updateBIS(AjaxRequestTarget target) {
		//set new values 
		destination.setDestinationName(destinationNameInput);
		
		//update the destination on the database 
		bisAdminService.replaceDestinationDef(destination, destinationNameInput, uriInput);

        // Close modal window
        ModalWindow.closeCurrent(target);
        
        // Redirect page
        getRequestCycle().setRedirect(true);
	}
	
	/**
	 * Create the destination entry information in the DB
	 * 
	 * @param target
	 */
	private void createBIS(AjaxRequestTarget target) {
			try {
				bisAdminService.insertDestinationDef(destination);

				// Close modal window
				ModalWindow.closeCurrent(target);

		        // Redirect page
		        getRequestCycle().setRedirect(true);
			} catch (Exception e) {
	        	// Service messages may arrive wrapped as ">>text<<"; only a leading ">>" and a
	        	// trailing "<<" are removed, so ">>Duplicate<<" is shown as "Duplicate". A null
	        	// message would throw here.
	        	String errorMsg = e.getMessage().replaceAll("^>>", "").replaceAll("<<$", "");
	            ErrorPanel.show(target, errorBox, errorMsg);
			}
	}

	/**
	 * Show method to display the object
	 * 
	 * @param target
	 * @param modal
	 * @param errorBox
	 * @param destination
	 * @param mode
	 */	
    public static void show(AjaxRequestTarget target, ModalWindow modal, 
    		ModalWindow errorBox, DestinationDefinition destination, String mode) {
        // The constructor installs the panel in the modal itself, so the new instance needs no
        // reference kept.
        new BISUpdateDestinationPanel(modal, errorBox, destination, mode);
        modal.show(target);
    }

}
