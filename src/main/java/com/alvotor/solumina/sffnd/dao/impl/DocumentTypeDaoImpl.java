package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Data access for document types (SFFND_DOC_TYPE_DEF): each document type (Process Plan, Process
 * Order, Discrepancy, Corrective Action, Change, BOMs, Illustration, File...) has subtypes, and
 * each subtype one or more workflows; a row carries the workflow's task type (document type,
 * subtype and workflow joined by "_"), its instruction type, number generator, description,
 * visibility, default and obsolete flags, and whether it is protected (RESERVED_FLAG: delivered
 * with the product). Also the setup that hangs off the subtypes: the discrepancy types
 * (SFQA_DISC_TYPE_DEF), corrective action types (SFQA_CA_TYPE_DEF) with their section attachments
 * (SFQA_CA_SECTION_ATTACHMENTS), order types (SFWID_ORDER_TYPE_DEF), inspection and audit plan
 * types (SFSQA_PLAN_TYPE_DEF), change types (SFPL_CHANGE_TYPE_DEF), operation types
 * (SFFND_OPER_TYPE_DEF) and the edit modes of the blocks per queue (SFFND_EDITMODE_STATUS, the
 * privileges setup), and the document a workflow task works on.
 * <p>
 * The interface names many parameters after other things than the values its callers pass; the
 * methods here follow the callers' argument order, and the parameter names say what is passed.
 * </p>
 */
public class DocumentTypeDaoImpl extends JdbcDaoSupport implements IDocumentTypeDao {

	/** The key of a document type workflow. */
	private static final String OF_WORK_FLOW = "WHERE DOC_TYPE = ? AND DOC_SUB_TYPE = ? AND WORK_FLOW = ? ";

	/** The key of a document subtype (all its workflows). */
	private static final String OF_SUB_TYPE = "WHERE DOC_TYPE = ? AND DOC_SUB_TYPE = ? ";

	/** The key of an edit mode row (document type workflow, queue, block). */
	private static final String OF_BLOCK = "WHERE DOC_TYPE = ? AND DOC_SUB_TYPE = ? AND WORK_FLOW = ? AND STATUS = ? AND BLOCK_ID = ? ";

	// ------------------------------------------------------------------ helpers

	/** The single column of the first row, or null when there is no row. */
	private Object firstValue(CharSequence sql, Object... values) {
		Map row = firstRowOrEmpty(sql, values);
		// Takes the first value of the map, so the select should return a single column. A row
		// whose column is null returns null, exactly as no row does.
		return row.isEmpty() ? null : row.values().iterator().next();
	}

	private int change(CharSequence sql, Object... values) {
		return update(sql.toString(), params(values));
	}

	private int remove(CharSequence sql, Object... values) {
		return delete(sql.toString(), params(values));
	}

	private void add(CharSequence sql, Object... values) {
		insert(sql.toString(), params(values));
	}

	/** ", UPDT_USERID = ?, TIME_STAMP = now, LAST_ACTION = 'UPDATED' " for updates. */
	private String stamp() {
		// The string starts with a comma, so it must follow at least one SET assignment. It binds
		// one value, the user, which goes after the SET values and before the WHERE keys. For
		// example, SET A = ? + stamp() + OF_WORK_FLOW binds a, user, type, subtype, workflow.
		return ", UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = 'UPDATED' ";
	}

	/** "?, ..., now, 'INSERTED'" for the values of an insert ending in TIME_STAMP, LAST_ACTION. */
	private String values(int count) {
		// count is the number of bound columns. TIME_STAMP and LAST_ACTION must be the last two
		// columns of the insert. values(3) gives "?, ?, ?, <timestamp expression>, 'INSERTED'".
		StringBuffer marks = new StringBuffer();
		for (int i = 0; i < count; i++) {
			marks.append("?, ");
		}
		return marks.append(getTimestampFunction()).append(", 'INSERTED'").toString();
	}

	/** The user of the current request. */
	private static String user() {
		// Comes from the request context. Methods that take a userName argument stamp that value
		// instead.
		return ContextUtil.getUsername();
	}

	/** The document a task works on: the task's document type workflow joined with the task table of the document. */
	private Map selectTaskDocumentInformation(String taskTable, String taskId) {
		// taskTable is concatenated into the SQL, not bound. The callers below pass only fixed
		// table names, each with a TASK_ID column. queryForMap throws when the task has no such
		// row.
		return queryForMap("SELECT D.DOC_TYPE, D.DOC_SUB_TYPE, D.WORK_FLOW, X.* FROM SFFND_TASK T JOIN " + taskTable
				+ " X ON X.TASK_ID = T.TASK_ID JOIN SFFND_DOC_TYPE_DEF D ON D.TASK_TYPE = T.TASK_TYPE WHERE T.TASK_ID = ? ",
				params(taskId));
	}

	// ------------------------------------------------------------------ document subtypes and their workflows

	/** Adds a workflow of a document subtype (arguments in the callers' order). */
	public void insertDocumentSubtype(String documentType, String documentSubtype, String instructionsType, String workFlow,
			String taskType, String description, String visibleFlag, String obsoleteRecordFlag, String reservedFlag,
			String numberGeneratorName, String workFlowDescription, String setupStatus, String generateTaskMethod,
			String completeTaskMethod, String isDefault) {
		// There are 15 arguments plus the current user, so values(16). A null or empty isDefault
		// is stored as "N".
		add("INSERT INTO SFFND_DOC_TYPE_DEF ( DOC_TYPE, DOC_SUB_TYPE, INSTRUCTIONS_TYPE, WORK_FLOW, TASK_TYPE, DESCRIPTION, "
				+ "IS_VISIBLE, OBSOLETE_RECORD_FLAG, RESERVED_FLAG, NUM_GEN_NAME, WORK_FLOW_DESC, SETUP_STATUS, GEN_TASK_PROC, "
				+ "COMP_TASK_PROC, IS_DEFAULT, UPDT_USERID, TIME_STAMP, LAST_ACTION ) VALUES ( " + values(16) + " ) ", documentType,
				documentSubtype, instructionsType, workFlow, taskType, description, visibleFlag, obsoleteRecordFlag, reservedFlag,
				numberGeneratorName, workFlowDescription, setupStatus, generateTaskMethod, completeTaskMethod,
				StringUtils.defaultIfEmpty(isDefault, "N"), user());
	}

	/** Updates a workflow of a document subtype (arguments in the callers' order). */
	public int updateDocumentSubtype(String documentType, String documentSubtype, String instructionsType, String workFlow,
			String description, String visibleFlag, String obsoleteRecordFlag, String numberGeneratorName, String workFlowDescription,
			String isDefault) {
		// Binds the seven SET values, then the user from stamp(), then the workflow key. Returns
		// the number of rows updated; 0 means no such workflow.
		return change("UPDATE SFFND_DOC_TYPE_DEF SET INSTRUCTIONS_TYPE = ?, DESCRIPTION = ?, IS_VISIBLE = ?, OBSOLETE_RECORD_FLAG = ?, "
				+ "NUM_GEN_NAME = ?, WORK_FLOW_DESC = ?, IS_DEFAULT = ? " + stamp() + OF_WORK_FLOW, instructionsType, description,
				visibleFlag, obsoleteRecordFlag, numberGeneratorName, workFlowDescription, StringUtils.defaultIfEmpty(isDefault, "N"),
				user(), documentType, documentSubtype, workFlow);
	}

