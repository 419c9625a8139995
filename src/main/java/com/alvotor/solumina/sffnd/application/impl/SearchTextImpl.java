/*
 * Runs text searches over many kinds of records (orders, plans, parts, tools, machines,
 * discrepancies, communications, inspection and audit records, multimedia, standard operations and
 * text, files, corrective actions, engineering changes, BOMs, MRO plans) by passing the search
 * string and where clause to the matching ISearchTextDao method. Every search takes the same path:
 * call the DAO, record the list size, and reject the result through
 * raiseErrorIfListSizeIsGreaterOrEqualToMaxValue once it reaches maxValue rows. SQL grammar
 * failures are rethrown as SoluminaException, while any other exception is logged and reported
 * through the shared IMessage service. When the recorded size is zero, one placeholder row with
 * that search's column keys mapped to null is appended before the list is returned. The DAO and
 * the message service must be non-null before any search runs.
 */
package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.sql.ResultSetMetaDataHashMap;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.ISearchText;
import com.alvotor.solumina.sffnd.dao.ISearchTextDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jdbc.BadSqlGrammarException;

/**
 * This class provides functionality to search records of various object
 * types with given characteristics from database.
 * 
 */
public class SearchTextImpl implements ISearchText {

	/**
	 * Public as well as exposed through its getter and setter, so it can be wired either way;
	 * every search dereferences it first, so a null value fails inside the try block.
	 */
	public ISearchTextDao searchTextDao = null;
	/**
	 * Used for every error report in this class, both the row-cap error and the generic failure
	 * path, always with the same message id.
	 */
	private IMessage message = null;
	/**
	 * Inclusive row cap shared by all searches; package-private, so code in the same package can
	 * change it for every later search on this instance.
	 */
	int maxValue = 10000;
	/**
	 * Caught exceptions are logged here only at debug level, with the stack trace, before being
	 * rethrown or reported.
	 */
	private Log logger= LogFactory.getLog(SearchTextImpl.class);

	/**
	 * Order search; the template the other searches repeat, differing only in the DAO method
	 * called and the placeholder keys.
	 */
	@SuppressWarnings("unchecked")
	public List orderSearchText(String searchString, String whereClause) {
		// This empty list is replaced by the DAO result; it is what remains (and may receive the
		// placeholder) only if the DAO call throws.
		List orderSearchRecord = new ArrayList();
		// Starts at zero so that a failure before the size is read still counts as an empty result
		// in the check below.
		Number listSize = 0;
		try {
			// The DAO name is spelled orderSeachText, unlike this method's name; keep it as
			// declared on ISearchTextDao.
			orderSearchRecord=searchTextDao.orderSeachText(searchString,whereClause);
			listSize=orderSearchRecord.size();
			// The cap check sits inside the try block, so anything it throws is caught by the
			// generic handler below like a DAO failure.
			raiseErrorIfListSizeIsGreaterOrEqualToMaxValue(listSize);
		} catch (BadSqlGrammarException ex) {
			logger.debug(ex.getMessage(),ex);
			// This catch must stay before the Exception catch, since Java rejects a subclass catch
			// placed after its superclass; the SQL error text travels to the caller in the new
			// exception and no placeholder is added.
			throw new SoluminaException(ex.toString());
		} catch (Exception e) {
			logger.debug(e.getMessage(),e);
			// If raiseError returns instead of throwing, execution falls through to the
			// empty-result check with whatever list and size were reached.
			message.raiseError("MFI_309E7A5E043245CC8214CB2B9C4A0143");
		}
		// Zero rows, e.g. a DAO that returned an empty list, yields a one-element list holding
		// only null values instead of an empty list.
		if (listSize.intValue() == 0) {
			// The map type is ResultSetMetaDataHashMap, not a plain map, so the placeholder has
			// the same map type the code expects of a result row.
			Map m = new ResultSetMetaDataHashMap();
			// Keys in this placeholder are lower case except SECURITY_GROUP, unlike the upper-case
			// keys used by the other searches.
			m.put("order_no", null);
			m.put("item_no", null);
			m.put("order_title", null);
			m.put("order_type", null);
			m.put("order_id", null);
			m.put("serial_no", null);
			m.put("lot_no", null);
			m.put("updt_userid", null);
			m.put("time_stamp", null);
			m.put("alt_no", null);
			m.put("alt_reason", null);
			m.put("alt_status", null);
			m.put("alter_user", null);
			m.put("alter_time_stamp", null);
			m.put("SECURITY_GROUP", null);
			// The placeholder is added to the list returned by the DAO, so that list must accept
			// additions.
			orderSearchRecord.add(m);
		}
		return orderSearchRecord;
	}

