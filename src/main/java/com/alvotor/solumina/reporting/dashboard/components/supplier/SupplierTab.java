/*
 * Builds the supplier tab as nested row and column list views of panel windows, all bound to the
 * same supplier model. Users who can edit the supplier page get one panel for each alert
 * subscription whose event type names a known panel and grants access. Other users get every panel
 * they have access to, in prototype order. The prototypes live in static fields shared by all
 * tabs, and each panel displayed is a fresh copy made by create.
 */
package com.alvotor.solumina.reporting.dashboard.components.supplier;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.alert.AlertService;
import com.alvotor.solumina.alert.EventSubscription;
import com.alvotor.solumina.reporting.dashboard.GridModel;
import com.alvotor.solumina.reporting.supplier.SupplierService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.wicket.markup.html.list.ListItem;
import org.apache.wicket.markup.html.list.ListView;
import org.apache.wicket.markup.html.panel.Panel;

public class SupplierTab extends Panel {
    private static final long serialVersionUID = 1L;

    /**
     * Prototypes without a supplier model; only their names and classes are used.
     */
    private static final SupplierPanelModel[] allPanels = { new OpenPOLineItemsModel(), new InspectionOrderStepsModel(),
            new OpenHoldsModel(), new OpenDiscrepancyItemsModel(), new OpenCorrectiveActionsModel(),
            new OverdueCorrectiveActionsModel() };

    /**
     * Keyed by panel name and filled once when the class loads; if two panels had the same name,
     * only the later one would remain.
     */
    private static final HashMap<String, SupplierPanelModel> feedMapping = new HashMap<String, SupplierPanelModel>();

    static {
        for (SupplierPanelModel m : allPanels) {
            feedMapping.put(m.getName(), m);
        }
    }

    public SupplierTab(String id, SupplierModel supplierModel) {
        super(id);
        setOutputMarkupId(true);

        ArrayList panels = new ArrayList();

        SupplierService supplierService = SoluminaServiceLocator.locateService(SupplierService.class);
        if (supplierService.canEditSupplierPage()) {
            AlertService service = SoluminaServiceLocator.locateService(AlertService.class);
            String userId = ContextUtil.getUsername();
            EventSubscription[] subs = service.getEventSubscriptions(userId);
            // Panels follow subscription order, and two subscriptions with the same event type
            // would produce two copies of that panel.
            for (EventSubscription s : subs) {
                SupplierPanelModel m = feedMapping.get(s.getEventType().getEventType());
                if (m != null && s.getEventType().userHasAccess()) {
                    panels.add(m.create(supplierModel));
                }
            }
        } else {
            for (SupplierPanelModel m : allPanels) {
                if (supplierService.userHasAccess(m.getName()))
                    panels.add(m.create(supplierModel));
            }
        }

        GridModel model = new GridModel(panels, 3);
        ListView rowView = new ListView("rows", model) {
            @Override
            public void populateItem(ListItem item) {
                // Each row's model object is cast to a List whose elements are the panel models
                // for that row.
                List columnList = (List) item.getModelObject();
                ListView columnView = new ListView("cols", columnList) {
                    @Override
                    public void populateItem(ListItem item) {
                        SupplierPanelModel state = (SupplierPanelModel) item.getModelObject();
                        Panel frame = new SupplierPanelWindow("frame", state);
                        item.add(frame);
                    }
                };
                item.add(columnView);
            }
        };
        add(rowView);
    }
}
