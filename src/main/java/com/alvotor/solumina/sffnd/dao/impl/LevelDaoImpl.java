/*
 * Reads and writes audit level definitions in SFFND_AUDIT_LEVEL_DEF and their transaction-rate
 * advancement criteria in SFFND_AUDIT_LEVEL_CRITERIA, and bulk-updates the over-inspection events
 * and unit groups of users sitting at a level. Each method builds SQL text and fills a
 * ParameterHolder whose values must be added in the same order as the ? markers. It then hands
 * both to the inherited insert, update, delete or query helpers. Inserts and updates stamp the
 * acting user from ContextUtil, the database timestamp function and a LAST_ACTION word. Criteria
 * ids come from the injected sequence, so setLevelCriteriaSequence must run before
 * selectNextLevelCriteriaSequence.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.ILevelDao;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public class LevelDaoImpl extends JdbcDaoSupport implements ILevelDao {

	/**
	 * Generator for advancement criteria ids; it stays null until setLevelCriteriaSequence is
	 * called, so that setter must run before selectNextLevelCriteriaSequence.
	 */
	private DataFieldMaxValueIncrementer levelCriteriaSequence = null ;
	
	/**
	 * Method: deleteLevel Delete Audit Level
	 * 
	 * @param level
	 */
	@Override
	public void deleteLevel(Number level) {
		// Removes only the definition row; criteria rows in SFFND_AUDIT_LEVEL_CRITERIA for the
		// same level are not touched by this method.
		String deleteSql = "DELETE FROM SFFND_AUDIT_LEVEL_DEF WHERE AUDIT_LEVEL = ? " ;
		ParameterHolder params = new ParameterHolder();
		params.addParameter(level) ;
		delete(deleteSql, params) ;
	}
	
	/**
	 * Method: getObsoleteFlag Get Audit Level Obsolete Record Flag
	 * 
	 * @param level
	 */
	@Override
	public String getObsoleteFlag(Number level) {
		String returnValue = null ;
		// The CASE maps a NULL flag to the first bound value, so a level stored with no flag reads
		// as "N" rather than null.
		StringBuffer selectSQL = new StringBuffer()
		.append(" SELECT ")
		.append(" CASE ")
		.append("       WHEN OBSOLETE_RECORD_FLAG IS NULL THEN ? ")
		.append("       ELSE OBSOLETE_RECORD_FLAG ")
		.append("  END AS OBSOLETE_RECORD_FLAG ")
		.append(" FROM SFFND_AUDIT_LEVEL_DEF ")
		.append("WHERE  AUDIT_LEVEL = ? ");
		
		ParameterHolder params = new ParameterHolder();
		// Bound first because the CASE placeholder precedes the WHERE placeholder in the SQL text.
		params.addParameter("N");
		params.addParameter(level) ;
				
		List list = queryForList(selectSQL.toString(),params);
		
		// Only the first row is read; with no row for the level, returnValue stays null, so null
		// means no such level while "N" means present but not flagged.
		Iterator iter = list.listIterator();
		if (iter.hasNext()) {
			// The cast relies on queryForList returning ListOrderedMap rows keyed by the column
			// alias.
			ListOrderedMap row = (ListOrderedMap) iter.next();
			returnValue = (String)row.get("OBSOLETE_RECORD_FLAG") ;
		}
		return returnValue;

	}
	
	
	/**
	 * Method: insertLevel Adds an Audit Level
	 * 
	 * @param level
	 * @param description
	 * @param noOfOverInspUnits 
	 * @param noOfOverInspDcs  
	 * @param overInspFreq 
	 * @param randomPercent
	 * @param advanceToLevel
	 */
	@Override
	public void insertLevel(Number level, String description, Number noOfOverInspUnits, Number noOfOverInspDcs, Number overInspFreq, Number randomPercent, Number advanceToLevel) {
		// Nine placeholders around the database timestamp function; OBSOLETE_RECORD_FLAG is not
		// written, so it takes the table default, and a NULL there is reported as "N" by
		// getObsoleteFlag.
		StringBuffer insertSQL = new StringBuffer()
		.append(" INSERT INTO SFFND_AUDIT_LEVEL_DEF")
		.append(" (	AUDIT_LEVEL, ")
		.append("	DESCRIPTION, ")
		.append("	NO_OF_OVER_INSP_UNITS, ")
		.append("	NO_OF_OVER_INSP_DCS, ")
		.append("	OVER_INSPECTION_FREQUENCY, ")
		.append("	RANDOM_PERCENT, ")
		.append("	ADVANCE_TO_LEVEL, ")
		.append("	UPDT_USERID, ")
		.append("	TIME_STAMP, ")
		.append("	LAST_ACTION )")
		.append(" VALUES (")
		.append("	?, ")
		.append("	?, ")
		.append("	?, ")
		.append("	?, ")
		.append("	?, ")
		.append("	?, ")
		.append("	?, ")
		.append("	?, ")
		.append(getTimestampFunction() + " , ? ) ") ;

		ParameterHolder params = new ParameterHolder();
		params.addParameter(level);
		params.addParameter(description);
		params.addParameter(noOfOverInspUnits);
		params.addParameter(noOfOverInspDcs);
		params.addParameter(overInspFreq);
		params.addParameter(randomPercent);
		params.addParameter(advanceToLevel);
		// The current user becomes UPDT_USERID; the next value fills LAST_ACTION, whose
		// placeholder sits after the timestamp function.
		params.addParameter(ContextUtil.getUsername()) ;
		params.addParameter("INSERTED") ;
		insert(insertSQL.toString(), params);
	}
	
	/**
	 * Method: updateObsoleteFlag Sets the Audit Level's obsolete record flag
	 * 
	 * @param level
	 * @param obsolete
	 * 
	 */
	@Override
	public int updateObsoleteFlag(Number level, String obsolete) {
		// Changes only the flag; UPDT_USERID, TIME_STAMP and LAST_ACTION keep their previous
		// values.
		StringBuffer updateSQL = new StringBuffer()
		.append("UPDATE \t ")
		.append("	SFFND_AUDIT_LEVEL_DEF  ")
		.append("SET  ")
		.append("	OBSOLETE_RECORD_FLAG = ? ")
		.append("WHERE  ")
		.append("	AUDIT_LEVEL = ?	 ");

		ParameterHolder params = new ParameterHolder();
		
		int rowCount = 0 ;
		
		// Any value other than a case-insensitive "Y" is stored as "N": "y" becomes "Y", while
		// null, "" or "YES" all become "N".
		String validatedRecordFlag = "N" ;
		
		if ( StringUtils.equalsIgnoreCase( obsolete , "Y" ) )
		{
			validatedRecordFlag = "Y" ;
		}

		params.addParameter(validatedRecordFlag) ;
 		params.addParameter(level);

		// Returns 0 when no level matches, so the caller can tell a missing level from a
		// successful change.
		rowCount = update(updateSQL.toString(), params);

		return rowCount ;		
		
	}

	/**
	 * Method: updateLevel Updates an Audit Level (Audit Level is the PK)
	 * 
	 * @param level
	 * @param description
	 * @param noOfOverInspUnits
	 * @param noOfOverInspDcs
	 * @param overInspFreq
	 * @param randomPercent 
	 * @param advanceToLevel
	 * @param obsolete
	 */
	@Override
	public int updateLevel(Number level, String description, Number noOfOverInspUnits, Number noOfOverInspDcs,
			Number overInspFreq, Number randomPercent, Number advanceToLevel, String obsolete) {
		
		int rowCount = 0;

		// Rewrites every column except the key; unlike updateObsoleteFlag, obsolete is stored
		// exactly as passed, with no Y/N normalisation.
		StringBuffer updateSQL = new StringBuffer()
		.append("UPDATE SFFND_AUDIT_LEVEL_DEF ")
		.append("SET 	DESCRIPTION = ? , ")
		.append("		NO_OF_OVER_INSP_UNITS = ? , ")
		.append("		NO_OF_OVER_INSP_DCS = ? , ")
		.append("		OVER_INSPECTION_FREQUENCY = ? , ")
		.append("		RANDOM_PERCENT = ? , ")
		.append("		ADVANCE_TO_LEVEL = ? , ")
		.append("		OBSOLETE_RECORD_FLAG = ? , ")
		.append("		UPDT_USERID = ? , ")
		.append("		TIME_STAMP = " + getTimestampFunction() + "," )
		.append("		LAST_ACTION = ? ")
		.append("WHERE 	AUDIT_LEVEL = ?");

		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(description) ;
		params.addParameter(noOfOverInspUnits);
		params.addParameter(noOfOverInspDcs);
		params.addParameter(overInspFreq);
		params.addParameter(randomPercent);
		params.addParameter(advanceToLevel);
		params.addParameter(obsolete);
		params.addParameter(ContextUtil.getUsername()) ;
		params.addParameter("UPDATED") ;
		// The key is added last because its placeholder is in the WHERE clause, after all SET
		// placeholders.
		params.addParameter(level);

		rowCount = update(updateSQL.toString(), params);

		return rowCount;
	}

	
	/**
	 * Method: selectTransactionRateforOverlap Checks whether a transaction rate range
	 * overlaps another advancement criteria of the level
	 * 
	 * @param level
	 * @param fromTransactionRate
	 * @param thruTransactionRate
	 * @param levelAdvCriteriaId criteria to exclude from the check, may be null
	 * 
	 * returnValue= true if from and through transaction rates are overlapping with other entry in audit level advancement criteria table 
	 */
	
	@Override
	public boolean  selectTransactionRateforOverlap(Number level, Number fromTransactionRate, Number thruTransactionRate, String levelAdvCriteriaId ) {

		boolean isTransactionRateOverLap = false ;
		
		// A row is returned only when another criteria row of the same level has a range meeting
		// [from, thru]; the three BETWEEN tests catch the new range touching either end of an old
		// one or enclosing it. With an old range 10–20: new 15–25 matches the first test, 5–30 the
		// third, 20–25 the first (ends are inclusive), and 21–30 none.
		StringBuffer selectSQL = new StringBuffer()
		.append ( "SELECT ? " )
		.append( getDualTable())
		.append( "WHERE EXISTS  " )
		.append("            ( SELECT " )
		.append("               ? " )
		.append("              FROM SFFND_AUDIT_LEVEL_CRITERIA " )
		.append("              WHERE AUDIT_LEVEL = ? " )
		.append("                AND (? IS NULL OR ADV_CRITERIA_ID <> ?)  " )
		.append("                AND ( ? BETWEEN FROM_TRANSACTION_RATE AND THRU_TRANSACTION_RATE  OR " )
		.append("                      ? BETWEEN FROM_TRANSACTION_RATE AND THRU_TRANSACTION_RATE  OR " )
		.append("                      FROM_TRANSACTION_RATE BETWEEN ? AND ?) ) " );
		
		ParameterHolder params = new ParameterHolder();
		
		// These fill the two select-list placeholders; their value is never inspected, only
		// whether a row comes back.
		params.addParameter("X") ;
		params.addParameter("X") ;
		params.addParameter(level);
		// Bound twice: a null id makes "? IS NULL" true so all criteria of the level are compared,
		// while a given id excludes that row so an updated range is not compared with itself.
		params.addParameter(levelAdvCriteriaId);
		params.addParameter(levelAdvCriteriaId);
		params.addParameter(fromTransactionRate) ;
		params.addParameter(thruTransactionRate) ;
		params.addParameter(fromTransactionRate) ;
		params.addParameter(thruTransactionRate) ;
		
		List returnList = queryForList(selectSQL.toString(),params);
		// The outer query yields at most one row, so any row means an overlap.
		if(returnList.size() > 0 )
			isTransactionRateOverLap = true ;
				
		return isTransactionRateOverLap ;
	}

	
	/**
	 * Method: insertAdvancementCriteria Add advancement criteria
	 * 
	 * @param levelAdvCriteriaId
	 * @param level
	 * @param fromTransactionRate
	 * @param thruTransactionRate 
	 * @param noOfGoodOverInspUnitsToAdvance
	 * @param noOfGoodOverInspDCsToAdvance
	 */
	@Override
	public void insertAdvancementCriteria(String levelAdvCriteriaId, Number level, Number fromTransactionRate, Number thruTransactionRate, Number noOfGoodOverInspUnitsToAdvance, Number noOfGoodOverInspDCsToAdvance) {
		// ADV_CRITERIA_ID is stored as given; selectNextLevelCriteriaSequence is the source of
		// such ids in this class.
		StringBuffer insertSQL = new StringBuffer()
		.append(" INSERT INTO SFFND_AUDIT_LEVEL_CRITERIA")
		.append(" (	ADV_CRITERIA_ID, ")
		.append("	AUDIT_LEVEL, ")
		.append("	FROM_TRANSACTION_RATE, ")
		.append("	THRU_TRANSACTION_RATE, ")
		.append("	NO_OF_OVER_INSP_UNITS_TO_ADV, ")
		.append("	NO_OF_OVER_INSP_DCS_TO_ADV, ")
		.append("	UPDT_USERID, ")
		.append("	TIME_STAMP, ")
		.append("	LAST_ACTION )")
		.append(" VALUES (")
		.append("	?, ")
		.append("	?, ")
		.append("	?, ")
		.append("	?, ")
		.append("	?, ")
		.append("	?, ")
		.append("	?, ")
		.append(getTimestampFunction() + " , ? ) ") ;

		ParameterHolder params = new ParameterHolder();
		params.addParameter(levelAdvCriteriaId) ;
		params.addParameter(level) ;
		params.addParameter(fromTransactionRate);
		params.addParameter(thruTransactionRate);
		params.addParameter(noOfGoodOverInspUnitsToAdvance);
		params.addParameter(noOfGoodOverInspDCsToAdvance);
		params.addParameter(ContextUtil.getUsername()) ;
		params.addParameter("INSERTED") ;
		insert(insertSQL.toString(), params);
	}

	
	/**
	 * Method: updateAdvancementCriteria Updates an advancement criteria
	 * 
	 * @param levelAdvCriteriaId
	 * @param fromTransactionRate
	 * @param thruTransactionRate
	 * @param noOfGoodOverInspUnitsToAdvance
	 * @param noOfGoodOverInspDCsToAdvance 
	 */
	@Override
	public void updateAdvancementCriteria(String levelAdvCriteriaId, Number fromTransactionRate, Number thruTransactionRate, Number noOfGoodOverInspUnitsToAdvance, Number noOfGoodOverInspDCsToAdvance) {

		// Keyed by criteria id alone, so the level a criteria belongs to cannot change here; the
		// row count is not returned, unlike updateLevel.
		StringBuffer updateSQL = new StringBuffer()
		.append("UPDATE SFFND_AUDIT_LEVEL_CRITERIA ")
		.append("SET 	FROM_TRANSACTION_RATE = ? , ")
		.append("		THRU_TRANSACTION_RATE = ? , ")
		.append("		NO_OF_OVER_INSP_UNITS_TO_ADV = ? , ")
		.append("		NO_OF_OVER_INSP_DCS_TO_ADV = ? , ")
		.append("		UPDT_USERID = ? , ")
		.append("		TIME_STAMP = " + getTimestampFunction() + "," )
		.append("		LAST_ACTION = ? ")
		.append("WHERE 	ADV_CRITERIA_ID = ?");

		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(fromTransactionRate);
		params.addParameter(thruTransactionRate);
		params.addParameter(noOfGoodOverInspUnitsToAdvance);
		params.addParameter(noOfGoodOverInspDCsToAdvance);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("UPDATED") ;
		params.addParameter(levelAdvCriteriaId);

		update(updateSQL.toString(), params);
	}

	
	/**
	 * Method: deleteAdvancementCriteria Delete advancement criteria
	 * 
	 * @param levelAdvCriteriaId
	 */
	@Override
	public void deleteAdvancementCriteria(String levelAdvCriteriaId) {
		String deleteSql = "DELETE FROM SFFND_AUDIT_LEVEL_CRITERIA WHERE ADV_CRITERIA_ID = ? " ;
		ParameterHolder params = new ParameterHolder();
		params.addParameter(levelAdvCriteriaId) ;
		delete(deleteSql, params) ;
	}

	
	/**
	 * Method: selectAuditLevelInformation Queries the current audit level's information to determine
	 *  how and when to advance the current level
	 * 
	 * @param currentLevel 
	 */
	@Override
	public Map selectAuditLevelInformation(Number currentLevel) {
		
		// Returns the settings used to decide advancement for one level; handling of a missing or
		// duplicated level rests on queryForMap.
		StringBuffer selectSQL = new StringBuffer()
		.append(" SELECT ")
		.append("     NO_OF_OVER_INSP_UNITS, ")
		.append("     NO_OF_OVER_INSP_DCS, ")
		.append("     ADVANCE_TO_LEVEL, ")
		.append("     OVER_INSPECTION_FREQUENCY, ")
		.append("     RANDOM_PERCENT ")
		.append(" FROM ")
		.append("     SFFND_AUDIT_LEVEL_DEF ")
		.append(" WHERE ")
		.append("     AUDIT_LEVEL = ? ") ;
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(currentLevel);
		
		return queryForMap(selectSQL.toString(),params);
		
	}
	
	/**
	 * Method: updateUserOverInspEvents
	 *           Update the incomplete overinspection events of
	 *           non-obsolete users whose current level is
	 *           the given level
	 * 
	 * @param isGroupComplete
	 * @param groupCompleteNotes
	 * @param level 
	 */
	@Override
	public int updateUserOverInspEvents(String isGroupComplete,
										String groupCompleteNotes, 
									    Number level)
	{
		// Sets completion data on event rows still marked incomplete whose user is non-obsolete
		// and at the given level; the EXISTS subquery correlates back to the row being updated
		// through EVENT_NO and USERID, so it is evaluated per event row.
		StringBuffer updateSQL = new StringBuffer()
		.append("UPDATE ")
		.append("	SFWID_USER_OVER_INSP_EVENTS ")
		.append("SET ")
		.append("	IS_GROUP_COMPLETE_FLAG = ?, ")
		.append("	GROUP_COMPLETE_NOTES = ?, ")
		.append("	UPDT_USERID = ?, ")
		.append("	TIME_STAMP = "  +  getTimestampFunction() + ",")
		.append("	LAST_ACTION = ? ")
		.append("WHERE ")
		.append("	EXISTS ( ")
		.append("	    SELECT ? ")
		.append("	    FROM ")
		.append("	        SFFND_USER A ,")
		.append("	        SFWID_USER_OVER_INSP_EVENTS B")
		.append("	    WHERE ")
		.append("	        A.USERID = B.USERID  AND ")
		.append("	        B.EVENT_NO = SFWID_USER_OVER_INSP_EVENTS.EVENT_NO  AND ")
		.append("	        B.USERID = SFWID_USER_OVER_INSP_EVENTS.USERID  AND ")
		.append("	        A.CURRENT_LEVEL = ? AND ")
		.append("	        A.OBSOLETE_RECORD_FLAG = ? ) AND ")
		.append("	IS_GROUP_COMPLETE_FLAG = ? ");

		ParameterHolder params = new ParameterHolder();
		
		int rowCount = 0;
		
		params.addParameter(isGroupComplete) ;
		params.addParameter(groupCompleteNotes);
		params.addParameter(ContextUtil.getUsername()) ;
		params.addParameter("UPDATED") ;
		// Select-list placeholder of the EXISTS subquery; its value does not affect which rows
		// match.
		params.addParameter("x") ;
		params.addParameter(level) ;
		// The first "N" requires a non-obsolete user; the second restricts the update to events
		// whose IS_GROUP_COMPLETE_FLAG is still "N".
		params.addParameter("N") ;
		params.addParameter("N");
		
		// Returns the number of event rows changed, 0 when no user sits at the level.
		rowCount = update(updateSQL.toString(), params);
		
		return rowCount;
		
	}
	
	/**
	 * Method: updateUserOverInspUnits
	 *           Update the non-obsolete overinspection unit groups
	 *           of non-obsolete users whose current level
	 *           is equal to the passed in parameter level 
	 * 
	 * @param isGroupObsolete
	 * @param groupCompleteNotes
	 * @param level 
	 */
	@Override
	public int updateUserOverInspUnits(String isGroupObsolete,
									   String groupCompleteNotes,
									   Number level)
	{
		// The match is on group number alone: every row whose GROUP_NO appears among the groups of
		// non-obsolete users at the level, and whose GROUP_OBSOLETE_FLAG is still "N", is updated.
		StringBuffer updateSQL = new StringBuffer()
		.append("UPDATE ")
		.append("	SFWID_USER_OVER_INSP_UNITS ")
		.append("SET ")
		.append("	GROUP_OBSOLETE_FLAG = ?, ")
		.append("	GROUP_COMPLETE_FLAG = ?, ")
		.append("	GROUP_COMPLETE_NOTES = ?, ")
		.append("	UPDT_USERID = ?, ")
		.append("	TIME_STAMP = "  +  getTimestampFunction() + ",")
		.append("	LAST_ACTION = ? ")
		.append("WHERE ")
		.append("	GROUP_NO IN ( ")
		.append("	    SELECT B.GROUP_NO ")
		.append("	    FROM ")
		.append("	        SFFND_USER A ,")
		.append("	        SFWID_USER_OVER_INSP_UNITS B")
		.append("	    WHERE ")
		.append("	        A.USERID = B.USERID  AND ")
		.append("	        A.CURRENT_LEVEL = ? AND ")
		.append("	        A.OBSOLETE_RECORD_FLAG = ? ) AND ")
		.append("GROUP_OBSOLETE_FLAG = ? ");

		ParameterHolder params = new ParameterHolder();
		
		int rowCount = 0;
		
		// The same value is bound to both GROUP_OBSOLETE_FLAG and GROUP_COMPLETE_FLAG, so a group
		// marked obsolete is also marked complete.
		params.addParameter(isGroupObsolete);
		params.addParameter(isGroupObsolete);
		
		params.addParameter(groupCompleteNotes);
		params.addParameter(ContextUtil.getUsername()) ;
		params.addParameter("UPDATED") ;
		params.addParameter(level) ;
		// The first "N" is the user's OBSOLETE_RECORD_FLAG, the second the GROUP_OBSOLETE_FLAG of
		// the rows to update.
		params.addParameter("N") ;
		params.addParameter("N");
		
		rowCount = update(updateSQL.toString(), params);
		
		return rowCount;
		
	}
	
	/**
	 * Method: selectNextLevelCriteriaSequence 
	 *           Returns the next value of the level advancement criteria sequence
	 * 
	 */
	@Override
	public String selectNextLevelCriteriaSequence()
	{
		// Delegates to the injected incrementer, which returns its next key as a string.
		return levelCriteriaSequence.nextStringValue();		
	}
	
	/**
	 * Method: setLevelCriteriaSequence
	 *           Sets level advancement criteria generator
	 * 
	 * @param levelCriteriaSequence
	 */
	public void setLevelCriteriaSequence(DataFieldMaxValueIncrementer levelCriteriaSequence) 
	{
		this.levelCriteriaSequence = levelCriteriaSequence;
	}
	
}
