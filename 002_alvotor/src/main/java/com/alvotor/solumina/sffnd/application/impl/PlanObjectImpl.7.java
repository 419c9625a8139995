package com.alvotor.solumina.sffnd.application.impl;
import com.alvotor.solumina.sffnd.application.IPlanObject;
import com.alvotor.solumina.sffnd.dao.IPlanObjectDao;
import com.alvotor.solumina.sfwid.dao.IOfdDao;
import com.alvotor.solumina.type.impl.DataCollection;
import com.alvotor.solumina.type.impl.Formula;
import com.alvotor.solumina.type.impl.FormulaVariable;
import com.alvotor.solumina.type.impl.Node;
import com.alvotor.solumina.type.impl.NodeLink;
import com.alvotor.solumina.type.impl.Operation;
import com.alvotor.solumina.type.impl.OperationText;
import com.alvotor.solumina.type.impl.PlanType;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.math.NumberUtils;

// Converts query result rows into lists of domain objects (data collections, formulas, variables,
// node links, nodes, operations and operation texts). In the row converters, type 1 means order
// rows (which carry ALT_ID) and type 2 means plan rows.
public class PlanObjectImpl implements IPlanObject {

    private IPlanObjectDao planObjectDao;
    private IOfdDao ofdDao;
    /**
     * Builds one DataCollection per row, keeping the order of the iterator; no rows give an empty
     * list. Each column is cast to the type shown, so a column returned with another Java type
     * throws a ClassCastException. A column that is absent from the row becomes null.
     */
    private List getOrderDataCollections(Iterator iterator, int type){
        ArrayList retVal = new ArrayList();
        Map rec;

        while(iterator.hasNext()) {
            rec = (Map) iterator.next();

            retVal.add(new DataCollection(
                    (Number)rec.get("OPER_KEY"),
                    (Number)rec.get("STEP_KEY"),
                    (Number)rec.get("REAL_STEP_KEY"),
                    (Number)rec.get("STEP_UPDT_NO"),
                    (String)rec.get("DAT_COL_ID"),
                    (String)rec.get("UPPER_LIMIT"),
                    (String)rec.get("LOWER_LIMIT"),
                    (String)rec.get("TARGET_VALUE"),
                    (String)rec.get("DAT_COL_TYPE"),
                    (String)rec.get("DAT_COL_CERT"),
                    (String)rec.get("DAT_COL_TITLE"),
                    (String)rec.get("DAT_COL_UOM"),
                    (type == 1) ? (String)rec.get("ALT_ID") : null,
                    (String)rec.get("REF_ID"),
                    (Number)rec.get("DISPLAY_LINE_NO"),
                    (String)rec.get("ORIENTATION_FLAG"),
                    (String)rec.get("CROSS_ORDER_FLAG"),
                    (String)rec.get("OPTIONAL_FLAG"),
                    (String)rec.get("BLOCK_ID"),
                    (String)rec.get("VARIABLE_NAME"),
                    (String)rec.get("VISIBILITY"),
                    (Number)rec.get("NUM_DECIMAL_DIGITS"),
                    (String)rec.get("CALC_DC_FLAG"),
                    (String)rec.get("UCF_OPER_DC_VCH1"),
                    (String)rec.get("UCF_OPER_DC_VCH2"),
                    (String)rec.get("UCF_OPER_DC_VCH3"),
                    (String)rec.get("UCF_OPER_DC_VCH4"),
                    (String)rec.get("UCF_OPER_DC_VCH5"),
                    (String)rec.get("UCF_OPER_DC_VCH6"),
                    (String)rec.get("UCF_OPER_DC_VCH7"),
                    (String)rec.get("UCF_OPER_DC_VCH8"),
                    (String)rec.get("UCF_OPER_DC_VCH9"),
                    (String)rec.get("UCF_OPER_DC_VCH10"),
                    (String)rec.get("UCF_OPER_DC_VCH11"),
                    (String)rec.get("UCF_OPER_DC_VCH12"),
                    (String)rec.get("UCF_OPER_DC_VCH13"),
                    (String)rec.get("UCF_OPER_DC_VCH14"),
                    (String)rec.get("UCF_OPER_DC_VCH15"),
                    (Number)rec.get("UCF_OPER_DC_NUM1"),
                    (Number)rec.get("UCF_OPER_DC_NUM2"),
                    (Number)rec.get("UCF_OPER_DC_NUM3"),
                    (Number)rec.get("UCF_OPER_DC_NUM4"),
                    (Number)rec.get("UCF_OPER_DC_NUM5"),
                    (Date)rec.get("UCF_OPER_DC_DATE1"),
                    (Date)rec.get("UCF_OPER_DC_DATE2"),
                    (Date)rec.get("UCF_OPER_DC_DATE3"),
                    (Date)rec.get("UCF_OPER_DC_DATE4"),
                    (Date)rec.get("UCF_OPER_DC_DATE5"),
                    (String)rec.get("UCF_OPER_DC_FLAG1"),
                    (String)rec.get("UCF_OPER_DC_FLAG2"),
                    (String)rec.get("UCF_OPER_DC_FLAG3"),
                    (String)rec.get("UCF_OPER_DC_FLAG4"),
                    (String)rec.get("UCF_OPER_DC_FLAG5"),
                    (String)rec.get("UCF_OPER_DC_VCH255_1"),
                    (String)rec.get("UCF_OPER_DC_VCH255_2"),
                    (String)rec.get("UCF_OPER_DC_VCH255_3"),
                    (String)rec.get("UCF_OPER_DC_VCH4000_1"),
                    (String)rec.get("UCF_OPER_DC_VCH4000_2"),
                    (String)rec.get("SLIDE_EMBEDDED_REF_ID"),
                    (String)rec.get("SLIDE_ID"),
            		(String)rec.get("AUDIT_FLAG"),
            		(String)rec.get("STD_DATCOL_ID"),
            		(String)rec.get("RESULT_ID"),
            		(String)rec.get("TEMPLATE_FILE_ID")
                    ));
        }

        return retVal;
    }