	/**
	 * Plan search with the same flow as the order search; its placeholder uses upper-case plan
	 * column keys.
	 */
	@SuppressWarnings("unchecked")
	public List planSearchText(String searchString, String whereClause) {
		List planSearchRecord = new ArrayList();
		Number listSize = 0;
		try {
			planSearchRecord=searchTextDao.planSearchText(searchString,whereClause); 
			listSize=planSearchRecord.size();
			raiseErrorIfListSizeIsGreaterOrEqualToMaxValue(listSize);
		
		} catch (BadSqlGrammarException ex) {
			logger.debug(ex.getMessage(),ex);
			throw new SoluminaException(ex.toString());
		} catch (Exception e) {
			logger.debug(e.getMessage(),e);
			message.raiseError("MFI_309E7A5E043245CC8214CB2B9C4A0143");
		}
		// With, say, three matching plans the size is 3, this block is skipped and the three DAO
		// rows are returned unchanged.
		if (listSize.intValue() == 0) {
			Map m = new ResultSetMetaDataHashMap();
			m.put("PLAN_NO", null);
			m.put("PLAN_ID", null);
			m.put("PLAN_VERSION", null);
			m.put("PLAN_REVISION", null);
			m.put("PLAN_ALTERATIONS", null);
			m.put("PART_NO", null);
			m.put("PLAN_TITLE", null);
			m.put("PLAN_STATUS", null);
			m.put("PLAN_TYPE", null);
			m.put("UPDT_USERID", null);
			m.put("SECURITY_GROUP", null);
			m.put("TIME_STAMP", null);
			m.put("TIME_STAMP_CHR", null);
			planSearchRecord.add(m);
		}
		return planSearchRecord;
	}

	/**
	 * Part search; its placeholder keys are identical to those of the tool and machine searches.
	 */
	@SuppressWarnings("unchecked")
	public List partSearchText(String searchString, String whereClause) {
		List partSearchRecord =new ArrayList();	
		Number listSize = 0;
		try {
			partSearchRecord=searchTextDao.partSearchText(searchString, whereClause); 
			listSize=partSearchRecord.size();
			raiseErrorIfListSizeIsGreaterOrEqualToMaxValue(listSize);
		
		} catch (BadSqlGrammarException ex) {
			logger.debug(ex.getMessage(),ex);
			throw new SoluminaException(ex.toString());
		} catch (Exception e) {
			logger.debug(e.getMessage(),e);
			message.raiseError("MFI_309E7A5E043245CC8214CB2B9C4A0143");
		}
		if (listSize.intValue() == 0) {
			Map m = new ResultSetMetaDataHashMap();
			m.put("ITEM_NO", null);
			m.put("ITEM_CHG", null);
			m.put("PART_TITLE", null);
			m.put("ITEM_SUBTYPE", null);
			m.put("ITEM_STATUS", null);
			m.put("SECURITY_GROUP", null);
			m.put("UPDT_USERID", null);
			m.put("TIME_STAMP", null);
			m.put("TIME_STAMP_CHR", null);
			partSearchRecord.add(m);
		}
		return partSearchRecord;
		
		
	}

	/**
	 * Tool search; only the DAO method differs from the part search, and the placeholder uses the
	 * same item keys.
	 */
	@SuppressWarnings("unchecked")
	public List toolSearchText(String searchString, String whereClause) {
		List toolSearchRecord = new ArrayList();
		Number listSize = 0;
		try {
			toolSearchRecord=searchTextDao.toolSearchText(searchString,whereClause); 
			listSize=toolSearchRecord.size();
			raiseErrorIfListSizeIsGreaterOrEqualToMaxValue(listSize);
		
		} catch (BadSqlGrammarException ex) {
			logger.debug(ex.getMessage(),ex);
			throw new SoluminaException(ex.toString());
		} catch (Exception e) {
			logger.debug(e.getMessage(),e);
			message.raiseError("MFI_309E7A5E043245CC8214CB2B9C4A0143");
		}
		if (listSize.intValue() == 0) {
			Map m = new ResultSetMetaDataHashMap();
			m.put("ITEM_NO", null);
			m.put("ITEM_CHG", null);
			m.put("PART_TITLE", null);
			m.put("ITEM_SUBTYPE", null);
			m.put("ITEM_STATUS", null);
			m.put("SECURITY_GROUP", null);
			m.put("UPDT_USERID", null);
			m.put("TIME_STAMP", null);
			m.put("TIME_STAMP_CHR", null);
			toolSearchRecord.add(m);
		}
		return toolSearchRecord;
		
	}

