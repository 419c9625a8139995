/*
 * Edits the per-user current unit lists of an order operation, which are serial numbers joined by
 * ';'. Each replace method loads every user's list for the order and operation, wraps it in ';' so
 * a serial matches only as a whole token, and substitutes or removes the serials. It then trims
 * the outer delimiters and writes the result back through setCurrentUnits. setCurrentUnits deletes
 * the row when the list is empty; otherwise it tries an insert and falls back to an update when
 * the insert raises a data integrity violation. event.refreshAuxUdv runs after the edits, and also
 * when no lists are found.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sfwid.application.ICurrentUnit;
import com.alvotor.solumina.sfwid.dao.IOperationDao;

import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

public class CurrentUnitImpl implements ICurrentUnit {

    protected final Log logger = LogFactory.getLog(CurrentUnitImpl.class);

    @Reference
    private IOperationDao operationDao = null;

    @Reference
    private IEvent event = null;

    @Reference
    private IParse parse = null;

    @Override
    public void replaceCurrentUnits(String orderId, Number operationKey, String serialNumber, String replacementNumber) {

        // A null replacement becomes empty, so the later isEmpty test takes the removal branch.
        replacementNumber = StringUtils.defaultIfEmpty(replacementNumber, "");

        List currentUnitsList = this.operationDao.selectAllUserCurrentUnitsForOrder(orderId, operationKey, false);

        ListIterator it = currentUnitsList.listIterator();

        //Need to refresh AUX_CURUNIT_UDV when the current_units field in AUX_USER_ORDER_UDV is empty - must be like ';' , empty, null etc..
        if (!it.hasNext()) {
            this.event.refreshAuxUdv();
        }

        while (it.hasNext()) {
            Map map = (Map) it.next();

            String currentUnits = (String) map.get("CURRENT_UNITS");
            Number currentOperationKey = (Number) map.get("OPER_KEY");
            Number stepKey = (Number) map.get("STEP_KEY");
            String userId = (String) map.get("USERID");

            // Wrapping puts every serial, including the first and last, between two delimiters.
            // Example: S1;S2;S3 becomes ;S1;S2;S3;, replacing S2 with R gives ;S1;R;S3;, and
            // trimming gives S1;R;S3.
            currentUnits = ";" + currentUnits + ";";

            // serialNumber may hold several serials separated by ';' and must not be null; each of
            // them gets the same replacement.
            String[] tokens = serialNumber.split(";");

            for (String serialNo : tokens) {

                String tempSerialNumber = ";" + serialNo + ";";

                String tempReplacementNumber = null;

                if (!StringUtils.isEmpty(replacementNumber)) {
                    tempReplacementNumber = ";" + replacementNumber + ";";
                } else {
                    // With no replacement, the match collapses to a single delimiter, which
                    // removes the serial: removing S2 from ;S1;S2;S3; gives ;S1;S3;.
                    tempReplacementNumber = ";";
                }

                currentUnits = StringUtils.replace(currentUnits, tempSerialNumber, tempReplacementNumber);
            }

            currentUnits = SoluminaUtils.rtrim(currentUnits, ";");
            currentUnits = SoluminaUtils.ltrim(currentUnits, ";");

            setCurrentUnits(orderId, currentOperationKey, stepKey, currentUnits, userId, false);
            // The refresh follows each user's row, so it runs once per row.
            this.event.refreshAuxUdv();

        }
    }

    @Override
    public void replaceCurrentUnitsForScrapUnits(String orderId, Number operationKey, String serialNumberList) {
        List currentUnitsList = this.operationDao.selectAllUserCurrentUnitsForOrder(orderId, operationKey, false);
        ListIterator it = currentUnitsList.listIterator();

        //Need to refresh AUX_CURUNIT_UDV when the current_units field in AUX_USER_ORDER_UDV is empty - must be like ';' , empty, null etc..
        if (!it.hasNext()) {
            this.event.refreshAuxUdv();
        }

        while (it.hasNext()) {
            Map map = (Map) it.next();

            String currentUnits = (String) map.get("CURRENT_UNITS");
            Number currentOperationKey = (Number) map.get("OPER_KEY");
            Number stepKey = (Number) map.get("STEP_KEY");
            String userId = (String) map.get("USERID");

            String[] serialNoArray = serialNumberList.split(";");

            for (int j = 0; j < serialNoArray.length; j++) {
                // Here the list is wrapped and trimmed again for each serial, so every removal
                // works on a freshly delimited string. Serials are only removed, never replaced.
                currentUnits = ";" + currentUnits + ";";

                String tempSerialNumber = ";" + serialNoArray[j] + ";";

                currentUnits = StringUtils.replace(currentUnits, tempSerialNumber, ";");

                currentUnits = SoluminaUtils.rtrim(currentUnits, ";");
                currentUnits = SoluminaUtils.ltrim(currentUnits, ";");
            }

            setCurrentUnits(orderId, currentOperationKey, stepKey, currentUnits, userId, false);
            this.event.refreshAuxUdv();
        }
    }

    @Override
    public void replaceCurrentUnitsSet(String orderId, Number operationKey, String serialNumberList, String replacementNumber) {

        replacementNumber = StringUtils.defaultIfEmpty(replacementNumber, "");

        List currentUnitsList = this.operationDao.selectAllUserCurrentUnitsForOrder(orderId, operationKey, false);

        ListIterator it = currentUnitsList.listIterator();
        while (it.hasNext()) {
            Map map = (Map) it.next();

            String currentUnits = (String) map.get("CURRENT_UNITS");
            Number currentOperationKey = (Number) map.get("OPER_KEY");
            Number stepKey = (Number) map.get("STEP_KEY");
            String userId = (String) map.get("USERID");

            currentUnits = ";" + currentUnits + ";";

            // This method splits with parse.parse rather than String.split, and it splits the list
            // again for each user row.
            String[] serialArray = this.parse.parse(serialNumberList, ";", false);

            for (int i = 0; i < serialArray.length; i++) {
                String serialNumber = serialArray[i];

                String tempSerialNumber = ";" + serialNumber + ";";

                String tempReplacementNumber = null;

                if (!StringUtils.isEmpty(replacementNumber)) {
                    tempReplacementNumber = ";" + replacementNumber + ";";
                } else {
                    tempReplacementNumber = ";";
                }

                currentUnits = StringUtils.replace(currentUnits, tempSerialNumber, tempReplacementNumber);
            }

            currentUnits = SoluminaUtils.rtrim(currentUnits, ";");
            currentUnits = SoluminaUtils.ltrim(currentUnits, ";");

            setCurrentUnits(orderId, currentOperationKey, stepKey, currentUnits, userId, false);
        }
        // Unlike the other two replace methods, the refresh runs once after all rows, which also
        // covers the case of no rows.
        this.event.refreshAuxUdv();
    }

    /**
     * Applies the current unit information to the database for this user on this order.
     */
    @Override
    public void setCurrentUnits(String orderId, Number operationKey, Number stepKey, String currentUnits, String userId, boolean subSelected) {

        //If current units list is empty remove the record - don't want a record with CURRENT_UNITS = null
        if (StringUtils.isEmpty(currentUnits)) {
            this.operationDao.deleteCurrentUnits(orderId, operationKey, stepKey, userId);
        } else {
            // The insert is tried first. A DataIntegrityViolationException from it is logged at
            // debug and answered with an update of the same values, so repeated calls overwrite
            // the stored list.
            try {
                this.operationDao.insertCurrentUnits(orderId, operationKey, stepKey, currentUnits, userId, subSelected);
            } catch (DataIntegrityViolationException dive) {
                logger.debug(dive.getMessage());
                this.operationDao.updateCurrentUnits(orderId, operationKey, stepKey, currentUnits, userId, subSelected);
            }
        }

    }

}