	public int deleteDocumentSubtype(String documentType, String documentSubtype, String workFlow) {
		// Removes the row outright. updateDocumentSubtypeAsObsolete keeps it and only sets the
		// obsolete flag.
		return remove("DELETE FROM SFFND_DOC_TYPE_DEF " + OF_WORK_FLOW, documentType, documentSubtype, workFlow);
	}

	/** Marks the workflow obsolete (kept while it is still referenced). */
	public int updateDocumentSubtypeAsObsolete(String documentType, String documentSubtype, String workFlow) {
		// SET has no placeholder of its own, so the user binds first.
		return change("UPDATE SFFND_DOC_TYPE_DEF SET OBSOLETE_RECORD_FLAG = 'Y' " + stamp() + OF_WORK_FLOW, user(), documentType,
				documentSubtype, workFlow);
	}

	/** Sets the instruction type of every workflow of the subtype. */
	public void updateDocumentSubType(String documentType, String documentSubtype, String instructionsType, String userName) {
		// Stamps the given userName instead of the user of the request. The other subtype-wide
		// updates below do the same.
		change("UPDATE SFFND_DOC_TYPE_DEF SET INSTRUCTIONS_TYPE = ? " + stamp() + OF_SUB_TYPE, instructionsType, userName, documentType,
				documentSubtype);
	}

	/** Sets the number generator and description of every workflow of the subtype. */
	public void updateDocSubTypeNumberGenerator(String documentType, String documentSubtype, String numberGeneratorName,
			String userName, String description) {
		change("UPDATE SFFND_DOC_TYPE_DEF SET NUM_GEN_NAME = ?, DESCRIPTION = ? " + stamp() + OF_SUB_TYPE, numberGeneratorName,
				description, userName, documentType, documentSubtype);
	}

	/** Sets the number generator of every workflow of the subtype. */
	public void updateExistingRecordNumberGenerator(String documentType, String documentSubtype, String numberGeneratorName,
			String userName) {
		change("UPDATE SFFND_DOC_TYPE_DEF SET NUM_GEN_NAME = ? " + stamp() + OF_SUB_TYPE, numberGeneratorName, userName, documentType,
				documentSubtype);
	}

	/** Takes the default away from the subtype's other workflows, once this one became the default. */
	public int updateCurrentDefaultWorkflow(String documentType, String documentSubtype, String workFlow) {
		// Call this after the chosen workflow has been set to Y. The IS_DEFAULT = 'Y' test leaves
		// the stamps of rows that were already 'N' unchanged. Returns how many workflows lost the
		// default.
		return change("UPDATE SFFND_DOC_TYPE_DEF SET IS_DEFAULT = 'N' " + stamp() + OF_SUB_TYPE + "AND WORK_FLOW <> ? "
				+ "AND IS_DEFAULT = 'Y' ", user(), documentType, documentSubtype, workFlow);
	}

	public boolean selectDocumentSubTypeExists(String documentType, String documentSubtype) {
		// The leading "X" fills the SELECT ? placeholder. The key values follow in WHERE order.
		// The other "SELECT ?" lookups use the same pattern.
		return exists("SELECT ? FROM SFFND_DOC_TYPE_DEF " + OF_SUB_TYPE, "X", documentType, documentSubtype);
	}

	/** Whether the subtype exists with the instruction type. */
	public boolean selectDocumentSubTypeExists(String documentType, String documentSubtype, String instructionsType) {
		// NVL lets a null instruction type match a null argument. A stored 'N/A' therefore also
		// matches null.
		return exists("SELECT ? FROM SFFND_DOC_TYPE_DEF " + OF_SUB_TYPE + "AND NVL(INSTRUCTIONS_TYPE, 'N/A') = NVL(?, 'N/A') ", "X",
				documentType, documentSubtype, instructionsType);
	}

	public boolean selectDocumentSubTypeWorkFlowExists(String documentType, String documentSubtype, String workFlow) {
		return exists("SELECT ? FROM SFFND_DOC_TYPE_DEF " + OF_WORK_FLOW, "X", documentType, documentSubtype, workFlow);
	}

	/**
	 * The subtype as stored, matched ignoring case; throws EmptyResultDataAccessException when the
	 * document type has no such subtype.
	 */
	public String selectDocumentSubType(String documentType, String documentSubtype) {
		// ORDER BY makes the choice repeatable when the subtype is stored in several casings: the
		// first one in sort order wins.
		String stored = (String) firstValue("SELECT DOC_SUB_TYPE FROM SFFND_DOC_TYPE_DEF WHERE DOC_TYPE = ? "
				+ "AND UPPER(DOC_SUB_TYPE) = UPPER(?) ORDER BY DOC_SUB_TYPE ", documentType, documentSubtype);
		if (stored == null) {
			// The expected size of 1 reports that exactly one subtype was wanted and none was
			// found.
			throw new EmptyResultDataAccessException(1);
		}
		return stored;
	}

	/** The number of workflows of the subtype. */
	public int selectDocumentTypecount(String documentType, String documentSubtype) {
		// Same count as checkDocSubTypeExist, returned as an int.
		return queryForInt("SELECT COUNT(*) FROM SFFND_DOC_TYPE_DEF " + OF_SUB_TYPE, params(documentType, documentSubtype));
	}

	/** The number of workflows of the subtype. */
	public Number checkDocSubTypeExist(String documentType, String documentSubtype) {
		// Same count as selectDocumentTypecount, returned as a Number.
		return (Number) queryForObject("SELECT COUNT(*) FROM SFFND_DOC_TYPE_DEF " + OF_SUB_TYPE, params(documentType,
				documentSubtype), Number.class);
	}

	/**
	 * Whether the workflow is protected (delivered with the product); without a workflow, whether
	 * any workflow of the subtype is.
	 */
	public boolean selectIsDocumentSubtypeProtected(String documentType, String documentSubtype, String workFlow) {
		// workFlow binds twice. A null workflow makes the first test true, so any protected
		// workflow of the subtype matches. Oracle binds an empty string as null as well.
		return exists("SELECT ? FROM SFFND_DOC_TYPE_DEF " + OF_SUB_TYPE + "AND ( ? IS NULL OR WORK_FLOW = ? ) AND RESERVED_FLAG = 'Y' ",
				"X", documentType, documentSubtype, workFlow, workFlow);
	}

	/** Whether the task type belongs to a protected workflow. */
	public boolean selectIsTaskTypeProtected(String taskType) {
		return exists("SELECT ? FROM SFFND_DOC_TYPE_DEF WHERE TASK_TYPE = ? AND RESERVED_FLAG = 'Y' ", "X", taskType);
	}

