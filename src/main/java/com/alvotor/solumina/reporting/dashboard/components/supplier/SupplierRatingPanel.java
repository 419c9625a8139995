/*
 * Shows a supplier drop-down and the selected supplier's rating, which links to a detail page. The
 * form's CompoundPropertyModel binds the "supplier" choice to getSupplier and setSupplier, so a
 * selection writes through to the shared SupplierModel and refreshes the cached rating. The Ajax
 * behaviour then re-renders the component passed in as refreshIt. The rating text and its colour
 * are computed from the rating field each time the panel renders.
 */
package com.alvotor.solumina.reporting.dashboard.components.supplier;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.reporting.supplier.SupplierService;

import java.util.List;

import org.apache.wicket.AttributeModifier;
import org.apache.wicket.Component;
import org.apache.wicket.PageParameters;
import org.apache.wicket.ajax.AjaxRequestTarget;
import org.apache.wicket.ajax.form.AjaxFormComponentUpdatingBehavior;
import org.apache.wicket.markup.html.basic.Label;
import org.apache.wicket.markup.html.form.DropDownChoice;
import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.markup.html.link.Link;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.model.CompoundPropertyModel;
import org.apache.wicket.model.Model;

public class SupplierRatingPanel extends Panel {
    /**
     * Cached from the service by setSupplier; a value of zero or below is shown as N/A and drawn
     * in gray.
     */
    private int rating;
    private SupplierModel supplierModel;

    public SupplierRatingPanel(String id, SupplierModel model, final Component refreshIt) {
        super(id, model);
        supplierModel = model;
        setOutputMarkupId(true);

        SupplierService service = SoluminaServiceLocator.locateService(SupplierService.class);

        List<String> suppliers = service.getSupplierCodes();
        if (suppliers.size() > 0) {
            // Clearing the value first stops setSupplier's equality shortcut from skipping the
            // rating lookup when SupplierModel's constructor already picked the same first code.
            supplierModel.setObject(null);
            setSupplier(suppliers.get(0));
        }

        Form form = new Form("form", new CompoundPropertyModel(this));
        add(form);

        DropDownChoice supplierDDC = new DropDownChoice("supplier", suppliers);
        // The updating behaviour writes the new choice into the form model before onUpdate runs,
        // so refreshIt re-renders with the new supplier. refreshIt needs an output markup id for
        // the Ajax target to find it.
        supplierDDC.add(new AjaxFormComponentUpdatingBehavior("onchange") {
            protected void onUpdate(AjaxRequestTarget target) {
                target.addComponent(refreshIt);
            }
        });
        form.add(supplierDDC);

        Link link = new Link("supplierDataPageLink") {
            public void onClick() {
                // With no supplier there is nothing to show, and isEnabled below also disables the
                // link in that case.
                if (supplierModel.getObject() != null) {
                    PageParameters pm = new PageParameters();
                    pm.add("supplier", supplierModel.getObject());
                    setResponsePage(SupplierRatingDataPage.class, pm);
                }
            }

            @Override
            public boolean isEnabled() {
                return supplierModel.getObject() != null;
            }
        };
        form.add(link);

        Label ratingLabel = new Label("rating", new Model<String>() {
            @Override
            public String getObject() {
                if (rating <= 0)
                    return "N/A";
                else
                    return String.valueOf(rating);
            }
        });
        link.add(ratingLabel);
        ratingLabel.add(new AttributeModifier("style", new Model<String>() {
            @Override
            public String getObject() {
                // The first test wins: a rating of 85 or exactly 80 gives green, 50 gives red, and
                // 0 or a negative value gives gray.
                return String.format("color: %1$2s; font-size: 36", rating >= 80 ? "green" : rating <= 0 ? "gray" : "red");
            }
        }));

    }

    public String getSupplier() {
        return supplierModel.getObject();
    }

    public void setSupplier(String supplier) {
        // supplier must be non-null because equals is called on it; choosing the code that is
        // already selected returns without calling the service.
        if (supplier.equals(supplierModel.getObject()))
            return;

        SupplierService service = SoluminaServiceLocator.locateService(SupplierService.class);
        // The rating is fetched before the model changes, so the label's next render shows the new
        // supplier's value.
        rating = service.getSupplierRating(supplier);
        supplierModel.setObject(supplier);
    }
}
