/*
 * Holds the selected supplier code, starting with the first code the supplier service returns; if
 * the service returns no codes, the value stays null.
 */
package com.alvotor.solumina.reporting.dashboard.components.supplier;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.reporting.supplier.SupplierService;

import java.util.List;

import org.apache.wicket.model.Model;

public class SupplierModel extends Model<String> {
    private static final long serialVersionUID = 1L;

    public SupplierModel() {
        SupplierService service = SoluminaServiceLocator.locateService(SupplierService.class);
        List<String> suppliers = service.getSupplierCodes();
        if (suppliers.size() > 0) {
            setObject(suppliers.get(0));
        }
    }
}