	/** Whether tasks of the workflow are still open (not complete or cancelled). */
	public boolean selectIsTaskTypeActiveForDocumentSubtype(String workFlow, String documentType, String documentSubtype) {
		// A task with a null status counts as open. Only COMPLETE, CANCEL and CLOSED count as
		// finished. workFlow binds first, ahead of the document type and subtype.
		return exists("SELECT ? FROM SFFND_TASK T JOIN SFFND_DOC_TYPE_DEF D ON D.TASK_TYPE = T.TASK_TYPE "
				+ "WHERE D.WORK_FLOW = ? AND D.DOC_TYPE = ? AND D.DOC_SUB_TYPE = ? "
				+ "AND NVL(T.STATUS, 'ACTIVE') NOT IN ('COMPLETE', 'CANCEL', 'CLOSED') ", "X", workFlow, documentType, documentSubtype);
	}

	/** Whether another workflow of the subtype has a different instruction type. */
	public boolean selectDocumentSubTypeWithInstruction(String documentType, String documentSubtype, String instructionsType,
			String workFlow) {
		// workFlow binds before instructionsType, in SQL order, unlike the signature.
		return exists("SELECT ? FROM SFFND_DOC_TYPE_DEF " + OF_SUB_TYPE + "AND WORK_FLOW <> ? "
				+ "AND NVL(INSTRUCTIONS_TYPE, 'N/A') <> NVL(?, 'N/A') ", "X", documentType, documentSubtype, workFlow, instructionsType);
	}

	/** Whether another workflow of the subtype has a different description. */
	public boolean selectDocumentSubTypeWithDescription(String documentType, String documentSubtype, String description,
			String workFlow) {
		// A null description compares as a single space, as it does on both sides.
		return exists("SELECT ? FROM SFFND_DOC_TYPE_DEF " + OF_SUB_TYPE + "AND WORK_FLOW <> ? AND NVL(DESCRIPTION, ' ') <> NVL(?, ' ') ",
				"X", documentType, documentSubtype, workFlow, description);
	}

	/**
	 * Whether another workflow of the subtype has a different number generator (for an insert the
	 * new workflow is not stored yet, for an update it is left out alike).
	 */
	public boolean selectDiffNumberGeneratorExists(String documentType, String documentSubtype, String workFlow,
			String numberGeneratorName, String calledFrom) {
		// A null number generator compares as a single space. workFlow binds before the generator
		// name.
		return exists("SELECT ? FROM SFFND_DOC_TYPE_DEF " + OF_SUB_TYPE + "AND WORK_FLOW <> ? AND NVL(NUM_GEN_NAME, ' ') <> NVL(?, ' ') ",
				"X", documentType, documentSubtype, workFlow, numberGeneratorName);
	}

	/**
	 * Whether the update changes at most the number generator of the workflow: the stored row has
	 * the given workflow description, description, instruction type, visible, obsolete and
	 * default flags.
	 */
	public boolean selectIsNumberGeneratorNameUpdatable(String documentType, String documentSubtype, String workFlow,
			String workFlowDescription, String description, String instructionsType, String visibleFlag, String obsoleteRecordFlag,
			String isDefault, String numberGeneratorName) {
		// True only when every listed column already equals the argument and the number generator
		// differs. A call that changes nothing at all returns false. Null visible, obsolete and
		// default flags compare as 'N'.
		return exists("SELECT ? FROM SFFND_DOC_TYPE_DEF " + OF_WORK_FLOW + "AND NVL(WORK_FLOW_DESC, ' ') = NVL(?, ' ') "
				+ "AND NVL(DESCRIPTION, ' ') = NVL(?, ' ') AND NVL(INSTRUCTIONS_TYPE, 'N/A') = NVL(?, 'N/A') "
				+ "AND NVL(IS_VISIBLE, 'N') = NVL(?, 'N') AND NVL(OBSOLETE_RECORD_FLAG, 'N') = NVL(?, 'N') "
				+ "AND NVL(IS_DEFAULT, 'N') = NVL(?, 'N') AND NVL(NUM_GEN_NAME, ' ') <> NVL(?, ' ') ", "X", documentType, documentSubtype,
				workFlow, workFlowDescription, description, instructionsType, visibleFlag, obsoleteRecordFlag, isDefault,
				numberGeneratorName);
	}

	/** The workflow's row (all columns); an empty map when it does not exist. */
	public Map selectDocTypeInfo(String documentType, String documentSubtype, String workFlow) {
		return firstRowOrEmpty("SELECT * FROM SFFND_DOC_TYPE_DEF " + OF_WORK_FLOW, documentType, documentSubtype, workFlow);
	}

	/** Whether another live workflow of the subtype already has the default flag (Y). */
	public boolean selectDefaultDocumentSubTypeExists(String documentType, String documentSubtype, String workFlow, String isDefault) {
		// isDefault is the flag value searched for. Obsolete workflows and this workflow are
		// ignored.
		return exists("SELECT ? FROM SFFND_DOC_TYPE_DEF " + OF_SUB_TYPE + "AND WORK_FLOW <> ? AND IS_DEFAULT = ? "
				+ "AND NVL(OBSOLETE_RECORD_FLAG, 'N') = 'N' ", "X", documentType, documentSubtype, workFlow, isDefault);
	}

	/**
	 * The default workflow of the subtype, or when none is marked default its first live
	 * workflow; null when it has none.
	 */
	public String selectDefaultWorkFlow(String documentType, String documentSubtype) {
		// Default rows sort first, then by workflow name. For live workflows A (N) and B (Y) the
		// result is B; with neither marked default it is A. Obsolete workflows are never returned.
		return (String) firstValue("SELECT WORK_FLOW FROM SFFND_DOC_TYPE_DEF " + OF_SUB_TYPE + "AND NVL(OBSOLETE_RECORD_FLAG, 'N') = 'N' "
				+ "ORDER BY CASE WHEN IS_DEFAULT = 'Y' THEN 0 ELSE 1 END, WORK_FLOW ", documentType, documentSubtype);
	}

	/** Whether the subtype has a live workflow. */
	public boolean selectWorkFlowExists(String documentType, String documentSubtype) {
		return exists("SELECT ? FROM SFFND_DOC_TYPE_DEF " + OF_SUB_TYPE + "AND NVL(OBSOLETE_RECORD_FLAG, 'N') = 'N' ", "X",
				documentType, documentSubtype);
	}

	/** The task types of the subtype's workflows (TASK_TYPE), the default workflow's first. */
	public List selectTaskType(String documentType, String documentSubtype) {
		// Unlike selectDefaultWorkFlow, this includes obsolete workflows. Each row map holds
		// TASK_TYPE and WORK_FLOW.
		return rows("SELECT TASK_TYPE, WORK_FLOW FROM SFFND_DOC_TYPE_DEF " + OF_SUB_TYPE
				+ "ORDER BY CASE WHEN IS_DEFAULT = 'Y' THEN 0 ELSE 1 END, WORK_FLOW ", documentType, documentSubtype);
	}

