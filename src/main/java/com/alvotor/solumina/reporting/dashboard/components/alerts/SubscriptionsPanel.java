/*
 * Shows the current user's alert subscriptions as a table with a remove link on each row. The
 * panel outputs its markup id so Ajax can re-render it. AlertsPanel does this after a direct
 * sign-up, and SubscriptionEditPanel after a save, through the component AlertsTab hands them.
 * Each row's remove link refreshes the panel too. Before the Ajax request is sent, the browser
 * asks the user to confirm removal.
 */
package com.alvotor.solumina.reporting.dashboard.components.alerts;

import com.alvotor.solumina.alert.AlertService;
import com.alvotor.solumina.alert.EventSubscription;
import com.alvotor.solumina.reporting.dashboard.DashboardPage;

import org.apache.wicket.AttributeModifier;
import org.apache.wicket.Component;
import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.IAjaxCallDecorator;
import org.apache.wicket.ajax.calldecorator.AjaxPreprocessingCallDecorator;
import org.apache.wicket.ajax.markup.html.AjaxLink;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.markup.repeater.Item;
import org.apache.wicket.markup.repeater.data.DataView;
import org.apache.wicket.model.AbstractReadOnlyModel;

public class SubscriptionsPanel extends Panel
{
    public SubscriptionsPanel(String id, final AlertService alertService)
    {
        super(id);
        
        // Without a markup id, Ajax targets could not replace this panel after a change.
        setOutputMarkupId(true);
        
        add(new DataView("subs", new SubsDataProvider(alertService)) {

            @Override
            protected void populateItem(final Item item)
            {
                final EventSubscription es = (EventSubscription) item.getModelObject();
                
                // The panel itself is passed as the component to refresh, so removing a row
                // re-renders the whole list from a fresh service query.
                item.add(new ActionPanel("actions", alertService, es, SubscriptionsPanel.this));

                item.add(new Label("eventType", es.getEventType().getEventType()));
                item.add(new Label("eventName", es.getName()));
                item.add(new Label("description", es.getDescription()));
                item.add(new Label("deliveryType", es.getDeliveryType()));
                item.add(new Label("condition", es.getConditionText()));
                
                item.add(new AttributeModifier("class", true, new AbstractReadOnlyModel() { 
                    public Object getObject()
                    {
                        // getIndex is zero-based, so the first row gets "odd" and the second
                        // "even".
                        return item.getIndex() % 2 == 1 ? "even" : "odd";
                    }
                }));
            }});
    }
    
    class ActionPanel extends Panel
    {
        public ActionPanel(String id, final AlertService alertService, final EventSubscription es, 
                           final Component updateIt)
        {
            super(id);
            
            AjaxLink link = new AjaxLink("removeLink") {
                @Override
                public void onClick(AjaxRequestTarget target)
                {
                    try
                    {
                        // Deletion is by subscription id. On failure, the page's error box is
                        // shown and the list is left as it was.
                        alertService.deleteAlert(es.getId());
                        target.addComponent(updateIt);
                    }
                    catch (Exception e)
                    {
                        ((DashboardPage) getPage()).showErrorBox(target, e);
                    }
                }
                
                @Override
                protected IAjaxCallDecorator getAjaxCallDecorator()
                {
                    // Wraps any decorator from the superclass, so its behaviour is kept and the
                    // confirmation runs first.
                    return new AjaxPreprocessingCallDecorator(super.getAjaxCallDecorator())
                    {
                        private static final long serialVersionUID = 7495281332320552876L;

                        @Override
                        public CharSequence preDecorateScript(CharSequence script)
                        {
                            // escape the name for use inside a single-quoted JavaScript string
                            String name = String.valueOf(es.getEventType().getEventType())
                                    .replace("\\", "\\\\").replace("'", "\\'");
                            // The generated call is prefixed with a confirm dialog; answering
                            // Cancel returns false, so the Ajax call never runs. An event type
                            // named a'b is emitted as a\'b.
                            return "if(!confirm('Are you sure you want to delete " 
                                    + name + "?')) return false;" 
                                    + script;
                        }
                    };
                }
            };
            
            add(link);
        }
    }
}