	/**
	 * Machine search; it also reuses the part placeholder keys, so a change to the part column set
	 * may need repeating here and in the tool search.
	 */
	@SuppressWarnings("unchecked")
	public List machineSearchText(String searchString, String whereClause) {
		List machineSearchRecord = new ArrayList();
		Number listSize = 0;
		try {
			machineSearchRecord=searchTextDao.machineSearchText(searchString,whereClause);
			listSize=machineSearchRecord.size();
			raiseErrorIfListSizeIsGreaterOrEqualToMaxValue(listSize);
		} catch (BadSqlGrammarException ex) {
			logger.debug(ex.getMessage(),ex);
			throw new SoluminaException(ex.toString());
		} catch (Exception e) {
			logger.debug(e.getMessage(),e);
			message.raiseError("MFI_309E7A5E043245CC8214CB2B9C4A0143");
		}
		if (listSize.intValue() == 0) {
			Map m = new ResultSetMetaDataHashMap();
			m.put("ITEM_NO", null);
			m.put("ITEM_CHG", null);
			m.put("PART_TITLE", null);
			m.put("ITEM_SUBTYPE", null);
			m.put("ITEM_STATUS", null);
			m.put("SECURITY_GROUP", null);
			m.put("UPDT_USERID", null);
			m.put("TIME_STAMP", null);
			m.put("TIME_STAMP_CHR", null);
			machineSearchRecord.add(m);
		}
		return machineSearchRecord;
		
	}

	/**
	 * Discrepancy search; the placeholder holds sixteen keys mixing discrepancy, order, operation
	 * and serial or lot columns.
	 */
	@SuppressWarnings("unchecked")
	public List discrepanciesSearchText(String searchString, String whereClause) {
		List discSearchRecord = new ArrayList();
		Number listSize = 0;
		
		try {
			discSearchRecord=searchTextDao.discrepanciesSearchText(searchString,whereClause);
			listSize=discSearchRecord.size();
			raiseErrorIfListSizeIsGreaterOrEqualToMaxValue(listSize);
		} catch (BadSqlGrammarException ex) {
			logger.debug(ex.getMessage(),ex);
			throw new SoluminaException(ex.toString());
		} catch (Exception e) {
			logger.debug(e.getMessage(),e);
			message.raiseError("MFI_309E7A5E043245CC8214CB2B9C4A0143");
		}
		if (listSize.intValue() == 0) {
			Map m = new ResultSetMetaDataHashMap();
			m.put("DISC_ID", null);
			m.put("DISC_LINE_NO", null);
			m.put("PART_NO", null);
			m.put("DISC_TYPE", null);
			// Key kept exactly as written; a caller looking up this column by another spelling
			// will not find it.
			m.put("0ROUTE_TYPE", null);
			m.put("DISC_LINE_TITLE", null);
			m.put("DISC_LINE_STATUS", null);
			m.put("ORDER_NO", null);
			m.put("OPER_NO", null);
			m.put("DISP_TYPE", null);
			m.put("SERIAL_NO", null);
			m.put("LOT_NO", null);
			m.put("SECURITY_GROUP", null);
			m.put("UPDT_USERID", null);
			m.put("TIME_STAMP", null);
			m.put("TIME_STAMP_CHR", null);
			discSearchRecord.add(m);
		}
		return discSearchRecord;
		
	}

	/**
	 * Communication search, whose placeholder has no SECURITY_GROUP key, unlike most others here.
	 */
	@SuppressWarnings("unchecked")
	public List communicationSearchText(String searchString, String whereClause) {
		List commSearchRecord = new ArrayList();
		Number listSize = 0;
		try {
			commSearchRecord=searchTextDao.communicationSearchText(searchString,whereClause);
			listSize=commSearchRecord.size();
			raiseErrorIfListSizeIsGreaterOrEqualToMaxValue(listSize);
		} catch (BadSqlGrammarException ex) {
			logger.debug(ex.getMessage(),ex);
			throw new SoluminaException(ex.toString());
		} catch (Exception e) {
			logger.debug(e.getMessage(),e);
			message.raiseError("MFI_309E7A5E043245CC8214CB2B9C4A0143");
		}
		if (listSize.intValue() == 0) {
			Map m = new ResultSetMetaDataHashMap();
			m.put("COMM_ID", null);
			m.put("FROM_QUEUE", null);
			m.put("TO_QUEUE", null);
			m.put("SUBJECT", null);
			m.put("UPDT_USERID", null);
			m.put("TIME_STAMP", null);
			m.put("TIME_STAMP_CHR", null);
			commSearchRecord.add(m);
		}

		return commSearchRecord;
		
	}

