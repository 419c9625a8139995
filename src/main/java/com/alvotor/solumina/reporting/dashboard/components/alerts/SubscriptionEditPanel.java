/*
 * Modal form for subscribing to an event type that has conditions. The constructor configures the
 * given ModalWindow and installs itself as its content. It then builds a form with a required
 * alert name, an optional description, a delivery type chosen from the service's list, and one row
 * per event condition. Each condition row gets an editor from the FormEditor, keyed by the
 * condition name. The editors write into a shared conditions map. On save, the subscription is
 * inserted, each collected condition is stored against the returned id, updateIt is re-rendered
 * and the modal closes. Callers invoke show after construction.
 */
package com.alvotor.solumina.reporting.dashboard.components.alerts;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.alert.AlertDeliveryType;
import com.alvotor.solumina.alert.AlertService;
import com.alvotor.solumina.alert.EventCondition;
import com.alvotor.solumina.alert.EventType;
import com.alvotor.solumina.reporting.dashboard.DashboardPage;
import com.alvotor.solumina.reporting.dashboard.components.edit.FormEditor;
import com.alvotor.solumina.reporting.dashboard.components.edit.PropertyEditor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.wicket.Component;
import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.markup.html.form.AjaxButton;
import org.apache.wicket.extensions.ajax.markup.html.modal.ModalWindow;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.form.DropDownChoice;
import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.markup.html.form.RequiredTextField;
import org.apache.wicket.markup.html.form.StatelessForm;
import org.apache.wicket.markup.html.form.TextField;
import org.apache.wicket.markup.html.list.ListItem;
import org.apache.wicket.markup.html.list.ListView;
import org.apache.wicket.markup.html.panel.FeedbackPanel;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.model.Model;
import org.apache.wicket.model.PropertyModel;

public class SubscriptionEditPanel extends Panel
{
    private String subscriptionName;
    private String description;
    /**
     * Preselected delivery type in the drop-down. Unlike the other fields, it has no getter or
     * setter here.
     */
    private String deliveryType = "E-MAIL";
    private ModalWindow window;
    

    public SubscriptionEditPanel(ModalWindow modal, final AlertService alertService, final EventType eventType, 
                                 final FormEditor formEditor, final Component updateIt)
    {
        // The panel must use the modal's content id for setContent below to accept it.
        super(modal.getContentId());
        
        modal.setTitle("Subscribe to " + eventType.getEventType());
        modal.setContent(this);
        modal.setResizable(true);
        modal.setInitialWidth(500);
        // The modal's height follows its content instead of a fixed initial value.
        modal.setUseInitialHeight(false);
        modal.setCssClassName("w_blue");
        
        window = modal;
        
        // Filled by the condition editors. On save, its keys are passed as condition names and its
        // values are cast to String.
        final HashMap conditions = new HashMap();
        EventCondition[] cs = eventType.getEventConditions();
        final ArrayList conditionDefs = new ArrayList(cs.length);
        for (int i = 0; i < cs.length; i++)
        {
            conditionDefs.add(cs[i]);
        }
        Form form = new StatelessForm("parametersForm");
        add(form);
        
        TextField component = new RequiredTextField("subscriptionName", new PropertyModel(this, 
                                                                                         "subscriptionName"));
        // The label names the field in the required-field message shown in the feedback panel.
        component.setLabel(new Model("Alert Name"));
        
        form.add(component);
        
        form.add(new TextField("description", new PropertyModel(this, "description")));
        
        AlertDeliveryType[] dts = alertService.getDeliveryTypes();
        ArrayList<String> choices = new ArrayList<String>(dts.length);
        for (AlertDeliveryType dt : dts)
        {
            choices.add(dt.getDeliveryType());
        }
        form.add(new DropDownChoice("deliveryType", new PropertyModel(this, 
                "deliveryType"), choices));
        
        ListView listView = new ListView("rows", conditionDefs) {
            @Override
            public void populateItem(ListItem item)
            {
                EventCondition c = (EventCondition) item.getModelObject();
                // The editor is found by condition name but labelled with the description. A
                // required editor adds "*", so "Threshold" becomes "Threshold*:".
                PropertyEditor editor = formEditor.getEditor(c.getName());
                String label = c.getDescription();
                if (editor.isRequired())
                {
                    label += "*";
                }
                item.add(new Label("label", label + ":"));
                Component fc = editor.createComponent("editor", c.getDescription(), conditions);
                item.add(fc);
            }
        };
        // Reusing items keeps the condition editors and their entered input when the form
        // re-renders, for example after a validation error.
        listView.setReuseItems(true);
        form.add(listView);

        final FeedbackPanel feedback = new FeedbackPanel("feedback");
        // The markup id lets onError refresh the feedback panel through Ajax.
        feedback.setOutputMarkupId(true);
        add(feedback);

        form.add(new AjaxButton("saveButton")
        {
            protected void onError(AjaxRequestTarget target, Form form)
            {
                // On validation failure, only the feedback panel is refreshed and nothing is
                // saved.
                target.addComponent(feedback);
            }

            protected void onSubmit(AjaxRequestTarget target, Form form)
            {
                // Stays null until insertAlert returns, which tells the rollback whether a
                // subscription exists to delete.
                String subId = null;
                try
                {
                    String userId = ContextUtil.getUsername();
                    
                    subId = alertService.insertAlert(userId, eventType.getEventType(), deliveryType, 
                                               subscriptionName, description);
            
                    // Each collected condition is attached to the new subscription. A failure on
                    // any one jumps to the rollback.
                    Iterator it = conditions.keySet().iterator();
                    while (it.hasNext())
                    {
                        String name = (String) it.next();
                        String  value = (String) conditions.get(name);
                        alertService.insertAlertCondition(subId, name, value);
                    }
                    target.addComponent(updateIt);
                    ModalWindow.closeCurrent(target);
                }
                catch (Exception e)
                {
                    // roll back a partially created subscription
                    try
                    {
                        // Errors while deleting are swallowed, so the user sees the original
                        // failure.
                        if (subId != null)
                        {
                            alertService.deleteAlert(subId);
                        }
                    }
                    catch (Exception e2) {}
                    
                    ((DashboardPage) getPage()).showErrorBox(target, e);
                }
            }
        });

        // With default form processing off, cancel skips validation and model updates and just
        // closes the modal.
        form.add(new AjaxButton("cancelButton") {
            protected void onSubmit(AjaxRequestTarget target, Form form)
            {
                ModalWindow.closeCurrent(target);
            }
        }.setDefaultFormProcessing(false));
    }
    
    
    /**
     * Opens the modal that the constructor already filled with this panel.
     */
    public void show(AjaxRequestTarget target)
    {
        window.show(target);
    }


    public String getSubscriptionName()
    {
        return subscriptionName;
    }


    public void setSubscriptionName(String subscriptionName)
    {
        this.subscriptionName = subscriptionName;
    }


    public String getDescription()
    {
        return description;
    }


    public void setDescription(String description)
    {
        this.description = description;
    }


    
}
