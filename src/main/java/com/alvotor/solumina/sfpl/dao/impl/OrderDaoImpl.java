package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.IOrderDao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Base of the planning order DAOs: the plan and order lookups that read the same on every
 * database platform. The Oracle and SQL Server subclasses add selectEffectivityIsNumber and
 * selectObjectIdFromTextData.
 * <p>
 * The lookups of {@link IOrderDao} that nothing calls and whose arguments (a site code, order
 * node line numbers, free form order fields) fit no table of the schema throw
 * {@link UnsupportedOperationException}.
 * </p>
 */
public abstract class OrderDaoImpl extends JdbcDaoSupport implements IOrderDao {

	/** The plan columns the order services read from a plan revision. */
	private static final String PLAN_COLUMNS = "PLAN_ID, PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATIONS, PLAN_UPDT_NO, "
			+ "PLAN_NO, PLAN_TYPE, DOC_TYPE, REV_STATUS, PART_NO, PART_CHG, ITEM_ID, ITEM_TYPE, ITEM_SUBTYPE, PROGRAM, "
			+ "PLAN_TITLE, SERIAL_FLAG, LOT_FLAG, ORDER_UOM, UNIT_TYPE, PLND_WORK_LOC, PLND_LOCATION_ID, PLG_GROUP, "
			+ "WORK_FLOW, BOM_ID, BOM_NO, MFG_BOM_CHG, INSP_PLAN_ID, SECURITY_GROUP ";

	/**
	 * Like the other lookups that throw, this fails before any statement runs, so its arguments
	 * are never read.
	 */
	@Override
	public int selectLotDescriptionCount(String lotDescription, String site) {
		throw notSupported("selectLotDescriptionCount");
	}

	@Override
	public Map selectPlanEffectivityInformation(String site, String partNumber, Date effectivityDate) {
		throw notSupported("selectPlanEffectivityInformation");
	}

	@Override
	public Map selectPlanEffectivityUnits(String site, String partNumber, String planId) {
		throw notSupported("selectPlanEffectivityUnits");
	}

	@Override
	public Map selectPlanEffectivityUnitsNumbers(String site, String partNumber, String planId) {
		throw notSupported("selectPlanEffectivityUnitsNumbers");
	}

	@Override
	public int selectSerialCount(String siteId, String partNumber) {
		throw notSupported("selectSerialCount");
	}

	@Override
	public int selectOrderCount(String orderNumber, String site) {
		throw notSupported("selectOrderCount");
	}

	@Override
	public int selectLotCount(String siteId, String partNumber) {
		throw notSupported("selectLotCount");
	}

	/**
	 * The plan revision (plan id, version, revision, alterations) from the plan view; throws
	 * EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map<String, Object> selectPlanInformation(String planId, Number planVersion, Number planRevision,
			Number planAlterations) {
		// The parameters follow the placeholder order of selectPlanSql.
		return queryForMap(selectPlanSql(), params(planId, planVersion, planRevision, planAlterations));
	}

	/**
	 * The plan revision (plan id, version, revision, alterations) from the plan view; throws
	 * EmptyResultDataAccessException when it does not exist, which the callers catch.
	 */
	@Override
	public Map selectPlan(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		return queryForMap(selectPlanSql(), params(planId, planVersion, planRevision, planAlterations));
	}

	private String selectPlanSql() {
		// PLAN_COLUMNS ends in a space, which keeps FROM apart from its last column. The four
		// placeholders take id, version, revision and alterations in that order.
		return "SELECT " + PLAN_COLUMNS
				+ "FROM SFPL_PLAN_V "
				+ "WHERE PLAN_ID = ? AND PLAN_VERSION = ? AND PLAN_REVISION = ? AND PLAN_ALTERATIONS = ? ";
	}

	@Override
	public boolean selectIsStandardPart(String partNumber, String site) {
		throw notSupported("selectIsStandardPart");
	}