	/** Whether the workflow has its queues defined (SFFND_WORK_FLOW) or a privileges setup. */
	public boolean isWorkflowOrWorkflowSetupExistsForDocSubtype(String documentType, String documentSubtype, String workFlow) {
		// The queue check joins on the task type (FROM_TASK_TYPE). The edit-mode check joins on
		// the three-part workflow key.
		return exists("SELECT ? FROM SFFND_DOC_TYPE_DEF D WHERE D.DOC_TYPE = ? AND D.DOC_SUB_TYPE = ? AND D.WORK_FLOW = ? "
				+ "AND ( EXISTS ( SELECT 1 FROM SFFND_WORK_FLOW W WHERE W.FROM_TASK_TYPE = D.TASK_TYPE ) "
				+ "OR EXISTS ( SELECT 1 FROM SFFND_EDITMODE_STATUS E WHERE E.DOC_TYPE = D.DOC_TYPE AND E.DOC_SUB_TYPE = D.DOC_SUB_TYPE "
				+ "AND E.WORK_FLOW = D.WORK_FLOW ) ) ", "X", documentType, documentSubtype, workFlow);
	}

	/** Adds the operation type of a Process Order subtype. */
	public void insertOperationType(String operationType, String userName, String obsoleteRecordFlag, String description) {
		// There are 4 bound columns. A null or empty obsolete flag is stored as "N". The given
		// userName is stamped, not user().
		add("INSERT INTO SFFND_OPER_TYPE_DEF ( OPER_TYPE, UPDT_USERID, OBSOLETE_RECORD_FLAG, OPER_TYPE_DESC, TIME_STAMP, LAST_ACTION ) "
				+ "VALUES ( " + values(4) + " ) ", operationType, userName, StringUtils.defaultIfEmpty(obsoleteRecordFlag, "N"),
				description);
	}

	// ------------------------------------------------------------------ the documents of workflows

	/** The document type, subtype (PLAN_TYPE) and workflow of the plan revision; an empty map when it does not exist. */
	public Map selectDocumentTypeInfoforPlan(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		// PLAN_UPDT_NO ties the revision to its own version of the plan description. With more
		// than one match, the first row is returned.
		return firstRowOrEmpty("SELECT D.DOC_TYPE, D.PLAN_TYPE, D.WORK_FLOW FROM SFPL_PLAN_REV R JOIN SFPL_PLAN_DESC D "
				+ "ON D.PLAN_ID = R.PLAN_ID AND D.PLAN_UPDT_NO = R.PLAN_UPDT_NO WHERE R.PLAN_ID = ? AND R.PLAN_VERSION = ? "
				+ "AND R.PLAN_REVISION = ? AND R.PLAN_ALTERATIONS = ? ", planId, planVersion, planRevision, planAlterations);
	}

	/** The document type, subtype (ORDER_TYPE) and workflow of the work order; an empty map when it does not exist. */
	public Map selectDocumentTypeInfoforWorkOrder(String orderId) {
		return firstRowOrEmpty("SELECT DOC_TYPE, ORDER_TYPE, WORK_FLOW FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? ", orderId);
	}

	/** The workflow of the alteration; null when it does not exist. */
	public String selectAlterationWorkFlow(String alterationId) {
		return (String) firstValue("SELECT WORK_FLOW FROM SFWID_ALTERATION_DESC WHERE ALT_ID = ? ", alterationId);
	}

	/**
	 * The document type, subtype (CHANGE_TYPE), workflow and status (CHANGE_REQUEST_STATUS) of
	 * the change request; an empty map when it does not exist.
	 */
	public Map selectDocumentTypeInfoforChangeRequest(String changeRequestId) {
		return firstRowOrEmpty("SELECT DOC_TYPE, CHANGE_TYPE, WORK_FLOW, CHANGE_REQUEST_STATUS FROM SFPL_CHANGE_REQUEST "
				+ "WHERE CHANGE_REQUEST_ID = ? ", changeRequestId);
	}

	/**
	 * The document type, subtype and workflow of the plan task, with its row of SFFND_PLG_TASK;
	 * throws EmptyResultDataAccessException when there is none.
	 */
	public Map selectPlanDocumentInformation(String taskId) {
		return selectTaskDocumentInformation("SFFND_PLG_TASK", taskId);
	}

	/** As selectPlanDocumentInformation, for a BOM task (SFFND_BOM_TASK). */
	public Map selectBomDocumentInformation(String taskId) {
		return selectTaskDocumentInformation("SFFND_BOM_TASK", taskId);
	}

	/** As selectPlanDocumentInformation, for a work order alteration task (SFFND_ALTERATION_TASK). */
	public Map selectOrderDocumentInformation(String taskId) {
		return selectTaskDocumentInformation("SFFND_ALTERATION_TASK", taskId);
	}

	/** As selectPlanDocumentInformation, for an inspection or audit plan task (SFFND_INSP_PLAN_TASK). */
	public Map selectInspectionPlanDocumentInformation(String taskId) {
		return selectTaskDocumentInformation("SFFND_INSP_PLAN_TASK", taskId);
	}

	/** As selectPlanDocumentInformation, for an inspection definition task (SFFND_INSP_DEFINITION_TASK). */
	public Map selectInspectionDefinitionDocumentInformation(String taskId) {
		return selectTaskDocumentInformation("SFFND_INSP_DEFINITION_TASK", taskId);
	}

	/** As selectPlanDocumentInformation, for a corrective action task (SFFND_CA_TASK). */
	public Map selectCorrectiveActionDocumentInformation(String taskId) {
		return selectTaskDocumentInformation("SFFND_CA_TASK", taskId);
	}

	/** As selectPlanDocumentInformation, for a corrective action item task (SFFND_CA_ACTION_ITEM_TASK). */
	public Map selectCAActionItemDocumentInformation(String taskId) {
		return selectTaskDocumentInformation("SFFND_CA_ACTION_ITEM_TASK", taskId);
	}

	/** As selectPlanDocumentInformation, for a discrepancy disposition task (SFFND_DISPOSITION_TASK). */
	public Map selectDiscrepancyDocumentInformation(String taskId) {
		return selectTaskDocumentInformation("SFFND_DISPOSITION_TASK", taskId);
	}

	/** As selectPlanDocumentInformation, for a standard text, illustration or file task (SFFND_MMOBJ_TASK). */
	public Map selectStandardTextDocumentInformation(String taskId) {
		return selectTaskDocumentInformation("SFFND_MMOBJ_TASK", taskId);
	}

	/** As selectPlanDocumentInformation, for a change request task (SFFND_CHANGE_REQUEST_TASK). */
	public Map selectChangeDocumentInformation(String taskId) {
		return selectTaskDocumentInformation("SFFND_CHANGE_REQUEST_TASK", taskId);
	}

	// ------------------------------------------------------------------ discrepancy types