	/**
	 * Inspection plan search; its placeholder matches the audit plan one except that the audit
	 * version adds DISPATCH_TYPE.
	 */
	@SuppressWarnings("unchecked")
	public List inspectionPlanSearchText(String searchString, String whereClause) {
		List inspplanSearchRecord = new ArrayList();
		Number listSize = 0;
		try {
			inspplanSearchRecord=searchTextDao.inspectionPlanSearchText(searchString,whereClause);
			listSize=inspplanSearchRecord.size();
			raiseErrorIfListSizeIsGreaterOrEqualToMaxValue(listSize);
		} catch (BadSqlGrammarException ex) {
			logger.debug(ex.getMessage(),ex);
			throw new SoluminaException(ex.toString());
		} catch (Exception e) {
			logger.debug(e.getMessage(),e);
			message.raiseError("MFI_309E7A5E043245CC8214CB2B9C4A0143");
		}
		if (listSize.intValue() == 0) {
			Map m = new ResultSetMetaDataHashMap();
			m.put("INSP_PLAN_ID", null);
			m.put("INSP_PLAN_REV", null);
			m.put("PLAN_TYPE", null);
			m.put("INSP_PLAN_NO", null);
			m.put("INSP_PLAN_TITLE", null);
			m.put("STATUS", null);
			m.put("UPDT_USERID", null);
			m.put("TIME_STAMP", null);
			m.put("TIME_STAMP_CHR", null);
			inspplanSearchRecord.add(m);
		}

		return inspplanSearchRecord;
		
	}

	/**
	 * Inspection order search; unlike most searches it also passes the user name from ContextUtil
	 * to the DAO.
	 */
	@SuppressWarnings("unchecked")
	public List inspectionOrderSearchText(String searchString, String whereClause) {
		List insporderSearchRecord = new ArrayList();
		Number listSize = 0;
		try {
			// ContextUtil.getUsername() is evaluated inside the try, so a failure there is handled
			// by the same catch blocks as a DAO failure.
			insporderSearchRecord=searchTextDao.inspectionOrderSearchText(searchString,whereClause,ContextUtil.getUsername());
			listSize=insporderSearchRecord.size();
			raiseErrorIfListSizeIsGreaterOrEqualToMaxValue(listSize);
			
		} catch (BadSqlGrammarException ex) {
			logger.debug(ex.getMessage(),ex);
			throw new SoluminaException(ex.toString());
		} catch (Exception e) {
			logger.debug(e.getMessage(),e);
			message.raiseError("MFI_309E7A5E043245CC8214CB2B9C4A0143");
		}
		if (listSize.intValue() == 0) {
			Map m = new ResultSetMetaDataHashMap();
			m.put("INSP_ORDER_NO", null);
			m.put("OWNER_CODE", null);
			m.put("PART_NO", null);
			m.put("INSP_ORDER_TYPE", null);
			m.put("INSPECTION_TYPE", null);
			m.put("PO_NUMBER", null);
			m.put("PO_LINE_ITEM", null);
			m.put("ORDER_HOLD_STATUS", null);
			m.put("UPDT_USERID", null);
			m.put("TIME_STAMP", null);
			m.put("TIME_STAMP_CHR", null);
			m.put("SECURITY_GROUP", null);
			insporderSearchRecord.add(m);
		}

		return insporderSearchRecord;
		
	}

	/**
	 * This method will take searchString and returns records related to it.
	 * 
	 * @param searchString
	 *            contains search string
	 * @param whereClause
	 *            contains where clause of SQL query
	 * @return A list of auditPlan record data
	 */

	@SuppressWarnings("unchecked")
	public List auditPlanSearchText(String searchString, String whereClause) {
		// Starts as null rather than an empty list, so on a failure path the placeholder helper
		// receives null.
		List auditPlanSearchRecord = null;
		Number listSize = 0;
		try {
			auditPlanSearchRecord=searchTextDao.auditPlanSearchText(searchString,whereClause);
			listSize=auditPlanSearchRecord.size();
			raiseErrorIfListSizeIsGreaterOrEqualToMaxValue(listSize);
		} catch (BadSqlGrammarException ex) {
			logger.debug(ex.getMessage(),ex);
			throw new SoluminaException(ex.toString());
		} catch (Exception e) {
			logger.debug(e.getMessage(),e);
			message.raiseError("MFI_309E7A5E043245CC8214CB2B9C4A0143");
		}
		// if the list size is zero create null object		
		generateNullMapIfAuditPlanListIsEmpty(auditPlanSearchRecord, listSize);
		// The helper appends into this same list object, so the returned reference already holds
		// any placeholder.
		return auditPlanSearchRecord;
		
	}