    private List getDataCollections(String orderId) {
        Iterator iterator = this.planObjectDao.selectDataCollections(orderId).iterator();

        // Order data collections are converted as type 1, so ALT_ID is kept.
        return getOrderDataCollections(iterator, 1);
    }

    private List getDataCollections(String planId, Number planVersion, Number planRevision, Number planAlterations) {
        Iterator iterator = this.planObjectDao.selectDataCollections(planId, planVersion, planRevision, planAlterations)
                .iterator();

        return getDataCollections(iterator, 2);
    }

    /**
     * Converts the given data collection rows of a standard operation into data collections.
     * @param dcs data collection rows
     * @return list of data collections
     */
    private List getStdOperDataCollections(List dcs) {
    	// Standard operation rows are converted the same way as plan rows, with type 2, so ALT_ID
    	// is dropped.
    	Iterator iterator = dcs.iterator();
        return getDataCollections(iterator, 2);
    }

    /**
     * Builds one Formula per row, in iterator order. An empty iterator gives an empty list.
     */
    private List getFormulas(Iterator iterator, int type){
        ArrayList retVal = new ArrayList();
        Map rec;

        while(iterator.hasNext()) {
            rec = (Map) iterator.next();

            retVal.add(new Formula(
                    (Number)rec.get("OPER_KEY"),
                    (Number)rec.get("STEP_KEY"),
                    (Number)rec.get("REAL_STEP_KEY"),
                    (Number)rec.get("STEP_UPDT_NO"),
                    (String)rec.get("DAT_COL_ID"),
                    (String)rec.get("USE_RANGE"),
                    (Number)rec.get("EXECUTION_ORDER"),
                    (String)rec.get("FORMULA"),
                    (String)rec.get("EXTERNAL_FLAG"),
                    (type == 1) ? (String)rec.get("ALT_ID") : null
                    ));
        }
        return retVal;
    }