	/**
	 * The instructions type of the document type of the plan's latest update; null when the plan
	 * or its document type is not found.
	 */
	@Override
	public String selectInstructionsTypeFromPlan(String planId) {
		// The plan id is bound twice: once for the row and once for the subquery that picks its
		// latest update number. Document type, plan type and work flow must all match one
		// definition row, with the plan type taken as its sub type.
		String sql = "SELECT C.INSTRUCTIONS_TYPE "
				+ "FROM SFPL_PLAN_DESC A, SFFND_DOC_TYPE_DEF C "
				+ "WHERE A.PLAN_ID = ? "
				+ "AND A.PLAN_UPDT_NO = (SELECT MAX(PLAN_UPDT_NO) FROM SFPL_PLAN_DESC WHERE PLAN_ID = ?) "
				+ "AND A.DOC_TYPE = C.DOC_TYPE AND A.PLAN_TYPE = C.DOC_SUB_TYPE AND A.WORK_FLOW = C.WORK_FLOW ";
		List rows = queryForList(sql, params(planId, planId));
		// No match gives null. When several definition rows match, only the first is read.
		return rows.isEmpty() ? null : (String) ((Map) rows.get(0)).get("INSTRUCTIONS_TYPE");
	}

	@Override
	public void insertOrder(String site, String partNumber, String orderNumber, Number revision, Number planNumber,
			Number sequence, Number lineNumber, String orderType, String orderStatus, String flowType,
			String description, Number Final_Quantity, String safety_critical, String safetySignature,
			Date start_date, Date complete_date, String workCenter, String alias_sysid, String Mass, String Notes,
			String Batch, String Cost_Center, String Organization, String Project, String OE_Number,
			String Target_Task, String Source_Task, String WBS_Element_Number, String POD_ID,
			String Estimated_Actual_Work, String Estimated_Actual_Minutes, String Execution_Mass_Balance,
			String Disposition, String Material_Disposition, String Mass_Balance_Loss_Quantity_or_Percent,
			String Parent_Part, String Parent_Part_Operation, String Labor_Transfer_Successful, String Job_Step,
			String Comments, String Floor_Label, String Footprint, String Published, String Phase,
			String Alternates_Revision, String Learning_Type, Number Target_Project_ID, Number Source_Project_ID,
			String PMO, String PMO_Category, String Site_Code, String Site_Origin, String Density_Units,
			Number Process_Yield, Number Business_Entity_id, String MasterDataVersion, String OrderDescription,
			String OrderType, String LastAction, String POD, String UnitType, String CusomerName, String Orientation,
			String CustomerSite, String StatusText, String OrderText, String OrderClass, String OrderModel,
			Number Final_Quantity_prev, Number Final_Quantity_next, Number PlannerId, Date Manufacturing_Date,
			Date Mfg_Date_of_Next_Operation, Date Mfg_Date_of_Final_Operation, Date Snapshot_Date, Date DateTime,
			String Test, String TestFormat, String TestFormatVersion, String TestResultID, String TestResult,
			String sub_partnum, String sub_revision, String partnum_description, String RTWFlag, String Plant,
			String Application, String Customer, String ErrorExport, String StatusExport, String ORUser,
			String ALTReffernce, String GridCommitFail, String Notes_2, Number Parent_Part_Rev,
			Number Parent_Part_Alt_Rev, Number Parent_Part_Plan_Number, Date ReportingDate, Date ORSubmitDate,
			Date SumbitDate_C, Date S95PublishDate, Date S95LastupdateDate, String Predecessor, String Successor,
			String MaterialRelease, String ResultingQualityMesage, String ImpactedQualityMessage,
			String PReleaseRule, String NowSpiRemHeader, String NowSpiRemFooter, String NowSpi, boolean iSAdoc,
			String RemhaderField1, String RemhaderField2, String RemhaderField3, String RemhaderField4,
			String RemFooterField1, String RemFooterField2, String RemFooterField3, String RemFooterField4,
			String RemFooterField5, String RemFooterField6, String RemFooterField7, String RemFooterField8,
			String RemFooterField9, String RemFooterField10, String RemFooterField11, String RemFooterField12,
			String RemFooterField13, String RemFooterField14) {
		throw notSupported("insertOrder");
	}