	// if the list size is zero create null object
	@SuppressWarnings({ "unchecked", "unused" })
	protected void generateNullMapIfAuditPlanListIsEmpty(
			List auditSearchRecord, Number listSize) {
		// Mutates the given list in place and returns nothing; it adds a row only when the size is
		// exactly zero, so the list must be non-null in that case. Protected, so a subclass can
		// override the audit plan placeholder.
		if (listSize.intValue() == 0) {
			Map m = new ResultSetMetaDataHashMap();
			m.put("INSP_PLAN_ID", null);
			m.put("INSP_PLAN_REV", null);
			m.put("PLAN_TYPE", null);
			m.put("INSP_PLAN_NO", null);
			m.put("INSP_PLAN_TITLE", null);
			m.put("STATUS", null);
			m.put("UPDT_USERID", null);
			// The one column not present in the inspection plan placeholder.
			m.put("DISPATCH_TYPE",null);
			m.put("TIME_STAMP", null);
			m.put("TIME_STAMP_CHR", null);
			auditSearchRecord.add(m);
		}
	}

	/**
	 * This method will check the length of result list & is equal to or
	 * more than max value then throw error
	 * 
	 * @param listSize
	 *            contains the size of list
	 */

	protected void raiseErrorIfListSizeIsGreaterOrEqualToMaxValue(Number listSize)
	{
		// Inclusive comparison: with maxValue 10000, a result of 9999 rows passes and one of
		// exactly 10000 rows is reported, using the same message id as the generic failure path.
		if ((listSize.intValue() >= maxValue)) {
			message.raiseError("MFI_309E7A5E043245CC8214CB2B9C4A0143");
			
		}
		
	}
	
	/**
	 * This method will take searchString and returns records related to it.
	 * 
	 * @param searchString
	 *            contains search string
	 * @param whereClause
	 *            contains where clause of SQL query
	 * @return A list of audit order record data
	 */

	@SuppressWarnings("unchecked")
	public List auditOrderSearchText(String searchString, String whereClause) {
		// Null until the DAO returns; like the audit plan search, the placeholder is added by a
		// separate protected helper.
		List auditSearchRecord = null;
		Number listSize = 0;
		try {
			// Passes the current user name as a third argument, as the inspection order search
			// does.
			auditSearchRecord=searchTextDao.auditOrderSearchText(searchString,whereClause,ContextUtil.getUsername());
			listSize=auditSearchRecord.size();
			raiseErrorIfListSizeIsGreaterOrEqualToMaxValue(listSize);
		} catch (BadSqlGrammarException ex) {
			logger.debug(ex.getMessage(),ex);
			throw new SoluminaException(ex.toString());
		} catch (Exception e) {
			logger.debug(e.getMessage(),e);
			message.raiseError("MFI_309E7A5E043245CC8214CB2B9C4A0143");
		}
		// if the list size is zero create null object
		generateNullMapIfAuditOrderListIsEmpty(auditSearchRecord, listSize);
		// Returns the DAO list, to which the helper may have appended the placeholder row.
		return auditSearchRecord;
		
	}

	// if the list size is zero create null object

	@SuppressWarnings({ "unchecked", "unused" })
	protected void generateNullMapIfAuditOrderListIsEmpty(
			List auditSearchRecord, Number listSize) {
		// Same in-place rule as the audit plan helper; this placeholder adds work location,
		// department and center keys.
		if (listSize.intValue() == 0) {
			Map m = new ResultSetMetaDataHashMap();
			m.put("AUDIT_ORDER_NO", null);
			m.put("AUDIT_PROCEDURE", null);
			m.put("INSP_ORDER_TYPE", null);
			m.put("INSPECTION_TYPE", null);
			m.put("UPDT_USERID", null);
			m.put("TIME_STAMP", null);
			m.put("TIME_STAMP_CHR", null);
			m.put("SECURITY_GROUP", null);
			m.put("WORK_LOC", null);
			m.put("WORK_DEPT", null);
			m.put("WORK_CENTER", null);
			auditSearchRecord.add(m);
		}
	}