    private List getFormulas(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operKey, Number stepKey, String dataCollectionId){
        Iterator iterator = this.planObjectDao.selectFormulas(planId, planVersion, planRevision, planAlterations, operKey, stepKey, dataCollectionId)
                .iterator();

        return getFormulas(iterator, 2);
    }

    private List getFormulas(String orderId, Number operKey, Number stepKey, String dataCollectionId){
        Iterator iterator = this.planObjectDao.selectFormulas(orderId, operKey, stepKey, dataCollectionId).iterator();

        return getFormulas(iterator, 1);
    }

    /**
     * Builds one FormulaVariable per row, in iterator order. Unlike DataCollection and Formula,
     * REAL_STEP_KEY is not read here.
     */
    private List getFormulaVariables(Iterator iterator, int type){
        ArrayList retVal = new ArrayList();
        Map rec;

        while(iterator.hasNext()) {
            rec = (Map) iterator.next();

            retVal.add(new FormulaVariable(
                    (Number)rec.get("OPER_KEY"),
                    (Number)rec.get("STEP_KEY"),
                    (Number)rec.get("STEP_UPDT_NO"),
                    (String)rec.get("DAT_COL_ID"),
                    (String)rec.get("USE_RANGE"),
                    (Number)rec.get("EXECUTION_ORDER"),
                    (String)rec.get("VARIABLE_NAME"),
                    (String)rec.get("VISIBILITY"),
                    (String)rec.get("TEST_VALUE"),
                    (type == 1) ? (String)rec.get("ALT_ID") : null,
                    (String)rec.get("CONSTANT_FLAG"),
                    (String)rec.get("VARIABLE_DESC"),
                    (String)rec.get("VAR_VALUE"),
                    (Number)rec.get("NUM_DECIMAL_DIGITS"),
                    (String)rec.get("FORMAT")
                    ));
        }

        return retVal;
    }

    private List getFormulaVariables(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operKey, Number stepKey, String dataCollectionId, String useRange, Number executionOrder){
        Iterator iterator = this.planObjectDao.selectFormulaVariables(planId, planVersion, planRevision, planAlterations, operKey, stepKey,
                dataCollectionId, useRange, executionOrder).iterator();

        return getFormulaVariables(iterator, 2);
    }

    private List getFormulaVariables(String orderId, Number operKey, Number stepKey, String dataCollectionId, String useRange, Number executionOrder){
        Iterator iterator = this.planObjectDao.selectFormulaVariables(orderId, operKey, stepKey, dataCollectionId, useRange, executionOrder)
                .iterator();

        return getFormulaVariables(iterator, 1);
    }

    /**
     * Builds one NodeLink per row. Predecessor and successor are given by both grid row/column and
     * node id, copied as they are without checks.
     */
    private List getNodeLinks(Iterator iterator, int type){
        ArrayList retVal = new ArrayList();
        Map rec;

        while(iterator.hasNext()) {
            rec = (Map) iterator.next();

            retVal.add(new NodeLink(
                    (String)rec.get("LINK_ID"),
                    (String)rec.get("LINK_TYPE"),
                    (Number)rec.get("PRED_NODE_ROW"),
                    (Number)rec.get("PRED_NODE_COLUMN"),
                    (Number)rec.get("SUCC_NODE_ROW"),
                    (Number)rec.get("SUCC_NODE_COLUMN"),
                    (String)rec.get("PRED_NODE_ID"),
                    (String)rec.get("SUCC_NODE_ID"),
                    (String)rec.get("LINK_TITLE"),
                    (type == 1) ? (String)rec.get("ALT_ID") : null
                    ));
        }

        return retVal;
    }

    private List getNodeLinks(String orderId){
        Iterator iterator = this.planObjectDao.selectNodeLinks(orderId).iterator();

        return getNodeLinks(iterator, 1);
    }