	@Override
	public void insertPlanText(String site, String planID, String TextId) {
		throw notSupported("insertPlanText");
	}

	@Override
	public void insertCopyStandardText(String toPlanID, String fromPlanID, Number newLinkID) {
		throw notSupported("insertCopyStandardText");
	}

	@Override
	public void insertCopyOrderNode(String site, String toOrderID, Number fromOrderLineNo, Number toOrderLineNo,
			Number toOrderSeq) {
		throw notSupported("insertCopyOrderNode");
	}

	@Override
	public void insertCopyOrderNode(String site, String toOrderID, Number fromOrderLineNo, Number toOrderLineNo,
			Number toOrderSeq, List alias_sysid) {
		throw notSupported("insertCopyOrderNode");
	}

	@Override
	public void insertCopyOrderLinks(String site, String toOrderID, Number fromOrderLineNo, Number toOrderLineNo,
			Number toOrderSeq) {
		throw notSupported("insertCopyOrderLinks");
	}

	@Override
	public void insertWorkOrderOperationText(String orderID, Number link_id) {
		throw notSupported("insertWorkOrderOperationText");
	}

	@Override
	public void insertWorkOrderStepText(String orderID, Number link_id, Number linkseq) {
		throw notSupported("insertWorkOrderStepText");
	}

	@Override
	public List selectItemHoldInformation(String site, String partNumber, String lotNumber) {
		throw notSupported("selectItemHoldInformation");
	}

	@Override
	public void createOrderValidationCheck(String orderID) {
		throw notSupported("createOrderValidationCheck");
	}

	/**
	 * The slide references in the text of a plan update (plan id and plan update number).
	 */
	@Override
	public List selectSlides(String planId, Number planUpdateNumber) {
		String sql = "SELECT REF_ID, TEXT_TYPE, BLOCK_ID, OBJECT_ID, OBJECT_TYPE, OBJECT_NAME, URL_PREFIX, URL_PARAMS, URL_SUFFIX "
				+ "FROM SFFND_HTREF_PLAN_TEXT "
				+ "WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND OBJECT_TYPE = ? "
				+ "ORDER BY REF_ID ";
		// The object type is bound as a parameter, so only rows of type SLIDE come back, ordered
		// by reference id.
		return queryForList(sql, params(planId, planUpdateNumber, "SLIDE"));
	}

	/**
	 * Whether media objects are attached to the plan update (plan id and plan update number).
	 */
	@Override
	public boolean selectPlanTextMMObjects(String planId, Number planUpdateNumber) {
		String sql = "SELECT 1 FROM SFPL_PLAN_MM_OBJECTS WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ";
		// Only presence is read; any number of rows gives true.
		return !queryForList(sql, params(planId, planUpdateNumber)).isEmpty();
	}

	@Override
	public void insertImageListPlanTextToWidText(String planID, String site, String TextId, Number revision,
			Number planNumber, Number sequence, Number linkID, String objectId) {
		throw notSupported("insertImageListPlanTextToWidText");
	}

	/**
	 * Stamps the order header with the action, the user and the time; returns the rows changed.
	 */
	@Override
	public int updateorderLastAction(String orderId, String action, String changedBy) {
		String sql = "UPDATE SFWID_ORDER_DESC "
				+ "SET LAST_ACTION = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ "WHERE ORDER_ID = ? ";
		// The parameters follow the placeholders: action, user, then order id. Returns 0 when no
		// order has the id.
		return update(sql, params(action, changedBy, orderId));
	}

	@Override
	public Map selectLatestPlanVersionRevision(String site) {
		throw notSupported("selectLatestPlanVersionRevision");
	}