	/**
	 * Multimedia search; its seventeen-key placeholder is the largest here after the BOM one.
	 */
	@SuppressWarnings("unchecked")
	public List multimediaSearchText(String searchString, String whereClause) {
		List mmSearchRecord = new ArrayList();
		Number listSize = 0;
		try {
			mmSearchRecord=searchTextDao.multimediaSearchText(searchString,whereClause);
			listSize=mmSearchRecord.size();
			raiseErrorIfListSizeIsGreaterOrEqualToMaxValue(listSize);
		} catch (BadSqlGrammarException ex) {
			logger.debug(ex.getMessage(),ex);
			throw new SoluminaException(ex.toString());
		} catch (Exception e) {
			logger.debug(e.getMessage(),e);
			message.raiseError("MFI_309E7A5E043245CC8214CB2B9C4A0143");
		}
		if (listSize.intValue() == 0) {
			Map m = new ResultSetMetaDataHashMap();
			m.put("OBJECT_ID", null);
			m.put("OBJECT_TAG", null);
			m.put("OBJECT_DESC", null);
			m.put("OBJECT_REV", null);
			m.put("STATUS", null);
			m.put("CLASSIFICATION", null);
			m.put("FCF_OBJCLASS_VCH1", null);
			m.put("FCF_OBJCLASS_VCH2", null);
			m.put("ITEM_TYPE", null);
			m.put("ITEM_SUB_TYPE", null);
			m.put("PROGRAM", null);
			m.put("CUSTOMER_ID", null);
			m.put("MODEL", null);
			m.put("SECURITY_GROUP", null);
			m.put("PWP_ID", null);
			m.put("UPDT_USERID", null);
			m.put("TIME_STAMP", null);
			mmSearchRecord.add(m);

		}

		return mmSearchRecord;
		
	}

	/**
	 * Standard operation search; the placeholder includes the STDOPER plan version, revision and
	 * alteration keys.
	 */
	@SuppressWarnings("unchecked")
	public List stdOperationSearchText(String searchString, String whereClause) {
		List stdoperSearchRecord = new ArrayList();
		Number listSize = 0;
		try {
			stdoperSearchRecord=searchTextDao.stdOperationSearchText(searchString,whereClause);
			listSize=stdoperSearchRecord.size();
			raiseErrorIfListSizeIsGreaterOrEqualToMaxValue(listSize);
		} catch (BadSqlGrammarException ex) {
			logger.debug(ex.getMessage(),ex);
			throw new SoluminaException(ex.toString());
		} catch (Exception e) {
			logger.debug(e.getMessage(),e);
			message.raiseError("MFI_309E7A5E043245CC8214CB2B9C4A0143");
		}
		if (listSize.intValue() == 0) {
			Map m = new ResultSetMetaDataHashMap();
			m.put("STDOPER_PLAN_ID", null);
			m.put("STDOPER_PLAN_VER", null);
			m.put("STDOPER_PLAN_REV", null);
			m.put("STDOPER_PLAN_ALT", null);
			m.put("STDOPER_TAG", null);
			m.put("STDOPER_REV", null);
			m.put("STDOPER_DESC", null);
			m.put("STATUS", null);
			m.put("UPDT_USERID", null);
			m.put("PWP_ID", null);
			m.put("TIME_STAMP", null);
			m.put("TIME_STAMP_CHR", null);
			m.put("SECURITY_GROUP", null);
			stdoperSearchRecord.add(m);

		}

		return stdoperSearchRecord;
		
	}

	/**
	 * Standard text search; note it reuses OBJECT_* keys also used by the multimedia and files
	 * placeholders.
	 */
	@SuppressWarnings("unchecked")
	public List stdTextSearchText(String searchString, String whereClause) {
		List stdtextSearchRecord = new ArrayList();
		Number listSize=0;
		try {
			stdtextSearchRecord=searchTextDao.stdTextSearchText(searchString,whereClause);
			listSize=stdtextSearchRecord.size();
			raiseErrorIfListSizeIsGreaterOrEqualToMaxValue(listSize);
		} catch (BadSqlGrammarException ex) {
			logger.debug(ex.getMessage(),ex);
			throw new SoluminaException(ex.toString());
		} catch (Exception e) {
			logger.debug(e.getMessage(),e);
			message.raiseError("MFI_309E7A5E043245CC8214CB2B9C4A0143");
		}
		if (listSize.intValue() == 0) {
			Map m = new ResultSetMetaDataHashMap();
			m.put("OBJECT_ID", null);
			m.put("OBJECT_TAG", null);
			m.put("OBJECT_REV", null);
			m.put("OBJECT_DESC", null);
			m.put("STATUS", null);
			m.put("UPDT_USERID", null);
			m.put("SECURITY_GROUP", null);
			m.put("PWP_ID", null);
			m.put("TIME_STAMP", null);
			stdtextSearchRecord.add(m);
		}

		return stdtextSearchRecord;
		
	}