    private List getNodeLinks(String planId, Number planVersion, Number planRevision, Number planAlterations){
        Iterator iterator = this.planObjectDao.selectNodeLinks(planId, planVersion, planRevision, planAlterations)
                .iterator();

        return getNodeLinks(iterator, 2);
    }

    /**
     * Builds one Node per row, in iterator order. Only order rows (type 1) contribute ALT_ID.
     */
    private List getNodes(Iterator iterator, int type){
        ArrayList retVal = new ArrayList();
        Map rec;

        while(iterator.hasNext()) {
            rec = (Map) iterator.next();

            retVal.add(new Node(
                    (String)rec.get("NODE_ID"),
                    (String)rec.get("NODE_TYPE"),
                    (String)rec.get("NODE_NO"),
                    (Number)rec.get("NODE_ROW"),
                    (Number)rec.get("NODE_COLUMN"),
                    (Number)rec.get("OPER_KEY"),
                    (String)rec.get("NODE_TITLE"),
                    (String)rec.get("NODE_DESC"),
                    (type == 1) ? (String)rec.get("ALT_ID") : null,
                    (String)rec.get("RETURN_TO_OPER_NO"),
                    (Number)rec.get("RETURN_TO_OPER_KEY"),
                    (String)rec.get("DECISION_TYPE")
                    ));
        }

        return retVal;
    }

    private List getNodes(String orderId){
        // Order nodes come from ofdDao.selectOperationCopyPaste, while plan nodes come from
        // planObjectDao. Both row shapes must supply the columns read by getNodes.
        Iterator iterator = this.ofdDao.selectOperationCopyPaste(orderId).iterator();

        return getNodes(iterator, 1);
    }

    private List getNodes(String planId, Number planVersion, Number planRevision, Number planAlterations){
        Iterator iterator = this.planObjectDao.selectNodes(planId, planVersion, planRevision, planAlterations)
                .iterator();

        return getNodes(iterator, 2);
    }

    /**
     * Find the matching operation using operKey, plan. If found, it is stored in operation[0].
     * @param plan - Current plan being expanded
     * @param operKey - Operation numeric id being searched for in the plan.
     * @param operation - Holder that receives the found operation
     * @return true if a matching operation was found
     */
    private boolean getOperation(PlanType plan, Number operKey, Operation[] operation) {
    	// Operations are scanned in list order and the first one whose key matches wins. Later
    	// operations with the same key are ignored.
    	Iterator operations = plan.getOperations().iterator();

    	// Check operations in plan for first possible matching operations (Could be multiples).
    	boolean keepGoing = true;
        while (operations.hasNext() && keepGoing) {
        	Operation op = (Operation) operations.next();
    		// equalIntegers is the match test, so operKey is matched the way that method defines
    		// it.
    		if( equalIntegers(op.getOperKey(), operKey) ) {
    			// operation[0] is written only on a match. When nothing matches, the slot keeps
    			// whatever the caller put there, so callers should rely on the boolean result.
    			operation[0] = op;
    			keepGoing = false;
    		}
        }

        // keepGoing is false only after a match, so its negation tells whether operation[0] was
        // set.
        return !keepGoing;
    }

