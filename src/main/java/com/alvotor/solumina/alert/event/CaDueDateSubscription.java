/*
 * Sends reminders for corrective action work that falls due near the checked window. checkEvent
 * loads tasks of the subscribed status due in a widened window and drops those whose assignee or
 * queue type differ from the conditions. It then finds each task's parent CAs and runs them
 * through four filters in order: affected parts, customers, suppliers and work locations. Each
 * filter also writes a readable list into the mail parameters. Only a CA that passes all four gets
 * its id, type, title and status added before logAlert queues the message, and matchCondition lets
 * an empty condition stand for any value.
 */
package com.alvotor.solumina.alert.event;

import com.alvotor.solumina.alert.AlertNameDef;
import com.alvotor.solumina.alert.AlertService;
import com.alvotor.solumina.sffnd.domain.CaActionItemTask;
import com.alvotor.solumina.sffnd.domain.CaTask;
import com.alvotor.solumina.sffnd.domain.Task;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfqa.domain.CaAffectedCustomers;
import com.alvotor.solumina.sfqa.domain.CaAffectedSuppliers;
import com.alvotor.solumina.sfqa.domain.CaAffectedWorkLdcId;
import com.alvotor.solumina.sfqa.domain.CaDesc;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 *
 * CA due date reminder subscription.
 *
 */
public class CaDueDateSubscription extends DayEventSubscription {

    public static final String EVENT_TYPE = "CA Due Date Reminder";

    /**
     * Condition names read from the column values; PART_NO, CUSTOMER_ID, SUPPLIER and WORK_LOC
     * also name the lists put into the mail parameters.
     */
    public static final String PART_NO = "PART_NO";
    public static final String PART_CHG = "PART_CHG";
    public static final String CUSTOMER_ID = "CUSTOMER_ID";
    public static final String SUPPLIER = "SUPPLIER";
    public static final String WORK_LOC = "WORK_LOC";
    public static final String WORK_DEPT = "WORK_DEPT";
    public static final String WORK_CENTER = "WORK_CENTER";
    /**
     * The condition key is ASSIGNED_TO_USERID, which differs from the constant's own name.
     */
    public static final String ASSIGNED_USERID = "ASSIGNED_TO_USERID";
    public static final String QUEUE_TYPE = "QUEUE_TYPE";

    /**
     * Creates the subscription.
     *
     * @param svc Alertservice.
     * @param sub Event subscription.
     * @throws SQLException if a database error occurred.
     */
    public CaDueDateSubscription(AlertService svc, AlertNameDef sub) throws SQLException {
        super(svc, sub);
    }