	@Override
	public List selectPlansPartWithEffectivity(String partnum, Number revision, Number PlanNumber,
			Number plansequenceint, String effectivityNull) {
		throw notSupported("selectPlansPartWithEffectivity");
	}

	@Override
	public List selectPlansPartWithEffectivity(String partnum, Number revision, Number PlanNumber,
			Number plansequenceint) {
		throw notSupported("selectPlansPartWithEffectivity");
	}

	@Override
	public void insertRelatedOrderInformation(String inspectionOrderId, String orderNumber, String siteCode) {
		throw notSupported("insertRelatedOrderInformation");
	}

	/**
	 * The value of a global configuration parameter (module name, parameter name); null when it is
	 * not configured.
	 */
	@Override
	public String selectParameterValue(String moduleName, String parameterName) {
		String sql = "SELECT PARAMETER_VALUE FROM SFFND_GLOBAL_CONFIGURATION "
				+ "WHERE CONFIG_MODULE_NAME = ? AND PARAMETER_NAME = ? ";
		List rows = queryForList(sql, params(moduleName, parameterName));
		// No row and a row with a null value both give null.
		if (rows.isEmpty()) {
			return null;
		}
		Object value = ((Map) rows.get(0)).get("PARAMETER_VALUE");
		// toString returns the value as text whatever type the column comes back as.
		return value == null ? null : value.toString();
	}

	@Override
	public int updateOrderInspectionOrderId(String orderId, String inspectionOrderId) {
		String sql = "UPDATE SFWID_ORDER_DESC SET INSP_ORDER_ID = ? WHERE ORDER_ID = ? ";
		// Returns 0 when no order has the id.
		return update(sql, params(inspectionOrderId, orderId));
	}

	/**
	 * The plan revision and inspection plan of the plan an order (the parent of a manufacturing
	 * inspection order) was built from; throws EmptyResultDataAccessException when the order is
	 * not found.
	 */
	@Override
	public Map selectPlanInformationForMfgInspectionOrder(String orderId) {
		// The order is joined to its plan revision on all four keys. An order whose plan revision
		// is missing throws the same way as a missing order.
		String sql = "SELECT A.PLAN_ID, A.PLAN_VERSION, A.PLAN_REVISION, A.PLAN_ALTERATIONS, A.INSP_PLAN_ID "
				+ "FROM SFPL_PLAN_REV A, SFWID_ORDER_DESC B "
				+ "WHERE A.PLAN_ID = B.PLAN_ID AND A.PLAN_VERSION = B.PLAN_VERSION "
				+ "AND A.PLAN_REVISION = B.PLAN_REVISION AND A.PLAN_ALTERATIONS = B.PLAN_ALTERATIONS "
				+ "AND B.ORDER_ID = ? ";
		return queryForMap(sql, params(orderId));
	}

	/**
	 * The hypertext references in the text of a plan update (plan id and plan update number), to
	 * be copied to an order.
	 */
	@Override
	public List selectPlanHTReferenceText(String planId, Number planUpdateNumber) {
		String sql = "SELECT REF_ID, TEXT_TYPE, OBJECT_ID, OBJECT_TYPE, OBJECT_NAME, URL_PREFIX, URL_PARAMS, URL_SUFFIX "
				+ "FROM SFFND_HTREF_PLAN_TEXT "
				+ "WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ";
		// Unlike selectSlides, every object type is returned, without BLOCK_ID and in no set
		// order.
		return queryForList(sql, params(planId, planUpdateNumber));
	}

	@Override
	public boolean isNonObsoleteTaskGroupHasObsoleteStdOper(String orderId, Number lotNumber, Number orderNumber,
			Number orderType) {
		throw notSupported("isNonObsoleteTaskGroupHasObsoleteStdOper");
	}

	/**
	 * For the methods of the interface that nothing calls and whose arguments fit no table.
	 */
	private static UnsupportedOperationException notSupported(String method) {
		return new UnsupportedOperationException("IOrderDao." + method
				+ " is not supported: nothing calls it and its arguments fit no table of the schema");
	}
}
