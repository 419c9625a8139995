/*
 * Implements the corrective action persistence contract as plain SQL run through the inherited
 * JdbcDaoSupport helpers, with row values bound through params. Writes stamp UPDT_USERID,
 * TIME_STAMP and LAST_ACTION ('INSERTED' or 'UPDATED'), taking the user either from an argument or
 * from ContextUtil.getUsername. Single-row reads come in two kinds: queryForMap and queryForString
 * raise when nothing matches, while firstValue and firstRow give null. Free-form inserts pass
 * through checkedColumns, which matches every column name against a fixed allowed set, and then
 * insertColumns. A block status row belongs to the corrective action itself when CA_ACTION_ITEM_ID
 * is null and to one action item otherwise.
 */
package com.alvotor.solumina.sfqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfqa.dao.ICaDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Base of the corrective action (CA) DAOs: corrective actions (SFQA_CA_DESC, their texts
 * SFQA_CA_TEXT and image lists SFQA_CA_DESC_MM_OBJECTS), their types (SFQA_CA_TYPE_DEF), team
 * (SFQA_CA_TEAM_ASSIGNMENT), affected items, suppliers, customers, tools, machines and work
 * locations (SFQA_CA_AFFECTED_*, copied from a CA request's SFQA_CA_REQ_AFFECTED_*), responsible
 * processes (SFQA_CA_PROCESS), action items (SFQA_CA_ACTION_ITEM_DESC and their tasks), block
 * statuses (SFQA_CA_BLOCK_STATUS), template files (SFQA_CA_TEMPLATE_DESC), effectiveness
 * verification iterations and the investigation order (an inspection order,
 * SFQA_CA_DESC.CA_INVEST_ORDER_ID). A discrepancy item (SFQA_DISC_ITEM) names its CA in CA_ID and
 * its responsible supplier, by location id, in RESP_LOCATION_ID. The Oracle and SQL Server
 * subclasses add the in-process CA and action item lists and other platform-specific selects.
 * <p>
 * Methods of the interface that nothing calls and whose arguments fit no table throw
 * {@link UnsupportedOperationException}.
 * </p>
 */
public abstract class CaDaoImpl extends JdbcDaoSupport implements ICaDao {

	/**
	 * Prefixes the messages built by notSupported, so a failing call reads like
	 * "ICaDao.updateCaRequest is not supported: ...".
	 */
	private static final String INTERFACE_NAME = "ICaDao";

	/** The statuses of the inspection items of an investigation order that are still to do. */
	private static final String OPEN_ITEM_STATUSES = "('PENDING', 'IN QUEUE', 'ACTIVE')";

	/**
	 * Copies the rows of an affected table of a CA request into the corrective action.
	 */
	private void copyFromRequest(String table, String requestTable, String columns, String caId, String userName,
			String caRequestId) {
		// Builds an INSERT ... SELECT that copies every row of the request table for caRequestId,
		// with caId as the first value of each selected row. The columns text appears twice, in
		// the target list and in the select list, so both lists stay aligned; for tools it is
		// "TOOL_NO, TOOL_CHG". The table names and columns are spliced into the text, so callers
		// pass only fixed names. A request with no rows copies nothing and raises no error.
		String sql = "INSERT INTO " + table + " (CA_ID, " + columns + ", UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT ?, "
				+ columns + ", ?, " + getTimestampFunction() + ", ? FROM " + requestTable + " WHERE CA_REQUEST_ID = ? ";
		// Bind order follows the markers: caId for the first select item, then the user and
		// 'INSERTED', then the request in the WHERE clause.
		insert(sql, params(caId, userName, "INSERTED", caRequestId));
	}

	/**
	 * Sets the status of a corrective action.
	 */
	@Override
	public int updateCaDescription(String caId, String caStatus, String userId) {
		// The timestamp is the expression from getTimestampFunction spliced into the text, so the
		// database evaluates it; the other audit values are bound.
		String sql = "UPDATE SFQA_CA_DESC SET CA_STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE CA_ID = ? ";
		// Returns the affected row count, 0 when no corrective action has caId.
		return update(sql, params(caStatus, userId, "UPDATED", caId));
	}

	/**
	 * Asks the database for a new id from SFDB_GUID instead of generating one in Java;
	 * getSchemaPrefix qualifies the function name and getDualTable ends the statement.
	 */
	@Override
	public String selectNextCaSequence() {
		return queryForString("SELECT " + getSchemaPrefix() + "SFDB_GUID()" + getDualTable());
	}

	/**
	 * The CA requests of a corrective action.
	 */
	@Override
	public List selectCaRequestId(String caId) {
		// Reads the request cross-reference table, so the list has one row per request linked to
		// caId and is empty when none is.
		return queryForList("SELECT CA_REQUEST_ID FROM SFQA_CA_REQ_DESC_XREF WHERE CA_ID = ? ", params(caId));
	}

	/**
	 * Like every method here whose body only returns notSupported, this throws
	 * UnsupportedOperationException on each call and never reaches the database.
	 */
	@Override
	public int updateCaRequest(String caRequestId, String workFlowStepId, String userId) {
		throw notSupported("updateCaRequest");
	}

	@Override
	public int deleteCaRequestDescriptionReference(String caRequestId) {
		// Removes every link row of the request, whichever corrective actions it points at; the
		// corrective actions themselves stay.
		return delete("DELETE FROM SFQA_CA_REQ_DESC_XREF WHERE CA_REQUEST_ID = ? ", params(caRequestId));
	}

	@Override
	public int updateDiscrepancyItem(String discrepancyItemId, String caId) {
		throw notSupported("updateDiscrepancyItem");
	}

	@Override
	public int deleteCaDescription(String caId) {
		// Deletes only the SFQA_CA_DESC row; texts, team, affected rows, action items and block
		// statuses of the corrective action are not touched by this statement.
		return delete("DELETE FROM SFQA_CA_DESC WHERE CA_ID = ? ", params(caId));
	}

	/**
	 * A corrective action; throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectCaDescription(String caId) {
		return queryForMap("SELECT * FROM SFQA_CA_DESC WHERE CA_ID = ? ", params(caId));
	}

	@Override
	public int deleteCaCause(String caId, String causeType) {
		// Removes every cause row of that type for the corrective action; causes of other types
		// stay, and the count is 0 when none matched.
		return delete("DELETE FROM SFQA_CA_CAUSE WHERE CA_ID = ? AND CAUSE_TYPE = ? ", params(caId, causeType));
	}

	@Override
	public int deleteCaDefect(String caId, String defectType) {
		// Removes every defect row of that type for the corrective action; the count is 0 when
		// none matched.
		return delete("DELETE FROM SFQA_CA_DEFECT WHERE CA_ID = ? AND DEFECT_TYPE = ? ", params(caId, defectType));
	}

	@Override
	public int delectCaDescriptionProcLocDepartmentWCS(String caId, String workFlowStepId) {
		throw notSupported("delectCaDescriptionProcLocDepartmentWCS");
	}

	@Override
	public boolean selectProcessTypeExists(String processType) {
		// A process type counts only when its OBSOLETE_RECORD_FLAG is exactly 'N'; a row whose
		// flag is 'Y' or null answers false.
		return exists("SELECT 1 FROM SFFND_PROCESS_TYPE_DEF WHERE PROCESS_TYPE = ? AND OBSOLETE_RECORD_FLAG = ? ", params(processType, "N"));
	}

	@Override
	public boolean selectWorkLocationExists(String responseLocationId) {
		// Checks the work location master alone; department and center are checked by the two
		// methods that follow.
		return exists("SELECT 1 FROM SFFND_WORK_LOC_DEF WHERE LOCATION_ID = ? ", params(responseLocationId));
	}

	@Override
	public boolean selectWorkDepartmentExists(String responseLocationId, String responseDepartmentId) {
		// A department is matched together with its location, so a department id that exists only
		// under another location answers false.
		return exists("SELECT 1 FROM SFFND_WORK_DEPT_DEF WHERE LOCATION_ID = ? AND DEPARTMENT_ID = ? ",
				params(responseLocationId, responseDepartmentId));
	}

	@Override
	public boolean selectWorkCenterExists(String responseLocationId, String responseDepartmentId,
			String responseCenterId) {
		// All three keys must match, so a center that exists only under another department or
		// location answers false.
		return exists("SELECT 1 FROM SFFND_WORK_CENTER_DEF WHERE LOCATION_ID = ? AND DEPARTMENT_ID = ? AND CENTER_ID = ? ",
				params(responseLocationId, responseDepartmentId, responseCenterId));
	}

	@Override
	public boolean selectCaDescriptionResponseProcessExists(String caId, String processType) {
		// Checks the pair that insertCaDescriptionResponseProcess writes; DEFECT_TYPE plays no
		// part, so any row of the process type answers true whatever its defect type.
		return exists("SELECT 1 FROM SFQA_CA_PROCESS WHERE CA_ID = ? AND PROCESS_TYPE = ? ", params(caId, processType));
	}

	@Override
	public void insertCaDescriptionResponseProcess(String caId, String processType, String userName,
			String defectType) {
		// The bind list puts defectType before userName, unlike the parameter list, to follow the
		// column order CA_ID, PROCESS_TYPE, DEFECT_TYPE, UPDT_USERID.
		String sql = "INSERT INTO SFQA_CA_PROCESS (CA_ID, PROCESS_TYPE, DEFECT_TYPE, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "VALUES (?, ?, ?, ?, " + getTimestampFunction() + ", ?) ";
		insert(sql, params(caId, processType, defectType, userName, "INSERTED"));
	}

	@Override
	public int updateCaDescription(String title, String caStatus, String responseProcessOwnerId, String rootCause,
			String affectedPart, String processLocation, String customer, String productName, String productCode,
			String caType, String priority, String discovered, String discoverTime, Number daysOpen, Number sequence,
			String discoverDepartmentId, String observationId, String featureId, String caId) {
		throw notSupported("updateCaDescription");
	}

	@Override
	public int updateCaDescriptionProcLocDepartmentWCS(String caId, String workFlowStepId,
			String responsibleDepartment, String responsibleContact) {
		throw notSupported("updateCaDescriptionProcLocDepartmentWCS");
	}

	@Override
	public int updateCaStatus(String caId, String caStatus, String caRequestId) {
		throw notSupported("updateCaStatus");
	}

	@Override
	public void insertCaDescription(String caId, String title, String caStatus, String processOwnerId,
			String rootCause, String affectedPart, String processLocation, String customer, String productName,
			String productCode, String caType, Date openDate, String closeDate, String daysOpen, String partNumber,
			String caTemplate, String fmeaId, String workFlowUDVId) {
		throw notSupported("insertCaDescription");
	}

	@Override
	public void insertCaDescription(String caId, String title, String caStatus, String processOwnerId,
			String rootCause, String affectedPart, String processLocation, String customer, String productName,
			String productCode, String caType, Date openDate, String closeDate, String daysOpen, String partNumber,
			String caTemplate, String fmeaId, String workFlowUDVId, String assignTypeId, String capaType,
			String qualityTypeId, String effectiveDueDate, String verificationFreq, String createReport,
			String verificationDueDate, String scriptedDCFreq, String stakeholderFreq, String escalateDueDate,
			String affecedIssueCode, String implementedDueDate, String implementedDueTime, String implementedDueDays,
			String verificationDueTime, Number noOfFailedEffectiveVerifications, Number noOfOpenActionItems,
			Number noOfImplementedActionItem, Number noOfInprocessActionItem, Number noOfScheduledActionItem,
			Date effectiveDueDate2, Date verificationFreq2, Date verificationDueDate2, Date scriptedDCFreq2,
			Date stakeholderFreq2, String closeCaToolTipValue, String effectiveVerificationStatus,
			String verificationResult, String verificationStatusScore, String effectiveVerificationDone,
			String effectiveVerificationCompletedOn, String effectiveVerificationCompletedDate,
			String caVerificationResult, String caVerificationStatusScore, String caVerificationCompletedOn,
			String caVerificationCompletedDate, String hoursClosed, String correctedFlag, String dueFlag,
			String overDueFlag, String teamProtected, String allclosedFlagStatus,
			String deepSurfaceVerificationNeeded, String urgentFlag, String escalateStatusFlag,
			String rfcNoOfTotalAcceptances, String rfcNoOfAcceptanceSatisfied, String verificationDueDays) {
		throw notSupported("insertCaDescription");
	}

	@Override
	public void insertCAAttachment(String attachmentId, String caId, String caAttachmentId, String originalFileName) {
		throw notSupported("insertCAAttachment");
	}

	@Override
	public int deleteVerificationAttachment(String caExecutionFileId, String caExecutionId, String userId) {
		throw notSupported("deleteVerificationAttachment");
	}

	@Override
	public int deleteCAAttachment(String objectId, String caId) {
		// Removes the attachment row of this corrective action only; the same OBJECT_ID under
		// another corrective action and any SFQA_CA_SECTION_ATTACHMENTS rows are left as they are.
		return delete("DELETE FROM SFQA_CA_ATTACHMENTS WHERE OBJECT_ID = ? AND CA_ID = ? ", params(objectId, caId));
	}

	@Override
	public void updateCaHrdStatus(String caId, Date hrdRequiredDueDate, String caHrdStatusId,
			String caHrdTeamResponsibleOwner, String caHrdTeamResponsibleRep, String caHrdTeamEsdLead,
			String caHrdTeamSrqRep, String caHrdTeamAmadRep) {
		throw notSupported("updateCaHrdStatus");
	}

	@Override
	public int updateCaHrdStatus(String caId, Date hrdRequiredDueDate, String caType, String caHrdStatus,
			String hrdDueDateWarningUsed, String caPercentComplete, String caActualCompletionDate,
			String targetCompletionDate, String additionalHrdIteraions, String esdRequired, String esdLeadUserId,
			String amadRequired, String amadRepUserId, String srqRequired, String srqRepUserId,
			Number hrdIterationSequence, Number hrdIterationNumber, String hrdIterationCreatedDate,
			String responsibleOwnerUserId, String responsibleRepUserId, String hrdTeamPendingReason,
			String userResponsible, String discrepancyItemId, String discrepencyNumber, String filterCodes,
			String filterCodeCount, String affectedToolCount, Number daysOpen, Number iterationDaysOpen,
			Number caIterationDaysOpen, Date iterationOverdueDate, Date iterationOpenDate,
			Date iterationCompletedOnDate, Date iterationCompletedByDate, Date caCreatedDate,
			String clonedFromIterationNumber, String caOpenedUserId, String closeToolTip, String caPriority,
			String caName, String dueSoon, String caIterationStatus, String meetingOwnerId, String actionItemUserId,
			String commitmentCompType) {
		throw notSupported("updateCaHrdStatus");
	}

	@Override
	public int updateIssueDescription(String discrepancyItemId, String discrepencyNumber, Date complianceDueDate,
			String respLineManager, String lastModifiedDate, String lastModifiedUserId, Date iterationOpenDate) {
		throw notSupported("updateIssueDescription");
	}

	@Override
	public int updateCaActionItemDescription(String escalateFlag, String caActionItemId, String userId,
			String allclosedFlagStatus) {
		throw notSupported("updateCaActionItemDescription");
	}

	@Override
	public int updateCAEffectiveVerificationInstr(Number responsibleUserId, Date daysOfVerification,
			String dataCollectionPlanSetId, String numberOfVerifications, String noVerificationRequiredReason,
			String verificationMethod, String samplingFrequency, String verificationResponsibleId,
			String verificationPlanId, String lastUpdatedUserId) {
		throw notSupported("updateCAEffectiveVerificationInstr");
	}

	@Override
	public int updateCAEffectiveVerificationResult(String severeResultReason, String sequence,
			String verificationResult) {
		throw notSupported("updateCAEffectiveVerificationResult");
	}

	@Override
	public int updateCorrectiveActionTeamLeadUserId(String teamLeadUserId, String lastChangedUserId,
			String scheduleStatusId) {
		throw notSupported("updateCorrectiveActionTeamLeadUserId");
	}

	@Override
	public int updateCorrectiveActionStatus(String status, String iterationStatus, String lastModifiedUserId,
			String caId) {
		throw notSupported("updateCorrectiveActionStatus");
	}

	/**
	 * An action item; throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectCaActionItemDescription(String caActionItemId) {
		return queryForMap("SELECT * FROM SFQA_CA_ACTION_ITEM_DESC WHERE CA_ACTION_ITEM_ID = ? ", params(caActionItemId));
	}

	/**
	 * The action items of a corrective action in their order: with "Investigation" those of
	 * investigation types, otherwise the others.
	 */
	@Override
	public List selectCaActionItemId(String caId, String actionItemType) {
		// The Java test on actionItemType picks one of two fixed comparison texts, so only that
		// literal, never the argument, reaches the SQL. COALESCE turns an item whose type has no
		// definition row (the outer join gives null) into 'N', so it is listed with the
		// non-investigation items. Example: "INVESTIGATION" gives "= 'Y'"; null or "Planning"
		// gives "<> 'Y'". Items sort by EXE_ORDER, ties by ACTION_ITEM_NO.
		String sql = "SELECT A.CA_ACTION_ITEM_ID, A.ACTION_ITEM_NO, A.ACTION_ITEM_TYPE, A.ACTION_ITEM_TITLE, A.ACTION_ITEM_STATUS "
				+ "FROM SFQA_CA_ACTION_ITEM_DESC A LEFT OUTER JOIN SFFND_ACTION_ITEM_TYPE_DEF T ON T.ACTION_ITEM_TYPE = A.ACTION_ITEM_TYPE "
				+ "WHERE A.CA_ID = ? AND COALESCE(T.INVESTIGATION_TYPE_FLAG, 'N') " + ("Investigation".equalsIgnoreCase(actionItemType)
				? "= 'Y' " : "<> 'Y' ") + "ORDER BY A.EXE_ORDER, A.ACTION_ITEM_NO ";
		return queryForList(sql, params(caId));
	}

	/**
	 * The template files of a corrective action.
	 */
	@Override
	public List selectCaTemplateFile(String caId) {
		// TEMPLATE_FILE_ID is returned twice, once as OBJECT_ID, so each row has it under both
		// keys; DC_VALUE stays null until updateCaTemplateDataCollection records a filled file.
		String sql = "SELECT CA_DAT_COL_ID, TEMPLATE_FILE_ID AS OBJECT_ID, TEMPLATE_FILE_ID, STD_DATCOL_ID, DAT_COL_TITLE, DC_VALUE, STATUS "
				+ "FROM SFQA_CA_TEMPLATE_DESC WHERE CA_ID = ? ORDER BY CA_DAT_COL_ID ";
		return queryForList(sql, params(caId));
	}

	@Override
	public void insertCaActionItemDescription(String caId, String caActionItemId, String userId, String caType,
			String verificationFlag, String calculatedCompletionDate, String taskStartDate, String hierarchyId,
			String iterationNumber, Date implementCompletionDueDate) {
		throw notSupported("insertCaActionItemDescription");
	}

	@Override
	public List selectCaTemplateFile(String documentId, String caId) {
		throw notSupported("selectCaTemplateFile");
	}

	@Override
	public boolean isCorrectiveActionIdAlreadyExist(String caId) {
		return exists("SELECT 1 FROM SFQA_CA_DESC WHERE CA_ID = ? ", params(caId));
	}

	@Override
	public boolean selectCompleteActionItemStatusExists(String caActionItemId, String responseProcess) {
		throw notSupported("selectCompleteActionItemStatusExists");
	}

	@Override
	public int updateCaActionItemDescription(String userId, Date implementationDueDate, String caActionItemId,
			String escalateFlag, String userName, String allclosedFlagStatus) {
		throw notSupported("updateCaActionItemDescription");
	}

	@Override
	public int updateCaEffectiveVerification(Date effectiveVerificationActDate, String caExecutionId, String userId) {
		throw notSupported("updateCaEffectiveVerification");
	}

	/**
	 * The discrepancy items linked to a corrective action.
	 */
	@Override
	public List selectDiscrepancy(String caId) {
		// Gives the same rows as selectAffectedDiscrepancyItem: every SFQA_DISC_ITEM column of the
		// lines naming this corrective action, by discrepancy and line.
		return queryForList("SELECT * FROM SFQA_DISC_ITEM WHERE CA_ID = ? ORDER BY DISC_ID, DISC_LINE_NO ", params(caId));
	}

	/**
	 * A CA type with its UDVs and the task type of its document type; throws
	 * EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectCATypeDetails(String documentType, String caType, String workFlow) {
		// TASK_TYPE comes from the document type whose DOC_SUB_TYPE equals the CA type and whose
		// WORK_FLOW matches; the outer join leaves TASK_TYPE null, rather than losing the CA type
		// row, when no such document type exists.
		String sql = "SELECT T.*, D.TASK_TYPE FROM SFQA_CA_TYPE_DEF T LEFT OUTER JOIN SFFND_DOC_TYPE_DEF D ON D.DOC_TYPE = T.DOC_TYPE "
				+ "AND D.DOC_SUB_TYPE = T.CA_TYPE AND D.WORK_FLOW = T.WORK_FLOW WHERE T.DOC_TYPE = ? AND T.CA_TYPE = ? AND T.WORK_FLOW = ? ";
		return queryForMap(sql, params(documentType, caType, workFlow));
	}

	@Override
	public String selectCaCreateScriptUdvId(String caId) {
		throw notSupported("selectCaCreateScriptUdvId");
	}

	/**
	 * The part of a discrepancy item; throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public String selectDiscItemId(String discrepancyId, Number discrepancyLineNumber) {
		return queryForString("SELECT ITEM_ID FROM SFQA_DISC_ITEM WHERE DISC_ID = ? AND DISC_LINE_NO = ? ",
				params(discrepancyId, discrepancyLineNumber));
	}

	@Override
	public Map selectActualCondition(String discourseHeaderId, Number discourseHeaderVersion) {
		throw notSupported("selectActualCondition");
	}

	/**
	 * The team assignment of a user on a corrective action; throws EmptyResultDataAccessException when
	 * the user is not on the team.
	 */
	@Override
	public Map selectTeamAssignmentFlag(String caId, String userName) {
		// Unlike selectTeamLeadFlag and isTeamMember, a user outside the team raises here instead
		// of giving null or false.
		return queryForMap("SELECT * FROM SFQA_CA_TEAM_ASSIGNMENT WHERE CA_ID = ? AND USERID = ? ", params(caId, userName));
	}

	/**
	 * The part with the number and revision; throws EmptyResultDataAccessException when it does not
	 * exist.
	 */
	@Override
	public Map selectItemIdWithObsFlag(String partNumber, String partChange) {
		// One read gives both the item id to store and the obsolete flag to check for the part
		// number and revision.
		String sql = "SELECT ITEM_ID, OBSOLETE_RECORD_FLAG FROM SFPL_ITEM_DESC_MASTER_ALL WHERE PART_NO = ? AND PART_CHG = ? ";
		return queryForMap(sql, params(partNumber, partChange));
	}

	@Override
	public void insertCAAffectedItems(String caId, String itemId, String userName) {
		// Inserts the pair without looking for an existing one; selectItemIdExists answers whether
		// this corrective action already has the item.
		String sql = "INSERT INTO SFQA_CA_AFFECTED_ITEMS (CA_ID, ITEM_ID, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, "
				+ getTimestampFunction() + ", ?) ";
		insert(sql, params(caId, itemId, userName, "INSERTED"));
	}

	@Override
	public void insertCAAffectedTools(String toolNo, String revision, String acceptButtonAlias, String caId) {
		throw notSupported("insertCAAffectedTools");
	}

	/**
	 * Adds an affected supplier (by its location id) to a corrective action.
	 */
	@Override
	public void insertCAAffectedSuppliers(String caId, String supplierId, String userName) {
		// The supplier id goes into the column named SUPPLIER_CODE; selectCAAffectedSuppliers and
		// selectSupplierExists read that column as the id, while SFSQA_SUPPLIER keeps the
		// supplier's own code.
		String sql = "INSERT INTO SFQA_CA_AFFECTED_SUPPLIERS (CA_ID, SUPPLIER_CODE, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, "
				+ getTimestampFunction() + ", ?) ";
		insert(sql, params(caId, supplierId, userName, "INSERTED"));
	}

	@Override
	public void insertCAAffectedCustomers(String customerId, String isWorkflowObject, String caId) {
		throw notSupported("insertCAAffectedCustomers");
	}

	@Override
	public void insertCAAffectedMachine(String revision, String machineId, String caId, String toolTypeId,
			String acceptButtonTitle) {
		throw notSupported("insertCAAffectedMachine");
	}

	@Override
	public void insertCAAffectedWorkLocationDept(String workLocationId, String workDepartmentId, String workCenterId,
			String caId, String recordId) {
		throw notSupported("insertCAAffectedWorkLocationDept");
	}

	/**
	 * The discrepancy items linked to the corrective action whose responsible location (and, when
	 * given, department and center) is the one given.
	 */
	@Override
	public List isRespLocDeptCenterExistinLinkedDI(String caId, String responseLocationId,
			String responseDepartmentId, String responseCenterId) {
		// The location is always a filter; department and center are added only when non-empty, so
		// an empty department widens the match to every department under the location. Example:
		// location L1, department D2 and a null center match every linked line of the corrective
		// action at L1/D2 whatever its center.
		StringBuffer sql = new StringBuffer("SELECT DISC_ID, DISC_LINE_NO FROM SFQA_DISC_ITEM WHERE CA_ID = ? AND RESP_LOCATION_ID = ? ");
		// values collects the bind arguments in the same order as the appended markers, which both
		// optional branches keep.
		List<Object> values = new ArrayList<Object>();
		values.add(caId);
		values.add(responseLocationId);
		if (StringUtils.isNotEmpty(responseDepartmentId)) {
			sql.append("AND RESP_DEPARTMENT_ID = ? ");
			values.add(responseDepartmentId);
		}
		if (StringUtils.isNotEmpty(responseCenterId)) {
			sql.append("AND RESP_CENTER_ID = ? ");
			values.add(responseCenterId);
		}
		// The ORDER BY goes on last, after whichever optional filters were appended.
		return queryForList(sql.append("ORDER BY DISC_ID, DISC_LINE_NO ").toString(), params(values));
	}

	@Override
	public int updateCADescription(String title, String caStatus, String rootCause, String affectedPart,
			String productName, String productCode, String caType, String priority, String customerId, String caId) {
		throw notSupported("updateCADescription");
	}

	@Override
	public int updateCADescription(String customer, String assignTypeId, String fmeaId, String assignType,
			String capaType, String qualityTypeId, String qualityType, String rfcInspectorId, String rfcNumber,
			Date rfcNumberDueDate, String responseProcessOwnerId, Date daysOpen, String fmeaNumber,
			String discoveredOnProc) {
		throw notSupported("updateCADescription");
	}

	@Override
	public boolean selectItemIdExists(String caId, String itemId) {
		// Answers whether insertCAAffectedItems has already stored this item for the corrective
		// action.
		return exists("SELECT 1 FROM SFQA_CA_AFFECTED_ITEMS WHERE CA_ID = ? AND ITEM_ID = ? ", params(caId, itemId));
	}

	@Override
	public boolean selectToolNoExists(String toolNoId, String revisionId, String toolTypeId) {
		throw notSupported("selectToolNoExists");
	}

	@Override
	public boolean selectWorkLDCExists(String workLocationId, String workDepartmentId, String workCenterId,
			String isDefaultWLDC) {
		throw notSupported("selectWorkLDCExists");
	}

	@Override
	public boolean selectMachineExists(String toolNoId, String revisionId, String machineId, String toolTypeId) {
		throw notSupported("selectMachineExists");
	}

	@Override
	public boolean selectCustomerExists(String customerId, String isWorkFlowObject) {
		throw notSupported("selectCustomerExists");
	}

	@Override
	public boolean selectSupplierExists(String caId, String supplierId) {
		// Compares the stored SUPPLIER_CODE column with a supplier id, matching how
		// insertCAAffectedSuppliers fills it.
		return exists("SELECT 1 FROM SFQA_CA_AFFECTED_SUPPLIERS WHERE CA_ID = ? AND SUPPLIER_CODE = ? ", params(caId, supplierId));
	}

	@Override
	public List selectCAAffectedItemsDetails(String caId) {
		// An inner join with the part master, so an affected item whose ITEM_ID has no master row
		// drops out of the list.
		String sql = "SELECT A.ITEM_ID, M.PART_NO, M.PART_CHG, M.PART_TITLE, M.SECURITY_GROUP FROM SFQA_CA_AFFECTED_ITEMS A, "
				+ "SFPL_ITEM_DESC_MASTER_ALL M WHERE A.CA_ID = ? AND M.ITEM_ID = A.ITEM_ID ORDER BY M.PART_NO, M.PART_CHG ";
		return queryForList(sql, params(caId));
	}

	@Override
	public List selectCAAffectedToolsDetails(String caId) {
		// Tools are keyed by number and revision, both returned and used as the sort order.
		return queryForList("SELECT TOOL_NO, TOOL_CHG FROM SFQA_CA_AFFECTED_TOOLS WHERE CA_ID = ? ORDER BY TOOL_NO, TOOL_CHG ", params(caId));
	}

	@Override
	public List selectCAAffectedSuppliers(String caId) {
		// A.SUPPLIER_CODE holds the supplier id and is returned as SUPPLIER_ID, while
		// S.SUPPLIER_CODE is the code from the supplier table. The outer join keeps an affected
		// row whose supplier row is gone, with null code and name; where those rows fall in the
		// order depends on how the database sorts nulls.
		String sql = "SELECT A.SUPPLIER_CODE AS SUPPLIER_ID, S.SUPPLIER_CODE, S.SUPPLIER_NAME FROM SFQA_CA_AFFECTED_SUPPLIERS A "
				+ "LEFT OUTER JOIN SFSQA_SUPPLIER S ON S.SUPPLIER_ID = A.SUPPLIER_CODE WHERE A.CA_ID = ? ORDER BY S.SUPPLIER_CODE ";
		return queryForList(sql, params(caId));
	}

	@Override
	public List selectCAAffectedMachines(String caId) {
		return queryForList("SELECT MACHINE_ID, MACHINE_NO FROM SFQA_CA_AFFECTED_MACHINES WHERE CA_ID = ? ORDER BY MACHINE_NO ", params(caId));
	}

	@Override
	public List selectCAAffectedCustomers(String caId) {
		return queryForList("SELECT CUST_ID FROM SFQA_CA_AFFECTED_CUSTOMERS WHERE CA_ID = ? ORDER BY CUST_ID ", params(caId));
	}

	@Override
	public List selectCAAffectedWorkLDC(String caId) {
		// Sorted by location, then department, then center, so the rows of one location come
		// together.
		String sql = "SELECT LOCATION_ID, DEPARTMENT_ID, CENTER_ID FROM SFQA_CA_AFFECTED_WORK_LDC WHERE CA_ID = ? "
				+ "ORDER BY LOCATION_ID, DEPARTMENT_ID, CENTER_ID ";
		return queryForList(sql, params(caId));
	}

	/**
	 * A corrective action with the UDVs of its type; throws EmptyResultDataAccessException when it
	 * does not exist.
	 */
	@Override
	public Map selectCADescription(String caId) {
		// Two UDV columns are renamed (TEAM_ASSIGN_UDV, SOL_ACTION_PLAN_UDV), so readers use those
		// keys, not the SFQA_CA_TYPE_DEF names. The type is matched on DOC_TYPE, CA_TYPE and
		// WORK_FLOW together; with no matching type the corrective action is still returned with
		// its UDV values null.
		String sql = "SELECT C.*, T.ISSUE_DESC_UDV_ID, T.TEAM_ASSIGNED_UDV_ID AS TEAM_ASSIGN_UDV, T.INVEST_UDV_ID, "
				+ "T.SOLUTION_ACTION_PLAN_UDV_ID AS SOL_ACTION_PLAN_UDV, T.RISK_ASSESSMENT_UDV_ID, T.RC_ANALYSIS_UDV_ID "
				+ "FROM SFQA_CA_DESC C LEFT OUTER JOIN SFQA_CA_TYPE_DEF T ON T.DOC_TYPE = C.DOC_TYPE AND T.CA_TYPE = C.CA_TYPE "
				+ "AND T.WORK_FLOW = C.WORK_FLOW WHERE C.CA_ID = ? ";
		return queryForMap(sql, params(caId));
	}

	@Override
	public int deleteCAAffectedItemDetails(String caActionItemId, String caRequestId) {
		throw notSupported("deleteCAAffectedItemDetails");
	}

	@Override
	public int deleteCAAffectedToolsDetails(String caActionItemId, String caRequestId, String responseProcessOwnerId) {
		throw notSupported("deleteCAAffectedToolsDetails");
	}

	@Override
	public int deleteCAAffectedWLDDetails(String activeFlag, String responsibleUserId, String caRequestId,
			String responseProcessOwnerId) {
		throw notSupported("deleteCAAffectedWLDDetails");
	}

	@Override
	public int deleteCAAffectedMachines(String caActionItemId, String caRequestId, String responseProcessOwnerId,
			String responseProcess) {
		throw notSupported("deleteCAAffectedMachines");
	}

	@Override
	public int deleteCAAffectedCustomers(String responsibleUserId, String caRequestId) {
		throw notSupported("deleteCAAffectedCustomers");
	}

	@Override
	public int deleteCAAffectedSuppliers(String responsibleUserId, String caRequestId) {
		throw notSupported("deleteCAAffectedSuppliers");
	}

	@Override
	public void insertCASectionAttachment(String caId, String caSection, String objectId, String attachmentId,
			String removeAttachmentButtonAlias) {
		throw notSupported("insertCASectionAttachment");
	}

	@Override
	public String selectProtectedFlag(String caSection, String objectId, String referenceObjectId) {
		throw notSupported("selectProtectedFlag");
	}

	@Override
	public int deleteCASectionAttachment(String attachmentId, String caId, String controlObjectId) {
		throw notSupported("deleteCASectionAttachment");
	}

	@Override
	public void insertCASectionAttachmentFromTemplate(String caId, String caSection, String objectId,
			String attachmentId, String removeAttachmentButtonAlias) {
		throw notSupported("insertCASectionAttachmentFromTemplate");
	}

	/**
	 * The team lead flag of a user on a corrective action; null when the user is not on the team.
	 */
	@Override
	public String selectTeamLeadFlag(String caId, String userName) {
		// firstValue gives null both when the user is not on the team and when the row's
		// TEAM_LEAD_FLAG is null, so null alone does not tell the two apart.
		return (String) firstValue("SELECT TEAM_LEAD_FLAG FROM SFQA_CA_TEAM_ASSIGNMENT WHERE CA_ID = ? AND USERID = ? ",
				params(caId, userName), "TEAM_LEAD_FLAG");
	}

	@Override
	public void insertCorrectiveActionTeamMember(String caId, String userId, String responseProcess,
			String personnelCategory, String department, String answerButtonAlias, String objectType,
			String lastChangedUserId, String responsibility, String corrActionTeamMemberId, String creationDate,
			String lastChangedDate, String changeRepName, Number cnt, Number receivedCount, Number corrActionCount,
			Date lastChangedDate1, Date creationDate1, String uIF1, String uIF2, String uIF3, String uIF4,
			String userId1) {
		throw notSupported("insertCorrectiveActionTeamMember");
	}

	/**
	 * The name of a user; throws EmptyResultDataAccessException when the user does not exist.
	 */
	@Override
	public Map selectUser(String teamMemberUserId) {
		return queryForMap("SELECT USERID, FIRST_NAME, LAST_NAME FROM SFFND_USER WHERE USERID = ? ", params(teamMemberUserId));
	}

	@Override
	public int updateCorrectiveActionTeamMember(String corrActionTeamMemberId, String caId, String creationDate,
			String userId, String sequence, String userName, String responseProcess, String answerButtonAlias,
			String responseProcessOwnerId, String responseProcessNumber, String interationNumber,
			Number receivedCount, Number corrActionCount, Number totalCount, Date dueDate, Date lastChangedDate,
			String createdByUserId, String personnelCategory, String uIF1, String uIF2, String responsibility) {
		throw notSupported("updateCorrectiveActionTeamMember");
	}

	@Override
	public boolean hasCorrectiveActionFlag(String caTemplate, String hasCorrectiveActionFlag) {
		throw notSupported("hasCorrectiveActionFlag");
	}

	@Override
	public int deleteCorrectiveActionTeamMember(String templateNumberUsedInitially, String userId) {
		throw notSupported("deleteCorrectiveActionTeamMember");
	}

	/**
	 * The corrective action of a discrepancy item; null when it has none.
	 */
	@Override
	public String selectCaId(String discrepancyId, Number discrepancyLineNumber) {
		// A line that exists but has no corrective action gives null in the same way as a line
		// that does not exist.
		String sql = "SELECT CA_ID FROM SFQA_DISC_ITEM WHERE DISC_ID = ? AND DISC_LINE_NO = ? ";
		return (String) firstValue(sql, params(discrepancyId, discrepancyLineNumber), "CA_ID");
	}

	/**
	 * Marks a discrepancy item for a corrective action, with notes.
	 */
	@Override
	public int updateCaDiscrepancyItemInformation(String caFlag, String caNotes, String discrepancyId,
			Number discrepancyLineNumber) {
		// The user comes from ContextUtil.getUsername, not from an argument; the count is 0 when
		// the discrepancy line does not exist.
		String sql = "UPDATE SFQA_DISC_ITEM SET CA_FLAG = ?, CA_NOTES = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE DISC_ID = ? AND DISC_LINE_NO = ? ";
		return update(sql, params(caFlag, caNotes, ContextUtil.getUsername(), "UPDATED", discrepancyId, discrepancyLineNumber));
	}

	/**
	 * Sets the solution and description of a corrective action.
	 */
	@Override
	public int updateCaSolutionDescription(String correctiveAction, String defectDescription, String caId) {
		// correctiveAction is written to SOLUTION_DESC and defectDescription to CA_DESC; the user
		// comes from the context.
		String sql = "UPDATE SFQA_CA_DESC SET SOLUTION_DESC = ?, CA_DESC = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE CA_ID = ? ";
		return update(sql, params(correctiveAction, defectDescription, ContextUtil.getUsername(), "UPDATED", caId));
	}

	/**
	 * The responsible supplier (location id) of a discrepancy item; null when it has none.
	 */
	@Override
	public String selectAffectedSupplier(String discrepancyId, Number discrepancyLineNumber) {
		// An inner join with SFSQA_SUPPLIER, so a line whose RESP_LOCATION_ID is not a supplier id
		// gives null, just like a line with no responsible location.
		String sql = "SELECT S.SUPPLIER_ID FROM SFQA_DISC_ITEM D, SFSQA_SUPPLIER S WHERE D.DISC_ID = ? AND D.DISC_LINE_NO = ? "
				+ "AND S.SUPPLIER_ID = D.RESP_LOCATION_ID ";
		return (String) firstValue(sql, params(discrepancyId, discrepancyLineNumber), "SUPPLIER_ID");
	}

	/**
	 * The responsible supplier of a discrepancy item (RESP_SUPPLIER_ID, RESP_SUPPLIER_CODE); throws
	 * EmptyResultDataAccessException when it has none.
	 */
	@Override
	public Map selectAffectedSupplierMap(String discrepancyId, Number discrepancyLineNumber) {
		// Same join as selectAffectedSupplier with the columns renamed RESP_SUPPLIER_ID and
		// RESP_SUPPLIER_CODE; no match raises instead of giving null.
		String sql = "SELECT S.SUPPLIER_ID AS RESP_SUPPLIER_ID, S.SUPPLIER_CODE AS RESP_SUPPLIER_CODE FROM SFQA_DISC_ITEM D, "
				+ "SFSQA_SUPPLIER S WHERE D.DISC_ID = ? AND D.DISC_LINE_NO = ? AND S.SUPPLIER_ID = D.RESP_LOCATION_ID ";
		return queryForMap(sql, params(discrepancyId, discrepancyLineNumber));
	}

	@Override
	public void insertCaActionItem(String caId, String caTemplate, String discResponsibleUserId,
			String discResponsibleUserName, String discrepencyNumber, String respLineManager,
			String respLineManagerId, String status, String caActionItemName, Number fmeaSeverityScore,
			String dueDate, String commitmentCompType, String defaultVerificationDueDays,
			String defaultVerificationDueTime, String defaultCompletionDueDays, String defaultCompletionDueTime,
			String escalateToUser, String escalateToUserName, String escalateFlag,
			String correctiveActionItemDueDate, String correctiveActionItem, String correctiveActionTemplateId,
			String verifyToolTip, String allPassedFlagStatus, String correctivePlans, String createReport,
			Number interationNumber, Number issueNumber, Number effectiveVerifiedCount,
			Number notEffectiveVerifiedCount, Number effectiveVerif, Date creationDate, Date lastChangedDate,
			Date changedIssueMgstDate, Date changedIssueMsLastChangedDate, Date closedDateForTrend,
			String hoursClosed, String correctedFlag, String dueFlag, String overDueFlag, String teamProtected,
			String allclosedFlagStatus, String deepSurfaceVerificationNeeded, String completedTrailFlag,
			String urgentFlag, String closeToolTip) {
		throw notSupported("insertCaActionItem");
	}

	@Override
	public void updateCaActionItem(String responsibleUserId, String responsibleUserName, String dueDate,
			String correctiveActionPlan, String completionType, String commitmentCompType, String escalateToUser,
			String escalateToUserName, Number dueAcceptanceDays, String caActionItemId) {
		throw notSupported("updateCaActionItem");
	}

	@Override
	public void updateCaActionItem(String status, String fmeaSeverityScore, String description, String longText,
			String sequence, String objectsExist, String imageDeleted, String buttonName, Number discrepencyNumber,
			String discrepencyHeaderId, String discrepencPlant, String discrepencyHeaderVersion, String displayId,
			String caPriority, String screen, String continuousImprovementPlans, String approvalStatus,
			String defaultDueTime, String objectId, String modify, String selectedText, String comments,
			String historyType, String attachFileDeleted, String attachFileModify, Number uIF1, Number uIF2,
			Number uIF3, Number uIF4, Number uIF5, Date affinityId, Date lastModifiedDate,
			Date affinityLastModifiedDate, Date clonedDate, Date clonedFromObjectActivityId, String uIF6,
			String uIF7, String caAffinityId, String density, String caActionItemId, String qualityPlanInstance,
			String dependentInstances, String instCreationType, String pQCCaControl, String closeCaToolTipValue) {
		throw notSupported("updateCaActionItem");
	}

	@Override
	public int updateActionItemCommitTargetDate(Date targetDate, String daysLate, String assignCATeam,
			String correctiveActionId, String previousCompletionDate) {
		throw notSupported("updateActionItemCommitTargetDate");
	}

	/**
	 * An action item with the investigation flag of its type; throws EmptyResultDataAccessException
	 * when it does not exist.
	 */
	@Override
	public Map selectCaActionItemDescription(String caId, String caActionItemId) {
		// INVESTIGATION_TYPE_FLAG is null when the item's type has no definition row, since the
		// join is outer; selectCaActionItemId files that case with the non-investigation items.
		String sql = "SELECT A.*, T.INVESTIGATION_TYPE_FLAG FROM SFQA_CA_ACTION_ITEM_DESC A LEFT OUTER JOIN SFFND_ACTION_ITEM_TYPE_DEF T "
				+ "ON T.ACTION_ITEM_TYPE = A.ACTION_ITEM_TYPE WHERE A.CA_ID = ? AND A.CA_ACTION_ITEM_ID = ? ";
		return queryForMap(sql, params(caId, caActionItemId));
	}

	@Override
	public void deleteCaActionItem(String discrepencyNumber, String caId) {
		throw notSupported("deleteCaActionItem");
	}

	@Override
	public void updateCaActionItem(String closeCaToolTipValue, String effectiveVerificationStatus,
			String effectiveVerificationCompletedOn, String effectiveVerificationCompletedDate,
			String verificationResult, String verificationStatusScore, String caActionItemId) {
		throw notSupported("updateCaActionItem");
	}

	@Override
	public Map selectWorkFlow(String caRequestId, String workFlowStepId, String workFlowStepId1,
			String matchTraceObjectId) {
		throw notSupported("selectWorkFlow");
	}

	@Override
	public boolean selectCaActionItemExist(String caId, String discrepencyNumber) {
		throw notSupported("selectCaActionItemExist");
	}

	@Override
	public void insertCAInvestigationOrderChecklistItems(String itemId, String objectId, Number amCenterNumber,
			String riFlag, String percentComplete) {
		throw notSupported("insertCAInvestigationOrderChecklistItems");
	}

	@Override
	public void insertCAInvestigationOrderVerificationItems(String investigationOrderFlag, String objectId,
			Number capaControl, String planId, String localId) {
		throw notSupported("insertCAInvestigationOrderVerificationItems");
	}

	@Override
	public Map selectCAInvestigationPlanDetails(String objectId) {
		throw notSupported("selectCAInvestigationPlanDetails");
	}

	/**
	 * The steps of an investigation order in their order.
	 */
	@Override
	public List selectCAInvestigationOrderSteps(String caInvestigationOrderId, String userName) {
		// Each step is joined to its definition for INSP_STEP_NAME, so a step without a definition
		// row drops out. Steps sort by EXE_ORDER, ties by STEP_NO.
		String sql = "SELECT S.INSP_STEP_ID, S.STEP_NO, S.STATUS, S.CHECKLIST_FLAG, S.EXE_ORDER, D.INSP_STEP_NAME "
				+ "FROM SFSQA_INSP_ORDER_INSP_STEPS S, SFSQA_INSP_STEP_DEF D WHERE S.INSP_ORDER_ID = ? AND D.INSP_STEP_ID = S.INSP_STEP_ID "
				+ "ORDER BY S.EXE_ORDER, S.STEP_NO ";
		return queryForList(sql, params(caInvestigationOrderId));
	}

	@Override
	public int updateInvestigationAndRootCauseAnalysis(String stepId, String objectId, String actionErrorMsg,
			String documentNumber, String responseProcessOwnerId, Number deleteDoc, String seq, String imgId) {
		throw notSupported("updateInvestigationAndRootCauseAnalysis");
	}

	/**
	 * The number of an investigation (inspection) order; null when it does not exist.
	 */
	@Override
	public String selectCAInvestigationOrderNumber(String caInvestigationOrderId) {
		return (String) firstValue("SELECT INSP_ORDER_NO FROM SFSQA_INSP_ORDER_DESC WHERE INSP_ORDER_ID = ? ",
				params(caInvestigationOrderId), "INSP_ORDER_NO");
	}

	@Override
	public String selectCAInvestigationPlanNumber(String objectId, Number capaControl) {
		throw notSupported("selectCAInvestigationPlanNumber");
	}

	/**
	 * The inspection items of a step of an investigation order that are still to do, in their
	 * sequence, with their data collection.
	 */
	@Override
	public List selectInspOrderInspStepInspItems(String caInvestigationOrderId, String inspectionStepId) {
		// Only items whose status is in OPEN_ITEM_STATUSES (PENDING, IN QUEUE, ACTIVE) are listed;
		// that list is spliced in as literals. The data collection row is outer-joined on all five
		// keys, INSP_ITEM_COUNT included, so each count of an item gets its own VALUE and
		// COMMENTS, null until collected; FORMAT is null when the unit of measure has no
		// definition. The inner joins and the order are the same as in selectChecklistItem.
		String sql = "SELECT B.ITEM_ID, B.INSP_ITEM_ID, B.INSP_ITEM_COUNT, B.INSP_ITEM_SEQ_NO, B.CHECKLIST_ITEM_NAME AS INSP_ITEM_NAME, "
				+ "A.CDC_VALUE AS VALUE, A.NOTES AS COMMENTS, B.STATUS AS INSP_ITEM_STATUS, B.CERT, B.INSP_ITEM_DESC, B.CDC_REQUIRED_FLAG, "
				+ "U.FORMAT, O.INSP_ORDER_TYPE, S.CHECKLIST_FLAG, A.UCF_INSP_ORDERIIIDC_VCH1, A.UCF_INSP_ORDERIIIDC_VCH2, "
				+ "A.UCF_INSP_ORDERIIIDC_VCH3, A.UCF_INSP_ORDERIIIDC_VCH4, A.UCF_INSP_ORDERIIIDC_VCH5, A.UCF_INSP_ORDERIIIDC_VCH6, "
				+ "A.UCF_INSP_ORDERIIIDC_VCH7, A.UCF_INSP_ORDERIIIDC_VCH8, A.UCF_INSP_ORDERIIIDC_VCH9, A.UCF_INSP_ORDERIIIDC_VCH10, "
				+ "A.UCF_INSP_ORDERIIIDC_VCH11, A.UCF_INSP_ORDERIIIDC_VCH12, A.UCF_INSP_ORDERIIIDC_VCH13, A.UCF_INSP_ORDERIIIDC_VCH14, "
				+ "A.UCF_INSP_ORDERIIIDC_VCH15, A.UCF_INSP_ORDERIIIDC_NUM1, A.UCF_INSP_ORDERIIIDC_NUM2, A.UCF_INSP_ORDERIIIDC_NUM3, "
				+ "A.UCF_INSP_ORDERIIIDC_NUM4, A.UCF_INSP_ORDERIIIDC_NUM5, A.UCF_INSP_ORDERIIIDC_DATE1, A.UCF_INSP_ORDERIIIDC_DATE2, "
				+ "A.UCF_INSP_ORDERIIIDC_DATE3, A.UCF_INSP_ORDERIIIDC_DATE4, A.UCF_INSP_ORDERIIIDC_DATE5, A.UCF_INSP_ORDERIIIDC_FLAG1, "
				+ "A.UCF_INSP_ORDERIIIDC_FLAG2, A.UCF_INSP_ORDERIIIDC_FLAG3, A.UCF_INSP_ORDERIIIDC_FLAG4, A.UCF_INSP_ORDERIIIDC_FLAG5, "
				+ "A.UCF_INSP_ORDERIIIDC_VCH255_1, A.UCF_INSP_ORDERIIIDC_VCH255_2, A.UCF_INSP_ORDERIIIDC_VCH255_3, "
				+ "A.UCF_INSP_ORDERIIIDC_VCH4000_1, A.UCF_INSP_ORDERIIIDC_VCH4000_2 FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS B "
				+ "JOIN SFSQA_INSP_ORDER_DESC O ON O.INSP_ORDER_ID = B.INSP_ORDER_ID "
				+ "JOIN SFSQA_INSP_ORDER_INSP_STEPS S ON S.INSP_ORDER_ID = B.INSP_ORDER_ID AND S.INSP_STEP_ID = B.INSP_STEP_ID "
				+ "LEFT OUTER JOIN SFFND_UOM_DEF U ON U.UOM = B.UOM LEFT OUTER JOIN SFSQA_INSP_ORDER_ISII_DC_DATA A "
				+ "ON A.INSP_ORDER_ID = B.INSP_ORDER_ID AND A.INSP_STEP_ID = B.INSP_STEP_ID AND A.ITEM_ID = B.ITEM_ID "
				+ "AND A.INSP_ITEM_ID = B.INSP_ITEM_ID AND A.INSP_ITEM_COUNT = B.INSP_ITEM_COUNT "
				+ "WHERE B.INSP_ORDER_ID = ? AND B.INSP_STEP_ID = ? AND B.STATUS IN " + OPEN_ITEM_STATUSES + " "
				+ "ORDER BY B.INSP_ITEM_SEQ_NO, B.INSP_ITEM_COUNT ";
		// Binds only the order and the step; the status list is already literal in the text.
		return queryForList(sql, params(caInvestigationOrderId, inspectionStepId));
	}

	/**
	 * The next checklist item to do of a step of an investigation order, with its data collection;
	 * throws EmptyResultDataAccessException when none is left.
	 */
	@Override
	public Map selectChecklistItem(String caInvestigationOrderId, String inspectionStepId) {
		// Wraps the same query as selectInspOrderInspStepInspItems and keeps one row with ROWNUM =
		// 1. The ordering sits in the inner select because ROWNUM is assigned before an ORDER BY
		// at the same level would run. Example: open items with sequence 10 (counts 1 and 2) and
		// 20 give item 10, count 1.
		String sql = "SELECT * FROM (" + "SELECT B.ITEM_ID, B.INSP_ITEM_ID, B.INSP_ITEM_COUNT, B.INSP_ITEM_SEQ_NO, B.CHECKLIST_ITEM_NAME AS INSP_ITEM_NAME, "
				+ "A.CDC_VALUE AS VALUE, A.NOTES AS COMMENTS, B.STATUS AS INSP_ITEM_STATUS, B.CERT, B.INSP_ITEM_DESC, B.CDC_REQUIRED_FLAG, "
				+ "U.FORMAT, O.INSP_ORDER_TYPE, S.CHECKLIST_FLAG, A.UCF_INSP_ORDERIIIDC_VCH1, A.UCF_INSP_ORDERIIIDC_VCH2, "
				+ "A.UCF_INSP_ORDERIIIDC_VCH3, A.UCF_INSP_ORDERIIIDC_VCH4, A.UCF_INSP_ORDERIIIDC_VCH5, A.UCF_INSP_ORDERIIIDC_VCH6, "
				+ "A.UCF_INSP_ORDERIIIDC_VCH7, A.UCF_INSP_ORDERIIIDC_VCH8, A.UCF_INSP_ORDERIIIDC_VCH9, A.UCF_INSP_ORDERIIIDC_VCH10, "
				+ "A.UCF_INSP_ORDERIIIDC_VCH11, A.UCF_INSP_ORDERIIIDC_VCH12, A.UCF_INSP_ORDERIIIDC_VCH13, A.UCF_INSP_ORDERIIIDC_VCH14, "
				+ "A.UCF_INSP_ORDERIIIDC_VCH15, A.UCF_INSP_ORDERIIIDC_NUM1, A.UCF_INSP_ORDERIIIDC_NUM2, A.UCF_INSP_ORDERIIIDC_NUM3, "
				+ "A.UCF_INSP_ORDERIIIDC_NUM4, A.UCF_INSP_ORDERIIIDC_NUM5, A.UCF_INSP_ORDERIIIDC_DATE1, A.UCF_INSP_ORDERIIIDC_DATE2, "
				+ "A.UCF_INSP_ORDERIIIDC_DATE3, A.UCF_INSP_ORDERIIIDC_DATE4, A.UCF_INSP_ORDERIIIDC_DATE5, A.UCF_INSP_ORDERIIIDC_FLAG1, "
				+ "A.UCF_INSP_ORDERIIIDC_FLAG2, A.UCF_INSP_ORDERIIIDC_FLAG3, A.UCF_INSP_ORDERIIIDC_FLAG4, A.UCF_INSP_ORDERIIIDC_FLAG5, "
				+ "A.UCF_INSP_ORDERIIIDC_VCH255_1, A.UCF_INSP_ORDERIIIDC_VCH255_2, A.UCF_INSP_ORDERIIIDC_VCH255_3, "
				+ "A.UCF_INSP_ORDERIIIDC_VCH4000_1, A.UCF_INSP_ORDERIIIDC_VCH4000_2 FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS B "
				+ "JOIN SFSQA_INSP_ORDER_DESC O ON O.INSP_ORDER_ID = B.INSP_ORDER_ID "
				+ "JOIN SFSQA_INSP_ORDER_INSP_STEPS S ON S.INSP_ORDER_ID = B.INSP_ORDER_ID AND S.INSP_STEP_ID = B.INSP_STEP_ID "
				+ "LEFT OUTER JOIN SFFND_UOM_DEF U ON U.UOM = B.UOM LEFT OUTER JOIN SFSQA_INSP_ORDER_ISII_DC_DATA A "
				+ "ON A.INSP_ORDER_ID = B.INSP_ORDER_ID AND A.INSP_STEP_ID = B.INSP_STEP_ID AND A.ITEM_ID = B.ITEM_ID "
				+ "AND A.INSP_ITEM_ID = B.INSP_ITEM_ID AND A.INSP_ITEM_COUNT = B.INSP_ITEM_COUNT "
				+ "WHERE B.INSP_ORDER_ID = ? AND B.INSP_STEP_ID = ? AND B.STATUS IN " + OPEN_ITEM_STATUSES + " "
				+ "ORDER BY B.INSP_ITEM_SEQ_NO, B.INSP_ITEM_COUNT) WHERE ROWNUM = 1 ";
		return queryForMap(sql, params(caInvestigationOrderId, inspectionStepId));
	}

	/**
	 * The open holds of an investigation order.
	 */
	@Override
	public List selectInspectionOrderHolds(String caInvestigationOrderId, String instanceId, String status,
			String userName) {
		// HOLD_STATUS is bound as 'OPEN', so holds in any other status are left out; rows come in
		// HOLD_ID order.
		String sql = "SELECT * FROM SFSQA_INSP_ORDER_HOLDS WHERE INSP_ORDER_ID = ? AND HOLD_STATUS = ? ORDER BY HOLD_ID ";
		return queryForList(sql, params(caInvestigationOrderId, "OPEN"));
	}

	@Override
	public Map selectRecentCompletionDate(String caRequestId) {
		throw notSupported("selectRecentCompletionDate");
	}

	@Override
	public List selectCaActionItemTask(String caId, String hierarchyId) {
		throw notSupported("selectCaActionItemTask");
	}

	@Override
	public List selectCommunications(String taskId, String isComplete) {
		throw notSupported("selectCommunications");
	}

	@Override
	public int deleteCaActionItemTask(String legacyWorkflowTaskId, String caActionItemId) {
		throw notSupported("deleteCaActionItemTask");
	}

	@Override
	public int deleteTask(String taskId) {
		// Deletes only the task row; any SFFND_CA_ACTION_ITEM_TASK row naming the task is not
		// touched here.
		return delete("DELETE FROM SFFND_TASK WHERE TASK_ID = ? ", params(taskId));
	}

	@Override
	public Map selectCaActionItemTask(String caActionItemId) {
		throw notSupported("selectCaActionItemTask");
	}

	@Override
	public Map selectCorrectiveActionTask(String caId) {
		throw notSupported("selectCorrectiveActionTask");
	}

	@Override
	public Map selectTaskInformation(String caActionItemId) {
		throw notSupported("selectTaskInformation");
	}

	@Override
	public int updateCaActionItemStatus(String correctiveActionItemDueDate, Date effectiveVerificationDueDate,
			String caId, String discrepencPlant, String discrepencyHeaderId) {
		throw notSupported("updateCaActionItemStatus");
	}

	@Override
	public int updateCaActionItemComplationDate(Date caId, String correctedFlag, String dueSoon,
			String discrepencyHeaderId, String discrepencPlant) {
		throw notSupported("updateCaActionItemComplationDate");
	}

	@Override
	public int updateVerificationInfo(Date caId, String correctedFlag, String dueSoon, String discrepencyHeaderId,
			String discrepencPlant) {
		throw notSupported("updateVerificationInfo");
	}

	@Override
	public int updateCompletionDate(Date itemId, String workFlowStepId, String discDescriptor, String actionItemId) {
		throw notSupported("updateCompletionDate");
	}

	@Override
	public boolean isTeamMember(String caId, String userName) {
		// Unlike selectTeamAssignmentFlag this answers false, instead of raising, for a user
		// outside the team.
		return exists("SELECT 1 FROM SFQA_CA_TEAM_ASSIGNMENT WHERE CA_ID = ? AND USERID = ? ", params(caId, userName));
	}

	@Override
	public Map selectCaActionTaskInfo(String functionalUserId, String teamMemberUserId, String caActionItemId) {
		throw notSupported("selectCaActionTaskInfo");
	}

	@Override
	public List selectHoldExists(String instanceId) {
		throw notSupported("selectHoldExists");
	}

	@Override
	public boolean selectIsUserTeamLead(String userName, String systemName) {
		throw notSupported("selectIsUserTeamLead");
	}

	/**
	 * The task of an action item; null when it has none.
	 */
	@Override
	public String selectCATaskId(String caActionItemId) {
		// Looks in the action item to task mapping, so an item with no mapped task gives null.
		return (String) firstValue("SELECT TASK_ID FROM SFFND_CA_ACTION_ITEM_TASK WHERE CA_ACTION_ITEM_ID = ? ", params(caActionItemId),
				"TASK_ID");
	}

	/**
	 * The action items of a corrective action that are not complete or cancelled.
	 */
	@Override
	public List selectCaOpenActionItems(String caId) {
		// The excluded statuses are bound as 'COMPLETE' and 'CANCEL'. NOT IN is unknown for a null
		// ACTION_ITEM_STATUS, so an item without a status is not listed as open.
		String sql = "SELECT * FROM SFQA_CA_ACTION_ITEM_DESC WHERE CA_ID = ? AND ACTION_ITEM_STATUS NOT IN (?, ?) ORDER BY EXE_ORDER ";
		return queryForList(sql, params(caId, "COMPLETE", "CANCEL"));
	}

	@Override
	public int updateCaActionItemStatus(String implementedDueDate, String caActionItemId, String caType,
			String iterationStatus) {
		throw notSupported("updateCaActionItemStatus");
	}

	@Override
	public String selectCaActionItemTaskId(String caActionItemId, String taskId) {
		throw notSupported("selectCaActionItemTaskId");
	}

	@Override
	public Map selectCACurrentQueue(String correctiveActionId) {
		throw notSupported("selectCACurrentQueue");
	}

	/**
	 * Sets the status of the inspection items of an investigation order that are still to do.
	 */
	@Override
	public int updateInspectionOrderItemStatus(String status, String caInvestigationOrderId) {
		// Only items still PENDING, IN QUEUE or ACTIVE change; items past those keep their status.
		// A second call with a status outside that list changes nothing, since the first call
		// moved every matching item out of it.
		String sql = "UPDATE SFSQA_INSP_ORDER_IS_INSP_ITEMS SET STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE INSP_ORDER_ID = ? AND STATUS IN " + OPEN_ITEM_STATUSES;
		return update(sql, params(status, ContextUtil.getUsername(), "UPDATED", caInvestigationOrderId));
	}

	@Override
	public Map selectResonsibleUserInfo(String userId, String rowId) {
		throw notSupported("selectResonsibleUserInfo");
	}

	@Override
	public String selectFinalQueueType(String caId) {
		throw notSupported("selectFinalQueueType");
	}

	/**
	 * Links two corrective actions.
	 */
	@Override
	public void insertCaLink(String linkType, String caId, String linkedCaId) {
		// The link is stored one way, from CA_ID to LINKED_CA_ID; selectRelatedCALink and
		// deleteRelatedCALink work on that same direction.
		String sql = "INSERT INTO SFQA_LINKED_CA (CA_ID, LINKED_CA_ID, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, "
				+ getTimestampFunction() + ", ?) ";
		insert(sql, params(caId, linkedCaId, ContextUtil.getUsername(), linkType));
	}

	@Override
	public boolean hasCorrectiveActionItem(String caId) {
		return exists("SELECT 1 FROM SFQA_CA_ACTION_ITEM_DESC WHERE CA_ID = ? ", params(caId));
	}

	@Override
	public boolean caActionItemExist(String responsibleUserId, String caId) {
		throw notSupported("caActionItemExist");
	}

	@Override
	public String selectMode(String text, String iterationStatus) {
		throw notSupported("selectMode");
	}

	/**
	 * Uses the same status rule as selectCaOpenActionItems, so an item with a null status does not
	 * make this true.
	 */
	@Override
	public boolean hasOpenCorrectiveActionItem(String caId) {
		String sql = "SELECT 1 FROM SFQA_CA_ACTION_ITEM_DESC WHERE CA_ID = ? AND ACTION_ITEM_STATUS NOT IN (?, ?) ";
		return exists(sql, params(caId, "COMPLETE", "CANCEL"));
	}

	@Override
	public List selectOpenCaOverdueHold(String caId, String primaryKeyValue, String primaryKeyValue1) {
		throw notSupported("selectOpenCaOverdueHold");
	}

	@Override
	public void insertInspectionOrderHolds(String inspOrderHoldId, String inspOrderId, String caId,
			String meetingOwner, String discrepencyNumber, String priority, String holdCondition,
			String numberOfDays, String openedDate, String correctiveActionItemDueDate) {
		throw notSupported("insertInspectionOrderHolds");
	}

	/**
	 * Closes the uncollected data collections of a step of an investigation order with the status
	 * and the value shown for it (e.g. Skip, FC).
	 */
	@Override
	public int updateCAInvestigationOrderVerificationItemDC(String status, String verificationDCValue,
			String caInvestigationOrderId, String inspectionStepId, String userName) {
		// Only rows whose CDC_VALUE is still null change, so values already collected stay. Once a
		// call sets a non-null verificationDCValue, a second call for the same step updates 0
		// rows.
		String sql = "UPDATE SFSQA_INSP_ORDER_ISII_DC_DATA SET STATUS = ?, CDC_VALUE = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE INSP_ORDER_ID = ? AND INSP_STEP_ID = ? AND CDC_VALUE IS NULL ";
		return update(sql, params(status, verificationDCValue, userName, "UPDATED", caInvestigationOrderId, inspectionStepId));
	}

	@Override
	public boolean isCAInvestigationOrderClosed(String investigationOrderFlag) {
		throw notSupported("isCAInvestigationOrderClosed");
	}

	/**
	 * The default CA type and work flow of the discrepancy type of a discrepancy item; throws
	 * EmptyResultDataAccessException when the item does not exist.
	 */
	@Override
	public Map selectCaType(String discrepancyId, Number discrepancyLineNumber) {
		// The discrepancy type is matched on DOC_TYPE, DISC_TYPE, and ROUTE_TYPE against the
		// type's WORK_FLOW. The outer join means a line whose type has no definition still gives a
		// map, with all three defaults null; only a missing line raises.
		String sql = "SELECT T.DEFAULT_CA_TYPE, T.DEFAULT_CA_WORK_FLOW, T.DEFAULT_CA_DOC_TYPE FROM SFQA_DISC_ITEM D LEFT OUTER JOIN "
				+ "SFQA_DISC_TYPE_DEF T ON T.DOC_TYPE = D.DOC_TYPE AND T.DISC_TYPE = D.DISC_TYPE AND T.WORK_FLOW = D.ROUTE_TYPE "
				+ "WHERE D.DISC_ID = ? AND D.DISC_LINE_NO = ? ";
		return queryForMap(sql, params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * The corrective action of an investigation order; throws EmptyResultDataAccessException when
	 * there is none.
	 */
	@Override
	public String selectCaId(String caInvestigationOrderId) {
		// Reads CA_INVEST_ORDER_ID, the column updateCaInvestigationOrderId writes.
		return queryForString("SELECT CA_ID FROM SFQA_CA_DESC WHERE CA_INVEST_ORDER_ID = ? ", params(caInvestigationOrderId));
	}

	/**
	 * The discrepancy items linked to a corrective action.
	 */
	@Override
	public List selectAffectedDiscrepancyItem(String caId) {
		// Same rows and order as selectDiscrepancy.
		return queryForList("SELECT * FROM SFQA_DISC_ITEM WHERE CA_ID = ? ORDER BY DISC_ID, DISC_LINE_NO ", params(caId));
	}

	@Override
	public List selectCaActionItems(String caId) {
		// Lists every item whatever its status, in the same EXE_ORDER then ACTION_ITEM_NO order as
		// selectCaActionItemId but without its investigation split.
		return queryForList("SELECT * FROM SFQA_CA_ACTION_ITEM_DESC WHERE CA_ID = ? ORDER BY EXE_ORDER, ACTION_ITEM_NO ", params(caId));
	}

	@Override
	public int updateCorrectiveActionDescription(String permName, String deleteIssue, Date resolutionDate,
			String descriptorName, String hierarchyId, String lastModifiedDate, String imageControlName,
			String defaultDepartment, String imageId, String docLocation, String attachmentId, String returnBtnAlias,
			String discrepancyRowId, String visibilityPermission, String histActionName, String lovWidth,
			String fileAttached, String saveMessage, String cancelMessage, Date createdDate,
			String textEntityVersion, String comments, String violationButtonAlias, String violationFieldAlias,
			String controlledFlag, String privFlag, String versioningFlag, String copyPrivFlag, String recipeId,
			String recipeVersion, String imageAlias, String workflowFlag, String updateMessage,
			String companyRequestsName, String keyInOnlyInterfaceSetId, String questionnaireFlag,
			String questionFilter, String dueDate, String escalationFlag, String affectedFacilities,
			String affectedUsers, String affectedCustomers, Number reactionTime, Number correctiveTime,
			Number verificationTime, Number containmentTime, Number problemSolvingTime, Date containmentDueDate,
			Date docLastModifiedDate, Date effectiveUntilDate, Date lastViewedDate, Date problemSolvingDueDate,
			String partIndicator, String customerReports, String costCenterId, String authFlag, String isoFlag,
			String defaultLocation, String docNumber, String tableName, String dateCreated, String versionNumber,
			String Flag, String techId, String rootAlias, String defectAlias, String causeAlias, String userName,
			String lastName, String firstName, String correctiveAlias, String paActive) {
		throw notSupported("updateCorrectiveActionDescription");
	}

	@Override
	public Map selectCaActionTaskInfo(String caActionItemId, String taskId, String caActionItemId1, String companyId) {
		throw notSupported("selectCaActionTaskInfo");
	}

	@Override
	public boolean selectFishboneTempleteExists(String caId) {
		throw notSupported("selectFishboneTempleteExists");
	}

	/**
	 * Whether the discrepancy item (or, with a CA given, a discrepancy item of the CA) is of an audit
	 * document type.
	 */
	@Override
	public boolean isAuditDiscrepancyOrCA(String caId, String discrepancyId, Number discrepancyLineNumber) {
		// A line counts as an audit when its document type definition, matched on DOC_TYPE,
		// DISC_TYPE as DOC_SUB_TYPE and ROUTE_TYPE as WORK_FLOW, has INSTRUCTIONS_TYPE 'AUDIT'.
		String sql = "SELECT 1 FROM SFQA_DISC_ITEM F, SFFND_DOC_TYPE_DEF G WHERE F.DOC_TYPE = G.DOC_TYPE AND F.DISC_TYPE = G.DOC_SUB_TYPE "
				+ "AND F.ROUTE_TYPE = G.WORK_FLOW AND G.INSTRUCTIONS_TYPE = ? ";
		// A non-empty caId takes precedence and the discrepancy arguments are then not used: the
		// answer is true when any line of the corrective action is an audit line. Example: caId C1
		// with one audit line among three gives true.
		if (StringUtils.isNotEmpty(caId)) {
			return exists(sql + "AND F.CA_ID = ? ", params("AUDIT", caId));
		}
		return exists(sql + "AND F.DISC_ID = ? AND F.DISC_LINE_NO = ? ", params("AUDIT", discrepancyId, discrepancyLineNumber));
	}

	@Override
	public int deleteRelatedCALink(String linkedCaId, String linkingCaId) {
		// The linked corrective action comes first, then the linking one stored in CA_ID.
		return delete("DELETE FROM SFQA_LINKED_CA WHERE LINKED_CA_ID = ? AND CA_ID = ? ", params(linkedCaId, linkingCaId));
	}

	@Override
	public boolean selectRelatedCALink(String caSourceId, String caRelatedId) {
		// Checks one direction only: a link stored from caRelatedId to caSourceId answers false.
		return exists("SELECT 1 FROM SFQA_LINKED_CA WHERE CA_ID = ? AND LINKED_CA_ID = ? ", params(caSourceId, caRelatedId));
	}

	@Override
	public boolean nonEffectiveCaExists(String caId) {
		// True only when CA_STATUS is exactly 'NON_EFFECTIVE'; a missing corrective action answers
		// false.
		return exists("SELECT 1 FROM SFQA_CA_DESC WHERE CA_ID = ? AND CA_STATUS = ? ", params(caId, "NON_EFFECTIVE"));
	}

	@Override
	public List checkExeOrderOfCaActionItem(String caId, Number correctiveActionSequence, String hasVerifiedCA) {
		throw notSupported("checkExeOrderOfCaActionItem");
	}

	/**
	 * "N" while the acceptance of the action item is pending or rejected, otherwise "Y"; throws
	 * EmptyResultDataAccessException when the action item does not exist.
	 */
	@Override
	public String enableImplementingQueue(String caId, String caActionItemId) {
		// A null ACCEPTANCE_STATUS fails the IN test and falls to ELSE, giving 'Y'. Example:
		// 'PENDING' or 'REJECTED' gives 'N'; any other status gives 'Y'.
		String sql = "SELECT CASE WHEN ACCEPTANCE_STATUS IN ('PENDING', 'REJECTED') THEN 'N' ELSE 'Y' END AS ENABLE_FLAG "
				+ "FROM SFQA_CA_ACTION_ITEM_DESC WHERE CA_ID = ? AND CA_ACTION_ITEM_ID = ? ";
		return queryForString(sql, params(caId, caActionItemId));
	}

	@Override
	public List selectOverdueCAInspOrderInfo(String correctiveActionId) {
		throw notSupported("selectOverdueCAInspOrderInfo");
	}

	@Override
	public List selectCaOverdueHoldId(String caId, String discrepencyNumber, String discrepencPlant,
			String discrepencyHeaderId, String effectiveVerificationDueDays) {
		throw notSupported("selectCaOverdueHoldId");
	}

	@Override
	public int updateInspectionOrderHold(String acceptedText, String status, String accepted, String rowId,
			String comments) {
		throw notSupported("updateInspectionOrderHold");
	}

	@Override
	public int updateAcceptanceInfo(Date acceptedDate, String discrepencyNumber, String discrepencPlant,
			String discrepencyHeaderId, String effectiveVerificationDueDays, String rowId) {
		throw notSupported("updateAcceptanceInfo");
	}

	@Override
	public List selectTeamAssigned(String caId) {
		throw notSupported("selectTeamAssigned");
	}

	@Override
	public String selectNumerGeneratorForDocumentType(String imageId, String featureId, String userId) {
		throw notSupported("selectNumerGeneratorForDocumentType");
	}

	@Override
	public String selectToolNoRevObsFlag(String toolNumber, String toolChange) {
		// firstValue gives null when the tool number and revision pair has no row.
		return (String) firstValue("SELECT OBSOLETE_RECORD_FLAG FROM SFFND_TOOL WHERE TOOL_NO = ? AND TOOL_CHG = ? ",
				params(toolNumber, toolChange), "OBSOLETE_RECORD_FLAG");
	}

	@Override
	public String selectWorkLocDeptCenterObsFlag(String locationId, String departmentId, String centerId) {
		// The flag is read from the work center row matched on all three keys; null when that
		// combination does not exist.
		String sql = "SELECT OBSOLETE_RECORD_FLAG FROM SFFND_WORK_CENTER_DEF WHERE LOCATION_ID = ? AND DEPARTMENT_ID = ? AND CENTER_ID = ? ";
		return (String) firstValue(sql, params(locationId, departmentId, centerId), "OBSOLETE_RECORD_FLAG");
	}

	/**
	 * The obsolete flag of a customer (a work location); null when it does not exist.
	 */
	@Override
	public String selectCustomerObsFlag(String customerId) {
		return (String) firstValue("SELECT OBSOLETE_RECORD_FLAG FROM SFFND_CUST_DEF WHERE CUST_ID = ? ", params(customerId),
				"OBSOLETE_RECORD_FLAG");
	}

	@Override
	public String selectSupplierCodeObsFlag(String supplierCode) {
		// Matches the supplier table's own SUPPLIER_CODE, not the supplier id that the affected
		// supplier rows store under that column name.
		return (String) firstValue("SELECT OBSOLETE_RECORD_FLAG FROM SFSQA_SUPPLIER WHERE SUPPLIER_CODE = ? ", params(supplierCode),
				"OBSOLETE_RECORD_FLAG");
	}

	/**
	 * The obsolete flag of a machine (a part of type MACHINE) by its id or, with none, its number and
	 * revision; null when it does not exist.
	 */
	@Override
	public String selectMachineObsFlag(String machineNo, String machineChange, String machineId) {
		if (StringUtils.isNotEmpty(machineId)) {
			return (String) firstValue("SELECT OBSOLETE_RECORD_FLAG FROM SFPL_ITEM_DESC_MASTER_ALL WHERE ITEM_ID = ? ", params(machineId),
					"OBSOLETE_RECORD_FLAG");
		}
		return (String) firstValue("SELECT OBSOLETE_RECORD_FLAG FROM SFPL_ITEM_DESC_MASTER_ALL WHERE PART_NO = ? AND PART_CHG = ? ",
				params(machineNo, machineChange), "OBSOLETE_RECORD_FLAG");
	}

	@Override
	public void insertSimpleCAAttachment(String caId, String attachmentId, String caExecutionId, String buttonName,
			String originalFileName2, String caExecutionRevision) {
		throw notSupported("insertSimpleCAAttachment");
	}

	@Override
	public int updateActionItemVerificationDueDate(Date verificationDueDate, String caId, String discrepencPlant,
			String discrepencyHeaderId, String previousCompletionDate) {
		throw notSupported("updateActionItemVerificationDueDate");
	}

	@Override
	public int updateActionItemInformation(String rowId, String discrepencyNumber, String discrepencPlant,
			Date verificationDueDate, String discrepencyHeaderId, String status, Date resolutionDate,
			String immediateContainmentPlan, String assignCATeamFlag, String deleteIssueOption) {
		throw notSupported("updateActionItemInformation");
	}

	/**
	 * The notes of the tasks of an action item in the queues of the section (e.g. IMPLEMENTING).
	 */
	@Override
	public List selectCaActionItemTaskNotes(String caId, String caActionItemId, String caActionItemSection) {
		// Notes are reached through SFFND_CA_ACTION_ITEM_TASK, and tasks without notes are
		// skipped. QUEUE_TYPE is returned twice, as BLOCK_NAME and LABEL_FOR_SWEP; rows come
		// oldest first by TIME_STAMP.
		String sql = "SELECT T.TIME_STAMP, T.UPDT_USERID, T.NOTES, T.QUEUE_TYPE AS BLOCK_NAME, T.QUEUE_TYPE AS LABEL_FOR_SWEP "
				+ "FROM SFFND_TASK T, SFFND_CA_ACTION_ITEM_TASK X WHERE X.CA_ID = ? AND X.CA_ACTION_ITEM_ID = ? AND T.TASK_ID = X.TASK_ID "
				+ "AND T.NOTES IS NOT NULL AND UPPER(T.QUEUE_TYPE) LIKE ? ORDER BY T.TIME_STAMP ";
		// The section is upper-cased and wrapped in %, so it matches anywhere inside the
		// upper-cased queue type: "implementing" becomes %IMPLEMENTING%. A null section makes the
		// pattern %null%, which no upper-cased queue type contains, so the list is empty.
		return queryForList(sql, params(caId, caActionItemId, "%" + StringUtils.upperCase(caActionItemSection) + "%"));
	}

	@Override
	public List selectCaActionItemComments(String caId, String stepId, String reportSection) {
		throw notSupported("selectCaActionItemComments");
	}

	@Override
	public List selectCaComments(String caId, String reportSection) {
		throw notSupported("selectCaComments");
	}

	@Override
	public void insertCaActionItemComment(String caId, String caExecutionId, String sequence, String reportSection,
			String userName, String storyId) {
		throw notSupported("insertCaActionItemComment");
	}

	@Override
	public int deleteCaActionItemComment(String caId, String caExecutionId, String effectiveVerificationDueDays) {
		throw notSupported("deleteCaActionItemComment");
	}

	@Override
	public int deleteCaComment(String caId, String rowId, String seq) {
		throw notSupported("deleteCaComment");
	}

	@Override
	public int updateCaActionItemInQueueTaskNote(String tempTaskId, String primaryKeyValue, String caId) {
		throw notSupported("updateCaActionItemInQueueTaskNote");
	}

	/**
	 * Whether the tasks of an action item in the queues of the section (e.g. VERIFYING) have notes.
	 */
	@Override
	public boolean selectCaActionItemCommentExists(String caId, String caActionItemId, String section) {
		String sql = "SELECT 1 FROM SFFND_TASK T, SFFND_CA_ACTION_ITEM_TASK X WHERE X.CA_ID = ? AND X.CA_ACTION_ITEM_ID = ? "
				+ "AND T.TASK_ID = X.TASK_ID AND T.NOTES IS NOT NULL AND UPPER(T.QUEUE_TYPE) LIKE ? ";
		// Same pattern rule as selectCaActionItemTaskNotes, so a null section answers false.
		return exists(sql, params(caId, caActionItemId, "%" + StringUtils.upperCase(section) + "%"));
	}

	@Override
	public Number selectNextCAItemSequenceNumber() {
		throw notSupported("selectNextCAItemSequenceNumber");
	}

	@Override
	public void insertCaAffectedCustomers(String caId, String userName, String caRequestId) {
		// Each of these copy methods hands copyFromRequest the target table, the request's
		// matching table and the columns to copy; the new rows carry userName and 'INSERTED'.
		copyFromRequest("SFQA_CA_AFFECTED_CUSTOMERS", "SFQA_CA_REQ_AFFECTED_CUSTOMERS", "CUST_ID", caId, userName, caRequestId);
	}

	@Override
	public void insertCaAffectedItems(String caId, String userName, String caRequestId) {
		copyFromRequest("SFQA_CA_AFFECTED_ITEMS", "SFQA_CA_REQ_AFFECTED_ITEMS", "ITEM_ID", caId, userName, caRequestId);
	}

	@Override
	public void insertCaAffectedMachines(String caId, String userName, String caRequestId) {
		copyFromRequest("SFQA_CA_AFFECTED_MACHINES", "SFQA_CA_REQ_AFFECTED_MACHINES", "MACHINE_ID", caId, userName, caRequestId);
	}

	@Override
	public void insertCaAffectedSuppliers(String caId, String userName, String caRequestId) {
		copyFromRequest("SFQA_CA_AFFECTED_SUPPLIERS", "SFQA_CA_REQ_AFFECTED_SUPPLIERS", "SUPPLIER_CODE", caId, userName, caRequestId);
	}

	@Override
	public void insertCaAffectedTools(String caId, String userName, String caRequestId) {
		// Tools carry two key columns, copied as the pair TOOL_NO, TOOL_CHG.
		copyFromRequest("SFQA_CA_AFFECTED_TOOLS", "SFQA_CA_REQ_AFFECTED_TOOLS", "TOOL_NO, TOOL_CHG", caId, userName, caRequestId);
	}

	@Override
	public void insertCaAffectedWorkLocation(String caId, String userName, String caRequestId) {
		// Work locations are copied with all three of location, department and center.
		copyFromRequest("SFQA_CA_AFFECTED_WORK_LDC", "SFQA_CA_REQ_AFFECTED_WORK_LDC", "LOCATION_ID, DEPARTMENT_ID, CENTER_ID", caId,
				userName, caRequestId);
	}

	@Override
	public void insertCaTeamAssignment(String caId, String userName, String caRequestId) {
		// Copies each team member with the lead, modify and facilitator flags; UPDT_USERID on the
		// new rows is the userName argument, not the value in the request rows.
		copyFromRequest("SFQA_CA_TEAM_ASSIGNMENT", "SFQA_CA_REQ_AFFECTED_TEAM_ASGN", "USERID, FIRST_NAME, LAST_NAME, TEAM_LEAD_FLAG, "
				+ "CAN_MODIFY_FLAG, FACILITATOR_FLAG", caId, userName, caRequestId);
	}

	/**
	 * A CA request; throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectCARequestDescription(String caRequestId) {
		return queryForMap("SELECT * FROM SFQA_CA_REQUEST WHERE CA_REQUEST_ID = ? ", params(caRequestId));
	}

	/**
	 * Sets the problem description and risk ratings of a corrective action.
	 */
	@Override
	public int updateCaDescription(String caId, String problemPhysicalEvidence, String problemFirstObserved,
			String problemOccuringTrend, String problemOccuringPlace, String problemOccuredBefore,
			String problemImpact, String affectedByProblem, String riskLikelihoodRatId, String riskSeverityRatId,
			String riskDetectRatId, String issueDescription, String userName) {
		// Eleven columns are set from the arguments; with the audit values and the key the
		// statement has 14 markers.
		String sql = "UPDATE SFQA_CA_DESC SET PROB_PHYSICAL_EVIDENCE = ?, PROB_FIRST_OBSERVED = ?, PROB_OCCURRING_TREND = ?, "
				+ "PROB_OCCURRING_PLACES = ?, PROB_OCCURED_BEFORE = ?, PROB_IMPACT = ?, AFFECTED_BY_PROBLEM = ?, RISK_LIKELIHOOD_RAT_ID = ?, "
				+ "RISK_SEVERITY_RAT_ID = ?, RISK_DETECTABILITY_RAT_ID = ?, CA_ISSUE_DESC = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE CA_ID = ? ";
		// Binds in SET order: the seven problem fields, the three risk ratings, issueDescription,
		// then userName, 'UPDATED' and caId; the user is the argument, not the context user.
		return update(sql, params(problemPhysicalEvidence, problemFirstObserved, problemOccuringTrend,
				problemOccuringPlace,
				problemOccuredBefore, problemImpact, affectedByProblem, riskLikelihoodRatId, riskSeverityRatId,
						riskDetectRatId,
				issueDescription, userName, "UPDATED", caId));
	}

	@Override
	public int updateLinkToDisId(String linkToDisId, String linkToDisItemId, String userId, String caId) {
		throw notSupported("updateLinkToDisId");
	}

	@Override
	public List selectUserPrivilegeList(String personnelCategoryId, String caId) {
		throw notSupported("selectUserPrivilegeList");
	}

	@Override
	public void insertCorrectiveActionDescription(String caTemplateId, String effectiveVerificationDueDays,
			String caId) {
		throw notSupported("insertCorrectiveActionDescription");
	}

	/**
	 * A text of a corrective action; null when it has none.
	 */
	@Override
	public String selectCaText(String caId, String textType) {
		// Unlike selectCaTexts, this matches the text type exactly rather than as a LIKE pattern.
		return (String) firstValue("SELECT TEXT FROM SFQA_CA_TEXT WHERE CA_ID = ? AND TEXT_TYPE = ? ", params(caId, textType), "TEXT");
	}

	@Override
	public Map selectRequestValues(String caRequestId) {
		throw notSupported("selectRequestValues");
	}

	@Override
	public int updateCAValues(String problemStatement, String progressReportVisibility,
			String severeProductRelatedText, String severeProductRelatedReason, String caFocus, String caId) {
		throw notSupported("updateCAValues");
	}

	@Override
	public void insertCorrectiveActionText(String caId, String caSection, String problemStatement,
			String problemStatementNumber, String caTemplate) {
		throw notSupported("insertCorrectiveActionText");
	}

	@Override
	public boolean selectCaTextExists(String solutionType, String caId) {
		throw notSupported("selectCaTextExists");
	}

	@Override
	public int updateCaText(String caId, String textType, String solutionDescription, String lastModifiedUserId) {
		throw notSupported("updateCaText");
	}

	@Override
	public void insertCaText(String caId, String historyType, String solutionDescription) {
		throw notSupported("insertCaText");
	}

	@Override
	public Map selectNoOfDaysAndEffectiveDueDate(String caTemplate) {
		throw notSupported("selectNoOfDaysAndEffectiveDueDate");
	}

	@Override
	public void insertCAAttachment(String caId, String daysFromActionComplete, String latestVersionAttachment,
			String sequence, String priority) {
		throw notSupported("insertCAAttachment");
	}

	@Override
	public List selectIterationRecords(String caId) {
		// Every column of each iteration, in EFF_VERIF_ITERATION_ID order.
		return queryForList("SELECT * FROM SFQA_CA_EFF_VERIF_ITERATIONS WHERE CA_ID = ? ORDER BY EFF_VERIF_ITERATION_ID ", params(caId));
	}

	@Override
	public void insertVerificationIterations(String caId) {
		throw notSupported("insertVerificationIterations");
	}

	@Override
	public int updateActualCompletionDate(String discrepencyNumber, Date actualCompletionDate,
			String discrepencyHeaderId) {
		throw notSupported("updateActualCompletionDate");
	}

	/**
	 * The image list entries of a block of a corrective action's texts, with their objects.
	 */
	@Override
	public List selectCaMMObjectsImageList(String correctiveActionId, String blockId, String purpose) {
		// Entries are picked by BLOCK_ID and joined to SFCORE_MM_OBJECT for OBJECT_TAG (as
		// OBJECT_NAME), type and revision; an entry whose object row is gone drops out of this
		// inner join. No ORDER BY is given, so row order is up to the database.
		String sql = "SELECT X.*, M.OBJECT_TAG AS OBJECT_NAME, M.OBJECT_TYPE, M.OBJECT_REV FROM SFQA_CA_DESC_MM_OBJECTS X, SFCORE_MM_OBJECT M "
				+ "WHERE X.CA_ID = ? AND X.BLOCK_ID = ? AND M.OBJECT_ID = X.OBJECT_ID ";
		return queryForList(sql, params(correctiveActionId, blockId));
	}

	/**
	 * The image list entries of a corrective action's text reference, with their objects.
	 */
	@Override
	public List selectCaMMObjects(String correctiveActionId, String referenceId, String purpose) {
		// Same join as selectCaMMObjectsImageList, but picked by REF_ID, the text reference,
		// instead of by block.
		String sql = "SELECT X.*, M.OBJECT_TAG AS OBJECT_NAME, M.OBJECT_TYPE, M.OBJECT_REV FROM SFQA_CA_DESC_MM_OBJECTS X, SFCORE_MM_OBJECT M "
				+ "WHERE X.CA_ID = ? AND X.REF_ID = ? AND M.OBJECT_ID = X.OBJECT_ID ";
		return queryForList(sql, params(correctiveActionId, referenceId));
	}

	/**
	 * Adds an object to the image list of a text reference of a corrective action.
	 */
	@Override
	public void insertCaMMObjects(String correctiveActionId, String referenceId, String objectId, String blockId,
			String objectDatColId, String caSrcType, String caTemplateId, String caEditSrcId,
			String containsTraceabilityGraph, String containsLiveImages, Number containsImageColorMap,
			Number containsCAReturnObjects, Number rftMmObjectId, Date rftMmObjectVersion, Date rftImageVersion,
			String mode, String defaultImageId, String containsImages, String containsDrawings,
			String rftMmObjectIteration, Number position, String slideLinkId) {
		// Stores six identifying values plus the audit columns; slideLinkId goes into RTF_LINK_ID,
		// which updateNewRTFRefIdToMMObjectsForCA matches when moving entries to another
		// reference.
		String sql = "INSERT INTO SFQA_CA_DESC_MM_OBJECTS (CA_ID, REF_ID, OBJECT_ID, BLOCK_ID, OBJECT_DAT_COL_ID, RTF_LINK_ID, UPDT_USERID, "
				+ "TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ?) ";
		// The user comes from the context, not from an argument.
		insert(sql, params(correctiveActionId, referenceId, objectId, blockId, objectDatColId, slideLinkId,
				ContextUtil.getUsername(),
				"INSERTED"));
	}

	@Override
	public boolean selectCaMMObjectExists(String isWorkFlowAction, String objectId) {
		throw notSupported("selectCaMMObjectExists");
	}

	@Override
	public int deleteCaMMObjects(String correctiveActionId, String referenceId, String caId, String caSection) {
		// Removes every entry of that text reference within the corrective action, whatever its
		// block or slide link.
		return delete("DELETE FROM SFQA_CA_DESC_MM_OBJECTS WHERE CA_ID = ? AND REF_ID = ? ", params(correctiveActionId, referenceId));
	}

	@Override
	public void insertCaImageList(String activeFlag, String templateLimitSetId, String caId) {
		throw notSupported("insertCaImageList");
	}

	@Override
	public List selectHtReferenceCaTextObjects(String treeObjectId, String objectId1) {
		throw notSupported("selectHtReferenceCaTextObjects");
	}

	@Override
	public void insertCaFilterContext(String caId, String caSection, String sequence, String userId) {
		throw notSupported("insertCaFilterContext");
	}

	@Override
	public int updateCaFilterContext(String caId, String caSection, String sequence, String userId) {
		throw notSupported("updateCaFilterContext");
	}

	@Override
	public boolean caFilterContextExists(String filterContext, String caId, String section) {
		throw notSupported("caFilterContextExists");
	}

	@Override
	public void insertCAAffectPerformance(String performanceId, String caId, String userId) {
		throw notSupported("insertCAAffectPerformance");
	}

	@Override
	public void insertCATemplateFile(String caId, String caDatColId, String standardDataCollectionId,
			String dataCollectionTitle, String status, String templateFileId, String userId) {
		// DC_VALUE is left out of the column list, so a new template file row has no filled file
		// until updateCaTemplateDataCollection records one.
		String sql = "INSERT INTO SFQA_CA_TEMPLATE_DESC (CA_ID, CA_DAT_COL_ID, STD_DATCOL_ID, DAT_COL_TITLE, STATUS, TEMPLATE_FILE_ID, "
				+ "UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ?) ";
		insert(sql, params(caId, caDatColId, standardDataCollectionId, dataCollectionTitle, status, templateFileId, userId, "INSERTED"));
	}

	@Override
	public int deleteCATemplateFile(String caId, String caTemplateDataCollectionId) {
		// Removes one template file row; the files it named are not touched here.
		return delete("DELETE FROM SFQA_CA_TEMPLATE_DESC WHERE CA_ID = ? AND CA_DAT_COL_ID = ? ", params(caId, caTemplateDataCollectionId));
	}

	/**
	 * A template file of a corrective action (the template as OBJECT_ID, the filled file as
	 * DC_VALUE); throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectCaTemplateDetail(String caId, String caTemplateDataCollectionId) {
		String sql = "SELECT STATUS, TEMPLATE_FILE_ID AS OBJECT_ID, TEMPLATE_FILE_ID, DAT_COL_TITLE, DC_VALUE, STD_DATCOL_ID "
				+ "FROM SFQA_CA_TEMPLATE_DESC WHERE CA_ID = ? AND CA_DAT_COL_ID = ? ";
		return queryForMap(sql, params(caId, caTemplateDataCollectionId));
	}

	/**
	 * Records the filled file of a template file of a corrective action, with its status.
	 */
	@Override
	public int updateCaTemplateDataCollection(String newTemplateFileId, String status, String caId,
			String caTemplateDataCollectionId) {
		// newTemplateFileId is the filled file and goes into DC_VALUE; TEMPLATE_FILE_ID keeps the
		// original template.
		String sql = "UPDATE SFQA_CA_TEMPLATE_DESC SET DC_VALUE = ?, STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE CA_ID = ? AND CA_DAT_COL_ID = ? ";
		return update(sql, params(newTemplateFileId, status, ContextUtil.getUsername(), "UPDATED", caId, caTemplateDataCollectionId));
	}

	@Override
	public int updateCaTemplateDcStatus(String status, String caId, String caTemplateDataCollectionId) {
		// Changes only the status, leaving DC_VALUE as it was.
		String sql = "UPDATE SFQA_CA_TEMPLATE_DESC SET STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE CA_ID = ? AND CA_DAT_COL_ID = ? ";
		return update(sql, params(status, ContextUtil.getUsername(), "UPDATED", caId, caTemplateDataCollectionId));
	}

	@Override
	public int deleteCAAffectPerformance(String performanceId, String performanceName) {
		throw notSupported("deleteCAAffectPerformance");
	}

	/**
	 * Whether a section of the corrective action has an attachment.
	 */
	@Override
	public boolean selectIsAttachmentExistsInCASection(String caId, String caSection) {
		// An attachment is tied to the corrective action through SFQA_CA_ATTACHMENTS and to a
		// section through SFQA_CA_SECTION_ATTACHMENTS, joined on OBJECT_ID; both rows must exist
		// for true.
		String sql = "SELECT 1 FROM SFQA_CA_SECTION_ATTACHMENTS S, SFQA_CA_ATTACHMENTS A WHERE A.CA_ID = ? AND S.OBJECT_ID = A.OBJECT_ID "
				+ "AND S.CA_SECTION = ? ";
		return exists(sql, params(caId, caSection));
	}

	/**
	 * The blocks of the corrective action that are still pending.
	 */
	@Override
	public List selectHighPriorityBlock(String caId, String toQueueType, String displayInputElement) {
		// BLOCK_STATUS is bound as 'PENDING'; blocks of action items are listed as well, since
		// CA_ACTION_ITEM_ID is not filtered.
		String sql = "SELECT CA_ID, BLOCK_ID, CA_ACTION_ITEM_ID, BLOCK_STATUS FROM SFQA_CA_BLOCK_STATUS WHERE CA_ID = ? AND BLOCK_STATUS = ? ";
		return queryForList(sql, params(caId, "PENDING"));
	}

	@Override
	public void insertDefaultTabStatus(String caId, String sectionCategory, String templateLimitSetId,
			String displayInputElement, String processStateId) {
		throw notSupported("insertDefaultTabStatus");
	}

	@Override
	public void insertDefaultTabStatus(String caId, String sectionCategory, String templateLimitSetId,
			String displayInputElement) {
		throw notSupported("insertDefaultTabStatus");
	}

	/**
	 * Deletes the status of a block of the corrective action (of an action item, when given).
	 */
	@Override
	public void deleteCaBlockStatus(String caId, String caActionItemId, String blockId) {
		// An empty or null caActionItemId selects the corrective action's own block row with IS
		// NULL, because CA_ACTION_ITEM_ID = ? never matches a null column. Example: caActionItemId
		// "" deletes the CA-level row of the block and leaves the rows of its action items.
		if (StringUtils.isNotEmpty(caActionItemId)) {
			delete("DELETE FROM SFQA_CA_BLOCK_STATUS WHERE CA_ID = ? AND CA_ACTION_ITEM_ID = ? AND BLOCK_ID = ? ",
					params(caId, caActionItemId, blockId));
		} else {
			delete("DELETE FROM SFQA_CA_BLOCK_STATUS WHERE CA_ID = ? AND CA_ACTION_ITEM_ID IS NULL AND BLOCK_ID = ? ", params(caId, blockId));
		}
	}

	@Override
	public void deleteCaBlockStatus(String caId) {
		throw notSupported("deleteCaBlockStatus");
	}

	@Override
	public List selectCABlockMode(String correctiveActionId) {
		throw notSupported("selectCABlockMode");
	}

	@Override
	public List selectCaActionIdWithLowExeOrder(String correctiveActionId, String parentObjectId) {
		throw notSupported("selectCaActionIdWithLowExeOrder");
	}

	@Override
	public boolean investTypeFlag(String caRequestId, String correctiveActionType) {
		throw notSupported("investTypeFlag");
	}

	/**
	 * Whether the block of the corrective action (of an action item, when given) has the status.
	 */
	@Override
	public boolean isBlockStatusPendingOrComplete(String caId, String caActionItemId, String blockId,
			String blockStatus) {
		// Without an action item there is no filter on CA_ACTION_ITEM_ID at all, so an action
		// item's row of the block with that status also answers true; deleteCaBlockStatus, by
		// contrast, then means the CA-level row only.
		String sql = "SELECT 1 FROM SFQA_CA_BLOCK_STATUS WHERE CA_ID = ? AND BLOCK_ID = ? AND BLOCK_STATUS = ? ";
		if (StringUtils.isNotEmpty(caActionItemId)) {
			return exists(sql + "AND CA_ACTION_ITEM_ID = ? ", params(caId, blockId, blockStatus, caActionItemId));
		}
		return exists(sql, params(caId, blockId, blockStatus));
	}

	@Override
	public int updateRiskAssessment(String caRequestId, String matchTraceable, String riskId,
			String riskTempDescription, String closeReportToolTipValue) {
		throw notSupported("updateRiskAssessment");
	}

	@Override
	public boolean checkBlockExist(String caId, String blockId) {
		// Looks for any row of the block, at CA level or under an action item, whatever its
		// status.
		return exists("SELECT 1 FROM SFQA_CA_BLOCK_STATUS WHERE CA_ID = ? AND BLOCK_ID = ? ", params(caId, blockId));
	}

	@Override
	public boolean isAnyCaBlockPending(String correctiveActionId) {
		throw notSupported("isAnyCaBlockPending");
	}

	@Override
	public boolean investTypeFlagFromActionItemType(String actionItemType) {
		// True only when the type's INVESTIGATION_TYPE_FLAG is 'Y'; an unknown type answers false.
		return exists("SELECT 1 FROM SFFND_ACTION_ITEM_TYPE_DEF WHERE ACTION_ITEM_TYPE = ? AND INVESTIGATION_TYPE_FLAG = ? ",
				params(actionItemType, "Y"));
	}

	@Override
	public boolean endingTaskFlag(String correctiveActionId, String endingTaskName) {
		throw notSupported("endingTaskFlag");
	}

	@Override
	public boolean selectIsQueueExistsInOldCAWorkFlow(String workFlowId, String stepName) {
		throw notSupported("selectIsQueueExistsInOldCAWorkFlow");
	}

	@Override
	public boolean selectIsQueueExistsInOldDIWorkFlow(String materialIssueId, Number dateCreated, String stepName) {
		throw notSupported("selectIsQueueExistsInOldDIWorkFlow");
	}

	@Override
	public boolean selectISCABlockHidden(String correctiveActionId, String stepName) {
		throw notSupported("selectISCABlockHidden");
	}

	@Override
	public int updateTask(String caId, Date newTaskName, String caType) {
		throw notSupported("updateTask");
	}

	@Override
	public int updateCaActionItemTask(String caId, String escalateToUser, String escalateToUserName,
			Date escalationDateTime, String allClosedFlagStatus, String urgentFlag) {
		throw notSupported("updateCaActionItemTask");
	}

	@Override
	public boolean selectIsCABlockHiddenInAllQueue(String caId, String caSection) {
		throw notSupported("selectIsCABlockHiddenInAllQueue");
	}

	@Override
	public Map selectBlockStatusFlagForCA(String dataPointId, String caFeatureId, String stringTypeId) {
		throw notSupported("selectBlockStatusFlagForCA");
	}

	@Override
	public List selectBlockIdNameListForCA(String correctiveActionId) {
		throw notSupported("selectBlockIdNameListForCA");
	}

	@Override
	public List selectCaIllusObjects(String isWorkFlowAction, String workFlowStepId, String processOwnerId) {
		throw notSupported("selectCaIllusObjects");
	}

	@Override
	public String selectCaRequestText(String textId) {
		throw notSupported("selectCaRequestText");
	}

	@Override
	public void insertDefaultTabStatus(String correctiveActionId, String activeState) {
		throw notSupported("insertDefaultTabStatus");
	}

	@Override
	public List<Map<String, String>> selectBlockId(String stringTypeId, String sectionCategory, String phaseId) {
		throw notSupported("selectBlockId");
	}

	/**
	 * Deletes the image list entries of a block of a corrective action's texts whose text reference
	 * no longer exists.
	 */
	@Override
	public int deleteCaMMObjectsWithNoReferences(String correctiveActionId, String blockId) {
		// The correlated NOT EXISTS names the target table in full, as the DELETE gives it no
		// alias, so each entry is checked against SFFND_HTREF_CA_TEXT for its own CA_ID and
		// REF_ID. Run after deleteCaTextReference, it removes the entries of the block that
		// pointed at the deleted reference.
		String sql = "DELETE FROM SFQA_CA_DESC_MM_OBJECTS WHERE CA_ID = ? AND BLOCK_ID = ? AND NOT EXISTS (SELECT 1 "
				+ "FROM SFFND_HTREF_CA_TEXT H WHERE H.CA_ID = SFQA_CA_DESC_MM_OBJECTS.CA_ID AND H.REF_ID = SFQA_CA_DESC_MM_OBJECTS.REF_ID) ";
		return delete(sql, params(correctiveActionId, blockId));
	}

	/**
	 * Moves the image list entries of a slide link from the old text reference to the new one.
	 */
	@Override
	public void updateNewRTFRefIdToMMObjectsForCA(String newReferenceId, Number position, String correctiveActionId,
			String oldReferenceId, String slideLinkId) {
		// Only entries of the old reference that carry this RTF_LINK_ID move; other entries of the
		// old reference stay. The row count is discarded.
		String sql = "UPDATE SFQA_CA_DESC_MM_OBJECTS SET REF_ID = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE CA_ID = ? AND REF_ID = ? AND RTF_LINK_ID = ? ";
		update(sql, params(newReferenceId, ContextUtil.getUsername(), "UPDATED", correctiveActionId, oldReferenceId, slideLinkId));
	}
	// ------------------------------------------------------------------ creating corrective actions
	// (added for the corrective action service, sfqa CaImpl)

	/** The columns a new corrective action may be given (SFQA_CA_DESC), besides its id and the audit columns. */
	private static final java.util.Set<String> NEW_CA_COLUMNS = columnSet("DOC_TYPE, CA_TYPE, WORK_FLOW, CA_STATUS, CA_TITLE, "
			+ "CA_DESC, CA_ISSUE_DESC, SOLUTION_DESC, ROOT_CAUSE_DESC, CA_REQ_COMPLETE_DATE, CA_CREATE_TIME_STAMP, CA_ACTUAL_START_DATE, "
			+ "INSP_ORDER_ID, REQUEST_TYPE, SCHED_PRIORITY, FACILITATOR_USER_ID, SOURCE_GROUP, SOURCE_CONTACT");

	/** The columns a new action item may be given (SFQA_CA_ACTION_ITEM_DESC), besides its key and the audit columns. */
	private static final java.util.Set<String> NEW_ACTION_ITEM_COLUMNS = columnSet("ACTION_ITEM_NO, ACTION_ITEM_TYPE, "
			+ "ACTION_ITEM_TITLE, ACTION_ITEM_DESC, ACTION_ITEM_STATUS, EXE_ORDER");

	/**
	 * Creates a corrective action with the given column values (column name to value) for the
	 * current user.
	 */
	@Override
	public void insertNewCorrectiveAction(String caId, Map<String, Object> columnValues) {
		// Table and key names are fixed here; only the caller's column map varies, and it is first
		// checked against NEW_CA_COLUMNS. Example: {"ca_title": "Leak"} becomes CA_TITLE, while a
		// map naming CA_ID or UPDT_USERID is refused, as neither is in the allowed set, which
		// keeps those columns under this method's control. A null map inserts only the id and the
		// audit columns.
		insertColumns("SFQA_CA_DESC", "CA_ID", caId, null, null, checkedColumns(columnValues, NEW_CA_COLUMNS, "SFQA_CA_DESC"));
	}

	/**
	 * Creates an action item of a corrective action with the given column values for the current
	 * user.
	 */
	@Override
	public void insertNewCaActionItem(String caId, String caActionItemId, Map<String, Object> columnValues) {
		// Keyed by CA_ID and CA_ACTION_ITEM_ID; the map is checked against
		// NEW_ACTION_ITEM_COLUMNS, so only number, type, title, description, status and EXE_ORDER
		// can be set.
		insertColumns("SFQA_CA_ACTION_ITEM_DESC", "CA_ID", caId, "CA_ACTION_ITEM_ID", caActionItemId,
				checkedColumns(columnValues, NEW_ACTION_ITEM_COLUMNS, "SFQA_CA_ACTION_ITEM_DESC"));
	}

	/**
	 * Gives a corrective action the blocks of its workflow (the blocks SFFND_EDITMODE_STATUS
	 * lists for the document type, CA type and workflow), PENDING; blocks it has keep their
	 * status.
	 */
	@Override
	public void insertCaDefaultBlockStatus(String caId, String documentType, String caType, String workFlow) {
		// DISTINCT keeps one row per BLOCK_ID even when SFFND_EDITMODE_STATUS lists a block
		// several times for the same document type, CA type and workflow, and rows with a null
		// BLOCK_ID are skipped. NOT EXISTS leaves out blocks the corrective action already has at
		// CA level, so a repeated call inserts nothing and existing statuses stay.
		String sql = "INSERT INTO SFQA_CA_BLOCK_STATUS (CA_ID, BLOCK_ID, BLOCK_STATUS, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT DISTINCT ?, E.BLOCK_ID, ?, ?, " + getTimestampFunction() + ", ? FROM SFFND_EDITMODE_STATUS E "
				+ "WHERE E.DOC_TYPE = ? AND E.DOC_SUB_TYPE = ? AND E.WORK_FLOW = ? AND E.BLOCK_ID IS NOT NULL AND NOT EXISTS (SELECT 1 "
				+ "FROM SFQA_CA_BLOCK_STATUS B WHERE B.CA_ID = ? AND B.CA_ACTION_ITEM_ID IS NULL AND B.BLOCK_ID = E.BLOCK_ID) ";
		// caId is bound twice, as the first select item and in the NOT EXISTS test; the caType
		// argument fills DOC_SUB_TYPE.
		insert(sql, params(caId, "PENDING", ContextUtil.getUsername(), "INSERTED", documentType, caType, workFlow, caId));
	}

	/**
	 * Sets the status of a block of a corrective action (of an action item, when given); a block
	 * the corrective action does not have yet is added. The parameters are the corrective action,
	 * the action item (null for a block of the corrective action itself), the block and the
	 * status.
	 */
	@Override
	public void updateCaBlockStatus(String caId, String caActionItemId, String blockId, String blockStatus) {
		String userName = ContextUtil.getUsername();
		// COALESCE turns a null item id on both sides into '-', so a null caActionItemId matches
		// the CA-level row, where a plain = would match nothing. Example: (C1, null, B1) updates
		// the row of B1 whose CA_ACTION_ITEM_ID is null; (C1, A7, B1) only the row of A7.
		String sql = "UPDATE SFQA_CA_BLOCK_STATUS SET BLOCK_STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE CA_ID = ? AND BLOCK_ID = ? AND COALESCE(CA_ACTION_ITEM_ID, '-') = COALESCE(?, '-') ";
		// Zero rows updated means the block row is missing, so it is inserted; trying the update
		// first changes an existing row instead of adding a second one.
		if (update(sql, params(blockStatus, userName, "UPDATED", caId, blockId, caActionItemId)) == 0) {
			Map<String, Object> values = new java.util.HashMap<String, Object>();
			values.put("BLOCK_STATUS", blockStatus);
			values.put("CA_ACTION_ITEM_ID", caActionItemId);
			// The insert goes through the same checked path with BLOCK_STATUS and
			// CA_ACTION_ITEM_ID as the only allowed columns; a null action item id is bound as
			// null, giving the CA-level row that the COALESCE test finds next time.
			insertColumns("SFQA_CA_BLOCK_STATUS", "CA_ID", caId, "BLOCK_ID", blockId,
					checkedColumns(values, columnSet("BLOCK_STATUS, CA_ACTION_ITEM_ID"), "SFQA_CA_BLOCK_STATUS"));
		}
	}

	/**
	 * The corrective action and action item (CA_ID, CA_ACTION_ITEM_ID) of an action item task;
	 * null when the task is not one.
	 */
	@Override
	public Map selectCaActionItemOfTask(String taskId) {
		return firstRow("SELECT CA_ID, CA_ACTION_ITEM_ID FROM SFFND_CA_ACTION_ITEM_TASK WHERE TASK_ID = ? ", params(taskId));
	}

	/**
	 * Sets the status of an action item of a corrective action.
	 */
	@Override
	public int updateCaActionItemStatusById(String caId, String caActionItemId, String status) {
		String sql = "UPDATE SFQA_CA_ACTION_ITEM_DESC SET ACTION_ITEM_STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE CA_ID = ? AND CA_ACTION_ITEM_ID = ? ";
		// The user comes from the context; the count is 0 when the corrective action and action
		// item pair does not exist.
		return update(sql, params(status, ContextUtil.getUsername(), "UPDATED", caId, caActionItemId));
	}

	/**
	 * Names the investigation order of a corrective action (SFQA_CA_DESC.CA_INVEST_ORDER_ID), which
	 * its investigation results and selectCaId read.
	 */
	@Override
	public int updateCaInvestigationOrderId(String caId, String caInvestigationOrderId, String userId) {
		// userId comes from the caller here rather than from ContextUtil.
		String sql = "UPDATE SFQA_CA_DESC SET CA_INVEST_ORDER_ID = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE CA_ID = ? ";
		return update(sql, params(caInvestigationOrderId, userId, "UPDATED", caId));
	}

	/**
	 * The texts of a corrective action whose text type matches the LIKE pattern (TEXT_TYPE, TEXT,
	 * UPDT_USERID, TIME_STAMP), oldest first.
	 */
	@Override
	public List selectCaTexts(String caId, String textTypePattern) {
		// textTypePattern is bound as given, so the caller supplies any wildcards; rows sort by
		// TIME_STAMP, then TEXT_TYPE for ties.
		String sql = "SELECT TEXT_TYPE, TEXT, UPDT_USERID, TIME_STAMP FROM SFQA_CA_TEXT WHERE CA_ID = ? AND TEXT_TYPE LIKE ? "
				+ "ORDER BY TIME_STAMP, TEXT_TYPE ";
		return queryForList(sql, params(caId, textTypePattern));
	}

	/**
	 * The text object references (REF_ID, TEXT_TYPE, OBJECT_ID) of the texts of a corrective
	 * action.
	 */
	@Override
	public List selectCaTextObjectReferences(String caId) {
		// OBJECT_NAME is compared upper-cased, so 'TextObject' and 'TEXTOBJECT' both count;
		// references to other object kinds are left out.
		String sql = "SELECT REF_ID, TEXT_TYPE, OBJECT_ID FROM SFFND_HTREF_CA_TEXT WHERE CA_ID = ? AND UPPER(OBJECT_NAME) = 'TEXTOBJECT' ";
		return queryForList(sql, params(caId));
	}

	/**
	 * Deletes a text reference of a corrective action.
	 */
	@Override
	public int deleteCaTextReference(String caId, String referenceId) {
		// Removes the reference only; image list entries that used it remain until
		// deleteCaMMObjectsWithNoReferences runs for their block.
		return delete("DELETE FROM SFFND_HTREF_CA_TEXT WHERE CA_ID = ? AND REF_ID = ? ", params(caId, referenceId));
	}

	/**
	 * Whether the user is the gate keeper of a corrective action team.
	 */
	@Override
	public boolean selectUserIsGateKeeper(String userName) {
		// No corrective action is given, so a gate keeper flag 'Y' on any team row of the user
		// answers true.
		return exists("SELECT 1 FROM SFQA_CA_TEAM_ASSIGNMENT WHERE USERID = ? AND GATEKEEPER_FLAG = ? ", params(userName, "Y"));
	}

	/**
	 * Inserts a row of the table keyed by one or two columns with the given values, for the current
	 * user.
	 */
	private void insertColumns(String table, String keyColumn, Object keyValue, String keyColumn2, Object keyValue2,
			Map<String, Object> values) {
		// Column names and bind arguments grow in lockstep: the key column, the optional second
		// key, UPDT_USERID, then each checked column.
		StringBuffer columns = new StringBuffer(keyColumn);
		List<Object> arguments = new ArrayList<Object>();
		arguments.add(keyValue);
		// A null keyColumn2 leaves the second key out entirely, so a single-key table gets no
		// extra marker.
		if (keyColumn2 != null) {
			columns.append(", ").append(keyColumn2);
			arguments.add(keyValue2);
		}
		columns.append(", UPDT_USERID");
		// UPDT_USERID is taken from ContextUtil, so the column map never supplies it; none of the
		// allowed sets contains it either.
		arguments.add(ContextUtil.getUsername());
		// values is the TreeMap from checkedColumns, so columns follow name order and the same
		// input always gives the same statement text.
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			columns.append(", ").append(entry.getKey());
			arguments.add(entry.getValue());
		}
		// placeholders gives one marker per collected argument, while TIME_STAMP and the
		// 'INSERTED' literal are spliced in. Example: SFQA_CA_DESC keyed C1 with CA_STATUS and
		// CA_TITLE becomes INSERT INTO SFQA_CA_DESC (CA_ID, UPDT_USERID, CA_STATUS, CA_TITLE,
		// TIME_STAMP, LAST_ACTION) with four markers.
		String sql = "INSERT INTO " + table + " (" + columns + ", TIME_STAMP, LAST_ACTION) VALUES (" + placeholders(arguments.size())
				+ ", " + getTimestampFunction() + ", 'INSERTED') ";
		insert(sql, params(arguments.toArray()));
	}

	/**
	 * The given column values in the order of their names, after checking that each column is one
	 * of the allowed columns of the table (the names are put in the statement).
	 */
	private static Map<String, Object> checkedColumns(Map<String, Object> columnValues, java.util.Set<String> allowed, String table) {
		// A TreeMap keeps the normalised names sorted, which fixes the column order of the insert.
		Map<String, Object> values = new java.util.TreeMap<String, Object>();
		// A null map means no extra columns rather than an error.
		if (columnValues == null) {
			return values;
		}
		for (Map.Entry<String, Object> entry : columnValues.entrySet()) {
			// Names are trimmed and upper-cased before the check: " ca_title " becomes CA_TITLE.
			// Two keys that normalise to the same name keep the value met last.
			String column = StringUtils.upperCase(StringUtils.trim(entry.getKey()));
			// Names are concatenated into the statement text, so a name outside the allowed set is
			// refused here, before any SQL is built, with an IllegalArgumentException naming the
			// column and table.
			if (!allowed.contains(column)) {
				throw new IllegalArgumentException(column + " is not a column of " + table + " that can be set here");
			}
			values.put(column, entry.getValue());
		}
		return values;
	}

	/** The comma-separated column names as a set. */
	private static java.util.Set<String> columnSet(String columns) {
		java.util.Set<String> set = new java.util.HashSet<String>();
		// Splits on commas and trims each piece; empty pieces, as from a trailing comma, are
		// dropped. Example: "A, B," gives {A, B}.
		for (String column : columns.split(",")) {
			if (column.trim().length() > 0) {
				set.add(column.trim());
			}
		}
		return set;
	}

	/**
	 * For the methods of the interface that nothing calls and whose arguments fit no table.
	 */
	private static UnsupportedOperationException notSupported(String method) {
		// Returned rather than thrown, so each method that does not run any SQL can end in a throw
		// statement and needs no return value.
		return new UnsupportedOperationException(INTERFACE_NAME + "." + method
				+ " is not supported: nothing calls it and its arguments fit no table of the schema");
	}
}