    /**
     * Checks the CA tasks due in the given range against the subscription's
     * condition values (assigned user, queue type, affected parts, customers,
     * suppliers and work locations) and logs an alert for each matching CA.
     *
     * @param fromDate From Date.
     * @param toDate To Date.
     */
    public void checkEvent(Date fromDate, Date toDate) {
        // The window is widened by days on each side, and 24L keeps the product in long arithmetic
        // so large day counts cannot overflow int; for days = 2 the shift is 172,800,000 ms.
        Date checkFrom = new Date(fromDate.getTime() - days * 24L * 60 * 60 * 1000);
        Date checkTo = new Date(toDate.getTime() + days * 24L * 60 * 60 * 1000);
        // STATUS comes from a condition default or the subscription's stored value; without it, no
        // tasks are checked at all.
        String status = (String) this.getColumnValues().get("STATUS");
        String caId = ""; // CA ID
        if (status == null) {
            return;
        }
        // Test the CA tasks and their CA action item tasks.
        List tasks = CaUtils.selectCaByDueDate(getDao(), status, checkFrom, checkTo);
        int sz = tasks.size();
        Map conditionValueMap = this.getColumnValues();
        for (int i = 0; i < sz; i++) {
            Task t = (Task) tasks.get(i);

            // ALERT_CONDITION_VALUES vs. TASK
            if (conditionValueMap.containsKey(ASSIGNED_USERID)) {
                String assigneeUser = t.getAssignedToUserid();
                String conditionUser = (String) conditionValueMap.get(ASSIGNED_USERID);
                if (! StringUtils.equals(assigneeUser, conditionUser) && StringUtils.isNotEmpty(conditionUser)) {
                   continue;
                }
            }
            // The queue type follows the same rule: an empty condition matches any queue.
            if (conditionValueMap.containsKey(QUEUE_TYPE)) {
                String taskQueueType = t.getQueueType();
                String conditionQueueType = (String) conditionValueMap.get(QUEUE_TYPE);
                if (! StringUtils.equals(taskQueueType, conditionQueueType)
                                                      && StringUtils.isNotEmpty(conditionQueueType)) {
                   continue;
                }
            }

            // ADD ALERTs for CA TASK and CA ACTION ITEM TASKS
            boolean isCaActionItemTask  = StringUtils.equals("CA_ACTION_ITEM", t.getTaskType());
            // Parameters are loaded once per task and shared by all of its parent CAs, so values
            // put for one CA stay in the map for the next.
            Map mailParams = CaUtils.loadParameters(getDao(), t);
            // Get the parent CA and test PART, CustomerId, AffectedSupplier
            List caTasks ;
            // Action item tasks and CA tasks reach their CA through different lookups, so the
            // parent list depends on the task type.
            if (isCaActionItemTask) {
                caTasks = CaUtils.selectCaIdFromActionTask(getDao(), t.getTaskId());
            } else {
                caTasks = CaUtils.selectCaIdFromCaTask(getDao(), t.getTaskId());
            }
            // Each parent CA is filtered on its own and can raise its own alert.
            for (int caTaskIndex = 0; caTaskIndex < caTasks.size(); caTaskIndex++) {
                // Obtain CA or CA action item task
                if (isCaActionItemTask) {
                    CaActionItemTask actionTask = (CaActionItemTask) caTasks.get(caTaskIndex);
                    caId = actionTask.getId().getCaId();
                } else {
                    CaTask caTask = (CaTask) caTasks.get(caTaskIndex);
                    caId = caTask.getId().getCaId();
                }
                // ALERT_CONDITION_VALUES vs. CA_AFFECTED_ITEMS
                List affactedItemList = CaUtils.selectAffactedItems(getDao(), caId);
                // Collects the part list for the mail; because the loop stops at the first match,
                // with a part filter set it lists items only up to the matching one.
                StringBuffer paramValue = new StringBuffer();
                boolean matchFound = false;
                boolean compareFlag = false;
                String conditionPart = "";
                String conditionPartChg = "";
                if (conditionValueMap.containsKey(PART_NO)) {
                    conditionPart = (String) conditionValueMap.get(PART_NO);
                }
                if (conditionValueMap.containsKey(PART_CHG)) {
                    conditionPartChg = (String) conditionValueMap.get(PART_CHG);
                }
                // The filter is active when either key is present, even with an empty value; an
                // empty value then matches any item, but a CA with no affected items fails.
                if (conditionValueMap.containsKey(PART_NO) || conditionValueMap.containsKey(PART_CHG)) {
                    compareFlag = true;
                }
                for (int index = 0; index < affactedItemList.size() && !matchFound; index++) {
                    ItemDescMasterAll itemDesc = (ItemDescMasterAll) affactedItemList.get(index);
                    // Each part is written as number, change and an HTML line break.
                    paramValue.append(itemDesc.getPartNo() + ", " + itemDesc.getPartChg() + "<br />");
                    if (compareFlag) {
                        if (matchCondition(conditionPart, itemDesc.getPartNo())
                            && matchCondition(conditionPartChg, itemDesc.getPartChg())) {
                            matchFound = true;
                        }
                    }
                }
                // Without a part condition, every affected item is listed and the CA passes.
                if (matchFound || ! compareFlag) {  // filter not applied or successful
                    mailParams.put(PART_NO, paramValue.toString());
                    // ALERT_CONDITION_VALUES vs. CA_AFFECTED_CUSTOMERS
                    List affactedCustomerList = CaUtils.selectAffactedCustomers(getDao(), caId);
                    paramValue = new StringBuffer();
                    matchFound = false;
                    compareFlag = false;
                    String conditionCustomer = "";
                    // The customer filter is an exact match on customer id; unlike matchCondition,
                    // an empty value here matches only an empty id.
                    if (conditionValueMap.containsKey(CUSTOMER_ID)) {
                        conditionCustomer = (String) conditionValueMap.get(CUSTOMER_ID);
                        compareFlag = true;
                    }
                    for (int index = 0; index < affactedCustomerList.size() && !matchFound; index++) {
                        CaAffectedCustomers customer = (CaAffectedCustomers) affactedCustomerList.get(index);
                        paramValue.append(customer.getId().getCustId() + ", ");
                        if (compareFlag) {
                            if (StringUtils.equals(conditionCustomer, customer.getId().getCustId())) {
                                matchFound = true;
                            }
                        }
                    }
                    if (! compareFlag || matchFound) {
                        // Removes the comma of the final separator: "C1, C2, " becomes "C1, C2 ".
                        if (paramValue.length() > 2) {
                            paramValue.deleteCharAt(paramValue.length() - 2);
                        }
                        mailParams.put(CUSTOMER_ID, paramValue.toString());
                        // ALERT_CONDITION_VALUES vs. CA_AFFECTED_SUPPLIER
                        List affactedSupplierList = CaUtils.selectAffactedSuppliers(getDao(), caId);
                        matchFound = false;
                        compareFlag = false;
                        paramValue = new StringBuffer();
                        String conditionSupplier = "";
                        // The supplier filter works like the customer filter and compares supplier
                        // codes exactly.
                        if (conditionValueMap.containsKey(SUPPLIER)) {
                            conditionSupplier = (String) conditionValueMap.get(SUPPLIER);
                            compareFlag = true;
                        }
                        for (int index = 0; index < affactedSupplierList.size() && !matchFound; index++) {
                            CaAffectedSuppliers supplier = (CaAffectedSuppliers) affactedSupplierList.get(index);
                            paramValue.append(supplier.getId().getSupplierCode() + ", ");
                            if (compareFlag) {
                                if (StringUtils.equals(conditionSupplier,
                                           supplier.getId().getSupplierCode())) {
                                    matchFound = true;
                                }
                            }
                        }
                        if (! compareFlag || matchFound) {
                            if (paramValue.length() > 2) {
                                paramValue.deleteCharAt(paramValue.length() - 2);
                            }
                            mailParams.put(SUPPLIER, paramValue.toString());

                            // ALERT_CONDITION_VALUES vs. affected work locations
                            List affactedLOCList = CaUtils.selectAffactedWorkLocations(getDao(), caId);
                            paramValue = new StringBuffer();
                            matchFound = false;
                            compareFlag = false;
                            String conditionLocation = "";
                            String conditionDepartment = "";
                            String conditionCenter = "";
                            if (conditionValueMap.containsKey(WORK_LOC)) {
                                conditionLocation = (String) conditionValueMap.get(WORK_LOC);
                            }
                            if (conditionValueMap.containsKey(WORK_DEPT)) {
                                conditionDepartment = (String) conditionValueMap.get(WORK_DEPT);
                            }
                            if (conditionValueMap.containsKey(WORK_CENTER)) {
                                conditionCenter = (String) conditionValueMap.get(WORK_CENTER);
                            }
                            // Location, department and center must all satisfy matchCondition on
                            // the same affected row; a key that is absent stays empty and matches
                            // anything.
                            if (conditionValueMap.containsKey(WORK_LOC)
                                  || conditionValueMap.containsKey(WORK_DEPT)
                                  || conditionValueMap.containsKey(WORK_CENTER)) {
                                compareFlag = true;
                            }
                            for (int index = 0; index < affactedLOCList.size() && !matchFound; index++) {
                                CaAffectedWorkLdcId workLDC = (CaAffectedWorkLdcId) affactedLOCList.get(index);
                                // Each row is written as location, department and center, followed
                                // by an HTML line break.
                                paramValue.append(workLDC.getLocationId() + ", "
                                                     + workLDC.getDepartmentId() + ", "
                                                     + workLDC.getCenterId() + "<br />");
                                if (compareFlag) {
                                    if (matchCondition(conditionLocation, workLDC.getLocationId())
                                        && matchCondition(conditionDepartment, workLDC.getDepartmentId())
                                        && matchCondition(conditionCenter, workLDC.getCenterId())) {
                                        matchFound = true;
                                    }
                                }
                            }
                            if (! compareFlag || matchFound) {
                                mailParams.put(WORK_LOC, paramValue.toString());
                                // ALERT Conditions Met.
                                CaDesc caDesc = (CaDesc)getDao().get(CaDesc.class, caId);
                                // The CA record is read only after every filter has passed, and
                                // its fields become the CA_* template parameters.
                                mailParams.put("CA_ID", caId);
                                mailParams.put("CA_TYPE", caDesc.getDocTypeDef().getTaskType());
                                mailParams.put("CA_TITLE", caDesc.getCaTitle());
                                mailParams.put("CA_STATUS", caDesc.getCaStatus());
                                // logAlert also copies the subscription properties into
                                // mailParams, and these carry on to later CAs of the same task.
                                logAlert(mailParams);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Test if a condition value is satisfied. When condition is '' means any value, Test OK.
     *
     * @param value Value to test.
     * @param condition the condition, '' means any value.
     * @return True when the condition is satisfied.
     */
    public static boolean matchCondition(String condition, String value) {
        // An empty condition accepts any value, null included; a null condition matches only a
        // null value, because StringUtils.equals treats two nulls as equal.
        boolean result = false;
        if (StringUtils.equals("", condition)) {  // When no condition value is specified, all OK
            result = true;
        } else if (StringUtils.equals(condition, value)) {
            result = true;
        }
        return result;
    }
}