	/** Adds a discrepancy type with its default corrective action type and workflow. */
	public void insertDiscrepancyType(String documentType, String discrepancyType, String workFlow, String defaultCaType,
			String defaultCaWorkFlow, String autoCreateCaFlag, String userName) {
		// DEFAULT_CA_DOC_TYPE is "Corrective Action" only when a default corrective action type is
		// given, and null otherwise. There are 7 arguments plus the user, so values(8).
		add("INSERT INTO SFQA_DISC_TYPE_DEF ( DOC_TYPE, DISC_TYPE, WORK_FLOW, DEFAULT_CA_DOC_TYPE, DEFAULT_CA_TYPE, DEFAULT_CA_WORK_FLOW, "
				+ "AUTO_CREATE_CA_FLAG, UPDT_USERID, TIME_STAMP, LAST_ACTION ) VALUES ( " + values(8) + " ) ", documentType,
				discrepancyType, workFlow, StringUtils.isEmpty(defaultCaType) ? null : "Corrective Action", defaultCaType,
				defaultCaWorkFlow, StringUtils.defaultIfEmpty(autoCreateCaFlag, "N"), userName);
	}

	/**
	 * Updates a discrepancy type: its default corrective action, the display and update UDVs of
	 * its sections and the lien number generator (arguments in the callers' order).
	 */
	public void updateDiscrepancyType(String documentType, String discrepancyType, String workFlow, String defaultCaType,
			String defaultCaWorkFlow, String autoCreateCaFlag, String discDescUdvId, String itemLotSerUdvId, String compLotSerUdvId,
			String defectClassUdvId, String dispActionUdvId, String corrActionUdvId, String nextDiscDescUdvId,
			String nextItemLotSerUdvId, String nextCompLotSerUdvId, String nextDefectClassUdvId, String nextDispActionUdvId,
			String nextCorrActionUdvId, String lienNumberGeneratorName) {
		// Same rule for DEFAULT_CA_DOC_TYPE as on insert. The user binds after the 17 SET values,
		// and the three keys come last.
		change("UPDATE SFQA_DISC_TYPE_DEF SET DEFAULT_CA_DOC_TYPE = ?, DEFAULT_CA_TYPE = ?, DEFAULT_CA_WORK_FLOW = ?, "
				+ "AUTO_CREATE_CA_FLAG = ?, DISC_DESC_UDV_ID = ?, ITEM_LOT_SER_UDV_ID = ?, COMP_LOT_SER_UDV_ID = ?, DEFECT_CLASS_UDV_ID = ?, "
				+ "DISP_ACTION_UDV_ID = ?, CORR_ACTION_UDV_ID = ?, NEXT_DISC_DESC_UDV_ID = ?, NEXT_ITEM_LOT_SER_UDV_ID = ?, "
				+ "NEXT_COMP_LOT_SER_UDV_ID = ?, NEXT_DEFECT_CLASS_UDV_ID = ?, NEXT_DISP_ACTION_UDV_ID = ?, NEXT_CORR_ACTION_UDV_ID = ?, "
				+ "LIEN_NUM_GEN_NAME = ? " + stamp() + "WHERE DOC_TYPE = ? AND DISC_TYPE = ? AND WORK_FLOW = ? ",
				StringUtils.isEmpty(defaultCaType) ? null : "Corrective Action", defaultCaType, defaultCaWorkFlow,
				StringUtils.defaultIfEmpty(autoCreateCaFlag, "N"), discDescUdvId, itemLotSerUdvId, compLotSerUdvId, defectClassUdvId,
				dispActionUdvId, corrActionUdvId, nextDiscDescUdvId, nextItemLotSerUdvId, nextCompLotSerUdvId, nextDefectClassUdvId,
				nextDispActionUdvId, nextCorrActionUdvId, lienNumberGeneratorName, user(), documentType, discrepancyType, workFlow);
	}

	public void deleteDiscrepancyType(String documentType, String discrepancyType, String workFlow) {
		remove("DELETE FROM SFQA_DISC_TYPE_DEF WHERE DOC_TYPE = ? AND DISC_TYPE = ? AND WORK_FLOW = ? ", documentType, discrepancyType,
				workFlow);
	}

	/** Whether a discrepancy line uses the discrepancy type. */
	public boolean selectDiscrepancyTypeExist(String discrepancyType) {
		return exists("SELECT ? FROM SFQA_DISC_ITEM WHERE DISC_TYPE = ? ", "X", discrepancyType);
	}

	/** Whether the UDV is defined. */
	public boolean selectInsertedUDVExist(String udvId) {
		return exists("SELECT ? FROM SFCORE_UDV_LIB WHERE UDV_ID = ? ", "X", udvId);
	}

	// ------------------------------------------------------------------ corrective action types

	public boolean selectCATypeExist(String documentType, String correctiveActionType, String workFlow) {
		return exists("SELECT ? FROM SFQA_CA_TYPE_DEF WHERE DOC_TYPE = ? AND CA_TYPE = ? AND WORK_FLOW = ? ", "X", documentType,
				correctiveActionType, workFlow);
	}

	/** Whether a corrective action uses the corrective action type. */
	public boolean selectCATypeExist(String correctiveActionType) {
		return exists("SELECT ? FROM SFQA_CA_DESC WHERE CA_TYPE = ? ", "X", correctiveActionType);
	}

	/** Adds a corrective action type with the UDVs of its sections (arguments in the callers' order). */
	public void insertCaType(String documentType, String correctiveActionType, String workFlow, String issueDescriptionUdvId,
			String investigationUdvId, String solutionActionPlanUdvId, String userName, String teamAssignmentUdvId,
			String riskAssessmentUdvId, String rootCauseAnalysisUdvId, String ucfVch1, String ucfVch2, String ucfVch3, String ucfVch4,
			String ucfVch5, Number ucfNum1, Number ucfNum2, Number ucfNum3, Date ucfDate1, Date ucfDate2, String ucfFlag1,
			String ucfFlag2, String ucfFlag3, String ucfVch2551, String ucfVch2552) {
		// There are 25 bound columns; userName sits seventh, in the column list order.
		add("INSERT INTO SFQA_CA_TYPE_DEF ( DOC_TYPE, CA_TYPE, WORK_FLOW, ISSUE_DESC_UDV_ID, INVEST_UDV_ID, SOLUTION_ACTION_PLAN_UDV_ID, "
				+ "UPDT_USERID, TEAM_ASSIGNED_UDV_ID, RISK_ASSESSMENT_UDV_ID, RC_ANALYSIS_UDV_ID, UCF_CA_TYPE_VCH1, UCF_CA_TYPE_VCH2, "
				+ "UCF_CA_TYPE_VCH3, UCF_CA_TYPE_VCH4, UCF_CA_TYPE_VCH5, UCF_CA_TYPE_NUM1, UCF_CA_TYPE_NUM2, UCF_CA_TYPE_NUM3, "
				+ "UCF_CA_TYPE_DATE1, UCF_CA_TYPE_DATE2, UCF_CA_TYPE_FLAG1, UCF_CA_TYPE_FLAG2, UCF_CA_TYPE_FLAG3, UCF_CA_TYPE_VCH255_1, "
				+ "UCF_CA_TYPE_VCH255_2, TIME_STAMP, LAST_ACTION ) VALUES ( " + values(25) + " ) ", documentType, correctiveActionType,
				workFlow, issueDescriptionUdvId, investigationUdvId, solutionActionPlanUdvId, userName, teamAssignmentUdvId,
				riskAssessmentUdvId, rootCauseAnalysisUdvId, ucfVch1, ucfVch2, ucfVch3, ucfVch4, ucfVch5, ucfNum1, ucfNum2, ucfNum3,
				ucfDate1, ucfDate2, ucfFlag1, ucfFlag2, ucfFlag3, ucfVch2551, ucfVch2552);
	}

