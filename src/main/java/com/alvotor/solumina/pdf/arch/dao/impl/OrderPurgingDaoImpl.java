package com.alvotor.solumina.pdf.arch.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.pdf.arch.dao.IOrderPurgingDao;
import com.alvotor.solumina.pdf.domain.ArchiveBatch;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * This class is a DAO class that performs queries to the Solumina database for order purging
 */
public class OrderPurgingDaoImpl extends JdbcDaoSupport implements
		IOrderPurgingDao {

	/**
	 * This is set through setDao and used only by selectArchivedBatches. The JDBC methods rely on
	 * the inherited support class instead.
	 */
	private DAO dao = null;
	
	
	/**
	 * Retrieves a list of all ArchiveBatches with a ARCHIVED status whose scheduled purge date has been reached
	 */
	@Override
	public List<ArchiveBatch> selectArchivedBatches() {
		// Only batches with status ARCHIVED qualify. A batch already marked PURGED is never
		// selected again.
		ObjectQuery q = new ObjectQuery(ArchiveBatch.class);
		q.add(q.eq("status", "ARCHIVED"));
		// The comparison uses less-than-or-equal against the current time, so a batch becomes
		// eligible at the very moment it is scheduled.
		q.add(q.le("scheduledPurgeDate", new Date()));
		return dao.select(q);
	}
	

	
	/**
	 * Retrieves a list of OBJECT_ID's from a passed in table name. This List of OBJECT_ID's corresponds to Order_id's stored
	 * in the SFFND_ARCHIVE_DOCUMENT table that are associated with a ARCHIVE_BATCH_NO Passed into this method and has an 
	 * ARCHIVE_DOCUMENT_TYPE of WORKORDER.
	 * 
	 * WARNING: Should not be used for SFQA_DISCREPANCY as those types of discrepancies should use a 
	 * 			different select clause. See 'selectMMObjectsFromDiscrepancyRelatedTables(String tableName, String batchNo)'
	 */
	@Override
	public List<Map<String, String>> selectMMObjectsFromOrderRelatedTables(String tableName, String batchNo){
		StringBuilder selectSql = new StringBuilder();
		selectSql
		.append(" SELECT ")
		.append(" 	OBJECT_ID ")
		.append(" FROM  ")
		.append(" " + tableName + " ")
		.append(" WHERE ")
		.append(" 	ORDER_ID IN ( ")
		.append(" 			SELECT ")
		.append("            ARCH_DOCUMENT_ID ")
		.append("          FROM ") 
		.append("            SFFND_ARCHIVE_DOCUMENT ")
		.append("          WHERE ") 
		.append("            ARCH_BATCH_NO = ? ")
		.append("            AND  ARCH_DOCUMENT_TYPE = ? ) ");
		   
		// Bound in placeholder order: the batch number, then the document type.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(batchNo);
		parameters.addParameter("WORKORDER");
		return queryForList(selectSql.toString(), parameters);
	}//end selectMMObjectsFromOrderRelatedTables
	
	
	
	/**
	 * Retrieves a list of OBJECT_ID's from a passed in discrepancy item table (e.g. SFQA_DISC_ITEM_MM_OBJECTS, SFQA_DISC_ITEM_MM_OBJ_HIST),
	 * Which correspond to Discrepancy Id's and line numbers stored
	 * in the SFFND_ARCHIVE_DOCUMENT table that are associated with a ARCHIVE_BATCH_NO Passed into this method and has an 
	 * ARCHIVE_DOCUMENT_TYPE of DISCREPANCY.
	 * For order related tables see method 'selectMMObjectsFromOrderRelatedTables'
	 */
	@Override
	public List<Map<String, String>> selectMMObjectsFromDiscrepancyRelatedTables(String tableName, String batchNo){
		StringBuilder selectSql = new StringBuilder();
		selectSql
		.append(" SELECT ")
		.append(" 	OBJECT_ID ")
		.append(" FROM  ")
		.append(" " + tableName + " A ")
		.append(" WHERE ")
		.append(" 	EXISTS ( ")
		.append(" 			SELECT ")
		.append("            ? ")
		.append("          FROM ") 
		.append("            SFFND_ARCHIVE_DOCUMENT B")
		.append("          WHERE ") 
		.append("            B.ARCH_BATCH_NO = ? ")
		.append("            AND  B.ARCH_DOCUMENT_ID = A.DISC_ID  ")
		.append("            AND  B.ARCH_DOCUMENT_NO = A.DISC_LINE_NO  ")
		.append("            AND  B.ARCH_DOCUMENT_TYPE = ? ) ");
		   
		// Parameters bind by position: the EXISTS select-list value, then the batch number, then
		// the document type. Reordering the SQL placeholders without reordering these calls would
		// silently compare the batch number against the document type column.
		ParameterHolder parameters = new ParameterHolder();
		// The first bound value only fills the select list of the EXISTS subquery, and EXISTS
		// tests whether any row matches, so this value never affects which rows are returned. It
		// still has to come first because placeholders are bound in the order they appear in the
		// SQL.
		parameters.addParameter("X");
		parameters.addParameter(batchNo);
		parameters.addParameter("DISCREPANCY");
		return queryForList(selectSql.toString(), parameters);
	}//end selectMMObjectsFromDiscrepancyRelatedTables
	

	
	/**
	 * Deletes the rows of a passed in table, which correspond to Order_id's stored in the SFFND_ARCHIVE_DOCUMENT table that are associated with a ARCHIVE_BATCH_NO Passed into this method
	 * and has an ARCHIVE_DOCUMENT_TYPE of WORKORDER.
	 * 
	 * WARNING: Should not be used for discrepancy tables as those use a 
	 * 			different delete clause. See 'deleteDiscrepancyItemMMObjects'
	 */
	@Override
	public int deleteMMObjectsReferenceFromOrderRelatedTables(String tableName, String batchNo){
		// This removes every row in the given table whose ORDER_ID belongs to a WORKORDER document
		// in the batch. The return value is the number of rows deleted, which is zero when nothing
		// matches.
		StringBuilder deleteSql = new StringBuilder();
	    deleteSql
		.append("DELETE ")
		.append("FROM ")
		.append(" " + tableName + " ")
		.append("WHERE ") 
		.append("    ORDER_ID IN ( ")
		.append(" 		  SELECT ")
		.append("            ARCH_DOCUMENT_ID ")
		.append("          FROM ") 
		.append("            SFFND_ARCHIVE_DOCUMENT ")
		.append("          WHERE ") 
		.append("            ARCH_BATCH_NO = ? ")
		.append("            AND  ARCH_DOCUMENT_TYPE = ? ) ");
		   
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(batchNo);
		parameters.addParameter("WORKORDER");
		return delete(deleteSql.toString(), parameters);
	}//end deleteMMObjectsReferenceFromOrderRelatedTables

	
	
	
	/**
	 * Deletes the rows from SFQA_DISC_ITEM_MM_OBJECTS table that are associated with a ARCHIVE_BATCH_NO Passed into this method
	 * and has an ARCHIVE_DOCUMENT_TYPE of DISCREPANCY.
	 * Rows are matched on the composite key DISC_ID and DISC_LINE_NO.
	 */
	public int deleteDiscrepancyItemMMObjects(String batchNo){
		// The subquery refers to the outer table by its full name, so the name in the FROM clause
		// and the correlated column references must be changed together.
		StringBuilder deleteSql = new StringBuilder();
	    deleteSql
		.append("DELETE ")
		.append("FROM ")
		.append("  SFQA_DISC_ITEM_MM_OBJECTS ")
		.append("WHERE ") 
		.append("  EXISTS ( ")
		.append(" 			SELECT ")
		.append("            ? ")
		.append("          FROM ") 
		.append("            SFFND_ARCHIVE_DOCUMENT B")
		.append("          WHERE ") 
		.append("            B.ARCH_BATCH_NO = ? ")
		.append("            AND  B.ARCH_DOCUMENT_ID = SFQA_DISC_ITEM_MM_OBJECTS.DISC_ID  ")
		.append("            AND  B.ARCH_DOCUMENT_NO = SFQA_DISC_ITEM_MM_OBJECTS.DISC_LINE_NO  ")
		.append("            AND  B.ARCH_DOCUMENT_TYPE = ? ) ");
		   
		// Bound in placeholder order: the EXISTS select-list value, the batch number, then the
		// document type.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(batchNo);
		parameters.addParameter("DISCREPANCY");
		return delete(deleteSql.toString(), parameters);
	}//end deleteDiscrepancyItemMMObjects
	
	
	/**
	 * Deletes the rows from SFQA_DISC_ITEM_MM_OBJ_HIST table that are associated with a ARCHIVE_BATCH_NO Passed into this method
	 * and has an ARCHIVE_DOCUMENT_TYPE of DISCREPANCY.
	 * Rows are matched on the composite key DISC_ID and DISC_LINE_NO.
	 */
	public int deleteDiscrepancyItemMMObjectsHistory(String batchNo){
		// This matches the delete on SFQA_DISC_ITEM_MM_OBJECTS, but for the history table. It uses
		// the same two-column DISC_ID and DISC_LINE_NO match.
		StringBuilder deleteSql = new StringBuilder();
	    deleteSql
		.append("DELETE ")
		.append("FROM ")
		.append("  SFQA_DISC_ITEM_MM_OBJ_HIST ")
		.append("WHERE ") 
		.append("  EXISTS ( ")
		.append(" 			SELECT ")
		.append("            ? ")
		.append("          FROM ") 
		.append("            SFFND_ARCHIVE_DOCUMENT B")
		.append("          WHERE ") 
		.append("            B.ARCH_BATCH_NO = ? ")
		.append("            AND  B.ARCH_DOCUMENT_ID = SFQA_DISC_ITEM_MM_OBJ_HIST.DISC_ID  ")
		.append("            AND  B.ARCH_DOCUMENT_NO = SFQA_DISC_ITEM_MM_OBJ_HIST.DISC_LINE_NO  ")
		.append("            AND  B.ARCH_DOCUMENT_TYPE = ? ) ");
		   
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(batchNo);
		parameters.addParameter("DISCREPANCY");
		return delete(deleteSql.toString(), parameters);
	}//end deleteDiscrepancyItemMMObjectsHistory
	
	
	
	/**
	 * Nulls out the data in the colomns OLD_TEXT and NEW_TEXT in the SFWID_ALT_CHG_LOG 
	 * that correspond to a Order_id in the SFFND_ARCHIVE_DOCUMENT table that is associated with a ARCHIVE_BATCH_NO Passed into this method
	 * and has an ARCHIVE_DOCUMENT_TYPE of WORKORDER. 
	 * Sets OLD_TEXT and NEW_TEXT to '' in table below.
	 * Update each of the following:SFWID_ALT_CHG_LOG
	 */
	@Override
	public int updateOrderAlterationChangeLog(String batchNo){
		// The two SET placeholders come before the WHERE placeholders, so the blanking values must
		// be added to the parameters first.
		StringBuilder updateSql = new StringBuilder();
		updateSql
		.append(" UPDATE ")
		.append("  SFWID_ALT_CHG_LOG ")
		.append("  SET")
		.append("  OLD_TEXT = ? ")
		.append("  ,NEW_TEXT = ? ")
		.append("WHERE ") 
		.append("  EXISTS ( ")
		.append(" 			SELECT ")
		.append("            ? ")
		.append("          FROM ") 
		.append("            SFFND_ARCHIVE_DOCUMENT B")
		.append("          WHERE ") 
		.append("            B.ARCH_BATCH_NO = ? ")
		.append("            AND  B.ARCH_DOCUMENT_ID = SFWID_ALT_CHG_LOG.ORDER_ID  ")
		.append("            AND  B.ARCH_DOCUMENT_TYPE = ? ) ");
		   
		// Binding order is OLD_TEXT, NEW_TEXT, the EXISTS select-list value, the batch number,
		// then WORKORDER. That gives five values for five placeholders.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("");  //nulls OLD_TEXT
		parameters.addParameter("");  //nulls NEW_TEXT
		parameters.addParameter("X");
		parameters.addParameter(batchNo);
		parameters.addParameter("WORKORDER");
		return update(updateSql.toString(), parameters);		
	}//end updateOrderAlterationChangeLog
	
	
	
	/**
	 * Nulls out the data in the colomns OLD_TEXT and NEW_TEXT in the SFQA_DISC_CHG_LOG 
	 * that correspond to a Discrepancy Item from  Discrepancy Id's 
	 * stored in the SFFND_ARCHIVE_DOCUMENT table that are associated 
	 * with a ARCHIVE_BATCH_NO Passed into this method
	 * and has an ARCHIVE_DOCUMENT_TYPE of DISCREPANCY. 
	 * Sets OLD_TEXT and NEW_TEXT to '' in table below.
	 * Update each of the following: SFQA_DISC_CHG_LOG
	 */
	public int updateDiscrepancyChangeLog(String batchNo){
		// Discrepancy change-log rows are matched per line item through DISC_ID and DISC_LINE_NO,
		// not per discrepancy.
		StringBuilder updateSql = new StringBuilder();
		updateSql
		.append(" UPDATE ")
		.append("  SFQA_DISC_CHG_LOG ")
		.append("  SET")
		.append("  OLD_TEXT = ? ")
		.append("  ,NEW_TEXT = ? ")
		.append("WHERE ")
		.append("  EXISTS ( ")
		.append(" 			SELECT ")
		.append("            ? ")
		.append("          FROM ") 
		.append("            SFFND_ARCHIVE_DOCUMENT B")
		.append("          WHERE ") 
		.append("            B.ARCH_BATCH_NO = ? ")
		.append("            AND  B.ARCH_DOCUMENT_ID = SFQA_DISC_CHG_LOG.DISC_ID  ")
		.append("            AND  B.ARCH_DOCUMENT_NO = SFQA_DISC_CHG_LOG.DISC_LINE_NO  ")
		.append("            AND  B.ARCH_DOCUMENT_TYPE = ? ) ");
		   
		// Binding order is OLD_TEXT, NEW_TEXT, the EXISTS select-list value, the batch number,
		// then DISCREPANCY.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("");  //nulls OLD_TEXT
		parameters.addParameter("");  //nulls NEW_TEXT
		parameters.addParameter("X");
		parameters.addParameter(batchNo);
		parameters.addParameter("DISCREPANCY");
		return update(updateSql.toString(), parameters);		
	}//end updateDiscrepancyChangeLog
	
	
	
	/**
	 * Nulls out the data in the colomn TEXT in the SFWID_ORDER_TEXT 
	 * that correspond to a Order Id in the SFFND_ARCHIVE_DOCUMENT table that is associated with a ARCHIVE_BATCH_NO Passed into this method
	 * and has an ARCHIVE_DOCUMENT_TYPE of WORKORDER. 
	 * Sets TEXT to '' in table below.
	 * Update each of the following:SFWID_ORDER_TEXT
	 */
	@Override
	public int updateOrderText(String batchNo){
		// Each order text update clears only one column and leaves the row in place. The row count
		// returned is the number of rows whose ORDER_ID belongs to a WORKORDER document in the
		// batch.
		StringBuilder updateSql = new StringBuilder();
		updateSql
		.append(" UPDATE ")
		.append("   SFWID_ORDER_TEXT ")
		.append(" SET")
		.append("  	TEXT = ? ")
		.append("WHERE ") 
		.append("  EXISTS ( ")
		.append(" 			SELECT ")
		.append("            ? ")
		.append("          FROM ") 
		.append("            SFFND_ARCHIVE_DOCUMENT B")
		.append("          WHERE ") 
		.append("            B.ARCH_BATCH_NO = ? ")
		.append("            AND  B.ARCH_DOCUMENT_ID = SFWID_ORDER_TEXT.ORDER_ID  ")
		.append("            AND  B.ARCH_DOCUMENT_TYPE = ? ) ");
		   
		// Binding order is TEXT, the EXISTS select-list value, the batch number, then WORKORDER.
		// This pattern is shared by every single-column order update below.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("");  //nulls TEXT
		parameters.addParameter("X");
		parameters.addParameter(batchNo);
		parameters.addParameter("WORKORDER");
		return update(updateSql.toString(), parameters);		
	}//end updateOrderText
	
	
	
	/**
	 * Nulls out the data in the colomn TEXT in the SFWID_ORDER_TEXT_ALT 
	 * that correspond to a Order Id in the SFFND_ARCHIVE_DOCUMENT table that is associated with a ARCHIVE_BATCH_NO Passed into this method
	 * and has an ARCHIVE_DOCUMENT_TYPE of WORKORDER. 
	 * Sets TEXT to '' in table below.
	 * Update each of the following:SFWID_ORDER_TEXT_ALT
	 */
	@Override
	public int updateOrderTextAlteration(String batchNo){
		StringBuilder updateSql = new StringBuilder();
		updateSql
		.append(" UPDATE ")
		.append("   SFWID_ORDER_TEXT_ALT ")
		.append(" SET")
		.append("  	TEXT = ? ")
		.append("WHERE ") 
		.append("  EXISTS ( ")
		.append(" 			SELECT ")
		.append("            ? ")
		.append("          FROM ") 
		.append("            SFFND_ARCHIVE_DOCUMENT B")
		.append("          WHERE ") 
		.append("            B.ARCH_BATCH_NO = ? ")
		.append("            AND  B.ARCH_DOCUMENT_ID = SFWID_ORDER_TEXT_ALT.ORDER_ID  ")
		.append("            AND  B.ARCH_DOCUMENT_TYPE = ? ) ");
		   
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("");  //nulls TEXT
		parameters.addParameter("X");
		parameters.addParameter(batchNo);
		parameters.addParameter("WORKORDER");
		return update(updateSql.toString(), parameters);		
	}//end updateOrderTextAlteration
	
	
	
	/**
	 * Nulls out the data in the colomn TEXT in the SFWID_ORDER_TEXT_HIST 
	 * that correspond to a Order Id in the SFFND_ARCHIVE_DOCUMENT table that is associated with a ARCHIVE_BATCH_NO Passed into this method
	 * and has an ARCHIVE_DOCUMENT_TYPE of WORKORDER. 
	 * Sets TEXT to '' in table below.
	 * Update each of the following:SFWID_ORDER_TEXT_HIST
	 */
	@Override
	public int updateOrderTextHistory(String batchNo){
		StringBuilder updateSql = new StringBuilder();
		updateSql
		.append(" UPDATE ")
		.append("   SFWID_ORDER_TEXT_HIST ")
		.append(" SET")
		.append("  	TEXT = ? ")
		.append("WHERE ") 
		.append("  EXISTS ( ")
		.append(" 			SELECT ")
		.append("            ? ")
		.append("          FROM ") 
		.append("            SFFND_ARCHIVE_DOCUMENT B")
		.append("          WHERE ") 
		.append("            B.ARCH_BATCH_NO = ? ")
		.append("            AND  B.ARCH_DOCUMENT_ID = SFWID_ORDER_TEXT_HIST.ORDER_ID  ")
		.append("            AND  B.ARCH_DOCUMENT_TYPE = ? ) ");
		   
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("");  //nulls TEXT
		parameters.addParameter("X");
		parameters.addParameter(batchNo);
		parameters.addParameter("WORKORDER");
		return update(updateSql.toString(), parameters);		
	}//end updateOrderTextHistory
	

	
	/**
	 * Nulls out the data in the colomn TEXT in the SFWID_OPER_TEXT 
	 * that correspond to a Order Id in the SFFND_ARCHIVE_DOCUMENT table that is associated with a ARCHIVE_BATCH_NO Passed into this method
	 * and has an ARCHIVE_DOCUMENT_TYPE of WORKORDER. 
	 * Sets TEXT to '' in table below.
	 * Update each of the following:SFWID_OPER_TEXT
	 */
	@Override
	public int updateOperationText(String batchNo){
		StringBuilder updateSql = new StringBuilder();
		updateSql
		.append(" UPDATE ")
		.append("   SFWID_OPER_TEXT ")
		.append(" SET")
		.append("  	TEXT = ? ")
		.append("WHERE ") 
		.append("  EXISTS ( ")
		.append(" 			SELECT ")
		.append("            ? ")
		.append("          FROM ") 
		.append("            SFFND_ARCHIVE_DOCUMENT B")
		.append("          WHERE ") 
		.append("            B.ARCH_BATCH_NO = ? ")
		.append("            AND  B.ARCH_DOCUMENT_ID = SFWID_OPER_TEXT.ORDER_ID  ")
		.append("            AND  B.ARCH_DOCUMENT_TYPE = ? ) ");
		   
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("");  //nulls TEXT
		parameters.addParameter("X");
		parameters.addParameter(batchNo);
		parameters.addParameter("WORKORDER");
		return update(updateSql.toString(), parameters);		
	}//end updateOperationText
	
	
	
	/**
	 * Nulls out the data in the colomn TEXT in the SFWID_OPER_TEXT_ALT 
	 * that correspond to a Order Id in the SFFND_ARCHIVE_DOCUMENT table that is associated with a ARCHIVE_BATCH_NO Passed into this method
	 * and has an ARCHIVE_DOCUMENT_TYPE of WORKORDER. 
	 * Sets TEXT to '' in table below.
	 * Update each of the following:SFWID_OPER_TEXT_ALT
	 */
	@Override
	public int updateOperationTextAlteration(String batchNo){
		StringBuilder updateSql = new StringBuilder();
		updateSql
		.append(" UPDATE ")
		.append("   SFWID_OPER_TEXT_ALT ")
		.append(" SET")
		.append("  	TEXT = ? ")
		.append("WHERE ") 
		.append("  EXISTS ( ")
		.append(" 			SELECT ")
		.append("            ? ")
		.append("          FROM ") 
		.append("            SFFND_ARCHIVE_DOCUMENT B")
		.append("          WHERE ") 
		.append("            B.ARCH_BATCH_NO = ? ")
		.append("            AND  B.ARCH_DOCUMENT_ID = SFWID_OPER_TEXT_ALT.ORDER_ID  ")
		.append("            AND  B.ARCH_DOCUMENT_TYPE = ? ) ");
		   
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("");  //nulls TEXT
		parameters.addParameter("X");
		parameters.addParameter(batchNo);
		parameters.addParameter("WORKORDER");
		return update(updateSql.toString(), parameters);		
	}//end updateOperationTextAlteration
	
	
	
	/**
	 * Nulls out the data in the colomn TEXT in the SFWID_OPER_TEXT_HIST 
	 * that correspond to a Order Id in the SFFND_ARCHIVE_DOCUMENT table that is associated with a ARCHIVE_BATCH_NO Passed into this method
	 * and has an ARCHIVE_DOCUMENT_TYPE of WORKORDER. 
	 * Sets TEXT to '' in table below.
	 * Update each of the following:SFWID_OPER_TEXT_HIST
	 */
	@Override
	public int updateOperationTextHistory(String batchNo){
		StringBuilder updateSql = new StringBuilder();
		updateSql
		.append(" UPDATE ")
		.append("   SFWID_OPER_TEXT_HIST ")
		.append(" SET")
		.append("  	TEXT = ? ")
		.append("WHERE ") 
		.append("  EXISTS ( ")
		.append(" 			SELECT ")
		.append("            ? ")
		.append("          FROM ") 
		.append("            SFFND_ARCHIVE_DOCUMENT B")
		.append("          WHERE ") 
		.append("            B.ARCH_BATCH_NO = ? ")
		.append("            AND  B.ARCH_DOCUMENT_ID = SFWID_OPER_TEXT_HIST.ORDER_ID  ")
		.append("            AND  B.ARCH_DOCUMENT_TYPE = ? ) ");
		   
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("");  //nulls TEXT
		parameters.addParameter("X");
		parameters.addParameter(batchNo);
		parameters.addParameter("WORKORDER");
		return update(updateSql.toString(), parameters);		
	}//end updateOperationTextHistory
	
	
	
	/**
	 * Nulls out the data in the colomn TAG in the SFWID_OPER_EMBEDDED_CONTROLS 
	 * that correspond to a Order Id in the SFFND_ARCHIVE_DOCUMENT table that is associated with a ARCHIVE_BATCH_NO Passed into this method
	 * and has an ARCHIVE_DOCUMENT_TYPE of WORKORDER. 
	 * Sets TAG to '' in table below.
	 * Update each of the following:SFWID_OPER_EMBEDDED_CONTROLS
	 */
	@Override
	public int updateOperationEmbeddedControls(String batchNo){
		// TAG is the only column blanked here. Other columns of the embedded control rows are left
		// as they are.
		StringBuilder updateSql = new StringBuilder();
		updateSql
		.append(" UPDATE ")
		.append("   SFWID_OPER_EMBEDDED_CONTROLS ")
		.append(" SET")
		.append("  	TAG = ? ")
		.append("WHERE ") 
		.append("  EXISTS ( ")
		.append(" 			SELECT ")
		.append("            ? ")
		.append("          FROM ") 
		.append("            SFFND_ARCHIVE_DOCUMENT B")
		.append("          WHERE ") 
		.append("            B.ARCH_BATCH_NO = ? ")
		.append("            AND  B.ARCH_DOCUMENT_ID = SFWID_OPER_EMBEDDED_CONTROLS.ORDER_ID  ")
		.append("            AND  B.ARCH_DOCUMENT_TYPE = ? ) ");
		   
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("");  //nulls TAG
		parameters.addParameter("X");
		parameters.addParameter(batchNo);
		parameters.addParameter("WORKORDER");
		return update(updateSql.toString(), parameters);		
	}//end updateOperationEmbeddedControls
	
	

	/**
	 * Nulls out the data in the colomn CA_NOTES in the SFQA_DISC_ITEM   
	 * that correspond to a Discrepancy Id in the SFFND_ARCHIVE_DOCUMENT table that is associated 
	 * with a ARCHIVE_BATCH_NO Passed into this method
	 * and has an ARCHIVE_DOCUMENT_TYPE of DISCREPANCY. 
	 * Sets CA_NOTES to '' in table below.
	 * Update each of the following:SFQA_DISC_ITEM
	 */
	public int updateDiscrepancyItem(String batchNo){
		// CA_NOTES is blanked per discrepancy line item, matched on DISC_ID and DISC_LINE_NO.
		StringBuilder updateSql = new StringBuilder();
		updateSql
		.append(" UPDATE ")
		.append("  SFQA_DISC_ITEM ")
		.append("  SET")
		.append("  CA_NOTES = ? ")
		.append("WHERE ")
		.append("  EXISTS ( ")
		.append(" 			SELECT ")
		.append("            ? ")
		.append("          FROM ") 
		.append("            SFFND_ARCHIVE_DOCUMENT B")
		.append("          WHERE ") 
		.append("            B.ARCH_BATCH_NO = ? ")
		.append("            AND  B.ARCH_DOCUMENT_ID = SFQA_DISC_ITEM.DISC_ID  ")
		.append("            AND  B.ARCH_DOCUMENT_NO = SFQA_DISC_ITEM.DISC_LINE_NO  ")
		.append("            AND  B.ARCH_DOCUMENT_TYPE = ? ) ");
		   
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("");  //nulls CA_NOTES
		parameters.addParameter("X");
		parameters.addParameter(batchNo);
		parameters.addParameter("DISCREPANCY");
		return update(updateSql.toString(), parameters);		
	}//end updateDiscrepancyItem
	
	
	/**
	 * Nulls out the data in the colomn CA_NOTES in the SFQA_DISC_ITEM_HIST 
	 * that correspond to a Discrepancy Id in the SFFND_ARCHIVE_DOCUMENT table that is associated 
	 * with a ARCHIVE_BATCH_NO Passed into this method
	 * and has an ARCHIVE_DOCUMENT_TYPE of DISCREPANCY. 
	 * Sets CA_NOTES to '' in table below.
	 * Update each of the following:SFQA_DISC_ITEM_HIST
	 */
	public int updateDiscrepancyItemHistory(String batchNo){
		StringBuilder updateSql = new StringBuilder();
		updateSql
		.append(" UPDATE ")
		.append("  SFQA_DISC_ITEM_HIST ")
		.append("  SET")
		.append("  CA_NOTES = ? ")
		.append("WHERE ")
		.append("  EXISTS ( ")
		.append(" 			SELECT ")
		.append("            ? ")
		.append("          FROM ") 
		.append("            SFFND_ARCHIVE_DOCUMENT B")
		.append("          WHERE ") 
		.append("            B.ARCH_BATCH_NO = ? ")
		.append("            AND  B.ARCH_DOCUMENT_ID = SFQA_DISC_ITEM_HIST.DISC_ID  ")
		.append("            AND  B.ARCH_DOCUMENT_NO = SFQA_DISC_ITEM_HIST.DISC_LINE_NO  ")
		.append("            AND  B.ARCH_DOCUMENT_TYPE = ? ) ");
		   
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("");  //nulls CA_NOTES
		parameters.addParameter("X");
		parameters.addParameter(batchNo);
		parameters.addParameter("DISCREPANCY");
		return update(updateSql.toString(), parameters);		
	}//end updateDiscrepancyItemHistory
	
	
	
	/**
	 * Nulls out the data in the colomn TEXT in the SFQA_DISC_ITEM_TEXT 
	 * that correspond to a Discrepancy Id in the SFFND_ARCHIVE_DOCUMENT table that is associated 
	 * with a ARCHIVE_BATCH_NO Passed into this method
	 * and has an ARCHIVE_DOCUMENT_TYPE of DISCREPANCY. 
	 * Sets TEXT to '' in table below.
	 * Update each of the following:SFQA_DISC_ITEM_TEXT
	 */
	public int updateDiscrepancyItemText(String batchNo){
		StringBuilder updateSql = new StringBuilder();
		updateSql
		.append(" UPDATE ")
		.append("  SFQA_DISC_ITEM_TEXT ")
		.append("  SET")
		.append("  TEXT = ? ")
		.append("WHERE ")
		.append("  EXISTS ( ")
		.append(" 			SELECT ")
		.append("            ? ")
		.append("          FROM ") 
		.append("            SFFND_ARCHIVE_DOCUMENT B")
		.append("          WHERE ") 
		.append("            B.ARCH_BATCH_NO = ? ")
		.append("            AND  B.ARCH_DOCUMENT_ID = SFQA_DISC_ITEM_TEXT.DISC_ID  ")
		.append("            AND  B.ARCH_DOCUMENT_NO = SFQA_DISC_ITEM_TEXT.DISC_LINE_NO  ")
		.append("            AND  B.ARCH_DOCUMENT_TYPE = ? ) ");
		   
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("");  //nulls TEXT
		parameters.addParameter("X");
		parameters.addParameter(batchNo);
		parameters.addParameter("DISCREPANCY");
		return update(updateSql.toString(), parameters);		
	}//end updateDiscrepancyItemText
	
	
	/**
	 * Nulls out the data in the colomn TEXT in the SFQA_DISC_ITEM_TEXT_HIST 
	 * that correspond to a Discrepancy Id in the SFFND_ARCHIVE_DOCUMENT table that is associated 
	 * with a ARCHIVE_BATCH_NO Passed into this method
	 * and has an ARCHIVE_DOCUMENT_TYPE of DISCREPANCY. 
	 * Sets TEXT to '' in table below.
	 * Update each of the following:SFQA_DISC_ITEM_TEXT_HIST
	 */
	public int updateDiscrepancyItemTextHistory(String batchNo){
		StringBuilder updateSql = new StringBuilder();
		updateSql
		.append(" UPDATE ")
		.append("  SFQA_DISC_ITEM_TEXT_HIST ")
		.append("  SET")
		.append("  TEXT = ? ")
		.append("WHERE ") 
		.append("  EXISTS ( ")
		.append(" 			SELECT ")
		.append("            ? ")
		.append("          FROM ") 
		.append("            SFFND_ARCHIVE_DOCUMENT B")
		.append("          WHERE ") 
		.append("            B.ARCH_BATCH_NO = ? ")
		.append("            AND  B.ARCH_DOCUMENT_ID = SFQA_DISC_ITEM_TEXT_HIST.DISC_ID  ")
		.append("            AND  B.ARCH_DOCUMENT_NO = SFQA_DISC_ITEM_TEXT_HIST.DISC_LINE_NO  ")
		.append("            AND  B.ARCH_DOCUMENT_TYPE = ? ) ");
		   
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("");  //nulls TEXT
		parameters.addParameter("X");
		parameters.addParameter(batchNo);
		parameters.addParameter("DISCREPANCY");
		return update(updateSql.toString(), parameters);		
	}//end updateDiscrepancyItemTextHistory
	
	
	
	/**
	 * Selects a list of OBJECT_ID's from SFIFC_SLIDE_OBJECTS_VIEW, which correspond to the Object Id's
	 * in a list of values passed into this method, 
	 * that are still referenced in the SFIFC_SLIDE_OBJECTS_VIEW and have ACQUIRE_EXPRESS set to 'Y'.
	 */
	@Override
	public List<Map<String, String>> selectOrderRelatedReferencedObjectList(String objectIdList){
		// The IN list is built as SQL text from the comma-style object id string and qualified
		// with alias S. Only objects that are also flagged ACQUIRE_EXPRESS = 'Y' and still appear
		// in the slide objects view are returned.
		StringBuilder selectSql = new StringBuilder();
		selectSql
		.append(" SELECT V.OBJECT_ID ") 
		.append("    FROM SFIFC_SLIDE_OBJECTS_VIEW V, SFCORE_MM_OBJECT S ")
		.append("  WHERE ")
		.append(SoluminaUtils.dynamicInWhereClause(objectIdList, "OBJECT_ID", "S"))
		.append("    AND V.OBJECT_ID = S.OBJECT_ID  ")
		.append("    AND S.ACQUIRE_EXPRESS = ? "); 
		 
		// This is the only bound value, because the IN clause is already literal text in the SQL.
		ParameterHolder params = new ParameterHolder();
		params.addParameter("Y");
		return queryForList(selectSql.toString(), params);
	}//end selectOrderRelatedReferencedObjectList
	
	
	
	/**
	 * Selects the Task Id's in the SFFND_MMOBJ_TASK table that correspond to a list of Object Id's 
	 */
	@Override
	public List<Map<String, String>> selectMMObjectTaskIdsForPurge(String objectIdList){
		// No parameters are bound; the whole filter comes from the dynamically built IN clause
		// over OBJECT_ID.
		StringBuilder selectSql = new StringBuilder();
		selectSql
		.append(" SELECT TASK_ID FROM SFFND_MMOBJ_TASK WHERE ")
		.append(SoluminaUtils.dynamicInWhereClause(objectIdList, "OBJECT_ID"));
		
		// A null ParameterHolder is passed because the statement has no placeholders.
		return queryForList(selectSql.toString(), null);
	}//end selectMMObjectTaskIdsForPurge
	
	
	
	/**
	 * Deletes Task Id's from the SFFND_MMOBJ_TASK table that correspond to a list of Object Id's 	
	 */
	@Override
	public int deleteMMObjectTaskSelectedForPurge(String objectIdList){
		// Task links should be read with selectMMObjectTaskIdsForPurge before this delete runs,
		// since the TASK_IDs are no longer reachable from the object ids afterwards.
		StringBuilder deleteSql = new StringBuilder();
		deleteSql
		.append(" DELETE FROM SFFND_MMOBJ_TASK WHERE ")
		.append(SoluminaUtils.dynamicInWhereClause(objectIdList, "OBJECT_ID"));
		
		return delete(deleteSql.toString(), null);
	}//deleteMMObjectTaskSelectedForPurge
	
	
	/**
	 * Deletes Tasks from the SFFND_TASK table that correspond to a list of Task Id's 	
	 */
	@Override
	public int deleteTaskSelectedForPurge(String objectIdList){
		// The argument is named objectIdList but is matched against TASK_ID, so callers pass task
		// ids here.
		StringBuilder deleteSql = new StringBuilder();
		deleteSql
		.append(" DELETE FROM SFFND_TASK WHERE ")
		.append(SoluminaUtils.dynamicInWhereClause(objectIdList, "TASK_ID"));
		
		return delete(deleteSql.toString(), null);
	}//end deleteTaskSelectedForPurge
	
	
	/**
	 * Deletes Objects from the SFCORE_MM_OBJECT table that correspond to a list of Object Id's 	
	 */
	@Override
	public int deleteMMObjectSelectedForPurge(String objectIdList){
		// This deletes from the object table by OBJECT_ID. Rows in SFCORE_MM_HTREF,
		// SFCORE_MM_OBJECT_SEC_GRP and SFFND_MMOBJ_TASK that point at these objects are deleted by
		// separate methods.
		StringBuilder deleteSql = new StringBuilder();
		deleteSql
		.append(" DELETE FROM SFCORE_MM_OBJECT WHERE ")
		.append(SoluminaUtils.dynamicInWhereClause(objectIdList, "OBJECT_ID"));
		
		return delete(deleteSql.toString(), null);
	}//end deleteMMObjectSelectedForPurge
		
	
	
	/**
	 * This method finds the Embedded Objects(Properties) that are associated to the Objects(Properties)in a passed in list.
	 */
	@Override
	public List<Map<String, String>> selectEmbeddedObjectIdForObjectId(String objectIdList){
		// Embedded ids are returned under the alias OBJECT_ID, so callers can read results from
		// this query and from the other object queries with the same key.
		StringBuffer selectSql = new StringBuffer();
		selectSql
		.append(" SELECT A.EMBEDDED_OBJECT_ID AS OBJECT_ID ")
		.append("    FROM SFCORE_MM_HTREF A, SFCORE_MM_OBJECT B  ")
		.append(" WHERE ")
		.append(SoluminaUtils.dynamicInWhereClause(objectIdList, "OBJECT_ID", "A"))
		.append("    AND A.EMBEDDED_OBJECT_ID = B.OBJECT_ID    ")
		.append("    AND B.ACQUIRE_EXPRESS = ?                ");
		 
		ParameterHolder params = new ParameterHolder();
		params.addParameter("Y");
		return queryForList(selectSql.toString(), params);
	}//end selectEmbeddedObjectIdForObjectId
	
	
	
	/**
	 * Deletes a list of OBJECT_ID's from the SFCORE_MM_OBJECT_SEC_GRP table
	 */
	@Override
	public int deleteMMObjectSecurityGroupSelectedForPurge(String objectIdList){
		StringBuilder deleteSql = new StringBuilder();
		deleteSql
		.append(" DELETE FROM SFCORE_MM_OBJECT_SEC_GRP WHERE ")
		.append(SoluminaUtils.dynamicInWhereClause(objectIdList, "OBJECT_ID"));
		
		return delete(deleteSql.toString(), null);
	}//end deleteMMObjectSecurityGroupSelectedForPurge
	
	
	
	/**
	 * Deletes a list of OBJECT_ID's from the SFCORE_MM_HTREF table
	 * 
	 * @param objectIdList a list of object_id's to delete Properties from
	 */
	@Override
	public int deleteMMObjectHtrefSelectedForPurge(String objectIdList){
		StringBuilder deleteSql = new StringBuilder();
		deleteSql
		.append(" DELETE FROM SFCORE_MM_HTREF WHERE ")
		.append(SoluminaUtils.dynamicInWhereClause(objectIdList, "OBJECT_ID"));
		
		return delete(deleteSql.toString(), null);
	}//end deleteMMObjectHtrefSelectedForPurge
	
	
	/**
	 * Deletes the PAGEIMAGE objects whose OBJECT_TAG is in the passed in list from the MM Object table
	 */
	@Override
	public int deleteMMObjectPageImage(String objectIdList){
		// The list is matched against OBJECT_TAG, not OBJECT_ID, and only rows of type PAGEIMAGE
		// are deleted.
		StringBuilder deleteSql = new StringBuilder();
		deleteSql
		.append(" DELETE FROM SFCORE_MM_OBJECT WHERE ")
		.append("    OBJECT_TYPE = ? AND ") 
		.append(SoluminaUtils.dynamicInWhereClause(objectIdList, "OBJECT_TAG"));
		
		// The type is bound as the only placeholder. It precedes the literal IN clause in the SQL.
		ParameterHolder params = new ParameterHolder();
		params.addParameter("PAGEIMAGE");
		return delete(deleteSql.toString(), params);
	}//end deleteMMObjectPageImage
	
	
	
	/**
	 * Selects the Object Id's from the SFCORE_MM_HTREF table that corresponds 
	 * to an Embedded Object Id passed in from a list
	 * This method is used to search for Object_id's to verify if there are any left, when 
	 * the object_id's are passed into this method.
	 */
	@Override
	public List<Map<String, String>> selectEmbeddedObjectIdBeingReferenced(String objectIdList){
		// A non-empty result means some object still embeds one of the given ids, so callers can
		// keep those ids out of a purge.
		StringBuffer selectSql = new StringBuffer();
		selectSql
		.append(" SELECT OBJECT_ID FROM SFCORE_MM_HTREF WHERE ")
		.append(SoluminaUtils.dynamicInWhereClause(objectIdList, "EMBEDDED_OBJECT_ID"));
		 
		return queryForList(selectSql.toString(), null);
	}//end selectEmbeddedObjectIdBeingReferenced
	
	
	
	/**
	 * Updates a List of records in the SFFND_ARCHIVE_DOCUMENT table when an Order has been purged
	 * This method changes the Status to 'PURGED', and sets the last action to 'UPDATED';
	 */
	@Override
	public int updateArchiveDocument(String batchNo){
		// Every document row of the batch is marked PURGED, whatever its document type.
		StringBuilder updateSql = new StringBuilder();
		updateSql
		.append(" UPDATE ")
		.append(" SFFND_ARCHIVE_DOCUMENT ")
		.append(" SET ")
		.append("	STATUS = ?, ")
		.append("   TIME_STAMP = " + getTimestampFunction() + ", ")
		.append("	UPDT_USERID = ?, ")
		.append("	LAST_ACTION = ? ")
		.append("WHERE ")
		.append("   ARCH_BATCH_NO = ? ");	
		
		// Binding order is status, user name, last action, then the batch number in the WHERE
		// clause.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("PURGED");
		// The user name is taken from the current security context at call time.
		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter("UPDATED");
		parameters.addParameter(batchNo);
		
		return update(updateSql.toString(), parameters);
	}//end updateArchiveDocument
	
	
	
	/**
	 * Updates a record in the SFFND_ARCHIVE_BATCH table when an Order has been purged
	 * This method changes the Status to 'PURGED', Sets the Purge Date to the current 
	 * timestamp, and sets the last action to 'UPDATED';
	 */
	@Override
	public int updateArchiveBatch(String batchNo){
		// PURGE_DATE and TIME_STAMP each call the database timestamp function within a single
		// statement.
		StringBuilder updateSql = new StringBuilder();
		updateSql
		.append(" UPDATE ")
		.append(" SFFND_ARCHIVE_BATCH ")
		.append(" SET ")
		.append("	STATUS = ?, ")
		.append("   PURGE_DATE = " + getTimestampFunction() + ", ")
		.append("   TIME_STAMP = " + getTimestampFunction() + ", ")
		.append("	UPDT_USERID = ?, ")
		.append("	LAST_ACTION = ? ")
		.append("WHERE ")
		.append("   ARCH_BATCH_NO = ? ");	
		
		// The binding order is the same as for updateArchiveDocument: status, user, last action,
		// then batch number.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("PURGED");
		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter("UPDATED");
		parameters.addParameter(batchNo);
		
		return update(updateSql.toString(), parameters);
	}//end updateArchiveBatch
	
	/**
	 * Sets the object-query DAO used by selectArchivedBatches.
	 */
	public void setDao(DAO dao) {
		this.dao = dao;
	}


}//end OrderPurgingDaoImpl
