/*
 * Implements the audit-order service: it creates, releases, schedules and describes audit orders.
 * Every creation path funnels into the 48-argument createAuditOrder, which checks privilege, item
 * status, dates and plan revision, resolves location, department and center codes to IDs, and
 * hands the order to the corrective-action service before launching its instruction view.
 * autoCreateAudit walks every auditee row from the DAO and, inside each row's next-audit window,
 * picks a random day and calls that same method on the day it falls due. Collaborators are
 * injected through setters, and the methods hold no other state between calls.
 */
package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.sql.Event;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfqa.application.ICa;
import com.alvotor.solumina.sfsqa.application.IAuditOrder;
import com.alvotor.solumina.sfsqa.application.IInspectionOrder;
import com.alvotor.solumina.sfsqa.dao.IAuditOrderDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.lang.time.DateUtils;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class AuditOrderImpl implements IAuditOrder {
    /**
     * Each collaborator starts as null and is filled in by its setter at the end of the class, so
     * every one a method uses must be set before that method runs.
     */
    private IValidator validator = null;

    private IMessage message = null;

    private IEvent event = null;

    private IDateUtils dateUtils = null;

    private IInspectionOrder inspectionOrder = null;

    /**
     * Handles the audit-specific queries and updates: plan revisions, auditee rows, open-audit and
     * obsolescence checks, item owners and coordinators.
     */
    private IAuditOrderDao auditOrderDao = null;

    /**
     * Creates the underlying investigation order and returns its ID, which createAuditOrder uses
     * to build its launch command.
     */
    private ICa ca = null;

    private IParameters parameters = null;

    private IItemDao itemDao = null;

    private IWrapUtils wrapUtils = null;

    private IOrderDao orderDao = null;

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.alvotor.solumina.sfsqa.application.IAuditOrder#createAuditOrder(java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String)
     */
    public void createAuditOrder(String itemId, String inspectionType, String orderType, Number orderQuantity,
            String auditPlanId, String supplierCode, String respLocation, String respDepartment,
            String schedStartDate, String schedEndDate, String notes)
    {
        // invoke the createAuditOrder method with null for audited
        // center
        this.createAuditOrder(itemId, inspectionType, orderType, orderQuantity, auditPlanId, supplierCode,
                respLocation, respDepartment, null, schedStartDate, schedEndDate, notes,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.alvotor.solumina.sfsqa.application.IAuditOrder#createAuditOrderPre(java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String)
     */
    public void createAuditOrderPre(String partNumber, String partRevision, String itemId, String auditPlanId,
            String auditPlanNo, String supplierCode, String supplierName, String respLocation, String respDepartment,
            String respCenter)
    {
        // invoke the createAuditOrderPre method without the supplier code
        // and supplier name
        this.createAuditOrderPre(partNumber, partRevision, itemId, auditPlanId, auditPlanNo, respLocation,
                respDepartment, respCenter);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.alvotor.solumina.sfsqa.application.IAuditOrder#createAuditOrderPre(java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    public void createAuditOrderPre(String partNumber, String partRevision, String itemId, String auditPlanId,
            String auditPlanNo, String respSupplierLocation, String respDepartment, String respCenter)
    {

        // This local StringBuffer shadows the parameters field for the rest of the method; it
        // builds a comma-separated KEY=value list for the view. itemId and auditPlanId are
        // appended as is, while the other values first pass through wrapUtils.wrapValue.
        StringBuffer parameters = new StringBuffer();
        parameters.append("PART_NO=").append(wrapUtils.wrapValue(partNumber)).append(",PART_CHG=").append(
                wrapUtils.wrapValue(partRevision)).append(",ITEM_ID=").append(itemId).append(",INSP_PLAN_ID=").append(
                auditPlanId).append(",INSP_PLAN_NO=").append(wrapUtils.wrapValue(auditPlanNo)).append(",RESP_LOC=")
                .append(wrapUtils.wrapValue(respSupplierLocation)).append(",RESP_DEPT=").append(
                        wrapUtils.wrapValue(respDepartment)).append(",RESP_CENTER=").append(
                        wrapUtils.wrapValue(respCenter));
        // Opens the definable view named by that key in "UPDATE" mode, titled with the localized
        // "create.audit" text, and passes the built list so the form opens pre-filled.
        event.showUdv("MFI_1191194862CC4BBB8BBBDB1931D0E123", StringUtils.upperCase("Update"), LanguageUtils
                .getMessage("create.audit"), null, parameters.toString());
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.alvotor.solumina.sfsqa.application.IAuditOrder#createAuditOrder(java.lang.String, java.lang.String,
     * java.lang.String, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number,
     * java.lang.Number, java.lang.Number, java.util.Date, java.util.Date, java.util.Date, java.util.Date,
     * java.util.Date, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    public void createAuditOrder(String itemId, String inspectionType, String orderType, Number orderQuantity,
            String auditPlanId, String auditedSupplierCode, String auditedLocation, String auditedDepartment,
            String auditedCenter, String schedStartDate, String schedEndDate, String notes, String auditorUserId,
            String calledFrom, String ucfInspOrderVch1, String ucfInspOrderVch2, String ucfInspOrderVch3,
            String ucfInspOrderVch4, String ucfInspOrderVch5, String ucfInspOrderVch6, String ucfInspOrderVch7,
            String ucfInspOrderVch8, String ucfInspOrderVch9, String ucfInspOrderVch10, String ucfInspOrderVch11,
            String ucfInspOrderVch12, String ucfInspOrderVch13, String ucfInspOrderVch14, String ucfInspOrderVch15,
            Number ucfInspOrderNum1, Number ucfInspOrderNum2, Number ucfInspOrderNum3, Number ucfInspOrderNum4,
            Number ucfInspOrderNum5, Date ucfInspOrderDate1, Date ucfInspOrderDate2, Date ucfInspOrderDate3,
            Date ucfInspOrderDate4, Date ucfInspOrderDate5, String ucfInspOrderFlag1, String ucfInspOrderFlag2,
            String ucfInspOrderFlag3, String ucfInspOrderFlag4, String ucfInspOrderFlag5, String ucfInspOrderVch2551,
            String ucfInspOrderVch2552, String ucfInspOrderVch2553, String ucfInspOrderVch40001,
            String ucfInspOrderVch40002)
    {
        // call createAuditOrder without the audited supplier code.
        createAuditOrder(itemId, inspectionType, orderType, orderQuantity, auditPlanId, auditedLocation,
                auditedDepartment, auditedCenter, schedStartDate, schedEndDate, notes, auditorUserId, calledFrom,
                ucfInspOrderVch1, ucfInspOrderVch2, ucfInspOrderVch3, ucfInspOrderVch4, ucfInspOrderVch5,
                ucfInspOrderVch6, ucfInspOrderVch7, ucfInspOrderVch8, ucfInspOrderVch9, ucfInspOrderVch10,
                ucfInspOrderVch11, ucfInspOrderVch12, ucfInspOrderVch13, ucfInspOrderVch14, ucfInspOrderVch15,
                ucfInspOrderNum1, ucfInspOrderNum2, ucfInspOrderNum3, ucfInspOrderNum4, ucfInspOrderNum5,
                ucfInspOrderDate1, ucfInspOrderDate2, ucfInspOrderDate3, ucfInspOrderDate4, ucfInspOrderDate5,
                ucfInspOrderFlag1, ucfInspOrderFlag2, ucfInspOrderFlag3, ucfInspOrderFlag4, ucfInspOrderFlag5,
                ucfInspOrderVch2551, ucfInspOrderVch2552, ucfInspOrderVch2553, ucfInspOrderVch40001,
                ucfInspOrderVch40002);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.alvotor.solumina.sfsqa.application.IAuditOrder#createAuditOrder(java.lang.String, java.lang.String,
     * java.lang.String, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number,
     * java.lang.Number, java.lang.Number, java.util.Date, java.util.Date, java.util.Date, java.util.Date,
     * java.util.Date, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    public void createAuditOrder(String itemId, String inspectionType, String orderType, Number orderQuantity,
            String auditPlanId, String auditedLocation, String auditedDepartment, String auditedCenter,
            String schedStartDate, String schedEndDate, String notes, String auditorUserId, String calledFrom,
            String ucfInspOrderVch1, String ucfInspOrderVch2, String ucfInspOrderVch3, String ucfInspOrderVch4,
            String ucfInspOrderVch5, String ucfInspOrderVch6, String ucfInspOrderVch7, String ucfInspOrderVch8,
            String ucfInspOrderVch9, String ucfInspOrderVch10, String ucfInspOrderVch11, String ucfInspOrderVch12,
            String ucfInspOrderVch13, String ucfInspOrderVch14, String ucfInspOrderVch15, Number ucfInspOrderNum1,
            Number ucfInspOrderNum2, Number ucfInspOrderNum3, Number ucfInspOrderNum4, Number ucfInspOrderNum5,
            Date ucfInspOrderDate1, Date ucfInspOrderDate2, Date ucfInspOrderDate3, Date ucfInspOrderDate4,
            Date ucfInspOrderDate5, String ucfInspOrderFlag1, String ucfInspOrderFlag2, String ucfInspOrderFlag3,
            String ucfInspOrderFlag4, String ucfInspOrderFlag5, String ucfInspOrderVch2551, String ucfInspOrderVch2552,
            String ucfInspOrderVch2553, String ucfInspOrderVch40001, String ucfInspOrderVch40002)
    {

        // Validate if User has Privilege to Create Audit Order
        validator.checkUserPrivilege("AUDIT_ORDER_CREATE");

        // Both stay null when the matching string argument is null, and the order is then created
        // without that scheduled date.
        Date orderScheduledStartDate = null;
        Date orderScheduledEndDate = null;

        // Validate the Item Status
        String itemStatus = itemDao.selectItemStatus(itemId);
        // StringUtils.equals is null-safe, so an item with no status row (null) fails this check
        // just as any status other than "COMPLETE" does.
        if (!StringUtils.equals(itemStatus, "COMPLETE")) {
            // Error if Status Is Not complete
            message.raiseError("MFI_E9E9856E1DEE4892A2749EAF6795BD0F");
        }

        // parse date values if needed
        try {
            // Each date is parsed only when supplied. A malformed value throws ParseException,
            // which is reported with the client's short date format as the message argument.
            if (schedStartDate != null) {
                orderScheduledStartDate = SoluminaUtils.parseDate(schedStartDate);
            }
            if (schedEndDate != null) {
                orderScheduledEndDate = SoluminaUtils.parseDate(schedEndDate);
            }
        } catch (ParseException e) {
            // Here parameters is the injected IParameters field, not the StringBuffer local of
            // createAuditOrderPre.
            message.raiseError("MFI_50848", parameters.getClientSessionParameter("@ShortDateFormat"));
        }

        // Validate the Start Date and End Date
        if (orderScheduledStartDate != null && orderScheduledEndDate != null
                && orderScheduledStartDate.after(orderScheduledEndDate))
        {
            // Runs only when both dates are present, and only start strictly after end is
            // rejected, so a start and end on the same date pass.
            message.raiseError("MFI_50861");
        }

        // Get the max completed revision of the audit plan
        Number auditPlanRev = null;
        // The order is tied to the highest completed revision of the plan; a plan with no
        // completed revision makes the DAO throw EmptyResultDataAccessException, which is reported
        // as an error.
        try {
            auditPlanRev = auditOrderDao.selectAuditPlanMaxCompletedRevision(auditPlanId);
        } catch (EmptyResultDataAccessException exception) {
            message.raiseError("MFI_4AB8D00CAE97436FBF8D077EE3ADCFBB");
        }

        // A null or empty audited location code is reported as an error.
        if (StringUtils.isEmpty(auditedLocation)) {
            message.raiseError("MFI_1D9E501A3AE94307A9B3E3CC02B54639");
        } else if (StringUtils.isNotEmpty(auditedDepartment)) {
            if (StringUtils.isEmpty(auditedLocation)) {
                message.raiseError("MFI_105DDE4774F64D38A4E8009D28DBA06D");
            }
        } else if (StringUtils.isNotEmpty(auditedCenter)) {
            if (StringUtils.isNotEmpty(auditedLocation) || StringUtils.isNotEmpty(auditedDepartment)) {
                message.raiseError("MFI_753449E8C9B54AECA642B58D27188993");
            }
        }

        // Fetch location, department and center Ids from their codes
        String auditedLocationId = null;
        String auditedDepartmentId = null;
        String auditedCenterId = null;
        // IDs are resolved top-down. The department is looked up under the location ID, and the
        // center under both. A center is resolved only when a department is also given: location
        // "L1", no department and center "C1" yields only a location ID, with the department and
        // center IDs left null.
        if (StringUtils.isNotEmpty(auditedLocation)) {
            auditedLocationId = orderDao.selectLocationId(auditedLocation);

            if (StringUtils.isNotEmpty(auditedDepartment)) {
                auditedDepartmentId = orderDao.selectDepartmentId(auditedLocationId, auditedDepartment);

                if (StringUtils.isNotEmpty(auditedCenter)) {
                    auditedCenterId = orderDao.selectCenterId(auditedLocationId, auditedDepartmentId, auditedCenter);
                }
            }
        }

        // An ownership row for the item at the audited location is inserted, stamped with the
        // current user, only when one is not already present, so repeated audits at one location
        // add no duplicates.
        boolean itemOwnerExists = auditOrderDao.selectItemOwnerExists(auditedLocationId, itemId);

        if (!itemOwnerExists) {
            auditOrderDao.insertItemOwner(itemId, auditedLocationId, ContextUtil.getUsername());
        }

        // The empty default is kept when an automatic run finds no configured coordinator. The
        // comparison with "Automatic" is exact and case-sensitive, so any other caller, including
        // a null calledFrom, takes the current user as coordinator.
        String auditCoordinatorUserId = "";
        if (StringUtils.equals(calledFrom, "Automatic")) {
            try {
                auditCoordinatorUserId = auditOrderDao.selectAuditCoordinatorUserId(itemId, auditedLocationId,
                        auditedDepartmentId, auditedCenterId, auditPlanId);
            } catch (EmptyResultDataAccessException e) {
                // no coordinator configured; keep the empty user id
            }
        }
        else {
            auditCoordinatorUserId = ContextUtil.getUsername();
        }

        // Passes the location, department and center codes, not the resolved IDs. Order type is
        // fixed to "AUDIT" and quantity to one, together with the completed plan revision and the
        // parsed dates. The returned value is the new order's ID.
        String auditOrderId = ca.createCAInvestigationOrder(null,
                null,
                null,
                inspectionType,
                StringUtils.upperCase("Audit"),
                itemId,
                NumberUtils.INTEGER_ONE,
                null,
                null,
                auditPlanId, auditPlanRev,
                notes,
                auditedLocation,
                auditedDepartment,
                auditedCenter,
                orderScheduledStartDate,
                orderScheduledEndDate,
                auditorUserId,
                auditCoordinatorUserId,
                ucfInspOrderVch1,
                ucfInspOrderVch2,
                ucfInspOrderVch3,
                ucfInspOrderVch4,
                ucfInspOrderVch5,
                ucfInspOrderVch6,
                ucfInspOrderVch7,
                ucfInspOrderVch8,
                ucfInspOrderVch9,
                ucfInspOrderVch10,
                ucfInspOrderVch11,
                ucfInspOrderVch12,
                ucfInspOrderVch13,
                ucfInspOrderVch14,
                ucfInspOrderVch15,
                ucfInspOrderNum1,
                ucfInspOrderNum2,
                ucfInspOrderNum3,
                ucfInspOrderNum4,
                ucfInspOrderNum5,
                ucfInspOrderDate1,
                ucfInspOrderDate2,
                ucfInspOrderDate3,
                ucfInspOrderDate4,
                ucfInspOrderDate5,
                ucfInspOrderFlag1,
                ucfInspOrderFlag2,
                ucfInspOrderFlag3,
                ucfInspOrderFlag4,
                ucfInspOrderFlag5,
                ucfInspOrderVch2551,
                ucfInspOrderVch2552,
                ucfInspOrderVch2553,
                ucfInspOrderVch40001,
                ucfInspOrderVch40002);

        // defaultIfEmpty turns a null ID into "". For ID "123" the command reads
        // Extinvoke(AuditOrderInstructions(INSP_ORDER_ID=123,@InvokeToolmode=ViewModes.VIEW)).
        String command = new StringBuilder().append("Extinvoke(AuditOrderInstructions(INSP_ORDER_ID=").append(
                StringUtils.defaultIfEmpty(auditOrderId, "")).append(",@InvokeToolmode=").append(
                "ViewModes.VIEW").append("))").toString();

        // Sent as "EVENT13" through the event service, so the new order opens in view mode right
        // after it is created.
        event.launchSqaTool(command, "EVENT13");
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.sfsqa.application.IAuditOrder#autoCreateAudit()
     */
    public void autoCreateAudit() {
        // Uses the database clock rather than the JVM clock, cut to midnight. That way every
        // window comparison below works in whole days, and all rows in one run share the same day.
        Date alertDate = DateUtils.truncate(dateUtils.selectDBSystemDate(), Calendar.DATE);
        // Get list of auditee Info at Audit Plan Details level
        List auditeeInfoList = auditOrderDao.selectAuditeeInformation();

        // Each element is a column-keyed map for one auditee row of an audit plan; the code reads
        // the fields listed below by their column names.
        Iterator auditeeInfoIt = auditeeInfoList.listIterator();
        while (auditeeInfoIt.hasNext()) {
            Map auditeeInfoMap = (Map) auditeeInfoIt.next();

            String auditPlanId = (String) auditeeInfoMap.get("AUDIT_PLAN_ID");
            String itemId = (String) auditeeInfoMap.get("ITEM_ID");
            String workLocation = (String) auditeeInfoMap.get("WORK_LOC"); // Auditee
                                                                           // location
                                                                           // Code
            String locationId = (String) auditeeInfoMap.get("LOCATION_ID");
            String workDepartment = (String) auditeeInfoMap.get("WORK_DEPT"); // Auditee
                                                                              // department
                                                                              // Code
            String departmentId = (String) auditeeInfoMap.get("DEPARTMENT_ID");
            String workCenter = (String) auditeeInfoMap.get("WORK_CENTER"); // Auditee
                                                                            // Center
                                                                            // code
            String centerId = (String) auditeeInfoMap.get("CENTER_ID");

            // Both flags are decided at the deepest level the row defines: center when location,
            // department and center IDs are all present, department when only location and
            // department are present, otherwise location. The matching definition table name is
            // passed along, and unused levels go to the open-audit query as null.
            boolean isSupplierOrWorkLocDptObsolete = false;
            boolean openAuditExists = false;
            // Check for the work location, department and center Status
            if (StringUtils.isNotEmpty(locationId)
                    && (!StringUtils.isEmpty(departmentId) && !StringUtils.isEmpty(centerId)))
            {
                isSupplierOrWorkLocDptObsolete = auditOrderDao.isWorkLocDeptObsolete(locationId, departmentId,
                        centerId, "SFFND_WORK_CENTER_DEF");
                openAuditExists = auditOrderDao.selectOpenAuditExists(itemId, locationId, departmentId, centerId);
            } else if (StringUtils.isNotEmpty(locationId) && !StringUtils.isEmpty(departmentId)) {
                isSupplierOrWorkLocDptObsolete = auditOrderDao
                        .isWorkLocDeptObsolete(locationId, departmentId, "", "SFFND_WORK_DEPT_DEF");
                openAuditExists = auditOrderDao.selectOpenAuditExists(itemId, locationId, departmentId, null);
            } else {
                isSupplierOrWorkLocDptObsolete = auditOrderDao.isWorkLocDeptObsolete(locationId, "", "",
                        "SFFND_WORK_LOC_DEF");
                openAuditExists = auditOrderDao.selectOpenAuditExists(itemId, locationId, null, null);
            }

            // A row is skipped when its location, department or center is obsolete, or when an
            // audit is already open for the item at that level. This keeps repeated daily runs
            // from creating duplicate audits.
            if (!isSupplierOrWorkLocDptObsolete && !openAuditExists) {
                // fetch next audit from date and next audit upto date
                Date nextAuditFrom = (Date) auditeeInfoMap.get("NEXT_AUDIT_FROM_DATE");
                Date nextAuditThru = (Date) auditeeInfoMap.get("NEXT_AUDIT_THRU_DATE");

                // A row needs both window dates; a row missing either one never gets an automatic
                // audit.
                if (nextAuditFrom != null && nextAuditThru != null) {
                    // Truncate Dates to Days
                    nextAuditFrom = DateUtils.truncate(nextAuditFrom, Calendar.DATE);
                    nextAuditThru = DateUtils.truncate(nextAuditThru, Calendar.DATE);

                    // The window is inclusive at both ends. With a window of 1 to 10 March, a run
                    // on 1, 5 or 10 March passes, while 28 February or 11 March does not.
                    if ((alertDate.equals(nextAuditFrom) || alertDate.after(nextAuditFrom))
                            && (alertDate.equals(nextAuditThru) || alertDate.before(nextAuditThru)))
                    {
                        // Calendar.getInstance uses the default time zone, the same zone
                        // DateUtils.truncate works in above.
                        Calendar c1 = Calendar.getInstance();
                        Calendar c2 = Calendar.getInstance();

                        c1.setTime(nextAuditFrom);
                        c2.setTime(nextAuditThru);
                        // try to get a random date between 2 dates.
                        Date auditCreateDate = getRandomDate(c1, c2);
                        // Truncate Dates to Days
                        auditCreateDate = DateUtils.truncate(auditCreateDate, Calendar.DATE);

                        // If alert Date is after the generated date then use
                        // the alertDate as the audit creation date
                        if (alertDate.after(auditCreateDate)) {
                            // A random day that has already passed is pulled forward to today.
                            // Take a window of day 1 to day 10 with a run on day 5: a draw on days
                            // 1 to 4 becomes day 5, so the audit is created today, while a draw
                            // after day 5 waits. On day 10 the draw is always earlier and becomes
                            // today, so an eligible row is created at the latest on its last
                            // window day.
                            auditCreateDate = alertDate;
                        }

                        // if system date and audit creation dates are equal then
                        // create an audit Order.
                        if (alertDate.equals(auditCreateDate)) {
                            // create an audit order
                            createAuditOrder(itemId, StringUtils.upperCase("Source"), StringUtils.upperCase("Audit"),
                                    NumberUtils.INTEGER_ONE, auditPlanId, workLocation, workDepartment, workCenter,
                                    null, null, "Auto Created Audit", null, "Automatic",
                                    null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null);
                        }
                    }
                }
            }
        }
    }

    /**
     * This method gets a random Date between two intervals
     * 
     * @param dateFrom
     *            minimum date
     * @param dateThru
     *            max date upto which random date will be generated
     * @return randomly generated date.
     */
    private Date getRandomDate(Calendar dateFrom, Calendar dateThru) {
        // Math.random() lies in [0,1), so the result falls in [from, thru), or is exactly from
        // when both are equal. From 0 ms to 864,000,000 ms (10 days) with a draw of 0.25, the
        // result is 216,000,000 ms, 2.5 days after from. The span is never negative here, because
        // the caller only runs inside a window where from is on or before thru.
        long randomDateLong = (long) (Math.random() * (dateThru.getTimeInMillis() - dateFrom.getTimeInMillis()))
                + dateFrom.getTimeInMillis();
        Calendar randomdate = Calendar.getInstance();
        randomdate.setTimeInMillis(randomDateLong);
        return randomdate.getTime();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.sfsqa.application.IAuditOrder#releaseAudit(java.lang.String)
     */
    public void releaseAudit(String auditId) {
        // Validate if User has Privilege to Release Audit Order
        validator.checkUserPrivilege("AUDIT_RELEASE");

        // check for if responsible user id is assigned or not
        boolean isRespUserAssigned = auditOrderDao.selectIsRespUserIdAssigned(auditId);

        // Release is allowed only once a responsible user is assigned to the audit; otherwise an
        // error is raised.
        if (!isRespUserAssigned) {
            message.raiseError("MFI_3BFA482702DF4005A9ED711DBE87323B");
        }

        // release inspection order
        inspectionOrder.releaseInspectionOrder(auditId);

        // Refreshes the open tool so it shows the released status that releaseInspectionOrder has
        // just written.
        event.refreshTool();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.sfsqa.application.IAuditOrder#assignAuditCoordinator(java.lang.String,
     * java.lang.String)
     */
    public void assignAuditCoordinator(String inspectionOrderId, String auditCoordinatorUserId) {
        // validate if the user has privilege to update Auditee information
        validator.checkUserPrivilege("UPDATE_AUDITEE_INFORMATION");
        // validate mandatory field
        validator.checkMandatoryField("Audit Coordinator Usr ID", auditCoordinatorUserId);

        // The current session user is passed with the new coordinator ID and the order ID. The
        // mandatory-field check above means an empty coordinator ID is reported before this
        // update.
        String userName = ContextUtil.getUsername();
        auditOrderDao.updateCoordinatorUserId(userName, auditCoordinatorUserId, inspectionOrderId);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.sfsqa.application.IAuditOrder#getAuditOrderScope(java.lang.String)
     */
    public Map getAuditOrderScope(String inspectionOrderId) {

        // Starts as an empty map, and the DAO's single-row result replaces it.
        // IncorrectResultSizeDataAccessException, which in Spring also covers
        // EmptyResultDataAccessException, is raised both for zero rows and for more than one.
        Map orderScopeMap = new HashMap();

        try {
            orderScopeMap = auditOrderDao.selectAuditOrderScope(inspectionOrderId);
        } catch (IncorrectResultSizeDataAccessException e) {
            message.raiseError("MFI_519ED24F918D43A2BA52F2A9327EBD62");
        }

        String respLoc = (String) orderScopeMap.get("RESP_LOC");
        String respDept = (String) orderScopeMap.get("RESP_DEPT");
        String respCenter = (String) orderScopeMap.get("RESP_CENTER");
        String supplierName = (String) orderScopeMap.get("SUPPLIER_NAME");
        String supplierCode = (String) orderScopeMap.get("SUPPLIER_CODE");

        String respLocDeptCentSupp = "";

        // A missing supplier code or the literal "N/A" gives an internal scope built from
        // location, department and center. Location "L1", department "D1" and no center gives "
        // Audited Location L1, Audited Dept D1", with a leading space. Supplier name "S" and code
        // "S01" give " Audited Supplier/Location Title S, Audited Supplier/Location S01".
        if (StringUtils.isEmpty(supplierCode) || StringUtils.equals(supplierCode, "N/A")) {
            if (!StringUtils.isEmpty(respLoc)) {
                respLocDeptCentSupp = " Audited Location " + respLoc;
            }
            if (!StringUtils.isEmpty(respDept)) {
                respLocDeptCentSupp = respLocDeptCentSupp + ", " + "Audited Dept " + respDept;
            }
            if (!StringUtils.isEmpty(respCenter)) {
                respLocDeptCentSupp = respLocDeptCentSupp + ", " + "Audited Center " + respCenter;
            }
        } else {
            if (!StringUtils.isEmpty(supplierName)) {
                respLocDeptCentSupp = " Audited Supplier/Location Title " + supplierName;
            }
            if (!StringUtils.isEmpty(supplierCode)) {
                respLocDeptCentSupp = respLocDeptCentSupp + ", " + "Audited Supplier/Location " + supplierCode;
            }
        }

        // Writes the summary back into the map returned by the DAO, so callers get the raw scope
        // columns plus the RESP_LOC_DEPT_CENT_SUPP text in one map.
        orderScopeMap.put("RESP_LOC_DEPT_CENT_SUPP", respLocDeptCentSupp);

        return orderScopeMap;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.sfsqa.application.IAuditOrder#launchAuditorLandingPage(java.lang.String)
     */
    public void launchAuditorLandingPage(String userId) {

        // userId is joined in by string concatenation, so a null ID becomes the text "null" in the
        // command.
        String command = "Extinvoke(DefinableData.AuditorLandingPage(AUDITOR=" + userId
                + ",@InvokeToolmode=VIEWMODES.VIEW))";

        // Queued directly on the current user's context as "EVENT10", stamped with the JVM's
        // current time, rather than going through the injected event service as the other launches
        // do.
        Event e = new Event(new Date(), "EVENT10", command);
        ContextUtil.getUser().getContext().addEvent(e);
    }

    /**
     * @param inspectionOrder
     *            the inspectionOrder to set
     */
    public void setInspectionOrder(IInspectionOrder inspectionOrder) {
        // Each setter below only stores its collaborator, and none checks for null; they are meant
        // to be called while the service is wired, before any business method runs.
        this.inspectionOrder = inspectionOrder;
    }

    /**
     * @param message
     *            the message to set
     */
    public void setMessage(IMessage message) {
        this.message = message;
    }

    /**
     * @param validator
     *            the validator to set
     */
    public void setValidator(IValidator validator) {
        this.validator = validator;
    }

    /**
     * @param event
     *            the event to set
     */
    public void setEvent(IEvent event) {
        this.event = event;
    }

    /**
     * @param dateUtils
     *            the dateUtils to set
     */
    public void setDateUtils(IDateUtils dateUtils) {
        this.dateUtils = dateUtils;
    }

    /**
     * @param auditOrderDao
     *            the auditOrderDao to set
     */
    public void setAuditOrderDao(IAuditOrderDao auditOrderDao) {
        this.auditOrderDao = auditOrderDao;
    }

    /**
     * @param ca
     *            the ca to set
     */
    public void setCa(ICa ca) {
        this.ca = ca;
    }

    /**
     * @param parameters
     *            the parameters to set
     */
    public void setParameters(IParameters parameters) {
        this.parameters = parameters;
    }

    /**
     * @param itemDao
     *            the itemDao to set
     */
    public void setItemDao(IItemDao itemDao) {
        this.itemDao = itemDao;
    }

    /**
     * @param wrapUtils
     *            the wrapUtils to set
     */
    public void setWrapUtils(IWrapUtils wrapUtils) {
        this.wrapUtils = wrapUtils;
    }

    /**
     * @param orderDao
     *            the orderDao to set
     */
    public void setOrderDao(IOrderDao orderDao) {
        this.orderDao = orderDao;
    }

}