	/**
	 * Updates a corrective action type: the display and update UDVs of its sections and its
	 * user-defined values (arguments in the callers' order).
	 */
	public int updateCaType(String documentType, String correctiveActionType, String workFlow, String issueDescriptionUdvId,
			String investigationUdvId, String solutionActionPlanUdvId, String userName, String teamAssignmentUdvId,
			String riskAssessmentUdvId, String rootCauseAnalysisUdvId, String nextIssueDescriptionUdvId, String nextInvestigationUdvId,
			String nextSolutionActionPlanUdvId, String nextTeamAssignmentUdvId, String nextRiskAssessmentUdvId,
			String nextRootCauseAnalysisUdvId, String ucfVch1, String ucfVch2, String ucfVch3, String ucfVch4, String ucfVch5,
			Number ucfNum1, Number ucfNum2, Number ucfNum3, Date ucfDate1, Date ucfDate2, String ucfFlag1, String ucfFlag2,
			String ucfFlag3, String ucfVch2551, String ucfVch2552) {
		// The given userName, not user(), binds after the 27 SET values, ahead of the three keys.
		return change("UPDATE SFQA_CA_TYPE_DEF SET ISSUE_DESC_UDV_ID = ?, INVEST_UDV_ID = ?, SOLUTION_ACTION_PLAN_UDV_ID = ?, "
				+ "TEAM_ASSIGNED_UDV_ID = ?, RISK_ASSESSMENT_UDV_ID = ?, RC_ANALYSIS_UDV_ID = ?, NEXT_ISSUE_DESC_UDV_ID = ?, "
				+ "NEXT_INVEST_UDV_ID = ?, NEXT_SOLU_ACTION_PLAN_UDV_ID = ?, NEXT_TEAM_ASSIGNED_UDV_ID = ?, NEXT_RISK_ASSESSMENT_UDV_ID = ?, "
				+ "NEXT_RC_ANALYSIS_UDV_ID = ?, UCF_CA_TYPE_VCH1 = ?, UCF_CA_TYPE_VCH2 = ?, UCF_CA_TYPE_VCH3 = ?, UCF_CA_TYPE_VCH4 = ?, "
				+ "UCF_CA_TYPE_VCH5 = ?, UCF_CA_TYPE_NUM1 = ?, UCF_CA_TYPE_NUM2 = ?, UCF_CA_TYPE_NUM3 = ?, UCF_CA_TYPE_DATE1 = ?, "
				+ "UCF_CA_TYPE_DATE2 = ?, UCF_CA_TYPE_FLAG1 = ?, UCF_CA_TYPE_FLAG2 = ?, UCF_CA_TYPE_FLAG3 = ?, UCF_CA_TYPE_VCH255_1 = ?, "
				+ "UCF_CA_TYPE_VCH255_2 = ? " + stamp() + "WHERE DOC_TYPE = ? AND CA_TYPE = ? AND WORK_FLOW = ? ", issueDescriptionUdvId,
				investigationUdvId, solutionActionPlanUdvId, teamAssignmentUdvId, riskAssessmentUdvId, rootCauseAnalysisUdvId,
				nextIssueDescriptionUdvId, nextInvestigationUdvId, nextSolutionActionPlanUdvId, nextTeamAssignmentUdvId,
				nextRiskAssessmentUdvId, nextRootCauseAnalysisUdvId, ucfVch1, ucfVch2, ucfVch3, ucfVch4, ucfVch5, ucfNum1, ucfNum2,
				ucfNum3, ucfDate1, ucfDate2, ucfFlag1, ucfFlag2, ucfFlag3, ucfVch2551, ucfVch2552, userName, documentType,
				correctiveActionType, workFlow);
	}

	public int deleteCaType(String documentType, String correctiveActionType, String workFlow) {
		return remove("DELETE FROM SFQA_CA_TYPE_DEF WHERE DOC_TYPE = ? AND CA_TYPE = ? AND WORK_FLOW = ? ", documentType,
				correctiveActionType, workFlow);
	}

	/** Whether the file object is attached to the section of the corrective action type workflow. */
	public boolean selectAttachmentExists(String documentType, String workFlow, String correctiveActionType, String caSection,
			String objectId) {
		return exists("SELECT ? FROM SFQA_CA_SECTION_ATTACHMENTS WHERE DOC_TYPE = ? AND WORK_FLOW = ? AND CA_TYPE = ? "
				+ "AND CA_SECTION = ? AND OBJECT_ID = ? ", "X", documentType, workFlow, correctiveActionType, caSection, objectId);
	}

	/** Attaches the file object to the section of the corrective action type workflow. */
	public void insertDocTypeAttachment(String documentType, String workFlow, String correctiveActionType, String caSection,
			String objectId, String userName, String notes) {
		add("INSERT INTO SFQA_CA_SECTION_ATTACHMENTS ( DOC_TYPE, WORK_FLOW, CA_TYPE, CA_SECTION, OBJECT_ID, UPDT_USERID, NOTES, "
				+ "TIME_STAMP, LAST_ACTION ) VALUES ( " + values(7) + " ) ", documentType, workFlow, correctiveActionType, caSection,
				objectId, userName, notes);
	}

	public int deleteDocTypeAttachment(String documentType, String workFlow, String correctiveActionType, String caSection,
			String objectId) {
		return remove("DELETE FROM SFQA_CA_SECTION_ATTACHMENTS WHERE DOC_TYPE = ? AND WORK_FLOW = ? AND CA_TYPE = ? "
				+ "AND CA_SECTION = ? AND OBJECT_ID = ? ", documentType, workFlow, correctiveActionType, caSection, objectId);
	}

	// ------------------------------------------------------------------ order types and plan types

	/** Whether a work order has the order type (of the document type Process Order). */
	public boolean selectProcessOrderTypeExistInOrderDesc(String documentType, String orderType) {
		// documentType binds twice. Orders with no DOC_TYPE count as the given document type. A
		// null documentType makes NVL(..., null) = null never true, so the result is false.
		return exists("SELECT ? FROM SFWID_ORDER_DESC WHERE ORDER_TYPE = ? AND NVL(DOC_TYPE, ?) = ? ", "X", orderType, documentType,
				documentType);
	}