	/**
	 * Searches for stored files
	 * 
	 * @param searchString
	 * @param whereClause
	 * @return List of maps of file data where each list entry is one file
	 */
	@SuppressWarnings("unchecked")
	public List filesSearchText(String searchString, String whereClause) {

		// Same flow as the other searches; the documented result is one map per stored file, or
		// one all-null map when nothing matched.
		List fileSearchRecord = new ArrayList();
		Number listSize = 0;

		try {
			fileSearchRecord=searchTextDao.filesSearchText(searchString,whereClause);
			listSize=fileSearchRecord.size();
			raiseErrorIfListSizeIsGreaterOrEqualToMaxValue(listSize);
		} catch (BadSqlGrammarException ex) {
			logger.debug(ex.getMessage(),ex);
			throw new SoluminaException(ex.toString());
		} catch (Exception e) {
			logger.debug(e.getMessage(),e);
			message.raiseError("MFI_309E7A5E043245CC8214CB2B9C4A0143");
		}
		if (listSize.intValue() == 0) {
			Map m = new ResultSetMetaDataHashMap();
			m.put("OBJECT_TAG", null);
			m.put("OBJECT_REV", null);
			m.put("OBJECT_DESC", null);
			m.put("CLASSIFICATION", null);
			m.put("FILE_NAME", null);
			m.put("SECURITY_GROUP", null);
			m.put("UPDT_USERID", null);
			m.put("TIME_STAMP", null);
			m.put("OBJECT_ID", null);
			fileSearchRecord.add(m);
		}

		return fileSearchRecord;
		
	}

	
	/**
	 * This method will return the list of corrective action records after
	 * execution of query
	 * 
	 * @param searchString
	 * @param whereClause
	 * @return List
	 */
	@SuppressWarnings("unchecked")
	public List correctiveActionSearchText(String searchString, String whereClause) {
		// Corrective action search; the placeholder carries the affected entity type and entity
		// keys.
		List caSearchRecord = new ArrayList();
		Number listSize = 0;
		try {
			caSearchRecord=searchTextDao.correctiveActionSearchText(searchString,whereClause);
			listSize=caSearchRecord.size();
			raiseErrorIfListSizeIsGreaterOrEqualToMaxValue(listSize);
		} catch (BadSqlGrammarException ex) {
			logger.debug(ex.getMessage(),ex);
			throw new SoluminaException(ex.toString());
		} catch (Exception e) {
			logger.debug(e.getMessage(),e);
			message.raiseError("MFI_309E7A5E043245CC8214CB2B9C4A0143");
		}
		if (listSize.intValue() == 0) {
			Map m = new ResultSetMetaDataHashMap();
			m.put("CA_ID", null);
			m.put("CA_TITLE", null);
			m.put("AFFECTED_ENTITY_TYPE", null);
			m.put("AFFECTED_ENTITY", null);
			m.put("UPDT_USERID", null);
			m.put("TIME_STAMP", null);
			m.put("SECURITY_GROUP", null);
			caSearchRecord.add(m);
		}
		return caSearchRecord;
		
	}

	
	/**
	 * This method will return the list of engineering change records after
	 * execution of query
	 * 
	 * @param searchString
	 * @param whereClause
	 * @return List
	 */
	@SuppressWarnings("unchecked")
	public List engineeringChangeSearchText(String searchString, String whereClause) {
		// Engineering change search; the placeholder holds both CHG_TIME_STAMP and TIME_STAMP as
		// separate keys.
		List ecnSearchRecord = new ArrayList();
		Number listSize = 0;
		try {
			ecnSearchRecord=searchTextDao.engineeringChangeSearchText(searchString,whereClause);
			listSize=ecnSearchRecord.size();
			raiseErrorIfListSizeIsGreaterOrEqualToMaxValue(listSize);
		} catch (BadSqlGrammarException ex) {
			logger.debug(ex.getMessage(),ex);
			throw new SoluminaException(ex.toString());
		} catch (Exception e) {
			logger.debug(e.getMessage(),e);
			message.raiseError("MFI_309E7A5E043245CC8214CB2B9C4A0143");
		}
		if (listSize.intValue() == 0) {
			Map m = new ResultSetMetaDataHashMap();
			m.put("CHANGE_REQUEST_ID", null);
			m.put("CHANGE_NO", null);
			m.put("CHANGE_TYPE", null);
			m.put("OBJECT_NAME", null);
			m.put("OBJECT_REV", null);
			m.put("OBJECT_TYPE", null);
			// This key is mixed case, unlike its neighbours, and is put exactly as written.
			m.put("Source", null);
			m.put("REQUESTED_BY_USERID", null);
			m.put("CHANGE_TITLE", null);
			m.put("CHG_UPDT_USERID", null);
			m.put("CHG_TIME_STAMP", null);
			m.put("TIME_STAMP", null);
			m.put("SECURITY_GROUP", null);
			ecnSearchRecord.add(m);
		}
		return ecnSearchRecord;
		
	}

