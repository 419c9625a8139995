/*
 * Lists the alert event types the user may subscribe to, with a sign-up link on each row. The
 * constructor merges the form editors of every EditorManager bean into one manager. Each DataView
 * row then gets an ActionPanel that uses that manager and the single modal window. A type with no
 * conditions is subscribed at once. A type with conditions opens a SubscriptionEditPanel in the
 * modal, using the editor registered under the event type name. After a direct sign-up, the
 * component passed in as updateIt is re-rendered so the new subscription shows up.
 */
package com.alvotor.solumina.reporting.dashboard.components.alerts;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.alert.AlertService;
import com.alvotor.solumina.alert.EventSubscription;
import com.alvotor.solumina.alert.EventType;
import com.alvotor.solumina.reporting.dashboard.DashboardApplication;
import com.alvotor.solumina.reporting.dashboard.DashboardPage;
import com.alvotor.solumina.reporting.dashboard.components.edit.EditorManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.wicket.AttributeModifier;
import org.apache.wicket.Component;
import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.markup.html.AjaxLink;
import org.apache.wicket.extensions.ajax.markup.html.modal.ModalWindow;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.markup.repeater.Item;
import org.apache.wicket.markup.repeater.data.DataView;
import org.apache.wicket.model.AbstractReadOnlyModel;

public class AlertsPanel extends Panel
{

    private ModalWindow editorBox;
    private EditorManager editorManager;

    public AlertsPanel(String id, final AlertService alertService, final Component updateIt)
    {
        super(id);
        
        DashboardApplication app =  (DashboardApplication) getApplication();
        // Several beans may each contribute editors. putAll means a later bean's editor for a key
        // replaces an earlier one, and the map's iteration order decides which bean comes later.
        Map res = app.getBeansOfType(EditorManager.class);
        Map editors = new HashMap();
        if (res != null && res.size() > 0)
        {
           Iterator it = res.values().iterator();
           while (it.hasNext())
           {
              EditorManager m = (EditorManager) it.next();
              if (m.getFormEditors() != null)
              {
               editors.putAll(m.getFormEditors());
              }
           }
        }
        // A fresh manager holds the combined editors. Lookups go through it rather than through
        // any single bean.
        editorManager = new EditorManager();
        editorManager.setFormEditors(editors);
        
        // One modal window is shared by every row; each click replaces its content.
        add(editorBox = new ModalWindow("editorBox"));
        
        add(new DataView("alerts", new AlertsDataProvider(alertService)) {

            @Override
            protected void populateItem(final Item item)
            {
                final EventType et = (EventType) item.getModelObject();
                item.add(new ActionPanel("actions", et, alertService, updateIt));

                item.add(new Label("eventType", et.getEventType()));
                item.add(new Label("description", et.getDescription()));
                item.add(new AttributeModifier("class", true, new AbstractReadOnlyModel() { 
                    public Object getObject()
                    {
                        // getIndex is zero-based, so the first row (index 0) gets "odd" and the
                        // second "even", matching one-based counting.
                        return item.getIndex() % 2 == 1 ? "even" : "odd";
                    }
                }));
            }});        
    }
    
    /**
     * Inner, non-static class, so each link can reach the enclosing panel's editorBox and
     * editorManager.
     */
    class ActionPanel extends Panel
    {
        public ActionPanel(String id, final EventType eventType, final AlertService alertService, final Component updateIt)
        {
            super(id);
            
            AjaxLink link = new AjaxLink("signupLink") {
                @Override
                public void onClick(AjaxRequestTarget target)
                {
                    // A null or empty condition array means there is nothing to configure, so no
                    // form is shown.
                    if (eventType.getEventConditions() == null 
                             || eventType.getEventConditions().length == 0)
                    {
                        try
                        {
                            String userId = ContextUtil.getUsername();
        
                            // first check if subscription already exists for this event type
                            EventSubscription[] subs = alertService.getEventSubscriptions(userId);
                            for (EventSubscription s : subs)
                            {
                                // Existing subscriptions are matched by event type name. A match
                                // returns early, so no duplicate is inserted and nothing is
                                // re-rendered.
                                if (s.getEventType().getEventType().equals( eventType.getEventType()))
                                {
                                    return; // nothing to do, already there
                                }
                            }
                            
                            // Arguments in order are user, event type, delivery type "NONE", the
                            // event type name reused as the subscription name, and no description.
                            alertService.insertAlert(userId, eventType.getEventType(), "NONE", 
                                                      eventType.getEventType(), null);
                            target.addComponent( updateIt);
                        }
                        catch (Exception e)
                        {
                            ((DashboardPage) getPage()).showErrorBox(target, e);
                        }
                    }
                    else
                    {
                        // A new editor panel is built on every click and installs itself as the
                        // modal's content. The form editor is looked up by event type name.
                        SubscriptionEditPanel editor = new SubscriptionEditPanel(editorBox, alertService, 
                                                                                 eventType, 
                                                                                 editorManager.getFormEditor(eventType.getEventType()), updateIt);
                        editor.show(target);
                    }
                }
            };
            
            add(link);
        }
    }
}