    /**
     * Builds one Operation per row. Column casts must match the row types, or a ClassCastException
     * is thrown.
     */
    private List getOperations(Iterator iterator, int type) {
        ArrayList retVal = new ArrayList();
        Map rec;

        while (iterator.hasNext()) {
            rec = (Map) iterator.next();

            retVal.add(new Operation((Number)rec.get("OPER_KEY"), (Number)rec.get("OPER_UPDT_NO"), (String)rec.get("OPER_NO"),
                    (Number)rec.get("SCHED_MACHINE_HOURS_PER_UNIT"), (Number)rec.get("SCHED_UNITS_PER_RUN"), (Number)rec.get("SCHED_MACHINE_HOURS_SETUP"),
                    (String)rec.get("SCHED_ENG_STD_FLAG"), (Number)rec.get("OCCUR_RATE"), (String)rec.get("OSP_FLAG"),
                    (Number)rec.get("OSP_COST_PER_UNIT"), (Number)rec.get("OSP_DAYS"), (String)rec.get("AUTO_COMPLETE_FLAG"),
                    (Number)rec.get("SCHED_MOVE_HOURS"), (String)rec.get("AUTO_START_FLAG"), (String)rec.get("OPER_TYPE"),
                    (String)rec.get("OPER_OPT_FLAG"), (String)rec.get((type == 1) ? "TITLE" : "OPER_TITLE"), (Number)rec.get("SCHED_LABOR_HOURS_SETUP"),
                    (Number)rec.get("SCHED_DUR_HOURS_SETUP"), (Number)rec.get("SCHED_LABOR_HOURS_INSPECT"), (Number)rec.get("SCHED_DUR_HOURS_INSPECT"),
                    (Number)rec.get("SCHED_LABOR_HOURS_PER_UNIT"), (Number)rec.get("SCHED_DUR_HOURS_PER_UNIT"), (Number)rec.get("SCHED_CREW_QTY_SETUP"),
                    (Number)rec.get("SCHED_CREW_QTY"), (String)rec.get("SCHED_SETUP_TYPE"), (String)rec.get("SUPPLIER_CODE"),
                    (String)rec.get("UCF_PLAN_OPER_VCH1"), (String)rec.get("UCF_PLAN_OPER_VCH2"), (String)rec.get("UCF_PLAN_OPER_VCH3"),
                    (String)rec.get("UCF_PLAN_OPER_VCH4"), (String)rec.get("UCF_PLAN_OPER_VCH5"), (String)rec.get("UCF_PLAN_OPER_FLAG1"),
                    (String)rec.get("UCF_PLAN_OPER_FLAG2"), (Number)rec.get("UCF_PLAN_OPER_NUM1"), (Number)rec.get("UCF_PLAN_OPER_NUM2"),
                    (type == 1) ? (String)rec.get("ALT_ID") : null, (String)rec.get("STDOPER_OBJECT_ID"), (String)rec.get("TEST_TYPE"),
                    (String)rec.get("PLND_MACHINE_NO"), (String)rec.get("UCF_PLAN_OPER_VCH6"), (String)rec.get("UCF_PLAN_OPER_VCH7"),
                    (String)rec.get("UCF_PLAN_OPER_VCH8"), (String)rec.get("UCF_PLAN_OPER_VCH9"), (String)rec.get("UCF_PLAN_OPER_VCH10"),
                    (String)rec.get("UCF_PLAN_OPER_VCH11"), (String)rec.get("UCF_PLAN_OPER_VCH12"), (String)rec.get("UCF_PLAN_OPER_VCH13"),
                    (String)rec.get("UCF_PLAN_OPER_VCH14"), (String)rec.get("UCF_PLAN_OPER_VCH15"), (Number)rec.get("UCF_PLAN_OPER_NUM3"),
                    (Number)rec.get("UCF_PLAN_OPER_NUM4"), (Number)rec.get("UCF_PLAN_OPER_NUM5"), (Date)rec.get("UCF_PLAN_OPER_DATE1"),
                    (Date)rec.get("UCF_PLAN_OPER_DATE2"), (Date)rec.get("UCF_PLAN_OPER_DATE3"), (Date)rec.get("UCF_PLAN_OPER_DATE4"),
                    (Date)rec.get("UCF_PLAN_OPER_DATE5"), (String)rec.get("UCF_PLAN_OPER_FLAG3"), (String)rec.get("UCF_PLAN_OPER_FLAG4"),
                    (String)rec.get("UCF_PLAN_OPER_FLAG5"), (String)rec.get("UCF_PLAN_OPER_VCH255_1"), (String)rec.get("UCF_PLAN_OPER_VCH255_2"),
                    (String)rec.get("UCF_PLAN_OPER_VCH255_3"), (String)rec.get("UCF_PLAN_OPER_VCH4000_1"), (String)rec.get("UCF_PLAN_OPER_VCH4000_2"),
                    (String)rec.get("SEQ_STEPS_FLAG"), (String)rec.get("OPER_CHANGE_LEVEL"), (String)rec.get("UNIT_PROCESSING"),
                    (Number)rec.get("UNITS_PER_CYCLE"), (String)rec.get("AUTO_CYCLE_FLAG"), (String)rec.get("PRINT_LABEL"),
                    (Number)rec.get("NUMBER_OF_LABELS"), (String)rec.get("REPORT_ID"), (String)rec.get("RECONCILE_SCRAP"),
                    (String)rec.get("ORIENTATION_FLAG"), (String)rec.get("CROSS_ORDER_FLAG"), (String)rec.get("MUST_ISSUE_PARTS_FLAG"),
                    (Number)rec.get("EXE_ORDER"), (String)rec.get("ASGND_LOCATION_ID"), (String)rec.get("ASGND_DEPARTMENT_ID"),
                    (String)rec.get("ASGND_CENTER_ID"), (Number)rec.get("STEP_KEY"), (Number)rec.get("STEP_UPDT_NO"),

                    (String)rec.get("UCF_ORDER_OPER_VCH1"), (String)rec.get("UCF_ORDER_OPER_VCH2"), (String)rec.get("UCF_ORDER_OPER_VCH3"),
                    (String)rec.get("UCF_ORDER_OPER_VCH4"), (String)rec.get("UCF_ORDER_OPER_VCH5"), (String)rec.get("UCF_ORDER_OPER_VCH6"),
                    (String)rec.get("UCF_ORDER_OPER_VCH7"), (String)rec.get("UCF_ORDER_OPER_VCH8"), (String)rec.get("UCF_ORDER_OPER_VCH9"),
                    (String)rec.get("UCF_ORDER_OPER_VCH10"), (String)rec.get("UCF_ORDER_OPER_VCH11"), (String)rec.get("UCF_ORDER_OPER_VCH12"),
                    (String)rec.get("UCF_ORDER_OPER_VCH13"), (String)rec.get("UCF_ORDER_OPER_VCH14"), (String)rec.get("UCF_ORDER_OPER_VCH15"),
                    (Number)rec.get("UCF_ORDER_OPER_NUM1"), (Number)rec.get("UCF_ORDER_OPER_NUM2"), (Number)rec.get("UCF_ORDER_OPER_NUM3"),
                    (Number)rec.get("UCF_ORDER_OPER_NUM4"), (Number)rec.get("UCF_ORDER_OPER_NUM5"), (Date)rec.get("UCF_ORDER_OPER_DATE1"),
                    (Date)rec.get("UCF_ORDER_OPER_DATE2"), (Date)rec.get("UCF_ORDER_OPER_DATE3"), (Date)rec.get("UCF_ORDER_OPER_DATE4"),
                    (Date)rec.get("UCF_ORDER_OPER_DATE5"), (String)rec.get("UCF_ORDER_OPER_FLAG1"), (String)rec.get("UCF_ORDER_OPER_FLAG2"),
                    (String)rec.get("UCF_ORDER_OPER_FLAG3"), (String)rec.get("UCF_ORDER_OPER_FLAG4"), (String)rec.get("UCF_ORDER_OPER_FLAG5"),
                    (String)rec.get("UCF_ORDER_OPER_VCH255_1"), (String)rec.get("UCF_ORDER_OPER_VCH255_2"), (String)rec.get("UCF_ORDER_OPER_VCH255_3"),
                    (String)rec.get("UCF_ORDER_OPER_VCH4000_1"), (String)rec.get("UCF_ORDER_OPER_VCH4000_2")
                    ));
        }

        return retVal;
    }