	/**
	 * This method will return the list of BOM records after
	 * execution of query
	 * 
	 * @param searchString
	 * @param whereClause
	 * @return List
	 */
	@SuppressWarnings("unchecked")
	public List bomSearchedText(String searchString, String whereClause) {
		// The public name is bomSearchedText while the DAO method is bomSearchText; both names are
		// kept as declared.
		List bomSearchRecord = new ArrayList();
		Number listSize = 0;
		try {
			bomSearchRecord=searchTextDao.bomSearchText(searchString,whereClause);
			listSize=bomSearchRecord.size();
			raiseErrorIfListSizeIsGreaterOrEqualToMaxValue(listSize);
		} catch (BadSqlGrammarException ex) {
			logger.debug(ex.getMessage(),ex);
			throw new SoluminaException(ex.toString());
		} catch (Exception e) {
			logger.debug(e.getMessage(),e);
			message.raiseError("MFI_309E7A5E043245CC8214CB2B9C4A0143");
		}
		if (listSize.intValue() == 0) {
			// Same placeholder rule as the others, with twenty-seven keys covering part,
			// component, tool, object, program and change columns.
			Map map = new ResultSetMetaDataHashMap();
			map.put("ITEM_ID", null);
			map.put("BOM_ID", null);
			map.put("BOM_NO", null);
			map.put("PART_NO", null);
			map.put("PART_CHG", null);
			map.put("COMP_PART_NO", null);
			map.put("COMP_PART_CHG", null);
			map.put("TOOL_NO", null);
			map.put("TOOL_REV", null);
			map.put("OBJECT_TAG", null);
			map.put("OBJECT_REV", null);
			map.put("BOM_TYPE", null);
			map.put("BOM_SUBTYPE", null);
			map.put("MFG_BOM_CHG", null);
			map.put("MFG_BOM_STATUS", null);
			map.put("PROGRAM", null);
			map.put("WORK_LOC", null);
			map.put("LOC_TITLE", null);
			map.put("PROJECT", null);
			map.put("PROJECT_DESC", null);
			map.put("ENG_GROUP", null);
			map.put("PLG_GROUP", null);
			map.put("CHANGE_TYPE", null);
			map.put("CHANGE_NO", null);
			map.put("UPDT_USERID", null);
			map.put("TIME_STAMP", null);
			map.put("SECURITY_GROUP", null);
			bomSearchRecord.add(map);
		}
		return bomSearchRecord;
		
	}

	/**
	 * MRO plan search; its placeholder is the plan search placeholder plus TITLE, SUBJECT_NO and
	 * SUBJECT_REV.
	 */
	@SuppressWarnings("unchecked")
	public List mroPlanSearchText(String searchString, String whereClause) {
		List planSearchRecord = new ArrayList();
		Number listSize = 0;
		try {
			planSearchRecord=searchTextDao.mroPlanSearchText(searchString,whereClause);
			listSize=planSearchRecord.size();
			raiseErrorIfListSizeIsGreaterOrEqualToMaxValue(listSize);		
		} catch (BadSqlGrammarException ex) {
			logger.debug(ex.getMessage(),ex);
			throw new SoluminaException(ex.toString());
		} catch (Exception e) {
			logger.debug(e.getMessage(),e);
			message.raiseError("MFI_309E7A5E043245CC8214CB2B9C4A0143");
		}
		if (listSize.intValue() == 0) {
			Map m = new ResultSetMetaDataHashMap();
			m.put("PLAN_NO", null);
			m.put("PLAN_ID", null);
			m.put("PLAN_VERSION", null);
			m.put("PLAN_REVISION", null);
			m.put("PLAN_ALTERATIONS", null);
			m.put("PART_NO", null);
			m.put("PLAN_TITLE", null);
			m.put("PLAN_STATUS", null);
			m.put("PLAN_TYPE", null);
			m.put("UPDT_USERID", null);
			m.put("SECURITY_GROUP", null);
			m.put("TIME_STAMP", null);
			m.put("TIME_STAMP_CHR", null);
			m.put("TITLE", null);
			m.put("SUBJECT_NO", null);
			m.put("SUBJECT_REV", null);
			planSearchRecord.add(m);
		}
		return planSearchRecord;
		
	}
	
	
	
	public IMessage getMessage() {
		return message;
	}

	/**
	 * Setter used to inject the message service; without it every error path dereferences null.
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

	public ISearchTextDao getSearchTextDao() {
		return searchTextDao;
	}

	/**
	 * Setter used to inject the DAO, which every search method calls first.
	 */
	public void setSearchTextDao(ISearchTextDao searchTextDao) {
		this.searchTextDao = searchTextDao;
	}

}
