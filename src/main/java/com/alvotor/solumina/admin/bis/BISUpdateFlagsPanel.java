package com.alvotor.solumina.admin.bis;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.bis.BISAdminService;
import com.alvotor.solumina.sfbis.domain.ServiceDefinition;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.markup.html.form.AjaxButton;
import org.apache.wicket.extensions.ajax.markup.html.modal.ModalWindow;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.form.Check;
import org.apache.wicket.markup.html.form.CheckGroup;
import org.apache.wicket.markup.html.form.CheckGroupSelector;
import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.markup.html.list.ListItem;
import org.apache.wicket.markup.html.list.ListView;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.model.PropertyModel;

/**
 * Panel to update service flags 
 * Creates a table with enabled, reply, logging, serviceName attributes.  
 * Each of these fields are updated
 */
public class BISUpdateFlagsPanel extends Panel{
	private static final long serialVersionUID = 1L;
	private ModalWindow errorBox;
	private BISAdminUtils bisAdminUtils = new BISAdminUtils();
	private BISAdminService bisAdminService = SoluminaServiceLocator.locateService(BISAdminService.class);;
	ArrayList<ServiceDefinition> services;
	
	/**
	 * Class to update the service flags 
	 */
	public BISUpdateFlagsPanel(ModalWindow updateWindow, ModalWindow errorBox) {
		// The modal's content id is required so the panel can become the window body.
		super(updateWindow.getContentId());
		this.errorBox = errorBox;
		
		// Set the modal window parameters 
		updateWindow.setTitle("Update BIS Service Flags");

        updateWindow.setContent(this);
        updateWindow.setResizable(true);
        updateWindow.setInitialWidth(600);
        updateWindow.setInitialHeight(500);
        updateWindow.setCssClassName("w_blue");
		
		// Create checkgroups 
		List<ServiceDefinition> serviceDefList = bisAdminUtils.getServiceDefList();
		// This copy is the list the view shows and the list saved on submit, so every service is
		// rewritten, not just the changed ones.
		services = new ArrayList<ServiceDefinition>(serviceDefList.size()); 
		ArrayList<ServiceDefinition> enabledList = new ArrayList<ServiceDefinition>();
		ArrayList<ServiceDefinition> replyList = new ArrayList<ServiceDefinition>();
		ArrayList<ServiceDefinition> loggingList = new ArrayList<ServiceDefinition>();
	    for (int i = 0; i < serviceDefList.size(); i++) {
			ServiceDefinition serviceDef = serviceDefList.get(i);
			services.add(serviceDef);
			if (serviceDef.isEnabled()) enabledList.add(serviceDef);
			if (serviceDef.isReplyEnabled()) replyList.add(serviceDef);
			if (serviceDef.isLogging()) loggingList.add(serviceDef);
	    }
		
		// Each group starts with the services whose flag is stored as set, so the boxes show the
		// stored flags when the window opens.
		final CheckGroup<ServiceDefinition> enabledFlagsGroup = 
			new CheckGroup<ServiceDefinition>("enabledFlagsGroup", enabledList);

		final CheckGroup<ServiceDefinition> replyFlagsGroup = 
				new CheckGroup<ServiceDefinition>("replyFlagsGroup", replyList);

		final CheckGroup<ServiceDefinition> loggingFlagsGroup = 
				new CheckGroup<ServiceDefinition>("loggingFlagsGroup", loggingList);
        
		// The selectors live inside the innermost group but each targets its own group, making one
		// "select all" box per column.
		loggingFlagsGroup.add(new CheckGroupSelector("enabledFlagsGroupSelector", enabledFlagsGroup));
		loggingFlagsGroup.add(new CheckGroupSelector("replyFlagsGroupSelector", replyFlagsGroup));
		loggingFlagsGroup.add(new CheckGroupSelector("loggingFlagsGroupSelector", loggingFlagsGroup));

		// The groups are nested enabled > reply > logging so a single list row can hold a Check
		// from all three groups.
		enabledFlagsGroup.add(replyFlagsGroup);
		replyFlagsGroup.add(loggingFlagsGroup);
	
		// create listview 
		ListView<ServiceDefinition> serviceListView = new ListView<ServiceDefinition>("services",
                services) {
        
			protected void populateItem(ListItem<ServiceDefinition> item){
				// Each Check carries the row's own object, so a group's model ends up listing
				// exactly the ticked services.
				item.add(new Label("serviceName", new PropertyModel(item.getDefaultModel(),"serviceName")));
				item.add(new Check("enabledFlag", item.getModel(), enabledFlagsGroup));
				item.add(new Check("replyFlag", item.getModel(), replyFlagsGroup));
				item.add(new Check("loggingFlag", item.getModel(), loggingFlagsGroup));
					}
		};    

		loggingFlagsGroup.add(serviceListView);

		// add to form 
        Form<?> form = new Form("form"); 
        
        add(form);
         
        // Adding the outer group brings the nested groups and the list view into the form too.
        form.add(enabledFlagsGroup);
         
       // Submit button to update database and reread service records
        form.add(new AjaxButton("submit", form) {
			protected void onSubmit(AjaxRequestTarget target, Form form) {
				// CheckGroup writes its selection into the ArrayList given at construction, so the
				// cast holds.
				ArrayList<ServiceDefinition> enabled = (ArrayList<ServiceDefinition>) enabledFlagsGroup.getDefaultModelObject();
				ArrayList<ServiceDefinition> reply = (ArrayList<ServiceDefinition>) replyFlagsGroup.getDefaultModelObject();
				ArrayList<ServiceDefinition> logging = (ArrayList<ServiceDefinition>) loggingFlagsGroup.getDefaultModelObject();
				updateBISFlags(target, enabled, reply, logging);
			}
		});
        
		// Cancel button to close the window and return to the screen
        form.add((new AjaxButton("cancelButton", form) {
            protected void onSubmit(AjaxRequestTarget target, Form form) {
                ModalWindow.closeCurrent(target);
            }
        }).setDefaultFormProcessing(false));
	}

