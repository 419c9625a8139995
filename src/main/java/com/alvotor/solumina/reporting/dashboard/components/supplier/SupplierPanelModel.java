/*
 * Abstract base for the supplier tab's dashboard panels. A subclass supplies a name, Wicket
 * columns and a data provider. The base turns the columns into grid columns, binds an instance to
 * a shared SupplierModel through create, and deletes the user's alert subscription that matches
 * the name. Instances built with the no-argument constructor act as prototypes without a supplier
 * model, and create copies the concrete class with the model attached.
 */
package com.alvotor.solumina.reporting.dashboard.components.supplier;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.alert.AlertService;
import com.alvotor.solumina.alert.EventSubscription;
import com.alvotor.solumina.reporting.supplier.SupplierService;
import com.inmethod.grid.IGridColumn;
import com.inmethod.grid.column.WicketColumnAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.wicket.extensions.markup.html.repeater.data.table.IColumn;
import org.apache.wicket.extensions.markup.html.repeater.data.table.ISortableDataProvider;
import org.apache.wicket.model.IModel;

public abstract class SupplierPanelModel {

    /**
     * Null for prototypes; it is set either by the one-argument constructor or by create.
     */
    private SupplierModel supplierModel;

    protected SupplierPanelModel() {
    }

    public SupplierPanelModel(SupplierModel supplierModel) {
        this.supplierModel = supplierModel;
    }

    /**
     * Reflection needs the concrete subclass to have an accessible no-argument constructor, and
     * any failure is rethrown unchecked. Every instance made here shares the given SupplierModel,
     * so all of them see the same selected supplier.
     */
    public SupplierPanelModel create(SupplierModel supplierModel) {
        SupplierPanelModel model;

        try {
            model = this.getClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        model.supplierModel = supplierModel;
        return model;
    }

    public SupplierModel getSupplierModel() {
        return supplierModel;
    }

    public SupplierService getSupplierService() {
        return SoluminaServiceLocator.locateService(SupplierService.class);
    }

    public String getTitle() {
        return getName();
    }

    /**
     * Also serves as a lookup key: SupplierTab maps alert event types by this value and
     * unsubscribe compares against it, so it has to equal the event type string.
     */
    public abstract String getName();

    public boolean isCloseable() {
        return true;
    }

    public void unsubscribe() {
        if (isCloseable()) {
            AlertService alertService = SoluminaServiceLocator.locateService(AlertService.class);
            String userId = ContextUtil.getUsername();
            EventSubscription[] subs = alertService.getEventSubscriptions(userId);
            // Only the first matching subscription is deleted; the break ends the loop even if
            // later subscriptions have the same event type.
            for (EventSubscription s : subs) {
                if (s.getEventType().getEventType().equals(getName())) {
                    alertService.deleteAlert(s.getId());
                    break;
                }
            }
        }
    }

    public abstract IColumn[] getColumns();

    public List<IGridColumn> getGridColumns() {
        IColumn[] cols = getColumns();
        ArrayList<IGridColumn> gridColumns = new ArrayList<IGridColumn>(cols.length);
        for (int i = 0; i < cols.length; i++) {
            // Column ids run "c0", "c1" and so on in getColumns order, and subclasses index into
            // the returned list by that order.
            gridColumns.add(new WicketColumnAdapter("c" + i, cols[i]) {
                @Override
                public String getCellCssClass(IModel rowModel, int rowNum) {
                    return "cellClass";
                }

                @Override
                public String getHeaderCssClass() {
                    return "cellClass";
                }
            });
        }
        return gridColumns;
    }

    public abstract ISortableDataProvider getDataProvider();

}
