/*
 * Reads, creates, changes, retires and removes note type definitions in SFFND_NOTE_TYPE_DEF,
 * always addressing a row by NOTE_TYPE. Each method builds its SQL with positional markers, fills
 * a ParameterHolder in exactly the marker order, and passes both to the query, insert, update or
 * delete call inherited from JdbcDaoSupport. Every write stamps UPDT_USERID, a LAST_ACTION word
 * (INSERTED, UPDATED or DELETED) and TIME_STAMP from the database timestamp function. Retiring a
 * note type only sets OBSOLETE_RECORD_FLAG to Y and keeps the row, while deleteNoteType removes
 * it. The methods keep no state between calls.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.INoteTypeDao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * JDBC implementation of INoteTypeDao over SFFND_NOTE_TYPE_DEF.
 */
public class NoteTypeDaoImpl extends JdbcDaoSupport implements INoteTypeDao {

	/**
	 * Returns OBSOLETE_RECORD_FLAG of the first row found for the note type, so after
	 * insertNoteType it reads N and after updateNoteTypeAsObsolete it reads Y.
	 */
	@Override
	public String selectObsoleteRecordFlag(String noteType) {
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT OBSOLETE_RECORD_FLAG ")
				.append("FROM SFFND_NOTE_TYPE_DEF ")
				.append("WHERE NOTE_TYPE = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(noteType);

		// No row means no such note type, reported as null.
		List rows = queryForList(selectSql.toString(), parameters);
		if (rows.isEmpty()) {
			return null;
		}
		// A null here can also come from a row whose flag column is null, so callers cannot tell
		// that case apart from a missing note type.
		return (String) ((Map) rows.get(0)).get("OBSOLETE_RECORD_FLAG");
	}

	/**
	 * Inserts one row from 38 caller values plus two fixed ones, the obsolete flag N and
	 * LAST_ACTION INSERTED, which fill the 40 markers; TIME_STAMP comes from the database
	 * function, not from a marker.
	 */
	@Override
	public void insertNoteType(String noteType, String noteTypeDescription, String userName, String ucfNoteTypeVch1,
			String ucfNoteTypeVch2, String ucfNoteTypeVch3, String ucfNoteTypeVch4, String ucfNoteTypeVch5,
			String ucfNoteTypeFlag1, String ucfNoteTypeFlag2, Number ucfNoteTypeNum1, Number ucfNoteTypeNum2,
			Date ucfNoteTypeDate1, String ucfNoteTypeVch6, String ucfNoteTypeVch7, String ucfNoteTypeVch8,
			String ucfNoteTypeVch9, String ucfNoteTypeVch10, String ucfNoteTypeVch11, String ucfNoteTypeVch12,
			String ucfNoteTypeVch13, String ucfNoteTypeVch14, String ucfNoteTypeVch15, Number ucfNoteTypeNum3,
			Number ucfNoteTypeNum4, Number ucfNoteTypeNum5, Date ucfNoteTypeDate2, Date ucfNoteTypeDate3,
			Date ucfNoteTypeDate4, Date ucfNoteTypeDate5, String ucfNoteTypeFlag3, String ucfNoteTypeFlag4,
			String ucfNoteTypeFlag5, String ucfNoteTypeVch2551, String ucfNoteTypeVch2552,
			String ucfNoteTypeVch2553, String ucfNoteTypeVch40001, String ucfNoteTypeVch40002) {
		// The UCF columns are not in numeric order (VCH1 to VCH5, FLAG1, FLAG2, NUM1, NUM2, DATE1,
		// then VCH6 onward), and the binds below follow this same order, so a column added here
		// must be bound at the matching position or every later value shifts into the wrong
		// column.
		StringBuffer insertSql = new StringBuffer()
				.append("INSERT INTO SFFND_NOTE_TYPE_DEF ( ")
				.append("    NOTE_TYPE, NOTE_TYPE_DESC, OBSOLETE_RECORD_FLAG, UPDT_USERID, ")
				.append("    LAST_ACTION, UCF_NOTE_TYPE_VCH1, UCF_NOTE_TYPE_VCH2, UCF_NOTE_TYPE_VCH3, ")
				.append("    UCF_NOTE_TYPE_VCH4, UCF_NOTE_TYPE_VCH5, UCF_NOTE_TYPE_FLAG1, UCF_NOTE_TYPE_FLAG2, ")
				.append("    UCF_NOTE_TYPE_NUM1, UCF_NOTE_TYPE_NUM2, UCF_NOTE_TYPE_DATE1, UCF_NOTE_TYPE_VCH6, ")
				.append("    UCF_NOTE_TYPE_VCH7, UCF_NOTE_TYPE_VCH8, UCF_NOTE_TYPE_VCH9, UCF_NOTE_TYPE_VCH10, ")
				.append("    UCF_NOTE_TYPE_VCH11, UCF_NOTE_TYPE_VCH12, UCF_NOTE_TYPE_VCH13, UCF_NOTE_TYPE_VCH14, ")
				.append("    UCF_NOTE_TYPE_VCH15, UCF_NOTE_TYPE_NUM3, UCF_NOTE_TYPE_NUM4, UCF_NOTE_TYPE_NUM5, ")
				.append("    UCF_NOTE_TYPE_DATE2, UCF_NOTE_TYPE_DATE3, UCF_NOTE_TYPE_DATE4, UCF_NOTE_TYPE_DATE5, ")
				.append("    UCF_NOTE_TYPE_FLAG3, UCF_NOTE_TYPE_FLAG4, UCF_NOTE_TYPE_FLAG5, UCF_NOTE_TYPE_VCH255_1, ")
				.append("    UCF_NOTE_TYPE_VCH255_2, UCF_NOTE_TYPE_VCH255_3, UCF_NOTE_TYPE_VCH4000_1, UCF_NOTE_TYPE_VCH4000_2, ")
				.append("    TIME_STAMP ")
				.append(") VALUES ( ")
				.append("    ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ") ");

		// New note types are never obsolete.
		ParameterHolder parameters = new ParameterHolder();
		// Binds run in column order: key, description, the fixed N, user, the fixed INSERTED, then
		// the 35 UCF values; for example ucfNoteTypeVch1 is the sixth bind because
		// UCF_NOTE_TYPE_VCH1 is the sixth column.
		parameters.addParameter(noteType);
		parameters.addParameter(noteTypeDescription);
		parameters.addParameter("N");
		parameters.addParameter(userName);
		parameters.addParameter("INSERTED");
		parameters.addParameter(ucfNoteTypeVch1);
		parameters.addParameter(ucfNoteTypeVch2);
		parameters.addParameter(ucfNoteTypeVch3);
		parameters.addParameter(ucfNoteTypeVch4);
		parameters.addParameter(ucfNoteTypeVch5);
		parameters.addParameter(ucfNoteTypeFlag1);
		parameters.addParameter(ucfNoteTypeFlag2);
		parameters.addParameter(ucfNoteTypeNum1);
		parameters.addParameter(ucfNoteTypeNum2);
		parameters.addParameter(ucfNoteTypeDate1);
		parameters.addParameter(ucfNoteTypeVch6);
		parameters.addParameter(ucfNoteTypeVch7);
		parameters.addParameter(ucfNoteTypeVch8);
		parameters.addParameter(ucfNoteTypeVch9);
		parameters.addParameter(ucfNoteTypeVch10);
		parameters.addParameter(ucfNoteTypeVch11);
		parameters.addParameter(ucfNoteTypeVch12);
		parameters.addParameter(ucfNoteTypeVch13);
		parameters.addParameter(ucfNoteTypeVch14);
		parameters.addParameter(ucfNoteTypeVch15);
		parameters.addParameter(ucfNoteTypeNum3);
		parameters.addParameter(ucfNoteTypeNum4);
		parameters.addParameter(ucfNoteTypeNum5);
		parameters.addParameter(ucfNoteTypeDate2);
		parameters.addParameter(ucfNoteTypeDate3);
		parameters.addParameter(ucfNoteTypeDate4);
		parameters.addParameter(ucfNoteTypeDate5);
		parameters.addParameter(ucfNoteTypeFlag3);
		parameters.addParameter(ucfNoteTypeFlag4);
		parameters.addParameter(ucfNoteTypeFlag5);
		parameters.addParameter(ucfNoteTypeVch2551);
		parameters.addParameter(ucfNoteTypeVch2552);
		parameters.addParameter(ucfNoteTypeVch2553);
		parameters.addParameter(ucfNoteTypeVch40001);
		parameters.addParameter(ucfNoteTypeVch40002);

		insert(insertSql.toString(), parameters);
	}

	/**
	 * Overwrites the description, the obsolete flag and all 35 UCF columns with the arguments, so
	 * a null argument clears its column rather than keeping the stored value. Unlike
	 * insertNoteType, the obsolete flag comes from the caller, so this method can also reactivate
	 * a retired note type. The int from update is passed back unchanged.
	 */
	@Override
	public int updateNoteType(String noteType, String noteTypeDescription, String obsoleteRecordFlag, String userName,
			String ucfNoteTypeVch1, String ucfNoteTypeVch2, String ucfNoteTypeVch3, String ucfNoteTypeVch4,
			String ucfNoteTypeVch5, String ucfNoteTypeFlag1, String ucfNoteTypeFlag2, Number ucfNoteTypeNum1,
			Number ucfNoteTypeNum2, Date ucfNoteTypeDate1, String ucfNoteTypeVch6, String ucfNoteTypeVch7,
			String ucfNoteTypeVch8, String ucfNoteTypeVch9, String ucfNoteTypeVch10, String ucfNoteTypeVch11,
			String ucfNoteTypeVch12, String ucfNoteTypeVch13, String ucfNoteTypeVch14, String ucfNoteTypeVch15,
			Number ucfNoteTypeNum3, Number ucfNoteTypeNum4, Number ucfNoteTypeNum5, Date ucfNoteTypeDate2,
			Date ucfNoteTypeDate3, Date ucfNoteTypeDate4, Date ucfNoteTypeDate5, String ucfNoteTypeFlag3,
			String ucfNoteTypeFlag4, String ucfNoteTypeFlag5, String ucfNoteTypeVch2551,
			String ucfNoteTypeVch2552, String ucfNoteTypeVch2553, String ucfNoteTypeVch40001,
			String ucfNoteTypeVch40002) {
		// The SET list has 39 markers and the WHERE clause has one more, so the note type must be
		// bound last.
		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE SFFND_NOTE_TYPE_DEF ")
				.append("SET ")
				.append("    NOTE_TYPE_DESC = ?, ")
				.append("    OBSOLETE_RECORD_FLAG = ?, ")
				.append("    UPDT_USERID = ?, ")
				.append("    LAST_ACTION = ?, ")
				.append("    UCF_NOTE_TYPE_VCH1 = ?, ")
				.append("    UCF_NOTE_TYPE_VCH2 = ?, ")
				.append("    UCF_NOTE_TYPE_VCH3 = ?, ")
				.append("    UCF_NOTE_TYPE_VCH4 = ?, ")
				.append("    UCF_NOTE_TYPE_VCH5 = ?, ")
				.append("    UCF_NOTE_TYPE_FLAG1 = ?, ")
				.append("    UCF_NOTE_TYPE_FLAG2 = ?, ")
				.append("    UCF_NOTE_TYPE_NUM1 = ?, ")
				.append("    UCF_NOTE_TYPE_NUM2 = ?, ")
				.append("    UCF_NOTE_TYPE_DATE1 = ?, ")
				.append("    UCF_NOTE_TYPE_VCH6 = ?, ")
				.append("    UCF_NOTE_TYPE_VCH7 = ?, ")
				.append("    UCF_NOTE_TYPE_VCH8 = ?, ")
				.append("    UCF_NOTE_TYPE_VCH9 = ?, ")
				.append("    UCF_NOTE_TYPE_VCH10 = ?, ")
				.append("    UCF_NOTE_TYPE_VCH11 = ?, ")
				.append("    UCF_NOTE_TYPE_VCH12 = ?, ")
				.append("    UCF_NOTE_TYPE_VCH13 = ?, ")
				.append("    UCF_NOTE_TYPE_VCH14 = ?, ")
				.append("    UCF_NOTE_TYPE_VCH15 = ?, ")
				.append("    UCF_NOTE_TYPE_NUM3 = ?, ")
				.append("    UCF_NOTE_TYPE_NUM4 = ?, ")
				.append("    UCF_NOTE_TYPE_NUM5 = ?, ")
				.append("    UCF_NOTE_TYPE_DATE2 = ?, ")
				.append("    UCF_NOTE_TYPE_DATE3 = ?, ")
				.append("    UCF_NOTE_TYPE_DATE4 = ?, ")
				.append("    UCF_NOTE_TYPE_DATE5 = ?, ")
				.append("    UCF_NOTE_TYPE_FLAG3 = ?, ")
				.append("    UCF_NOTE_TYPE_FLAG4 = ?, ")
				.append("    UCF_NOTE_TYPE_FLAG5 = ?, ")
				.append("    UCF_NOTE_TYPE_VCH255_1 = ?, ")
				.append("    UCF_NOTE_TYPE_VCH255_2 = ?, ")
				.append("    UCF_NOTE_TYPE_VCH255_3 = ?, ")
				.append("    UCF_NOTE_TYPE_VCH4000_1 = ?, ")
				.append("    UCF_NOTE_TYPE_VCH4000_2 = ?, ")
				.append("    TIME_STAMP = " + getTimestampFunction() + " ")
				.append("WHERE NOTE_TYPE = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(noteTypeDescription);
		parameters.addParameter(obsoleteRecordFlag);
		parameters.addParameter(userName);
		// LAST_ACTION is fixed to UPDATED whatever the caller changes, including when only the
		// obsolete flag changes.
		parameters.addParameter("UPDATED");
		parameters.addParameter(ucfNoteTypeVch1);
		parameters.addParameter(ucfNoteTypeVch2);
		parameters.addParameter(ucfNoteTypeVch3);
		parameters.addParameter(ucfNoteTypeVch4);
		parameters.addParameter(ucfNoteTypeVch5);
		parameters.addParameter(ucfNoteTypeFlag1);
		parameters.addParameter(ucfNoteTypeFlag2);
		parameters.addParameter(ucfNoteTypeNum1);
		parameters.addParameter(ucfNoteTypeNum2);
		parameters.addParameter(ucfNoteTypeDate1);
		parameters.addParameter(ucfNoteTypeVch6);
		parameters.addParameter(ucfNoteTypeVch7);
		parameters.addParameter(ucfNoteTypeVch8);
		parameters.addParameter(ucfNoteTypeVch9);
		parameters.addParameter(ucfNoteTypeVch10);
		parameters.addParameter(ucfNoteTypeVch11);
		parameters.addParameter(ucfNoteTypeVch12);
		parameters.addParameter(ucfNoteTypeVch13);
		parameters.addParameter(ucfNoteTypeVch14);
		parameters.addParameter(ucfNoteTypeVch15);
		parameters.addParameter(ucfNoteTypeNum3);
		parameters.addParameter(ucfNoteTypeNum4);
		parameters.addParameter(ucfNoteTypeNum5);
		parameters.addParameter(ucfNoteTypeDate2);
		parameters.addParameter(ucfNoteTypeDate3);
		parameters.addParameter(ucfNoteTypeDate4);
		parameters.addParameter(ucfNoteTypeDate5);
		parameters.addParameter(ucfNoteTypeFlag3);
		parameters.addParameter(ucfNoteTypeFlag4);
		parameters.addParameter(ucfNoteTypeFlag5);
		parameters.addParameter(ucfNoteTypeVch2551);
		parameters.addParameter(ucfNoteTypeVch2552);
		parameters.addParameter(ucfNoteTypeVch2553);
		parameters.addParameter(ucfNoteTypeVch40001);
		parameters.addParameter(ucfNoteTypeVch40002);
		// The key is the 40th bind. It matches the WHERE marker only because all 39 SET values
		// come before it.
		parameters.addParameter(noteType);

		return update(updateSql.toString(), parameters);
	}

	/**
	 * Removes the definition row outright. updateNoteTypeAsObsolete is the alternative that keeps
	 * the row and only flags it.
	 */
	@Override
	public int deleteNoteType(String noteType) {
		StringBuffer deleteSql = new StringBuffer()
				.append("DELETE FROM SFFND_NOTE_TYPE_DEF ")
				.append("WHERE NOTE_TYPE = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(noteType);

		return delete(deleteSql.toString(), parameters);
	}

	/**
	 * Retires the note type by setting the flag to Y, LAST_ACTION to DELETED, the user and the
	 * timestamp. It leaves the description and the UCF columns as they were.
	 */
	@Override
	public int updateNoteTypeAsObsolete(String noteType, String userName) {
		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE SFFND_NOTE_TYPE_DEF ")
				.append("SET ")
				.append("    OBSOLETE_RECORD_FLAG = ?, ")
				.append("    UPDT_USERID = ?, ")
				.append("    LAST_ACTION = ?, ")
				.append("    TIME_STAMP = " + getTimestampFunction() + " ")
				.append("WHERE NOTE_TYPE = ? ");

		ParameterHolder parameters = new ParameterHolder();
		// The fixed Y and DELETED take the first and third markers, the user takes the second, and
		// the note type takes the WHERE marker.
		parameters.addParameter("Y");
		parameters.addParameter(userName);
		parameters.addParameter("DELETED");
		parameters.addParameter(noteType);

		return update(updateSql.toString(), parameters);
	}
}