	/**
	 * Set the enabled, reply and logging flags of every service from the checked services
	 * and save each service definition
	 * @param target
	 * @param enabled
	 * @param reply
	 * @param logging
	 */
	private void updateBISFlags(AjaxRequestTarget target, ArrayList<ServiceDefinition> enabled,
			ArrayList<ServiceDefinition> reply, ArrayList<ServiceDefinition> logging) {

		// put items in the list into a set to speed up processing
		Set<String> enabledServices = new HashSet<String>(enabled.size());
		Set<String> replyEnabledServices = new HashSet<String>(reply.size());
		Set<String> loggingEnabledServices = new HashSet<String>(logging.size());
		
		for (ServiceDefinition def: enabled)
		{
			enabledServices.add(def.getServiceName());
		}
		for (ServiceDefinition def: reply)
		{
			replyEnabledServices.add(def.getServiceName());
		}
		for (ServiceDefinition def: logging)
		{
			loggingEnabledServices.add(def.getServiceName());
		}

		// Services missing from a set are switched off, so unticking every box clears the flag on
		// all services.
		for (ServiceDefinition service: services)
		{
			String serviceName = service.getServiceName();
			service.setEnabled(enabledServices.contains(serviceName));
			service.setReplyEnabled(replyEnabledServices.contains(serviceName));
			service.setLogging(loggingEnabledServices.contains(serviceName));
			// Each service is saved on its own; a failure part way leaves earlier services already
			// updated.
			bisAdminService.updateServiceDef(service);
		}

		// Close modal window
		ModalWindow.closeCurrent(target);
        
	    // Redirect page
	    getRequestCycle().setRedirect(true);
	}

	/**
	 * Show method to display the object
	 * 
	 */	
    public static void show(AjaxRequestTarget target, ModalWindow modal, ModalWindow errorBox){
        new BISUpdateFlagsPanel(modal, errorBox);
        modal.show(target);
    }
}