    private List getOperations(String orderId){
        // NumberUtils.INTEGER_MINUS_ONE is passed as the second selector for order operations.
        Iterator iterator = this.planObjectDao.selectOperations(orderId, NumberUtils.INTEGER_MINUS_ONE).iterator();

        return getOperations(iterator, 1);
    }

    private List getOperations(String planId, Number planVersion, Number planRevision, Number planAlterations){
        Iterator iterator = this.planObjectDao.selectOperations(planId, planVersion, planRevision, planAlterations)
                .iterator();

        return getOperations(iterator, 2);
    }

    /**
     * Builds one OperationText per row. TEXT is passed through unchanged, and null stays null.
     */
    private List getOperationTexts(Iterator iterator, int type){
        ArrayList retVal = new ArrayList();
        Map rec;

        while(iterator.hasNext()) {
            rec = (Map) iterator.next();
            // TEXT is read into a local before the constructor call and passed as the fourth
            // argument.
            String operationText = (String)rec.get("TEXT");

            retVal.add(new OperationText(
                    (Number)rec.get("OPER_KEY"),
                    (Number)rec.get("OPER_UPDT_NO"),
                    (String)rec.get("TEXT_TYPE"),
                    operationText,
                    (type == 1) ? (String)rec.get("ALT_ID") : null
                    ));
        }

        return retVal;
    }

