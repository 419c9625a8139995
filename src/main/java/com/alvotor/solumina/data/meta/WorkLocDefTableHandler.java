/*
 * Before each work-location row is imported, looks up the destination system's location id for the
 * row's work location. When that id differs from the row's source LOCATION_ID, it rewrites
 * matching SUPPLIER_CODE values in the data set's SFPL_OPERATION_DESC data. beforeImport reads the
 * two row values, asks the system-admin DAO, and hands both ids to the replace method.
 * onReplaceValue separately carries any LOCATION_ID replacement over to PLND_LOCATION_ID across
 * the whole data set.
 */
package com.alvotor.solumina.data.meta;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.data.DataSet;
import com.alvotor.solumina.data.Row;
import com.alvotor.solumina.data.TableData;
import com.alvotor.solumina.data.impl.DataImport;
import com.alvotor.solumina.sfor.dao.ISystemAdminDao;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Transform the data import  for Work center definition
 * 
 * 1.  The Supplier code in SFPL_OPERATION_DESC for this specific workloc is unique to the source system.
 *      It must be replaced with the corresponding destination value
 */
public class WorkLocDefTableHandler extends TableHandler {
    private static final Log log = LogFactory.getLog(WorkLocDefTableHandler.class);

    public WorkLocDefTableHandler() {

    }

    /**
     * Replace the SUPPLIER_CODE in SFPL_OPERATION_DESC when the destination location id differs from the source.
     */
    public void beforeImport(DataImport di, TableInfo ti, DataSet ds, Row r) {
        // The DAO is located again on every call rather than held in a field.
        ISystemAdminDao systemAdminDao = SoluminaServiceLocator.locateService(ISystemAdminDao.class);

        TableData workLocData = ds.getReferenceData(ti.getName(), ti.getPKColumnNames());
        // Values come back in the order requested, so index 0 is WORK_LOC and index 1 is
        // LOCATION_ID.
        String[] workLocInfo = workLocData.getRowValues(r, new String[] {
            "WORK_LOC", "LOCATION_ID"
        });
        String workLoc = workLocInfo[0];
        String locIdFromSource = workLocInfo[1];
        String locIdFromDestination = null;
        // If the lookup throws IncorrectResultSizeDataAccessException, the error is only logged
        // and the destination id stays null, so the blank check below skips any replacement.
        try {
            locIdFromDestination = systemAdminDao.selectLocationId(workLoc);
        }
        catch (IncorrectResultSizeDataAccessException irsdae) {
            log.error(irsdae);
        }
        // Example: a source id of "L1" and a destination id of "L2" trigger the rewrite. A blank
        // destination id, or one equal to the source id, leaves the operation data untouched.
        if (StringUtils.isNotBlank(locIdFromDestination) && !SoluminaUtils.stringEquals(locIdFromSource, locIdFromDestination)) {
            replaceSupplierCodeColumnValueInOperDescData(ds, locIdFromSource, locIdFromDestination);
        }
    }

    protected void replaceSupplierCodeColumnValueInOperDescData(DataSet ds, String locIdFromSource, String locIdFromDestination) {
        TableData operDescData = ds.getEntityData("SFPL_OPERATION_DESC", null);
        // When the entity has no row list, nothing is rewritten and the data set's removeEmptyData
        // is called instead.
        if (operDescData.getRows() != null) {
            ArrayList<Row> operDescRowList = operDescData.getRows();
            for (Row row : operDescRowList) {
                String[] operWorkLocInfo = operDescData.getRowValues(row, new String[] {
                    "SUPPLIER_CODE"
                });
                String operLocationId = operWorkLocInfo[0];
                // Only rows whose SUPPLIER_CODE matches the source location id are changed; other
                // suppliers keep their codes.
                if (SoluminaUtils.stringEquals(operLocationId, locIdFromSource)) {
                    operDescData.replaceColumnValue(row, "SUPPLIER_CODE", locIdFromDestination);
                }
            }
        }
        else {
            ds.removeEmptyData();
        }
    }

    /**
     * Replace PLND_LOCATION_ID values along with replaced LOCATION_ID values.
     */
    public void onReplaceValue(TableInfo ti, TableData td, String columnName, String oldValue, String newValue, DataSet ds) {
        // The column name is matched case-insensitively, and replacements in any other column are
        // ignored here.
        if ("LOCATION_ID".equalsIgnoreCase(columnName)) {
            ds.replaceValue("PLND_LOCATION_ID", oldValue, newValue);
        }
    }

}