	/** Whether an alteration of a work order of the order type runs in the workflow. */
	public boolean selectProcessOrderTypeExistInAlterationDesc(String documentType, String orderType, String workFlow) {
		// documentType binds twice for the NVL test, and workFlow binds last.
		return exists("SELECT ? FROM SFWID_ALTERATION_DESC A JOIN SFFND_ALTERATION_TASK T ON T.ALT_ID = A.ALT_ID "
				+ "JOIN SFWID_ORDER_DESC O ON O.ORDER_ID = T.ORDER_ID WHERE O.ORDER_TYPE = ? AND NVL(O.DOC_TYPE, ?) = ? "
				+ "AND A.WORK_FLOW = ? ", "X", orderType, documentType, documentType, workFlow);
	}

	/** Adds the defaults of an order type: its default discrepancy and the stop types of its liens. */
	public void insertOrderTypeDef(String orderType, String defaultDiscDocType, String defaultDiscType, String defaultDiscWorkFlow,
			String lienWorkOrderStopType, String lienWorkOrderInheritedStopType, String lienDiscrepancyStopType,
			String lienInheritedDiscrepancyStopType, String lienInheritedInspectionOrderStopType) {
		// There are 9 arguments plus the user, so values(10).
		add("INSERT INTO SFWID_ORDER_TYPE_DEF ( ORDER_TYPE, DEFAULT_DISC_DOC_TYPE, DEFAULT_DISC_TYPE, DEFAULT_DISC_WORK_FLOW, "
				+ "LIEN_WO_STOP_TYPE, LIEN_WO_INHERITED_STOP_TYPE, LIEN_DISC_STOP_TYPE, LIEN_DISC_INHERITED_STOP_TYPE, "
				+ "LIEN_IO_INHERITED_STOP_TYPE, UPDT_USERID, TIME_STAMP, LAST_ACTION ) VALUES ( " + values(10) + " ) ", orderType,
				defaultDiscDocType, defaultDiscType, defaultDiscWorkFlow, lienWorkOrderStopType, lienWorkOrderInheritedStopType,
				lienDiscrepancyStopType, lienInheritedDiscrepancyStopType, lienInheritedInspectionOrderStopType, user());
	}

	/** Updates the defaults of an order type and its lien number generator. */
	public int updateOrderTypeDef(String orderType, String defaultDiscDocType, String defaultDiscType, String defaultDiscWorkFlow,
			String lienNumberGeneratorName, String lienWorkOrderStopType, String lienWorkOrderInheritedStopType,
			String lienDiscrepancyStopType, String lienInheritedDiscrepancyStopType, String lienInheritedInspectionOrderStopType) {
		// Unlike insertOrderTypeDef, this also sets LIEN_NUM_GEN_NAME.
		return change("UPDATE SFWID_ORDER_TYPE_DEF SET DEFAULT_DISC_DOC_TYPE = ?, DEFAULT_DISC_TYPE = ?, DEFAULT_DISC_WORK_FLOW = ?, "
				+ "LIEN_NUM_GEN_NAME = ?, LIEN_WO_STOP_TYPE = ?, LIEN_WO_INHERITED_STOP_TYPE = ?, LIEN_DISC_STOP_TYPE = ?, "
				+ "LIEN_DISC_INHERITED_STOP_TYPE = ?, LIEN_IO_INHERITED_STOP_TYPE = ? " + stamp() + "WHERE ORDER_TYPE = ? ",
				defaultDiscDocType, defaultDiscType, defaultDiscWorkFlow, lienNumberGeneratorName, lienWorkOrderStopType,
				lienWorkOrderInheritedStopType, lienDiscrepancyStopType, lienInheritedDiscrepancyStopType,
				lienInheritedInspectionOrderStopType, user(), orderType);
	}

	public int deleteOrderTypeDef(String orderType) {
		return remove("DELETE FROM SFWID_ORDER_TYPE_DEF WHERE ORDER_TYPE = ? ", orderType);
	}

	public boolean selectOrderTypeExists(String orderType) {
		return exists("SELECT ? FROM SFWID_ORDER_TYPE_DEF WHERE ORDER_TYPE = ? ", "X", orderType);
	}

	/** Adds the default discrepancy of an inspection or audit plan type. */
	public void insertPlanTypeDef(String planType, String defaultDiscDocType, String defaultDiscType, String defaultDiscWorkFlow) {
		// There are 4 arguments plus the user, so values(5).
		add("INSERT INTO SFSQA_PLAN_TYPE_DEF ( PLAN_TYPE, DEFAULT_DISC_DOC_TYPE, DEFAULT_DISC_TYPE, DEFAULT_DISC_WORK_FLOW, "
				+ "UPDT_USERID, TIME_STAMP, LAST_ACTION ) VALUES ( " + values(5) + " ) ", planType, defaultDiscDocType, defaultDiscType,
				defaultDiscWorkFlow, user());
	}

	public int updatePlanTypeDef(String planType, String defaultDiscDocType, String defaultDiscType, String defaultDiscWorkFlow) {
		return change("UPDATE SFSQA_PLAN_TYPE_DEF SET DEFAULT_DISC_DOC_TYPE = ?, DEFAULT_DISC_TYPE = ?, DEFAULT_DISC_WORK_FLOW = ? "
				+ stamp() + "WHERE PLAN_TYPE = ? ", defaultDiscDocType, defaultDiscType, defaultDiscWorkFlow, user(), planType);
	}

	public int deletePlanTypeDef(String planType) {
		return remove("DELETE FROM SFSQA_PLAN_TYPE_DEF WHERE PLAN_TYPE = ? ", planType);
	}

	public boolean selectPlanTypeExists(String planType) {
		return exists("SELECT ? FROM SFSQA_PLAN_TYPE_DEF WHERE PLAN_TYPE = ? ", "X", planType);
	}

	/**
	 * Whether an inspection or audit plan has the plan type (the document type, Inspection Plan or
	 * Audit Plan, needs no filter: both keep their plans in SFSQA_INSP_PLAN_DESC under the plan
	 * type, a subtype of one of them).
	 */
	public boolean selectPlanTypeExist(String documentType, String planType) {
		return exists("SELECT ? FROM SFSQA_INSP_PLAN_DESC WHERE PLAN_TYPE = ? ", "X", planType);
	}

	// ------------------------------------------------------------------ change types

	public boolean selectChangeTypeInfoExists(String changeType) {
		return exists("SELECT ? FROM SFPL_CHANGE_TYPE_DEF WHERE CHANGE_TYPE = ? ", "X", changeType);
	}