    private List getOperationTexts(String orderId){
        // Order operation texts are selected with the same INTEGER_MINUS_ONE argument as the order
        // operations.
        Iterator iterator = this.planObjectDao.selectOperationTexts(orderId, NumberUtils.INTEGER_MINUS_ONE).iterator();

        return getOperationTexts(iterator, 1);
    }

    private List getOperationTexts(String planId, Number planVersion, Number planRevision, Number planAlterations){
        Iterator iterator = this.planObjectDao.selectOperationTexts(planId, planVersion, planRevision, planAlterations)
                .iterator();

        return getOperationTexts(iterator, 2);
    }

    /**
     * Finds the index to insert the new Objects. Remove all previous objects. Insert new Objects
     * @param originalList rows to update in place
     * @param stdOperObjectList objects inserted where the first matching row was
     * @param operKey operation whose rows are replaced
     * @return the updated original list
     */
    private List removeObject(List originalList, List stdOperObjectList, Number operKey){
    	Iterator originalIterator = originalList.iterator();
    	// The size is read once before the loop. The loop uses this count and reads rows through
    	// the iterator, so the list must not change until the loop ends.
    	int originalListSize = originalList.size();

    	// Find the insertion point
    	int startingIndex = 0;
    	boolean startingIndexFound = false;

    	int i = 0;
    	List removeOperationText = new ArrayList();
    	while( i < originalListSize ){
    		Map row = (Map) originalIterator.next();
    		Number orderOperKey = (Number) row.get("OPER_KEY");

    		// Keys are compared by intValue(), so an OPER_KEY of 10 and an operKey of 10.0 match,
    		// and any fraction is dropped before comparing. A row with no OPER_KEY throws a
    		// NullPointerException here.
    		if( orderOperKey.intValue() == operKey.intValue() ){
    			if( !startingIndexFound ){
    				// Only the first matching row sets the insertion point. The rows before it are
    				// never removed, so this index still points to the same place after removeAll.
    				// For example, with OPER_KEYs [5, 7, 7, 9] and operKey 7, the index is 1. The
    				// list becomes [5, 9], then the new objects go in at 1: [5, new..., 9].
    				startingIndex = i;
    			}
    			startingIndexFound = true;
    			removeOperationText.add(originalList.get(i));
    		}
    		i++;
    	}

    	// removeAll drops every element equal to a collected row. A row of another operation that
    	// is equal to a collected row is removed as well.
    	originalList.removeAll(removeOperationText);
    	// If no row matched, startingIndex stays 0, so the new objects are put at the front of the
    	// list. The list passed in is changed in place and also returned.
    	originalList.addAll(startingIndex, stdOperObjectList);

    	return originalList;
    }

}