	/** Adds a change type: whether it comes from an external system, and the edit modes and UDV of its blocks. */
	public void insertChangeTypeInfo(String changeType, String externalFlag, String descriptionEditMode, String descriptionUdvId,
			String affectedObjectsEditMode, String resultingObjectsEditMode, String userName) {
		// There are 7 bound columns including userName, so values(7).
		add("INSERT INTO SFPL_CHANGE_TYPE_DEF ( CHANGE_TYPE, EXTERNAL_FLAG, DESC_EDIT_MODE, DESC_UDV_ID, AFFECTED_OBJ_EDIT_MODE, "
				+ "RESULTING_OBJ_EDIT_MODE, UPDT_USERID, TIME_STAMP, LAST_ACTION ) VALUES ( " + values(7) + " ) ", changeType,
				externalFlag, descriptionEditMode, descriptionUdvId, affectedObjectsEditMode, resultingObjectsEditMode, userName);
	}

	public int updateChangeTypeInfo(String changeType, String externalFlag, String descriptionEditMode, String descriptionUdvId,
			String affectedObjectsEditMode, String resultingObjectsEditMode, String userName) {
		return change("UPDATE SFPL_CHANGE_TYPE_DEF SET EXTERNAL_FLAG = ?, DESC_EDIT_MODE = ?, DESC_UDV_ID = ?, AFFECTED_OBJ_EDIT_MODE = ?, "
				+ "RESULTING_OBJ_EDIT_MODE = ? " + stamp() + "WHERE CHANGE_TYPE = ? ", externalFlag, descriptionEditMode,
				descriptionUdvId, affectedObjectsEditMode, resultingObjectsEditMode, userName, changeType);
	}

	public int deleteChangeTypeDef(String changeType) {
		return remove("DELETE FROM SFPL_CHANGE_TYPE_DEF WHERE CHANGE_TYPE = ? ", changeType);
	}

	/** Whether a change request (of the document type) has the change type. */
	public boolean selectChangeTypeExists(String changeType, String documentType) {
		// Same NVL rule as selectProcessOrderTypeExistInOrderDesc: a null DOC_TYPE matches, and a
		// null documentType never matches.
		return exists("SELECT ? FROM SFPL_CHANGE_REQUEST WHERE CHANGE_TYPE = ? AND NVL(DOC_TYPE, ?) = ? ", "X", changeType, documentType,
				documentType);
	}

	// ------------------------------------------------------------------ privileges setup (edit modes of blocks per queue)

	/** Whether the queue of the workflow has edit modes set up. */
	public boolean selectPriviledgeSetupExists(String documentType, String documentSubtype, String workFlow, String queueType) {
		return exists("SELECT ? FROM SFFND_EDITMODE_STATUS " + OF_WORK_FLOW + "AND STATUS = ? ", "X", documentType, documentSubtype,
				workFlow, queueType);
	}

	/** Removes the edit modes set up for the queue of the workflow. */
	public int deleteExistingPriviledgeSetup(String documentType, String documentSubtype, String workFlow, String queueType) {
		// Returns the number of block rows removed; 0 when the queue had none.
		return remove("DELETE FROM SFFND_EDITMODE_STATUS " + OF_WORK_FLOW + "AND STATUS = ? ", documentType, documentSubtype, workFlow,
				queueType);
	}

	/** Copies the edit modes of one queue of a workflow to a queue of another (or the same) workflow. */
	public void copyPrividgeSetup(String fromDocumentType, String fromDocumentSubtype, String fromWorkFlow, String fromQueueType,
			String toDocumentType, String toDocumentSubtype, String toWorkFlow, String toQueueType) {
		// An INSERT ... SELECT. It copies every block of the source queue under the target keys.
		// Target values bind first, then the user, then the source keys. A source queue with no
		// rows inserts nothing. Rows already in the target queue are not removed here.
		add("INSERT INTO SFFND_EDITMODE_STATUS ( DOC_TYPE, DOC_SUB_TYPE, WORK_FLOW, STATUS, BLOCK_ID, EDIT_MODE, BLOCK_VALIDATOR, "
				+ "UPDT_USERID, TIME_STAMP, LAST_ACTION ) SELECT ?, ?, ?, ?, BLOCK_ID, EDIT_MODE, BLOCK_VALIDATOR, ?, "
				+ getTimestampFunction() + ", 'INSERTED' FROM SFFND_EDITMODE_STATUS " + OF_WORK_FLOW + "AND STATUS = ? ", toDocumentType,
				toDocumentSubtype, toWorkFlow, toQueueType, user(), fromDocumentType, fromDocumentSubtype, fromWorkFlow, fromQueueType);
	}

	/** Whether the block has an edit mode in the queue of the workflow. */
	public boolean selectblockIdExists(String queueType, String blockId, String documentType, String documentSubtype, String workFlow) {
		// queueType is the first argument but binds fourth, as STATUS in OF_BLOCK.
		return exists("SELECT ? FROM SFFND_EDITMODE_STATUS " + OF_BLOCK, "X", documentType, documentSubtype, workFlow, queueType, blockId);
	}

	/** Sets the edit mode (and validator) of the block in the queue of the workflow. */
	public void insertPrivilegesSetup(String documentType, String documentSubtype, String workFlow, String editMode, String blockId,
			String queueType, String blockValidator) {
		// The columns follow the signature order (EDIT_MODE, BLOCK_ID, STATUS), not the order of
		// OF_BLOCK.
		add("INSERT INTO SFFND_EDITMODE_STATUS ( DOC_TYPE, DOC_SUB_TYPE, WORK_FLOW, EDIT_MODE, BLOCK_ID, STATUS, BLOCK_VALIDATOR, "
				+ "UPDT_USERID, TIME_STAMP, LAST_ACTION ) VALUES ( " + values(8) + " ) ", documentType, documentSubtype, workFlow, editMode,
				blockId, queueType, blockValidator, user());
	}

	/** Updates the edit mode and validator of the block in the queue of the workflow. */
	public int updatePrivilegesSetup(String documentType, String documentSubtype, String workFlow, String editMode, String blockId,
			String queueType, String blockValidator) {
		// Returns 0 when the block has no edit mode in that queue yet.
		return change("UPDATE SFFND_EDITMODE_STATUS SET EDIT_MODE = ?, BLOCK_VALIDATOR = ? " + stamp() + OF_BLOCK, editMode,
				blockValidator, user(), documentType, documentSubtype, workFlow, queueType, blockId);
	}

	/** Removes the block's edit mode from the queue of the workflow. */
	public int deletePrivilegesSetup(String documentType, String documentSubtype, String workFlow, String editMode, String blockId,
			String queueType) {
		// editMode binds twice. A null editMode removes the block whatever its edit mode is.
		return remove("DELETE FROM SFFND_EDITMODE_STATUS " + OF_BLOCK + "AND ( ? IS NULL OR EDIT_MODE = ? ) ", documentType,
				documentSubtype, workFlow, queueType, blockId, editMode, editMode);
	}

	/**
	 * The edit mode of the block in the queue of the workflow; throws
	 * EmptyResultDataAccessException when the block has none.
	 */
	public String getEditModeOfBlock(String documentType, String documentSubtype, String workFlow, String queueType, String blockId) {
		return queryForString("SELECT EDIT_MODE FROM SFFND_EDITMODE_STATUS " + OF_BLOCK, params(documentType, documentSubtype, workFlow,
				queueType, blockId));
	}
}
