/*
 * Reads and writes lien rows for discrepancy, work order and inspection order liens on serialized
 * or lot units, together with the holds that reference those liens and the lien stop-type settings
 * of order types. Nearly every method builds one SQL statement as text, fills a ParameterHolder
 * with values in the same order as the statement's placeholders, and hands both to a
 * JdbcDaoSupport helper that inserts, updates, deletes or queries; selectSerialDesc instead goes
 * through the injected DAO with an ObjectQuery. A lien row is either direct, with INH_LIEN_ID
 * null, or inherited, with INH_LIEN_ID naming its source lien, and many queries join back through
 * that column to reach the source. Units are usually located by joining PART_NO to
 * SFPL_ITEM_DESC_MASTER_ALL by item id, plus SERIAL_ID and LOT_ID. Status and type literals such
 * as OPEN, CLOSED and WORK ORDER LIEN are bound as parameters rather than written into the SQL
 * text.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sfwid.dao.ILienDao;
import com.alvotor.solumina.sfwid.domain.SerialDesc;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Inherits the statement helpers (insert, update, delete, queryForList, queryForMap,
 * queryForString, queryForInt) and the dialect helpers getTimestampFunction and getDualTable from
 * JdbcDaoSupport. The timestamp function text is spliced straight into the SQL, so it never takes
 * a placeholder and has no matching addParameter call; when counting placeholders against added
 * values, skip it.
 */
public class LienDaoImpl extends JdbcDaoSupport implements ILienDao {

	/**
	 * Object-query DAO used only by selectSerialDesc. It stays null until setDao is called, and
	 * calling selectSerialDesc before that throws a NullPointerException.
	 */
	private DAO dao = null;

	/**
	 * Inserts one SFQA_DISC_LIENS row with 18 columns but only 17 placeholders, because the
	 * timestamp function fills TIME_STAMP. The 17 values are added in column order with TIME_STAMP
	 * skipped: the context user is the 14th value and goes to UPDT_USERID, and the constant
	 * INSERTED is the 15th value and goes to LAST_ACTION, the 16th column. Pass a null
	 * lienInheritedId for a direct lien. The selects in this class treat a null INH_LIEN_ID as
	 * direct and a non-null one as inherited from that lien.
	 */
	@Override
	public void insertDiscrepancyLienDescription(String partNo, String serialId, String lotId, String lienId,
			String lienInheritedId, String discId, Number discLineNumber, String lienStatus, Date lienStartDate,
			Date lienEndDate, String lienDiscPersistAuthorization, String authorizationNote,
			String lienPersistUptoItemId, String serialNo, String lotNo) {
		StringBuffer insertSql = new StringBuffer()
				.append("INSERT INTO SFQA_DISC_LIENS ( ")
				.append("    PART_NO, ")
				.append("    SERIAL_ID, ")
				.append("    LOT_ID, ")
				.append("    LIEN_ID, ")
				.append("    INH_LIEN_ID, ")
				.append("    DISC_ID, ")
				.append("    DISC_LINE_NO, ")
				.append("    LIEN_STATUS, ")
				.append("    LIEN_START_DATE, ")
				.append("    LIEN_END_DATE, ")
				.append("    LIEN_DISC_PERSIST_AUTH_FLAG, ")
				.append("    AUTHORIZATION_NOTES, ")
				.append("    LIEN_PERSIST_UPTO_ITEM_ID, ")
				.append("    UPDT_USERID, ")
				.append("    TIME_STAMP, ")
				.append("    LAST_ACTION, ")
				.append("    SERIAL_NO, ")
				.append("    LOT_NO ")
				.append(" ) VALUES ( ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    " + getTimestampFunction() + ", ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ? ) ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(partNo);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter(lienId);
		parameters.addParameter(lienInheritedId);
		parameters.addParameter(discId);
		parameters.addParameter(discLineNumber);
		parameters.addParameter(lienStatus);
		parameters.addParameter(lienStartDate);
		parameters.addParameter(lienEndDate);
		parameters.addParameter(lienDiscPersistAuthorization);
		parameters.addParameter(authorizationNote);
		parameters.addParameter(lienPersistUptoItemId);
		// The audit user is taken from ContextUtil rather than from an argument, so callers cannot
		// choose it.
		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter("INSERTED");
		parameters.addParameter(serialNo);
		parameters.addParameter(lotNo);

		this.insert(insertSql.toString(), parameters);
	}

	/**
	 * Returns the persist authorization flag and the persist-up-to item id of a lien only while
	 * its status is OPEN. A closed or unknown lien id matches no row, and queryForMap decides what
	 * comes back in that case.
	 */
	@Override
	public Map selectDiscrepancyLienPersistAuthorizationFlag(String lienId) {
		StringBuffer select = new StringBuffer()
				.append(" SELECT A.LIEN_DISC_PERSIST_AUTH_FLAG, ")
				.append(" 		 A.LIEN_PERSIST_UPTO_ITEM_ID ")
				.append("   FROM SFQA_DISC_LIENS A ")
				.append("  WHERE A.LIEN_ID = ? ")
				.append("    AND A.LIEN_STATUS = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(lienId);
		parameters.addParameter("OPEN");

		return queryForMap(select.toString(), parameters);
	}

	/**
	 * Runs a UNION ALL of two parts, both keyed by the same item, serial and lot. The first part
	 * returns the unit's open direct discrepancy liens. The second part returns the source rows A
	 * whose LIEN_ID appears as INH_LIEN_ID on an open inherited lien of the unit, so the caller
	 * gets the originating lien and its discrepancy instead of the inherited copy. Example: a unit
	 * with open direct lien L1 and an open inherited row pointing at L0 yields rows for L1 and L0.
	 * The source rows are not filtered by status, and UNION ALL keeps duplicates.
	 */
	@Override
	public List selectLienIdsOfDiscrepancyLiensOnUnit(String itemId, String serialId, String lotId) {

		StringBuffer select = new StringBuffer()
				.append(" SELECT ")
				.append("	LIEN_ID, ")
				.append(" 	DISC_ID, ")
				.append(" 	DISC_LINE_NO ")
				.append(" FROM ")
				.append("	SFQA_DISC_LIENS D, SFPL_ITEM_DESC_MASTER_ALL I  ")
				.append(" WHERE ")
				.append("   D.PART_NO = I.PART_NO ")
				.append("	AND I.ITEM_ID = ? ")
				.append("	AND D.SERIAL_ID = ? ")
				.append("	AND D.LOT_ID = ? ")
				.append("	AND D.LIEN_STATUS = ? ")
				.append("	AND D.INH_LIEN_ID IS NULL ")
				.append(" UNION ALL ")
				.append(" SELECT LIEN_ID, ")
				.append("        DISC_ID, ")
				.append("        DISC_LINE_NO ")
				.append("  FROM SFQA_DISC_LIENS A ")
				.append(" WHERE EXISTS (SELECT 'X' ")
				.append("          FROM SFQA_DISC_LIENS B, SFPL_ITEM_DESC_MASTER_ALL C ")
				.append(" 		  WHERE ")
				.append("  		 	B.PART_NO = C.PART_NO ")
				.append("        	AND C.ITEM_ID = ? ")
				.append("           AND B.SERIAL_ID = ? ")
				.append("           AND B.LOT_ID = ? ")
				.append("           AND LIEN_STATUS = ? ")
				.append("           AND B.INH_LIEN_ID IS NOT NULL ")
				.append("           AND A.LIEN_ID = B.INH_LIEN_ID) ");

		// Eight values: item, serial, lot and OPEN once for each UNION branch, in the order their
		// placeholders appear.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(itemId);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter("OPEN");
		parameters.addParameter(itemId);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter("OPEN");

		return queryForList(select.toString(), parameters);
	}

	/**
	 * Wraps the same two branches as selectLienIdsOfDiscrepancyLiensOnUnit in WHERE EXISTS over
	 * the getDualTable source. The outer select yields a row only when the unit has an open direct
	 * discrepancy lien or an open inherited lien whose source row exists.
	 */
	@Override
	public boolean isDiscrepancyLienExists(String itemId, String serialId, String lotId) {
		boolean isLienExists = false;

		StringBuilder select = new StringBuilder()
				.append(" SELECT ? ")
				.append(getDualTable())
				.append("WHERE EXISTS( ")
				.append(" SELECT ")
				.append("	? ")
				.append(" FROM ")
				.append("	SFQA_DISC_LIENS D, SFPL_ITEM_DESC_MASTER_ALL I  ")
				.append(" WHERE ")
				.append("   D.PART_NO = I.PART_NO ")
				.append("	AND I.ITEM_ID = ? ")
				.append("	AND D.SERIAL_ID = ? ")
				.append("	AND D.LOT_ID = ? ")
				.append("	AND D.LIEN_STATUS = ? ")
				.append("	AND D.INH_LIEN_ID IS NULL ")
				.append(" UNION ALL ")
				.append(" SELECT ? ")
				.append("  FROM SFQA_DISC_LIENS A ")
				.append(" WHERE EXISTS (SELECT 'X' ")
				.append("          FROM SFQA_DISC_LIENS B, SFPL_ITEM_DESC_MASTER_ALL C ")
				.append(" 		  WHERE ")
				.append("  		 	B.PART_NO = C.PART_NO ")
				.append("        	AND C.ITEM_ID = ? ")
				.append("           AND B.SERIAL_ID = ? ")
				.append("           AND B.LOT_ID = ? ")
				.append("           AND LIEN_STATUS = ? ")
				.append("           AND B.INH_LIEN_ID IS NOT NULL ")
				.append("           AND A.LIEN_ID = B.INH_LIEN_ID)) ");

		// The constant X fills the three select-list placeholders: the outer select, the first
		// branch and the second branch. The other eight values repeat item, serial, lot and OPEN
		// for each branch, eleven values in all.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(itemId);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter("OPEN");
		parameters.addParameter("X");
		parameters.addParameter(itemId);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter("OPEN");

		List list = this.queryForList(select.toString(), parameters);

		// Any returned row means the EXISTS held; an empty list leaves the result false.
		if (list.size() > 0) {
			isLienExists = true;
		}

		return isLienExists;
	}

	// Checks whether an open work order lien, inherited work order lien or inherited
	// inspection order lien exists on the unit
	@Override
	public boolean isWorkOrderLienExists(String itemId, String serialId, String lotId) {

		// All three branches sit under one EXISTS. The first finds open direct order liens on the
		// unit, the second finds order liens that are the source of an open inherited order lien
		// on the unit, and the third finds inspection order liens that are the source of such an
		// inherited row. The third branch still looks for the inheriting row in SFWID_ORDER_LIENS,
		// so an inspection lien counts only when an order lien on this unit inherits from it.
		boolean isLienExists = false;

		StringBuilder select = new StringBuilder()
				.append(" SELECT ? ")
				.append(getDualTable())
				.append("WHERE EXISTS( ")
				.append(" SELECT ")
				.append("	? ")
				.append(" FROM ")
				.append("	SFWID_ORDER_LIENS A, SFPL_ITEM_DESC_MASTER_ALL I ")
				.append(" WHERE ")
				.append("   A.PART_NO = I.PART_NO ")
				.append("	AND I.ITEM_ID = ? ")
				.append("	AND SERIAL_ID = ? ")
				.append("	AND LOT_ID = ? ")
				.append("	AND LIEN_STATUS = ? ")
				.append("	AND INH_LIEN_ID IS NULL ")
				.append(" UNION ALL ")
				.append(" SELECT ? ")
				.append("  FROM SFWID_ORDER_LIENS A ")
				.append(" WHERE EXISTS (SELECT 'X' ")
				.append("          FROM SFWID_ORDER_LIENS B, SFPL_ITEM_DESC_MASTER_ALL I ")
				.append("         WHERE B.PART_NO = I.PART_NO ")
				.append("           AND I.ITEM_ID = ? ")
				.append("           AND B.SERIAL_ID = ? ")
				.append("           AND B.LOT_ID = ? ")
				.append("           AND LIEN_STATUS = ? ")
				.append("           AND B.INH_LIEN_ID IS NOT NULL ")
				.append("           AND A.LIEN_ID = B.INH_LIEN_ID) ")
				.append(" UNION ALL ")
				.append(" SELECT ? ")
				.append("  FROM SFSQA_INSP_ORDER_LIENS A ")
				.append(" WHERE EXISTS (SELECT 'X' ")
				.append("          FROM SFWID_ORDER_LIENS B, SFPL_ITEM_DESC_MASTER_ALL I ")
				.append("         WHERE B.PART_NO = I.PART_NO ")
				.append("           AND I.ITEM_ID = ? ")
				.append("           AND B.SERIAL_ID = ? ")
				.append("           AND B.LOT_ID = ? ")
				.append("           AND B.LIEN_STATUS = ? ")
				.append("           AND B.INH_LIEN_ID IS NOT NULL ")
				.append("           AND A.LIEN_ID = B.INH_LIEN_ID)) ");

		// Sixteen values: X for the outer select list, then for each of the three branches an X
		// followed by item, serial, lot and OPEN.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(itemId);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter("OPEN");
		parameters.addParameter("X");
		parameters.addParameter(itemId);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter("OPEN");
		parameters.addParameter("X");
		parameters.addParameter(itemId);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter("OPEN");

		List list = this.queryForList(select.toString(), parameters);

		if (list.size() > 0) {
			isLienExists = true;
		}

		return isLienExists;
	}

	@Override
	public boolean isInspectionOrderLienExists(String itemId, String serialId, String lotId) {
		// Matches an inspection order lien to the unit by part, serial number and lot number
		// through SFWID_AS_WORKED_ITEM. That as-worked row's SERIAL_ID and LOT_ID must equal the
		// given ones, and the part must belong to the given item through
		// SFPL_ITEM_DESC_MASTER_ALL. Only OPEN liens count.
		boolean isLienExists = false;

		StringBuilder select = new StringBuilder()
				.append(" SELECT ? ")
				.append(getDualTable())
				.append("WHERE EXISTS( ")
				.append(" SELECT ? ")
				.append("   FROM SFSQA_INSP_ORDER_LIENS    A, ")
				.append("        SFWID_AS_WORKED_ITEM      B, ")
				.append("        SFPL_ITEM_DESC_MASTER_ALL C ")
				.append("  WHERE A.PART_NO = B.PART_NO ")
				.append("    AND A.PART_NO = C.PART_NO ")
				.append("    AND B.PART_NO = C.PART_NO ")
				.append("    AND A.SERIAL_NO = B.SERIAL_NO ")
				.append("    AND A.LOT_NO = B.LOT_NO ")
				.append("    AND C.ITEM_ID = ? ")
				.append("    AND B.SERIAL_ID = ? ")
				.append("    AND B.LOT_ID = ? ")
				.append("    AND A.LIEN_STATUS = ? )");

		// Six values: X twice for the two select lists, then item, serial, lot and OPEN.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(itemId);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter("OPEN");

		List list = this.queryForList(select.toString(), parameters);

		if (list.size() > 0) {
			isLienExists = true;
		}

		return isLienExists;
	}

	/**
	 * Selects open inherited discrepancy liens on a unit
	 * 
	 * @param itemId
	 * @param serialId
	 * @param lotId
	 * @return Lien Ids and inherited lien Ids of the discrepancy liens.
	 */
	@Override
	public List selectDiscrepancyInheritedLiensOnUnit(String itemId, String serialId, String lotId) {
		// Besides OPEN status and a non-null INH_LIEN_ID, the CASE test drops rows whose SERIAL_NO
		// and LOT_NO are both N/A. Such a row yields Y, which fails 'X' = ..., while serial S1
		// with lot N/A yields X and is kept. A null in either column does not satisfy the WHEN, so
		// it also falls to ELSE X and the row is kept.
		StringBuffer select = new StringBuffer()
				.append(" SELECT ")
				.append(" 	LIEN_ID, ")
				.append(" 	INH_LIEN_ID ")
				.append("	FROM SFQA_DISC_LIENS A, SFPL_ITEM_DESC_MASTER_ALL B  ")
				.append(" WHERE ")
				.append("    A.PART_NO = B.PART_NO ")
				.append("  	 AND B.ITEM_ID = ? ")
				.append("    AND A.SERIAL_ID = ? ")
				.append("    AND A.LOT_ID = ? ")
				.append("    AND A.LIEN_STATUS = ? ")
				.append("    AND 'X' = CASE WHEN A.SERIAL_NO = ? AND A.LOT_NO = ? THEN 'Y' ELSE 'X' END")
				.append("    AND A.INH_LIEN_ID IS NOT NULL ");

		// The two N/A values feed the CASE, SERIAL_NO first and then LOT_NO, after the four unit
		// and status values.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(itemId);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter("OPEN");
		parameters.addParameter("N/A");
		parameters.addParameter("N/A");

		return queryForList(select.toString(), parameters);
	}

	/**
	 * Returns the LIEN_ID of every discrepancy lien row that inherits from lienId, on any unit and
	 * in any status. A lien that nothing inherits from gives an empty list.
	 */
	public List selectDiscrepancyInheritedLiensOnDIUnit(String lienId) {
		StringBuffer select = new StringBuffer()
				.append("SELECT ")
				.append(" 	LIEN_ID ")
				.append("FROM SFQA_DISC_LIENS A  ")
				.append("WHERE A.INH_LIEN_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(lienId);

		return queryForList(select.toString(), parameters);
	}

	/**
	 * Looks up a lien's discrepancy id and line by LIEN_ID alone, whatever its status, so it
	 * serves inherited rows as well as direct ones.
	 */
	@Override
	public Map selectDiscrepancyInfo(String lienId) {
		StringBuffer select = new StringBuffer()
				.append("SELECT ")
				.append(" 	DISC_ID, ")
				.append(" 	DISC_LINE_NO ")
				.append("FROM ")
				.append("	SFQA_DISC_LIENS ")
				.append("WHERE ")
				.append("	LIEN_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(lienId);
		return queryForMap(select.toString(), parameters);
	}

	/**
	 * Returns open direct discrepancy liens on the unit with their discrepancy reference and their
	 * serial and lot numbers. INH_LIEN_ID IS NULL excludes inherited rows.
	 */
	@Override
	public List selectDiscrepancyLiensOnUnit(String itemId, String serialId, String lotId) {
		StringBuilder select = new StringBuilder()
				.append(" SELECT ")
				.append("	LIEN_ID, ")
				.append(" 	DISC_ID, ")
				.append("	SERIAL_NO, ")
				.append(" 	LOT_NO, ")
				.append(" 	DISC_LINE_NO ")
				.append(" FROM ")
				.append("	SFQA_DISC_LIENS A, SFPL_ITEM_DESC_MASTER_ALL B   ")
				.append(" WHERE ")
				.append("   A.PART_NO = B.PART_NO ")
				.append("	AND B.ITEM_ID = ? ")
				.append("	AND A.SERIAL_ID = ? ")
				.append("	AND A.LOT_ID = ? ")
				.append("	AND A.LIEN_STATUS = ? ")
				.append("	AND A.INH_LIEN_ID IS NULL ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(itemId);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter("OPEN");
		return queryForList(select.toString(), parameters);
	}

	/*
	 * Selects the open, not inherited lien of a specific discrepancy on a
	 * Defect Inspection unit.
	 */
	@Override
	public String selectDiscrepancyLiensOnDIUnit(String itemId, String serialId, String lotId, String discrepancyId,
			Number discrepancyNumber) {
		StringBuffer select = new StringBuffer()
				.append(" SELECT ")
				.append("	LIEN_ID ")
				.append(" FROM ")
				.append("	SFQA_DISC_LIENS A, SFPL_ITEM_DESC_MASTER_ALL B   ")
				.append(" WHERE ")
				.append("   A.PART_NO = B.PART_NO ")
				.append("	AND B.ITEM_ID = ? ")
				.append("	AND A.SERIAL_ID = ? ")
				.append("	AND A.LOT_ID = ? ")
				.append("	AND A.DISC_ID = ? ")
				.append("	AND A.DISC_LINE_NO = ? ")
				.append("	AND A.LIEN_STATUS = ? ")
				.append("	AND A.INH_LIEN_ID IS NULL ");
		// Values follow placeholder order: item, serial, lot, discrepancy id, discrepancy line,
		// then OPEN. queryForString returns a single LIEN_ID.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(itemId);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter(discrepancyId);
		parameters.addParameter(discrepancyNumber);
		parameters.addParameter("OPEN");
		return queryForString(select.toString(), parameters);
	}

	/*
	 * Selects the open, not inherited lien of a specific discrepancy on a unit
	 * that has no serial in queue.
	 */
	@Override
	public String selectDiscrepancyLiensOnScrapUnit(String itemId, String serialId, String lotId, String discrepancyId,
			Number discrepancyNumber) {
		// Performs the same lookup as selectDiscrepancyLiensOnDIUnit, plus a NOT EXISTS. The lien
		// is returned only when SFWID_SERIAL_DESC has no row for the same SERIAL_ID and LOT_ID
		// with status IN QUEUE. Example: if any serial row for the unit is IN QUEUE, the lien is
		// filtered out even though it is open.
		StringBuilder select = new StringBuilder()
				.append(" SELECT ")
				.append("   LIEN_ID ")
				.append(" FROM ")
				.append("   SFQA_DISC_LIENS A, SFPL_ITEM_DESC_MASTER_ALL B   ")
				.append(" WHERE ")
				.append("   A.PART_NO = B.PART_NO ")
				.append("   AND B.ITEM_ID = ? ")
				.append("   AND A.SERIAL_ID = ? ")
				.append("   AND A.LOT_ID = ? ")
				.append("   AND A.DISC_ID = ? ")
				.append("   AND A.DISC_LINE_NO = ? ")
				.append("   AND A.LIEN_STATUS = ? AND NOT EXISTS (SELECT ? FROM SFWID_SERIAL_DESC S WHERE S.SERIAL_ID=A.SERIAL_ID AND S.LOT_ID=A.LOT_ID AND S.SERIAL_STATUS = ?) ")
				.append("   AND A.INH_LIEN_ID IS NULL ");
		// Eight values. X fills the select list inside NOT EXISTS and IN QUEUE fills its status
		// test; both come after OPEN because that is where their placeholders sit.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(itemId);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter(discrepancyId);
		parameters.addParameter(discrepancyNumber);
		parameters.addParameter("OPEN");
		parameters.addParameter("X");
		parameters.addParameter("IN QUEUE");
		return queryForString(select.toString(), parameters);
	}

	/**
	 * Select order lien Id on Defect Inspection Unit
	 * 
	 * @param partNumber
	 * @param serialId
	 * @param lotId
	 * @param orderId
	 * @return Lien Id of Wo lien
	 */
	@Override
	public String selectOrderLiensOnDIUnit(String partNumber, String serialId, String lotId, String orderId) {
		// Unlike the item-based queries, this one matches PART_NO directly and needs an exact
		// order id. Only an OPEN direct lien qualifies.
		StringBuffer select = new StringBuffer()
				.append(" SELECT ")
				.append("	LIEN_ID ")
				.append(" FROM ")
				.append("	SFWID_ORDER_LIENS A ")
				.append(" WHERE ")
				.append("   A.PART_NO = ? ")
				.append("	AND SERIAL_ID = ? ")
				.append("	AND LOT_ID = ? ")
				.append("	AND ORDER_ID = ? ")
				.append("	AND LIEN_STATUS = ? ")
				.append("	AND INH_LIEN_ID IS NULL ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(partNumber);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter(orderId);
		parameters.addParameter("OPEN");
		return queryForString(select.toString(), parameters);
	}

	/**
	 * Select LienId Of Discrepancy
	 * 
	 * @param partNumber
	 * @param serialId
	 * @param lotId
	 * @param discrepancyId
	 * @param discrepancyNumber
	 * @return Lien Id.
	 */
	@Override
	public String selectDiscrepancyLiensExists(String partNumber, String serialId, String lotId, String discrepancyId,
			Number discrepancyNumber) {
		// Has no status filter, unlike selectDiscrepancyLiensOnDIUnit, so a closed direct lien on
		// the discrepancy line still returns its id. The part number is matched directly rather
		// than through an item.
		StringBuffer select = new StringBuffer()
				.append(" SELECT ")
				.append("	LIEN_ID ")
				.append(" FROM ")
				.append("	SFQA_DISC_LIENS ")
				.append(" WHERE ")
				.append("   PART_NO = ? ")
				.append("	AND SERIAL_ID = ? ")
				.append("	AND LOT_ID = ? ")
				.append("	AND DISC_ID = ? ")
				.append("	AND DISC_LINE_NO = ? ")
				.append("	AND INH_LIEN_ID IS NULL ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(partNumber);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter(discrepancyId);
		parameters.addParameter(discrepancyNumber);
		return queryForString(select.toString(), parameters);
	}

	/**
	 * Method to select existing holds open for a particular discrepancy
	 */
	@Override
	public List<Map> selectHoldsToClose(String discrepancyId, Number discrepancyLineNo, String serialId, String lotId) {
		// Builds the SQL by appending each fragment just before adding the value for its
		// placeholder, which keeps text and values in step. Add any new condition the same way,
		// text and value together. A hold matches when it is on the discrepancy item's order,
		// references its DISC_ID and DISC_LINE_NO through HOLD_REF2 and HOLD_REF3, is tied to the
		// unit through SFWID_SERIAL_HOLDS, is not CLOSED and is not of type VERIFY REWORK HOLD.
		ParameterHolder params = new ParameterHolder();

		String select = " SELECT X.HOLD_ID, X.ORDER_ID  FROM SFWID_HOLDS X, SFQA_DISC_ITEM Y, SFWID_SERIAL_HOLDS Z " +
				" WHERE  " +
				"	X.ORDER_ID = Y.ORDER_ID" +
				"	AND X.HOLD_STATUS != ? ";
		params.addParameter("CLOSED");

		select += "	AND X.HOLD_TYPE != ? ";
		params.addParameter("VERIFY REWORK HOLD");

		select += " 	AND X.HOLD_REF2 = Y.DISC_ID " +
				"	AND X.HOLD_REF3 = Y.DISC_LINE_NO " +
				"   AND X.HOLD_ID = Z.HOLD_ID" +
				"   AND X.ORDER_ID = Z.ORDER_ID" +
				"   AND Z.SERIAL_ID = ? ";
		params.addParameter(serialId);

		select += "   AND Z.LOT_ID = ? ";
		params.addParameter(lotId);

		select += " 	AND Y.DISC_ID = ? ";
		params.addParameter(discrepancyId);

		select += " 	AND Y.DISC_LINE_NO = ? ";
		params.addParameter(discrepancyLineNo);

		return this.queryForList(select, params);
	}

	/**
	 * @param partNumber
	 * @param serialId
	 * @param lotId
	 * @param orderId
	 * @return lienId of the order lien that is not canceled for the given combination
	 */
	@Override
	public String selectOrderLienExists(String partNumber, String serialId, String lotId, String orderId) {
		// CANCELED is the only excluded status, so an OPEN or CLOSED direct lien on the order
		// still returns its id.
		StringBuffer select = new StringBuffer()
				.append(" SELECT ")
				.append("	LIEN_ID ")
				.append(" FROM ")
				.append("	SFWID_ORDER_LIENS ")
				.append(" WHERE ")
				.append("   PART_NO = ? ")
				.append("	AND SERIAL_ID = ? ")
				.append("	AND LOT_ID = ? ")
				.append("	AND ORDER_ID = ? ")
				.append("	AND LIEN_STATUS <> ? ")
				.append("	AND INH_LIEN_ID IS NULL ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(partNumber);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter(orderId);
		parameters.addParameter("CANCELED");
		return queryForString(select.toString(), parameters);
	}

	/**
	 * Selects discrepancy liens inherited from the given lien
	 * 
	 * @param inheritedLienId
	 * @return list of inherited lien
	 */
	@Override
	public List<Map<String, Object>> selectInheritedDiscrepancyLien(String inheritedLienId) {
		// Returns every row that inherits from the given lien, in any status, with PART_NO,
		// SERIAL_ID and LOT_ID. These are the keys updateInheritDiscrepancyLien takes to update
		// one unit's inherited row.
		StringBuilder select = new StringBuilder()
				.append(" SELECT ")
				.append("	LIEN_ID, ")
				.append("	PART_NO, ")
				.append(" 	SERIAL_ID, ")
				.append("	LOT_ID ")
				.append(" FROM ")
				.append("	SFQA_DISC_LIENS A  ")
				.append(" WHERE ")
				.append("	A.INH_LIEN_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inheritedLienId);

		return queryForList(select.toString(), parameters);
	}

	/**
	 * Finds the order lien on a unit that inherits from inheritedLienId, in any status. The item
	 * id is resolved to part numbers through SFPL_ITEM_DESC_MASTER_ALL.
	 */
	@Override
	public String selectInheritOrderLiensExists(String itemId, String serialId, String lotId, String inheritedLienId) {
		StringBuffer select = new StringBuffer()
				.append(" SELECT ")
				.append("	LIEN_ID ")
				.append(" FROM ")
				.append("	SFWID_ORDER_LIENS A, SFPL_ITEM_DESC_MASTER_ALL B ")
				.append(" WHERE ")
				.append("	A.PART_NO = B.PART_NO ")
				.append("	AND B.ITEM_ID = ? ")
				.append("	AND SERIAL_ID = ? ")
				.append("	AND LOT_ID = ? ")
				.append("	AND INH_LIEN_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(itemId);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter(inheritedLienId);

		return queryForString(select.toString(), parameters);
	}

	/**
	 * 
	 * @param partNo
	 * @param serialId
	 * @param lotId
	 * @param inheritLienId
	 * @param lienEndDate
	 * @param lienStatus
	 * @return number of updated rows
	 */
	@Override
	public int updateInheritDiscrepancyLien(String partNo, String serialId, String lotId, String inheritLienId,
			Date lienEndDate, String lienStatus) {

		// Sets status and end date on every discrepancy lien row of one unit that inherits from
		// inheritLienId, and stamps the context user, the database time and LAST_ACTION UPDATED.
		// There is no status guard, so repeating the call updates the same rows again and returns
		// the same count.
		StringBuilder updateSql = new StringBuilder()
				.append("UPDATE ")
				.append("    SFQA_DISC_LIENS ")
				.append("SET  ")
				.append("     LIEN_STATUS = ?, ")
				.append("     LIEN_END_DATE = ?, ")
				.append("     UPDT_USERID = ?, ")
				.append("     TIME_STAMP = " + getTimestampFunction() + ", ")
				.append("     LAST_ACTION = ? ")
				.append("WHERE ")
				.append("     PART_NO = ? AND ")
				.append("     LOT_ID = ? AND ")
				.append("     SERIAL_ID = ? AND ")
				.append("     INH_LIEN_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(lienStatus);
		parameters.addParameter(lienEndDate);
		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter("UPDATED");
		// The WHERE order is PART_NO, LOT_ID, SERIAL_ID, so lotId is added before serialId even
		// though the signature lists serialId first. Swapping them would quietly match the wrong
		// rows or none.
		parameters.addParameter(partNo);
		parameters.addParameter(lotId);
		parameters.addParameter(serialId);
		parameters.addParameter(inheritLienId);

		return this.update(updateSql.toString(), parameters);
	}

	/**
	 * Order lien counterpart of updateInheritDiscrepancyLien, with the same columns, the same
	 * unguarded WHERE and the same value order, including lotId before serialId.
	 */
	@Override
	public int updateInheritOrderLien(String partNo, String serialId, String lotId, String inheritLienId,
			Date lienEndDate, String lienStatus) {

		StringBuilder updateSql = new StringBuilder()
				.append("UPDATE ")
				.append("    SFWID_ORDER_LIENS ")
				.append("SET  ")
				.append("     LIEN_STATUS = ?, ")
				.append("     LIEN_END_DATE = ?, ")
				.append("     UPDT_USERID = ?, ")
				.append("     TIME_STAMP = " + getTimestampFunction() + ", ")
				.append("     LAST_ACTION = ? ")
				.append("WHERE ")
				.append("     PART_NO = ? AND ")
				.append("     LOT_ID = ? AND ")
				.append("     SERIAL_ID = ? AND ")
				.append("     INH_LIEN_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(lienStatus);
		parameters.addParameter(lienEndDate);
		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter("UPDATED");
		parameters.addParameter(partNo);
		parameters.addParameter(lotId);
		parameters.addParameter(serialId);
		parameters.addParameter(inheritLienId);
		return this.update(updateSql.toString(), parameters);

	}

	/**
	 * 
	 * @param holdType
	 * @param lienId
	 * @param orderId
	 * @param serialId
	 * @param lotId
	 * @param holdStatus
	 * @return hold ids of the matching holds not in the given status
	 */
	@Override
	public List selectOrderLienHolds(String holdType, String lienId, String orderId, String serialId, String lotId,
			String holdStatus) {

		// Returns hold ids on one order whose HOLD_REF1 is the lien, limited to the given type and
		// to the unit through SFWID_SERIAL_HOLDS, and excluding holds in the status passed in.
		// orderId is added before lienId because ORDER_ID precedes HOLD_REF1 in the SQL, although
		// the signature lists lienId first.
		StringBuilder select = new StringBuilder()
				.append(" SELECT A.HOLD_ID ")
				.append("   FROM SFWID_HOLDS A, SFWID_SERIAL_HOLDS B")
				.append("  WHERE A.ORDER_ID = B.ORDER_ID ")
				.append("    AND A.HOLD_ID = B.HOLD_ID ")
				.append("    AND A.HOLD_TYPE = ? ")
				.append("    AND A.ORDER_ID = ? ")
				.append("    AND A.HOLD_REF1 = ? ")
				.append("    AND A.HOLD_STATUS != ? ")
				.append("    AND B.SERIAL_ID = ? ")
				.append("    AND B.LOT_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(holdType);
		parameters.addParameter(orderId);
		parameters.addParameter(lienId);
		parameters.addParameter(holdStatus);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		return this.queryForList(select.toString(), parameters);
	}

	/**
	 * Returns the hold of the given type on the order that references the lien through HOLD_REF1,
	 * whatever its status.
	 */
	@Override
	public String selectOrderLienHoldId(String holdType, String lienId, String orderId) {

		StringBuffer select = new StringBuffer()
				.append(" SELECT HOLD_ID ")
				.append("   FROM SFWID_HOLDS A ")
				.append("  WHERE A.HOLD_TYPE = ? ")
				.append("    AND A.ORDER_ID = ? ")
				.append("    AND A.HOLD_REF1 = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(holdType);
		parameters.addParameter(orderId);
		parameters.addParameter(lienId);
		return this.queryForString(select.toString(), parameters);
	}

	/**
	 * Finds a hold by type on an order that references a discrepancy line through HOLD_REF2 and
	 * HOLD_REF3 instead of through a lien id. Status is not checked.
	 */
	@Override
	public String selectNoneControlOrderHoldId(String holdType, String orderId, String discId, Number discLineNo) {
		StringBuilder select = new StringBuilder()
				.append(" SELECT HOLD_ID ")
				.append("   FROM SFWID_HOLDS A ")
				.append("  WHERE A.HOLD_TYPE = ? ")
				.append("    AND A.ORDER_ID = ? ")
				.append("    AND A.HOLD_REF2 = ? ")
				.append("    AND A.HOLD_REF3 = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(holdType);
		parameters.addParameter(orderId);
		parameters.addParameter(discId);
		parameters.addParameter(discLineNo);
		return this.queryForString(select.toString(), parameters);
	}

	/**
	 * Lists holds of a type that are not CLOSED and that reference the discrepancy line through
	 * HOLD_REF2 and HOLD_REF3. A null orderId leaves out both the order condition and its value,
	 * so holds on every order come back. The two if blocks must stay paired so the counts match:
	 * four values without an order, five with one.
	 */
	@Override
	public List<Map<String, Object>> selectNoneControlOrderHoldList(String holdType, String discId, Number discLineNo,
			String orderId) {
		StringBuilder select = new StringBuilder()
				.append(" SELECT HOLD_ID, ORDER_ID ")
				.append("   FROM SFWID_HOLDS A ")
				.append("  WHERE A.HOLD_TYPE = ? ")
				.append("    AND A.HOLD_REF2 = ? ")
				.append("    AND A.HOLD_REF3 = ? ")
				.append("    AND A.HOLD_STATUS <> ? ");
		if (orderId != null) {
			select.append(" AND A.ORDER_ID = ?");
		}
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(holdType);
		parameters.addParameter(discId);
		parameters.addParameter(discLineNo);
		parameters.addParameter("CLOSED");
		if (orderId != null) {
			parameters.addParameter(orderId);
		}
		return this.queryForList(select.toString(), parameters);
	}

	/**
	 * Adds HOLD_REF4 to the lien-hold lookup, so only a hold whose HOLD_REF4 equals
	 * inheritOrderLienId matches.
	 */
	@Override
	public String selectOrderLienHoldId(String holdType, String lienId, String orderId, String inheritOrderLienId) {

		StringBuffer select = new StringBuffer()
				.append(" SELECT HOLD_ID ")
				.append("   FROM SFWID_HOLDS A ")
				.append("  WHERE A.HOLD_TYPE = ? ")
				.append("    AND A.ORDER_ID = ? ")
				.append("    AND A.HOLD_REF1 = ? ")
				.append("    AND A.HOLD_REF4 = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(holdType);
		parameters.addParameter(orderId);
		parameters.addParameter(lienId);
		parameters.addParameter(inheritOrderLienId);
		return this.queryForString(select.toString(), parameters);
	}

	/**
	 * Changes a hold's status on one order and stamps userName as given rather than the context
	 * user. The HOLD_STATUS <> ? guard, bound to the new status, makes the call a no-op on a hold
	 * already in that status. Example: closing a hold that is already CLOSED returns 0.
	 */
	@Override
	public int updateHoldStatus(String userName, String holdId, String orderId, String holdStatus) {
		StringBuilder updateSql = new StringBuilder()
				.append("UPDATE ")
				.append("    SFWID_HOLDS ")
				.append("SET ")
				.append("    UPDT_USERID = ? , ")
				.append("    TIME_STAMP = ").append(getTimestampFunction() + ",")
				.append("    LAST_ACTION = ? , ")
				.append("    HOLD_STATUS = ? , ")
				.append("    ACTUAL_END_DATE = ? ")
				.append("WHERE ")
				.append("    HOLD_ID = ? AND ")
				.append("    ORDER_ID = ? AND ")
				.append("    HOLD_STATUS <> ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		parameters.addParameter(holdStatus);
		parameters.addParameter("");
		parameters.addParameter(holdId);
		parameters.addParameter(orderId);
		parameters.addParameter(holdStatus);

		return this.update(updateSql.toString(), parameters);
	}

	/**
	 * Sets status and end date of one discrepancy lien by id. The LIEN_STATUS <> ? guard skips a
	 * lien already in the target status, so the returned count is 0, for example, when a CLOSED
	 * lien is closed again or when the id does not exist.
	 */
	@Override
	public int updateDiscrepancyLien(String lienId, Date lienEndDate, String lienStatus) {
		StringBuilder updateSql = new StringBuilder()
				.append("UPDATE ")
				.append("    SFQA_DISC_LIENS ")
				.append("SET  ")
				.append("     LIEN_STATUS = ?, ")
				.append("     LIEN_END_DATE = ?, ")
				.append("     UPDT_USERID = ?, ")
				.append("     TIME_STAMP = " + getTimestampFunction() + ", ")
				.append("     LAST_ACTION = ? ")
				.append("WHERE ")
				.append("     LIEN_ID = ? AND ")
				.append("     LIEN_STATUS <> ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(lienStatus);
		parameters.addParameter(lienEndDate);
		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter("UPDATED");
		parameters.addParameter(lienId);
		// The target status is bound a second time, this time for the guard.
		parameters.addParameter(lienStatus);

		return this.update(updateSql.toString(), parameters);
	}

	/**
	 * Order lien version of updateDiscrepancyLien, with the same guard and value order;
	 * updateOrderLien issues the identical statement.
	 */
	@Override
	public int updateOrderLiens(String lienId, Date lienEndDate, String lienStatus) {
		StringBuilder updateSql = new StringBuilder()
				.append("UPDATE ")
				.append("    SFWID_ORDER_LIENS ")
				.append("SET  ")
				.append("     LIEN_STATUS = ?, ")
				.append("     LIEN_END_DATE = ?, ")
				.append("     UPDT_USERID = ?, ")
				.append("     TIME_STAMP = " + getTimestampFunction() + ", ")
				.append("     LAST_ACTION = ? ")
				.append("WHERE ")
				.append("     LIEN_ID = ? AND ")
				.append("     LIEN_STATUS <> ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(lienStatus);
		parameters.addParameter(lienEndDate);
		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter("UPDATED");
		parameters.addParameter(lienId);
		parameters.addParameter(lienStatus);

		return this.update(updateSql.toString(), parameters);

	}

	/**
	 * Inserts one SFWID_ORDER_LIENS row with 17 columns and 16 placeholders; the timestamp
	 * function fills TIME_STAMP. The lienDiscPersistAuthorization argument is written to
	 * LIEN_WO_PERSIST_AUTH_FLAG, and orderId takes the place that the discrepancy insert gives to
	 * DISC_ID and DISC_LINE_NO. The context user is the 13th value, and INSERTED is the 14th,
	 * which lands in LAST_ACTION after the TIME_STAMP column.
	 */
	@Override
	public void insertOrderLienDescription(String partNo, String serialId, String lotId, String lienId,
			String lienInheritedId, String orderId, String lienStatus, Date lienStartDate, Date lienEndDate,
			String lienDiscPersistAuthorization, String authorizationNote, String lienPersistUptoItemId,
			String serialNo, String lotNo) {
		StringBuffer insertSql = new StringBuffer()
				.append("INSERT INTO SFWID_ORDER_LIENS ( ")
				.append("    PART_NO, ")
				.append("    SERIAL_ID, ")
				.append("    LOT_ID, ")
				.append("    LIEN_ID, ")
				.append("    INH_LIEN_ID, ")
				.append("    ORDER_ID, ")
				.append("    LIEN_STATUS, ")
				.append("    LIEN_START_DATE, ")
				.append("    LIEN_END_DATE, ")
				.append("    LIEN_WO_PERSIST_AUTH_FLAG, ")
				.append("    AUTHORIZATION_NOTES, ")
				.append("    LIEN_PERSIST_UPTO_ITEM_ID, ")
				.append("    UPDT_USERID, ")
				.append("    TIME_STAMP, ")
				.append("    LAST_ACTION, ")
				.append("    SERIAL_NO, ")
				.append("    LOT_NO ")
				.append(" ) VALUES ( ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    " + getTimestampFunction() + ", ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ? ) ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(partNo);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter(lienId);
		parameters.addParameter(lienInheritedId);
		parameters.addParameter(orderId);
		parameters.addParameter(lienStatus);
		parameters.addParameter(lienStartDate);
		parameters.addParameter(lienEndDate);
		parameters.addParameter(lienDiscPersistAuthorization);
		parameters.addParameter(authorizationNote);
		parameters.addParameter(lienPersistUptoItemId);
		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter("INSERTED");
		parameters.addParameter(serialNo);
		parameters.addParameter(lotNo);

		this.insert(insertSql.toString(), parameters);
	}

	/**
	 * Returns the order lien's persist flag and persist-up-to item only while the lien is OPEN.
	 */
	@Override
	public Map selectOrderLienPersistAuthorizationFlag(String lienId) {

		StringBuffer select = new StringBuffer()
				.append(" SELECT A.LIEN_WO_PERSIST_AUTH_FLAG, ")
				.append(" 		 A.LIEN_PERSIST_UPTO_ITEM_ID ")
				.append("   FROM SFWID_ORDER_LIENS A ")
				.append("  WHERE A.LIEN_ID = ? ")
				.append("    AND A.LIEN_STATUS = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(lienId);
		parameters.addParameter("OPEN");

		return queryForMap(select.toString(), parameters);
	}

	/**
	 * Three UNION ALL branches return LIEN_ID, ORDER_ID and a LIEN_TYPE tag. Open direct order
	 * liens on the unit are tagged WO. Source order liens of open inherited order liens on the
	 * unit are also tagged WO. Source inspection order liens of those inherited rows are tagged
	 * INSPECTION, with INSP_ORDER_ID aliased to ORDER_ID so the column names line up across
	 * branches. LIEN_TYPE is the column that tells inspection sources from order liens.
	 */
	@Override
	public List selectLienIdsOfOrderLiensOnUnit(String itemId, String serialId, String lotId) {
		StringBuffer select = new StringBuffer()
				.append(" SELECT ")
				.append("	LIEN_ID, ")
				.append(" 	ORDER_ID, ")
				.append(" 	'WO' AS LIEN_TYPE ")
				.append(" FROM ")
				.append("	SFWID_ORDER_LIENS A, SFPL_ITEM_DESC_MASTER_ALL I ")
				.append(" WHERE ")
				.append("   A.PART_NO = I.PART_NO ")
				.append("	AND I.ITEM_ID = ? ")
				.append("	AND SERIAL_ID = ? ")
				.append("	AND LOT_ID = ? ")
				.append("	AND LIEN_STATUS = ? ")
				.append("	AND INH_LIEN_ID IS NULL ")
				.append(" UNION ALL ")
				.append(" SELECT LIEN_ID, ")
				.append("        ORDER_ID, ")
				.append("        'WO' AS LIEN_TYPE ")
				.append("  FROM SFWID_ORDER_LIENS A ")
				.append(" WHERE EXISTS (SELECT 'X' ")
				.append("          FROM SFWID_ORDER_LIENS B, SFPL_ITEM_DESC_MASTER_ALL I ")
				.append("         WHERE B.PART_NO = I.PART_NO ")
				.append("           AND I.ITEM_ID = ? ")
				.append("           AND B.SERIAL_ID = ? ")
				.append("           AND B.LOT_ID = ? ")
				.append("           AND LIEN_STATUS = ? ")
				.append("           AND B.INH_LIEN_ID IS NOT NULL ")
				.append("           AND A.LIEN_ID = B.INH_LIEN_ID) ")
				.append(" UNION ALL ")
				.append(" SELECT LIEN_ID, ")
				.append("        INSP_ORDER_ID AS ORDER_ID, ")
				.append("        'INSPECTION' AS LIEN_TYPE ")
				.append("  FROM SFSQA_INSP_ORDER_LIENS A ")
				.append(" WHERE EXISTS (SELECT 'X' ")
				.append("          FROM SFWID_ORDER_LIENS B, SFPL_ITEM_DESC_MASTER_ALL I ")
				.append("         WHERE B.PART_NO = I.PART_NO ")
				.append("           AND I.ITEM_ID = ? ")
				.append("           AND B.SERIAL_ID = ? ")
				.append("           AND B.LOT_ID = ? ")
				.append("           AND B.LIEN_STATUS = ? ")
				.append("           AND B.INH_LIEN_ID IS NOT NULL ")
				.append("           AND A.LIEN_ID = B.INH_LIEN_ID) ");

		// Twelve values: item, serial, lot and OPEN for each of the three branches.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(itemId);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter("OPEN");
		parameters.addParameter(itemId);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter("OPEN");
		parameters.addParameter(itemId);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter("OPEN");

		return this.queryForList(select.toString(), parameters);

	}

	/**
	 * Runs the second branch of selectLienIdsOfOrderLiensOnUnit alone. It returns LIEN_ID and
	 * ORDER_ID of the source order liens behind the unit's open inherited order liens, with the
	 * sources themselves in any status.
	 */
	public List selectLienInfoFromInheritedOrderLiensOnUnit(String itemId, String serialId, String lotId) {
		StringBuffer select = new StringBuffer()
				.append(" SELECT LIEN_ID, ")
				.append("        ORDER_ID ")
				.append("  FROM SFWID_ORDER_LIENS A ")
				.append(" WHERE EXISTS (SELECT 'X' ")
				.append("          FROM SFWID_ORDER_LIENS B, SFPL_ITEM_DESC_MASTER_ALL C  ")
				.append("         WHERE B.PART_NO = C.PART_NO ")
				.append("           AND C.ITEM_ID = ? ")
				.append("           AND B.SERIAL_ID = ? ")
				.append("           AND B.LOT_ID = ? ")
				.append("           AND LIEN_STATUS = ? ")
				.append("           AND B.INH_LIEN_ID IS NOT NULL ")
				.append("           AND A.LIEN_ID = B.INH_LIEN_ID) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(itemId);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter("OPEN");

		return this.queryForList(select.toString(), parameters);
	}

	/**
	 * Returns true when the unit carries any OPEN order lien, direct or inherited, since there is
	 * no INH_LIEN_ID filter. LIEN_ID IS NOT NULL only excludes rows without an id, and X fills
	 * both select-list placeholders.
	 */
	public boolean selectOrderLienOnUnitExists(String itemId, String serialId, String lotId) {
		boolean orderLienOnUnitExists = false;

		StringBuffer selectSql = new StringBuffer()
				.append(" SELECT ? ")
				.append(getDualTable())
				.append("WHERE EXISTS( ")
				.append("SELECT  ")
				.append("	? ")
				.append("FROM ")
				.append("    SFWID_ORDER_LIENS A, SFPL_ITEM_DESC_MASTER_ALL B  ")
				.append("WHERE ")
				.append("    A.PART_NO = B.PART_NO AND ")
				.append("    B.ITEM_ID = ? AND ")
				.append("    SERIAL_ID = ? AND ")
				.append("    LOT_ID = ? AND ")
				.append("    LIEN_STATUS = ? AND ")
				.append("    LIEN_ID IS NOT NULL ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(itemId);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter("OPEN");

		List rowList = this.queryForList(selectSql.toString(), parameters);

		if (rowList.size() > 0) {
			orderLienOnUnitExists = true;
		}

		return orderLienOnUnitExists;
	}

	/**
	 * Finds inherited order liens in status REMOVED on the unit given by parentSerialId and
	 * parentLotId whose source lien C lies on the unit given by serialId and lotId. The item id
	 * filters by the part of row A. Example: row P1 with INH_LIEN_ID L0 and status REMOVED, where
	 * L0 is on serial S2 and lot T2, comes back as P1 and L0 when S2 and T2 are passed.
	 */
	public List selectRemovedInheritedOrderLienOnUnit(String itemId, String parentSerialId, String parentLotId,
			String serialId, String lotId) {
		StringBuilder selectSql = new StringBuilder()
				.append("SELECT ")
				.append("   A.LIEN_ID, ")
				.append("   A.INH_LIEN_ID ")
				.append("FROM ")
				.append("    SFWID_ORDER_LIENS A, SFPL_ITEM_DESC_MASTER_ALL B, SFWID_ORDER_LIENS C  ")
				.append("WHERE ")
				.append("    A.PART_NO = B.PART_NO AND ")
				.append("    B.ITEM_ID = ? AND ")
				.append("    A.SERIAL_ID = ? AND ")
				.append("    A.LOT_ID = ? AND ")
				.append("    A.LIEN_STATUS = ? AND ")
				.append("    A.INH_LIEN_ID IS NOT NULL AND ")
				.append("    A.INH_LIEN_ID = C.LIEN_ID AND ")
				.append("    C.SERIAL_ID = ? AND ")
				.append("    C.LOT_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(itemId);
		parameters.addParameter(parentSerialId);
		parameters.addParameter(parentLotId);
		parameters.addParameter("REMOVED");
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);

		return this.queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Returns holds of a type that are not CLOSED and reference the lien through HOLD_REF1, on any
	 * order.
	 */
	public List selectOrderLienHolds(String holdType, String lienId) {

		StringBuffer select = new StringBuffer()
				.append(" SELECT HOLD_ID ")
				.append("   FROM SFWID_HOLDS A ")
				.append("  WHERE A.HOLD_TYPE = ? ")
				.append("    AND A.HOLD_REF1 = ? ")
				.append("    AND A.HOLD_STATUS != ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(holdType);
		parameters.addParameter(lienId);
		parameters.addParameter("CLOSED");
		return this.queryForList(select.toString(), parameters);
	}

	/**
	 * Selects open inherited order and inspection order liens on a unit
	 * 
	 * @param itemId
	 * @param serialId
	 * @param lotId
	 * @return list of liens id
	 */
	@Override
	public List selectOrderInheritedLiensOnUnit(String itemId, String serialId, String lotId) {
		// Returns open inherited order liens on the unit, each paired with the order of its
		// source. The WO branch joins the source order lien B for ORDER_ID and drops rows whose
		// SERIAL_NO and LOT_NO are both N/A. The INSPECTION branch joins the source inspection
		// lien for INSP_ORDER_ID and has no N/A filter. An inherited row whose INH_LIEN_ID matches
		// neither table appears in neither branch.
		StringBuffer select = new StringBuffer()
				.append(" SELECT A.LIEN_ID,  ")
				.append("        B.ORDER_ID,  ")
				.append("        'WO' AS LIEN_TYPE,  ")
				.append("        A.INH_LIEN_ID, ")
				.append("        A.SERIAL_ID, ")
				.append("        A.LOT_ID ")
				.append("   FROM SFWID_ORDER_LIENS A, ")
				.append("        SFWID_ORDER_LIENS B, ")
				.append("        SFPL_ITEM_DESC_MASTER_ALL I ")
				.append("  WHERE A.PART_NO = I.PART_NO ")
				.append("    AND I.ITEM_ID = ? ")
				.append("    AND A.SERIAL_ID = ? ")
				.append("    AND A.LOT_ID = ? ")
				.append("    AND A.LIEN_STATUS = ? ")
				.append("    AND 'X' = CASE WHEN A.SERIAL_NO = ? AND A.LOT_NO = ? THEN 'Y' ELSE 'X' END")
				.append("    AND A.INH_LIEN_ID IS NOT NULL ")
				.append("    AND A.INH_LIEN_ID = B.LIEN_ID ")
				.append(" UNION ALL ")
				.append(" SELECT A.LIEN_ID, ")
				.append("        B.INSP_ORDER_ID AS ORDER_ID, ")
				.append("        'INSPECTION' AS LIEN_TYPE, ")
				.append("        A.INH_LIEN_ID, ")
				.append("        A.SERIAL_ID, ")
				.append("        A.LOT_ID ")
				.append("   FROM SFWID_ORDER_LIENS A, ")
				.append("        SFSQA_INSP_ORDER_LIENS B, ")
				.append("        SFPL_ITEM_DESC_MASTER_ALL I ")
				.append("  WHERE A.PART_NO = I.PART_NO ")
				.append("    AND I.ITEM_ID = ? ")
				.append("    AND A.SERIAL_ID = ? ")
				.append("    AND A.LOT_ID = ? ")
				.append("    AND A.LIEN_STATUS = ? ")
				.append("    AND A.INH_LIEN_ID IS NOT NULL ")
				.append("    AND B.LIEN_ID = A.INH_LIEN_ID ");

		// Ten values: the first branch's four unit and status values, then its two N/A values,
		// then the second branch's four. Moving the N/A pair would shift every later value onto
		// the wrong placeholder.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(itemId);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter("OPEN");
		parameters.addParameter("N/A");
		parameters.addParameter("N/A");
		parameters.addParameter(itemId);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter("OPEN");

		return queryForList(select.toString(), parameters);
	}

	/**
	 * Returns holds of any type and status whose HOLD_REF1 is the lien, on orders where the unit's
	 * SFWID_SERIAL_DESC row is PENDING, IN PROCESS or IN QUEUE.
	 */
	public List selectOrderHoldsOnUnit(String inheritedLiennId, String serialId, String lotId) {
		StringBuffer select = new StringBuffer()
				.append(" SELECT HOLD_ID, ")
				.append(" 		 ORDER_ID ")
				.append("   FROM SFWID_HOLDS A ")
				.append("  WHERE A.HOLD_REF1 = ? ")
				.append("    AND A.ORDER_ID IN (SELECT B.ORDER_ID ")
				.append("           					FROM SFWID_SERIAL_DESC B ")
				.append("          					WHERE B.SERIAL_ID = ? ")
				.append("            					AND B.LOT_ID = ? ")
				.append("            					AND B.SERIAL_STATUS IN (?, ?, ?)) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inheritedLiennId);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter("PENDING");
		parameters.addParameter("IN PROCESS");
		parameters.addParameter("IN QUEUE");
		return this.queryForList(select.toString(), parameters);
	}

	/**
	 * Returns DISCREPANCY LIEN holds for the lien that are not CLOSED, on orders where the unit's
	 * SFWID_SERIAL_DESC row has one of five statuses: PENDING, IN PROCESS, IN QUEUE, SCRAP or
	 * STOP. The serial table is joined directly rather than read through an IN subquery as in the
	 * other overload.
	 */
	@Override
	public List selectOrderDiscrepancyLienHolds(String liennId, String serialId, String lotId) {
		StringBuilder select = new StringBuilder()
				.append(" SELECT A.HOLD_ID, A.ORDER_ID ")
				.append("   FROM SFWID_HOLDS A , SFWID_SERIAL_DESC B ")
				.append("  WHERE A.HOLD_REF1 = ? ")
				.append("    AND A.HOLD_TYPE = ? ")
				.append("    AND A.HOLD_STATUS != ? ")
				.append("    AND A.ORDER_ID = B.ORDER_ID ")
				.append("    AND B.SERIAL_ID = ? ")
				.append("    AND B.LOT_ID = ? ")
				.append("    AND B.SERIAL_STATUS IN (?, ?, ?, ?, ?) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(liennId);
		parameters.addParameter("DISCREPANCY LIEN");
		parameters.addParameter("CLOSED");
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter("PENDING");
		parameters.addParameter("IN PROCESS");
		parameters.addParameter("IN QUEUE");
		parameters.addParameter("SCRAP");
		parameters.addParameter("STOP");
		return this.queryForList(select.toString(), parameters);
	}

	/**
	 * This overload accepts only units that are PENDING, IN PROCESS or IN QUEUE, and leaves out
	 * holds on excludedOrderId; the excluded order is the last value added.
	 */
	@Override
	public List selectOrderDiscrepancyLienHolds(String liennId, String serialId, String lotId, String excludedOrderId) {
		StringBuilder select = new StringBuilder()
				.append(" SELECT HOLD_ID, ")
				.append(" 		 ORDER_ID ")
				.append("   FROM SFWID_HOLDS A ")
				.append("  WHERE A.HOLD_REF1 = ? ")
				.append("  	 AND A.HOLD_TYPE = ? ")
				.append("  	 AND A.HOLD_STATUS != ? ")
				.append("    AND A.ORDER_ID IN (SELECT B.ORDER_ID ")
				.append("           					FROM SFWID_SERIAL_DESC B ")
				.append("          					WHERE B.SERIAL_ID = ? ")
				.append("            					AND B.LOT_ID = ? ")
				.append("            					AND B.SERIAL_STATUS IN (?, ?, ?)) ")
				.append("    AND A.ORDER_ID != ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(liennId);
		parameters.addParameter("DISCREPANCY LIEN");
		parameters.addParameter("CLOSED");
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter("PENDING");
		parameters.addParameter("IN PROCESS");
		parameters.addParameter("IN QUEUE");
		parameters.addParameter(excludedOrderId);
		return this.queryForList(select.toString(), parameters);
	}

	/**
	 * Returns DISCREPANCY LIEN holds for the lien that are not CLOSED, on any order with a serial
	 * row for the unit. There is no serial status filter, so orders where the unit is scrapped or
	 * stopped still match.
	 */
	@Override
	public List selectOrderDiscrepancyLienHoldsWhenUnitIsScraped(String discrepancyLienId, String serialId,
			String lotId) {
		StringBuffer select = new StringBuffer()
				.append(" SELECT HOLD_ID, ")
				.append("        ORDER_ID ")
				.append("   FROM SFWID_HOLDS A ")
				.append("  WHERE A.HOLD_REF1 = ? ")
				.append("    AND A.HOLD_TYPE = ? ")
				.append("    AND A.HOLD_STATUS != ? ")
				.append("    AND A.ORDER_ID IN (SELECT B.ORDER_ID ")
				.append("                               FROM SFWID_SERIAL_DESC B ")
				.append("                           WHERE B.SERIAL_ID = ? ")
				.append("                               AND B.LOT_ID = ? )");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(discrepancyLienId);
		parameters.addParameter("DISCREPANCY LIEN");
		parameters.addParameter("CLOSED");
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		return this.queryForList(select.toString(), parameters);
	}

	/**
	 * Same shape as selectOrderDiscrepancyLienHoldsWhenUnitIsScraped, but for holds of type WORK
	 * ORDER LIEN, again with no serial status filter.
	 */
	@Override
	public List selectWorkOrderLienHolds(String lienId, String serialId, String lotId) {
		StringBuffer select = new StringBuffer()
				.append(" SELECT HOLD_ID, ")
				.append(" 		 ORDER_ID ")
				.append("   FROM SFWID_HOLDS A ")
				.append("  WHERE A.HOLD_REF1 = ? ")
				.append("  	 AND A.HOLD_TYPE = ? ")
				.append("  	 AND A.HOLD_STATUS != ? ")
				.append("    AND A.ORDER_ID IN (SELECT B.ORDER_ID ")
				.append("           					FROM SFWID_SERIAL_DESC B ")
				.append("          					WHERE B.SERIAL_ID = ? ")
				.append("            					AND B.LOT_ID = ? )   ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(lienId);
		parameters.addParameter("WORK ORDER LIEN");
		parameters.addParameter("CLOSED");
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		return this.queryForList(select.toString(), parameters);
	}

	/**
	 * Runs the same guarded update as updateOrderLiens. Status and end date change only when the
	 * lien is not already in the target status; otherwise 0 comes back.
	 */
	@Override
	public int updateOrderLien(String lienId, Date lienEndDate, String lienStatus) {

		StringBuilder updateSql = new StringBuilder()
				.append("UPDATE ")
				.append("    SFWID_ORDER_LIENS ")
				.append("SET  ")
				.append("     LIEN_STATUS = ?, ")
				.append("     LIEN_END_DATE = ?, ")
				.append("     UPDT_USERID = ?, ")
				.append("     TIME_STAMP = " + getTimestampFunction() + ", ")
				.append("     LAST_ACTION = ? ")
				.append("WHERE ")
				.append("     LIEN_ID = ? AND ")
				.append("     LIEN_STATUS <> ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(lienStatus);
		parameters.addParameter(lienEndDate);
		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter("UPDATED");
		parameters.addParameter(lienId);
		parameters.addParameter(lienStatus);

		return this.update(updateSql.toString(), parameters);

	}

	/**
	 * Reassigns a lien to another order by LIEN_ID, with no status check. updateHoldDetail writes
	 * the same order id into HOLD_REF2 of the lien's work order lien holds, which
	 * selectOrderLienHoldsInfo later turns into an order number.
	 */
	@Override
	public int updateOrderLienDetail(String orderId, String lienId) {
		StringBuilder updateSql = new StringBuilder()
				.append("UPDATE ")
				.append("    SFWID_ORDER_LIENS ")
				.append("SET ")
				.append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = ").append(getTimestampFunction() + ", ")
				.append("    LAST_ACTION = ?, ")
				.append("    ORDER_ID = ? ")
				.append("WHERE ")
				.append("    LIEN_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter("UPDATED");
		parameters.addParameter(orderId);
		parameters.addParameter(lienId);

		return this.update(updateSql.toString(), parameters);
	}

	/**
	 * Writes the two stop-order text fields of one discrepancy item line, keyed by DISC_ID and
	 * DISC_LINE_NO, along with the user, time and UPDATED audit columns.
	 */
	@Override
	public int updateLienDiscStopOrderDetails(String discrepancyId, Number discrepancyLineNumber,
			String lienDiscrepancyStopOrders, String lienDiscrepancyInheritedStopOrders) {
		StringBuilder updateSql = new StringBuilder()
				.append("UPDATE ")
				.append("    SFQA_DISC_ITEM ")
				.append("SET ")
				.append("    LIEN_DISC_STOP_ORDERS = ?, ")
				.append("    LIEN_DISC_INH_STOP_ORDERS = ?, ")
				.append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = ").append(getTimestampFunction() + ", ")
				.append("    LAST_ACTION = ? ")
				.append("WHERE ")
				.append("    DISC_ID = ? AND ")
				.append("    DISC_LINE_NO = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(lienDiscrepancyStopOrders);
		parameters.addParameter(lienDiscrepancyInheritedStopOrders);
		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter("UPDATED");
		parameters.addParameter(discrepancyId);
		parameters.addParameter(discrepancyLineNumber);

		return this.update(updateSql.toString(), parameters);
	}

	/**
	 * Component version of the stop-order update, keyed also by PART_DAT_COL_ID and ITEM_ID. The
	 * SQL is concatenated piece by piece, and each value is added right after its placeholder, so
	 * the eight values line up as: two stop-order fields, user, UPDATED, discrepancy id, line,
	 * PART_DAT_COL_ID value, item id.
	 */
	@Override
	public int updateLienDiscComponentStopOrderDetails(String discrepancyId, Number discrepancyLineNumber,
			String partNo, String partChange, String lienDiscrepancyStopOrders,
			String lienDiscrepancyInheritedStopOrders, String partDatColId, String itemId) {

		ParameterHolder parameters = new ParameterHolder();

		String updateSql = "UPDATE " +
				"      SFQA_DISC_COMPONENT " +
				" SET " +
				"      LIEN_DISC_STOP_ORDERS = ?, ";
		parameters.addParameter(lienDiscrepancyStopOrders);

		updateSql += "    LIEN_DISC_INH_STOP_ORDERS = ?, ";
		parameters.addParameter(lienDiscrepancyInheritedStopOrders);

		updateSql += "    UPDT_USERID = ?, ";
		parameters.addParameter(ContextUtil.getUsername());

		updateSql = updateSql +
				"    TIME_STAMP = " + getTimestampFunction() + ", " +
				"    LAST_ACTION = ? ";
		parameters.addParameter("UPDATED");

		updateSql += "WHERE " +
				"      DISC_ID = ? AND ";
		parameters.addParameter(discrepancyId);

		updateSql += "    DISC_LINE_NO = ? AND ";
		parameters.addParameter(discrepancyLineNumber);

		updateSql += "    PART_DAT_COL_ID = ? AND ";
		parameters.addParameter(partDatColId);

		updateSql += "    ITEM_ID = ? ";
		parameters.addParameter(itemId);

		return this.update(updateSql.toString(), parameters);
	}

	/**
	 * Sets HOLD_REF2 to orderId on every hold of type WORK ORDER LIEN or WORK ORDER INHERITED LIEN
	 * whose HOLD_REF1 is the lien, across all orders and statuses.
	 */
	@Override
	public int updateHoldDetail(String orderId, String lienId) {
		StringBuilder updateSql = new StringBuilder()
				.append("UPDATE ")
				.append("    SFWID_HOLDS ")
				.append("SET ")
				.append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = ").append(getTimestampFunction() + ", ")
				.append("    LAST_ACTION = ?, ")
				.append("    HOLD_REF2 = ? ")
				.append("WHERE ")
				.append("    HOLD_TYPE IN (?,?) AND ")
				.append("    HOLD_REF1 = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter("UPDATED");
		parameters.addParameter(orderId);
		parameters.addParameter("WORK ORDER LIEN");
		parameters.addParameter("WORK ORDER INHERITED LIEN");
		parameters.addParameter(lienId);

		return this.update(updateSql.toString(), parameters);
	}

	/**
	 * Select Lien Ids Of Wo Liens On Unit
	 * 
	 * @param itemId
	 * @param serialId
	 * @param lotId
	 * @return Lien Ids of Wo liens.
	 */
	@Override
	public List selectOrderLiensOnUnit(String itemId, String serialId, String lotId) {
		// Returns open direct order liens on the unit, matched through the item's part numbers.
		StringBuffer select = new StringBuffer()
				.append(" SELECT ")
				.append("	LIEN_ID, ")
				.append(" 	ORDER_ID ")
				.append(" FROM ")
				.append("	SFWID_ORDER_LIENS A, SFPL_ITEM_DESC_MASTER_ALL B ")
				.append(" WHERE ")
				.append("   A.PART_NO = B.PART_NO ")
				.append("	AND B.ITEM_ID = ? ")
				.append("	AND SERIAL_ID = ? ")
				.append("	AND LOT_ID = ? ")
				.append("	AND LIEN_STATUS = ? ")
				.append("	AND INH_LIEN_ID IS NULL ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(itemId);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter("OPEN");
		return queryForList(select.toString(), parameters);
	}

	/**
	 * Returns work order lien and inherited lien holds that are not CLOSED and whose HOLD_REF1
	 * names any lien of the order. The hold's own ORDER_ID is not restricted, so holds on other
	 * orders are included.
	 */
	@Override
	public List selectLienHold(String orderId) {
		StringBuffer select = new StringBuffer()
				.append(" SELECT ")
				.append("    HOLD_ID, ")
				.append("    ORDER_ID ")
				.append(" FROM ")
				.append("    SFWID_HOLDS A ")
				.append(" WHERE ")
				.append("    A.HOLD_REF1 IN (SELECT LIEN_ID FROM SFWID_ORDER_LIENS WHERE ORDER_ID = ?) ")
				.append("    AND A.HOLD_STATUS != ? ")
				.append("    AND A.HOLD_TYPE IN (?,?) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter("CLOSED");
		parameters.addParameter("WORK ORDER LIEN");
		parameters.addParameter("WORK ORDER INHERITED LIEN");
		return queryForList(select.toString(), parameters);
	}

	/**
	 * Deletes the rows that inherit from any lien of the order, in any status and on any unit. The
	 * subquery reads the order's own lien rows, so this must run before deleteOrderLiens(orderId);
	 * once those rows are gone, the subquery finds nothing and the inheriting rows remain.
	 */
	@Override
	public int deleteInheritedOrderLiens(String orderId) {
		StringBuffer deleteSql = new StringBuffer()
				.append("DELETE ")
				.append("FROM ")
				.append("    SFWID_ORDER_LIENS ")
				.append("WHERE ")
				.append("    INH_LIEN_ID IN (SELECT LIEN_ID FROM SFWID_ORDER_LIENS WHERE ORDER_ID = ?) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		return this.delete(deleteSql.toString(), parameters);
	}

	/**
	 * Deletes the order's lien rows by selecting their LIEN_IDs from the same table and deleting
	 * by id, and returns the number of rows removed.
	 */
	@Override
	public int deleteOrderLiens(String orderId) {
		StringBuffer deleteSql = new StringBuffer()
				.append("DELETE ")
				.append("FROM ")
				.append("    SFWID_ORDER_LIENS ")
				.append("WHERE ")
				.append("    LIEN_ID IN  ")
				.append("(SELECT LIEN_ID ")
				.append("FROM ")
				.append("    SFWID_ORDER_LIENS S ")
				.append("WHERE ")
				.append("	S.ORDER_ID = ?) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		return this.delete(deleteSql.toString(), parameters);
	}

	/**
	 * Deletes every order lien row on the unit, direct or inherited, in any status. Values follow
	 * the PART_NO, LOT_ID, SERIAL_ID order of the WHERE clause.
	 */
	@Override
	public int deleteOrderLiens(String partNo, String lotId, String serialId) {
		StringBuffer deleteSql = new StringBuffer()
				.append("DELETE ")
				.append("FROM ")
				.append("    SFWID_ORDER_LIENS ")
				.append(" WHERE ")
				.append("    PART_NO = ? AND ")
				.append("    LOT_ID = ? AND ")
				.append("    SERIAL_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(partNo);
		parameters.addParameter(lotId);
		parameters.addParameter(serialId);
		return this.delete(deleteSql.toString(), parameters);
	}

	/**
	 * Lists OPEN or IN WORK holds on the order, sorted by HOLD_TYPE. A non-null operationKey
	 * switches the stop types from ORDER STOP and ORDER COMPLETION to OPER STOP and OPER
	 * COMPLETION, and adds an OPER_KEY condition. For the two work order lien hold types,
	 * HOLD_REF2 holds an order id, so the CASE replaces it with that order's ORDER_NO from
	 * SFWID_ORDER_DESC; other types return HOLD_REF2 as stored.
	 */
	@Override
	public List selectOrderLienHoldsInfo(String orderId, String stopType, Number operationKey, String whereClause) {
		StringBuilder selectSql = new StringBuilder()
				.append(" SELECT  ")
				.append("  ORDER_ID, ")
				.append("  HOLD_ID, ")
				.append("  OPER_NO, ")
				.append("  OPER_KEY, ")
				.append("  HOLD_TYPE, ")
				.append("  STOP_TYPE, ")
				.append("  HOLD_STATUS, ")
				.append("  HOLD_REF1, ")
				.append("  CASE ")
				.append("  	WHEN HOLD_TYPE IN (?,?) ")
				.append("  	THEN (SELECT ORDER_NO FROM SFWID_ORDER_DESC WHERE HOLD_REF2 = ORDER_ID) ")
				.append("  	ELSE HOLD_REF2 ")
				.append("  END AS HOLD_REF2, ")
				.append("  HOLD_REF3, ")
				.append("  HOLD_REF4, ")
				.append("  HOLD_REF5, ")
				.append("  SECURITY_GROUP ")
				.append("  FROM SFWID_HOLDS ")
				.append("  WHERE ORDER_ID = ? ")
				.append("  AND STOP_TYPE IN (?,?) ")
				.append("  AND HOLD_STATUS IN (?,?) ");

		if (operationKey != null) {
			selectSql.append(" AND OPER_KEY = ? ");
		}
		// whereClause is appended as raw SQL with no values of its own, so it must be complete
		// text with no placeholders. It lands before ORDER BY.
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}

		selectSql.append("  ORDER BY HOLD_TYPE ");

		// Value order mirrors the text. The two hold types for the CASE come first because the
		// select list precedes WHERE; then come the order id, the stop-type pair, the two statuses
		// and, last, the operation key when present. Example: operationKey 10 gives eight values
		// ending OPER COMPLETION, OPEN, IN WORK, 10, and a null key gives seven.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("WORK ORDER LIEN");
		parameters.addParameter("WORK ORDER INHERITED LIEN");
		parameters.addParameter(orderId);

		if (operationKey != null) {
			parameters.addParameter("OPER STOP");
			parameters.addParameter("OPER COMPLETION");
		}
		else {
			parameters.addParameter("ORDER STOP");
			parameters.addParameter("ORDER COMPLETION");
		}
		parameters.addParameter("OPEN");
		parameters.addParameter("IN WORK");

		if (operationKey != null) {
			parameters.addParameter(operationKey);
		}
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Deletes every discrepancy lien row on the unit, regardless of status or inheritance.
	 */
	@Override
	public int deleteDiscrepancyLiens(String partNo, String lotId, String serialId) {
		StringBuffer deleteSql = new StringBuffer()
				.append("DELETE ")
				.append("FROM ")
				.append("    SFQA_DISC_LIENS ")
				.append(" WHERE ")
				.append("    PART_NO = ? AND ")
				.append("    LOT_ID = ? AND ")
				.append("    SERIAL_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(partNo);
		parameters.addParameter(lotId);
		parameters.addParameter(serialId);
		return this.delete(deleteSql.toString(), parameters);
	}

	/**
	 * Reads the five lien stop-type settings of the order's type by joining SFWID_ORDER_DESC to
	 * SFWID_ORDER_TYPE_DEF. An order id with no match gives an empty list.
	 */
	@Override
	public List selectLienHoldStopType(String orderId) {
		StringBuffer select = new StringBuffer()
				.append("SELECT ")
				.append("    OT.LIEN_WO_STOP_TYPE, ")
				.append("    OT.LIEN_WO_INHERITED_STOP_TYPE, ")
				.append("    OT.LIEN_DISC_STOP_TYPE, ")
				.append("    OT.LIEN_DISC_INHERITED_STOP_TYPE, ")
				.append("    OT.LIEN_IO_INHERITED_STOP_TYPE ")
				.append("FROM ")
				.append("    SFWID_ORDER_DESC OD, ")
				.append("    SFWID_ORDER_TYPE_DEF OT ")
				.append("WHERE ")
				.append("    OD.ORDER_ID = ? AND ")
				.append("    OD.ORDER_TYPE = OT.ORDER_TYPE ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		return queryForList(select.toString(), parameters);
	}

	/**
	 * Returns full order lien rows for a unit by part number, in any status and including
	 * inherited rows.
	 */
	@Override
	public List selectOrderLiensInformation(String partNo, String serialId, String lotId) {
		StringBuffer select = new StringBuffer()
				.append(" SELECT ")
				.append(" 		LIEN_ID, ")
				.append(" 		LOT_ID, ")
				.append(" 		SERIAL_ID, ")
				.append(" 		INH_LIEN_ID, ")
				.append(" 		ORDER_ID, ")
				.append(" 		LIEN_STATUS, ")
				.append(" 		LIEN_START_DATE, ")
				.append(" 		LIEN_END_DATE, ")
				.append(" 		LIEN_WO_PERSIST_AUTH_FLAG, ")
				.append(" 		AUTHORIZATION_NOTES, ")
				.append(" 		LIEN_PERSIST_UPTO_ITEM_ID, ")
				.append(" 		UPDT_USERID, ")
				.append(" 		TIME_STAMP, ")
				.append(" 		LAST_ACTION, ")
				.append(" 		PART_NO, ")
				.append(" 		LOT_NO, ")
				.append(" 		SERIAL_NO ")
				.append(" FROM  SFWID_ORDER_LIENS ")
				.append(" WHERE PART_NO = ? ")
				.append("   AND SERIAL_ID = ? ")
				.append("   AND LOT_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(partNo);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		return queryForList(select.toString(), parameters);
	}

	/**
	 * Discrepancy lien counterpart of selectOrderLiensInformation: full rows for the unit by part
	 * number, in any status, direct and inherited.
	 */
	@Override
	public List selectDiscrepancyLiensInformation(String partNo, String serialId, String lotId) {
		StringBuffer select = new StringBuffer()
				.append(" SELECT ")
				.append(" 		LIEN_ID, ")
				.append(" 		LOT_ID, ")
				.append(" 		SERIAL_ID, ")
				.append(" 		INH_LIEN_ID, ")
				.append(" 		DISC_ID, ")
				.append(" 		DISC_LINE_NO, ")
				.append(" 		LIEN_STATUS, ")
				.append(" 		LIEN_START_DATE, ")
				.append(" 		LIEN_END_DATE, ")
				.append(" 		LIEN_DISC_PERSIST_AUTH_FLAG, ")
				.append(" 		AUTHORIZATION_NOTES, ")
				.append(" 		LIEN_PERSIST_UPTO_ITEM_ID, ")
				.append(" 		UPDT_USERID, ")
				.append(" 		TIME_STAMP, ")
				.append(" 		LAST_ACTION, ")
				.append(" 		PART_NO, ")
				.append(" 		LOT_NO, ")
				.append(" 		SERIAL_NO ")
				.append(" FROM  SFQA_DISC_LIENS ")
				.append(" WHERE PART_NO = ? ")
				.append("   AND SERIAL_ID = ? ")
				.append("   AND LOT_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(partNo);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		return queryForList(select.toString(), parameters);
	}

	/**
	 * Returns open order liens, direct and inherited alike, on every unit listed for the order in
	 * SFWID_SERIAL_LOT_V, sorted by serial number. Each row carries both LIEN_ID and INH_LIEN_ID,
	 * so a null INH_LIEN_ID marks a direct lien.
	 */
	@Override
	public List<Map<String, Object>> selectOrderLiensOnUnitsInfo(String itemId, String orderId) {
		StringBuilder selectSql = new StringBuilder()
				.append("  SELECT A.LIEN_ID, ")
				.append("         A.INH_LIEN_ID, ")
				.append("         A.ORDER_ID, ")
				.append("         SL.SERIAL_NO, ")
				.append("         SL.LOT_NO, ")
				.append("         SL.SERIAL_ID, ")
				.append("         SL.LOT_ID ")
				.append("    FROM SFWID_ORDER_LIENS         A, ")
				.append("         SFPL_ITEM_DESC_MASTER_ALL B, ")
				.append("         SFWID_SERIAL_LOT_V        SL ")
				.append("   WHERE A.PART_NO = B.PART_NO ")
				.append("     AND B.ITEM_ID = ? ")
				.append("     AND SL.ORDER_ID = ? ")
				.append("     AND A.SERIAL_ID = SL.SERIAL_ID ")
				.append("     AND A.LOT_ID = SL.LOT_ID ")
				.append("     AND A.LIEN_STATUS = ? ")
				.append("   ORDER BY SL.SERIAL_NO ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(itemId);
		params.addParameter(orderId);
		params.addParameter("OPEN");
		return queryForList(selectSql.toString(), params);
	}

	@Override
	/**
	 * Get 'Open' part level discrepancy liens info(Resolve model). Excluding the inherited liens which has open status.
	 * 
	 * @param itemId
	 * @param orderId
	 * @return list of lien rows
	 */
	public List selectDiscLiensOnUnitInfo(String itemId, String orderId) {
		// Keeps only direct liens through INH_LIEN_ID IS NULL, giving one row per open lien per
		// unit of the order in SFWID_SERIAL_LOT_V, ordered by serial number.
		StringBuffer selectSql = new StringBuffer()
				.append("  SELECT A.LIEN_ID, ")
				.append("         A.DISC_ID, ")
				.append("         A.DISC_LINE_NO, ")
				.append("         SL.SERIAL_NO, ")
				.append("         SL.LOT_NO, ")
				.append("         SL.SERIAL_ID, ")
				.append("         SL.LOT_ID ")
				.append("    FROM SFQA_DISC_LIENS         A, ")
				.append("         SFPL_ITEM_DESC_MASTER_ALL B, ")
				.append("         SFWID_SERIAL_LOT_V        SL ")
				.append("   WHERE A.PART_NO = B.PART_NO ")
				.append("     AND B.ITEM_ID = ? ")
				.append("     AND SL.ORDER_ID = ? ")
				.append("     AND A.SERIAL_ID = SL.SERIAL_ID ")
				.append("     AND A.LOT_ID = SL.LOT_ID ")
				.append("     AND A.LIEN_STATUS = ? ")
				.append("     AND A.INH_LIEN_ID IS NULL ")
				.append("   ORDER BY SL.SERIAL_NO ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(itemId);
		params.addParameter(orderId);
		params.addParameter("OPEN");

		return queryForList(selectSql.toString(), params);
	}

	@Override
	/**
	 * Get 'Open' inherited liens info liens(Resolve model).
	 * 
	 * @param itemId
	 * @param orderId
	 * @return list of inherited lien rows
	 */
	public List selectInheritedDiLiensOnUnitInfo(String itemId, String orderId) {
		// Returns INH_LIEN_ID rather than LIEN_ID, so each row names the source of an open
		// inherited discrepancy lien on a unit of the order. Rows whose SERIAL_NO and LOT_NO are
		// both N/A are dropped by the same CASE test used in
		// selectDiscrepancyInheritedLiensOnUnit.
		StringBuffer selectSql = new StringBuffer()
				.append("  SELECT A.INH_LIEN_ID, ")
				.append("         A.DISC_ID, ")
				.append("         A.DISC_LINE_NO, ")
				.append("         SL.SERIAL_NO, ")
				.append("         SL.LOT_NO, ")
				.append("         SL.SERIAL_ID, ")
				.append("         SL.LOT_ID ")
				.append("    FROM SFQA_DISC_LIENS         A, ")
				.append("         SFPL_ITEM_DESC_MASTER_ALL B, ")
				.append("         SFWID_SERIAL_LOT_V        SL ")
				.append("   WHERE A.PART_NO = B.PART_NO ")
				.append("     AND B.ITEM_ID = ? ")
				.append("     AND SL.ORDER_ID = ? ")
				.append("     AND A.SERIAL_ID = SL.SERIAL_ID ")
				.append("     AND A.LOT_ID = SL.LOT_ID ")
				.append("     AND A.LIEN_STATUS = ? ")
				.append("    AND 'X' = CASE WHEN A.SERIAL_NO = ? AND A.LOT_NO = ? THEN 'Y' ELSE 'X' END")
				.append("     AND A.INH_LIEN_ID IS NOT NULL ")
				.append("   ORDER BY SL.SERIAL_NO ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(itemId);
		params.addParameter(orderId);
		params.addParameter("OPEN");
		params.addParameter("N/A");
		params.addParameter("N/A");

		return queryForList(selectSql.toString(), params);

	}

	/**
	 * Updates wo liens with the new Serial and Lot data.
	 * 
	 * @param newSerialId
	 * @param newSerialNumber
	 * @param oldSerialId
	 * @param newLotId
	 * @param newLotNumber
	 * @param oldLotId
	 * @param partNo
	 * @return updates the record with new serial and lot data and return the number of updated.
	 */
	@Override
	public int updateOrderLienSerialLotInfo(String newSerialId, String newSerialNumber, String oldSerialId,
			String newLotId, String newLotNumber, String oldLotId, String partNo) {

		// Moves all order lien rows of a part from the old serial and lot ids to the new ids and
		// numbers, in any status. Only the identity columns change; UPDT_USERID, TIME_STAMP and
		// LAST_ACTION keep their previous values.
		StringBuffer updateSql = new StringBuffer();

		updateSql.append("UPDATE ")
				.append("    SFWID_ORDER_LIENS ")
				.append("SET  ")
				.append("    SERIAL_ID = ?, ")
				.append("    LOT_ID = ?, ")
				.append("    SERIAL_NO = ?, ")
				.append("    LOT_NO = ? ")
				.append("WHERE ")
				.append("    PART_NO = ? AND ")
				.append("    SERIAL_ID = ? AND ")
				.append("    LOT_ID = ? ");

		// The SET order is SERIAL_ID, LOT_ID, SERIAL_NO, LOT_NO, so the new lot id is added before
		// the new serial number, unlike the signature's order.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(newSerialId);
		parameters.addParameter(newLotId);
		parameters.addParameter(newSerialNumber);
		parameters.addParameter(newLotNumber);
		parameters.addParameter(partNo);
		parameters.addParameter(oldSerialId);
		parameters.addParameter(oldLotId);

		return this.update(updateSql.toString(), parameters);

	}

	/**
	 * Updates di liens with the new Serial and Lot data.
	 * 
	 * @param newSerialId
	 * @param newSerialNumber
	 * @param oldSerialId
	 * @param newLotId
	 * @param newLotNumber
	 * @param oldLotId
	 * @param partNo
	 * @return updates the record with new serial and lot data and return the number of updated.
	 */
	@Override
	public int updateDiscrepancyLienSerialLotInfo(String newSerialId, String newSerialNumber, String oldSerialId,
			String newLotId, String newLotNumber, String oldLotId, String partNo) {

		StringBuffer updateSql = new StringBuffer();

		updateSql.append("UPDATE ")
				.append("    SFQA_DISC_LIENS ")
				.append("SET  ")
				.append("    SERIAL_ID = ?, ")
				.append("    LOT_ID = ?, ")
				.append("    SERIAL_NO = ?, ")
				.append("    LOT_NO = ? ")
				.append(" WHERE ")
				.append("    PART_NO = ? AND ")
				.append("    SERIAL_ID = ? AND ")
				.append("    LOT_ID = ? AND ")
				.append(" NOT EXISTS (")
				.append(" SELECT ? FROM")
				.append(" SFQA_DISC_ITEM_SERIAL B ")
				.append(" WHERE ")
				.append(" SFQA_DISC_LIENS.DISC_ID = B.DISC_ID AND ")
				.append(" SFQA_DISC_LIENS.DISC_LINE_NO = B.DISC_LINE_NO AND ")
				.append(" SFQA_DISC_LIENS.SERIAL_ID = B.SERIAL_ID AND ")
				.append(" SFQA_DISC_LIENS.LOT_ID = B.LOT_ID ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(newSerialId);
		parameters.addParameter(newLotId);
		parameters.addParameter(newSerialNumber);
		parameters.addParameter(newLotNumber);
		parameters.addParameter(partNo);
		parameters.addParameter(oldSerialId);
		parameters.addParameter(oldLotId);
		// The X fills the select list inside NOT EXISTS, whose placeholder comes after the WHERE
		// values.
		parameters.addParameter("X");

		return this.update(updateSql.toString(), parameters);

	}

	/**
	 * Returns status, order, persist flag and persist-up-to item of an order lien by id, in any
	 * status.
	 */
	@Override
	public Map selectOrderLienInfo(String lienId) {

		StringBuilder select = new StringBuilder()
				.append(" SELECT LIEN_STATUS, ")
				.append("        ORDER_ID ,")
				.append("        LIEN_WO_PERSIST_AUTH_FLAG ,")
				.append("        LIEN_PERSIST_UPTO_ITEM_ID ")
				.append(" FROM 	 SFWID_ORDER_LIENS ")
				.append(" WHERE  LIEN_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(lienId);

		return this.queryForMap(select.toString(), parameters);
	}

	/**
	 * Returns open inspection order liens on the unit, with INSP_ORDER_ID aliased to ORDER_ID. The
	 * unit is reached through SFWID_AS_WORKED_ITEM by part, serial number and lot number, as in
	 * isInspectionOrderLienExists.
	 */
	@Override
	public List selectLienIdsInspOrderLiensOnUnit(String itemId, String serialId, String lotId) {
		StringBuffer selectSql = new StringBuffer();

		selectSql.append(" SELECT A.LIEN_ID, ")
				.append("        A.INSP_ORDER_ID AS ORDER_ID ")
				.append("   FROM SFSQA_INSP_ORDER_LIENS    A, ")
				.append("        SFWID_AS_WORKED_ITEM      B, ")
				.append("        SFPL_ITEM_DESC_MASTER_ALL C ")
				.append("  WHERE A.PART_NO = B.PART_NO ")
				.append("    AND A.PART_NO = C.PART_NO ")
				.append("    AND A.SERIAL_NO = B.SERIAL_NO ")
				.append("    AND A.LOT_NO = B.LOT_NO ")
				.append("    AND C.ITEM_ID = ? ")
				.append("    AND B.SERIAL_ID = ? ")
				.append("    AND B.LOT_ID = ? ")
				.append("    AND A.LIEN_STATUS = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(itemId);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter("OPEN");
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * For inspection liens the persist flag is read from LIEN_WO_PERSIST_AUTH_FLAG of
	 * SFSQA_INSP_ORDER_LIENS. The flag and the persist-up-to item come back only while the lien is
	 * OPEN.
	 */
	@Override
	public Map selectInspectionOrderLienPersistAuthorizationFlag(String lienId) {
		StringBuffer select = new StringBuffer()
				.append(" SELECT A.LIEN_WO_PERSIST_AUTH_FLAG, ")
				.append("        A.LIEN_PERSIST_UPTO_ITEM_ID ")
				.append("   FROM SFSQA_INSP_ORDER_LIENS A ")
				.append("  WHERE A.LIEN_ID = ? ")
				.append("    AND A.LIEN_STATUS = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(lienId);
		parameters.addParameter("OPEN");

		return queryForMap(select.toString(), parameters);
	}

	/**
	 * Returns the inspection order id of an inspection lien, in any status.
	 */
	public String selectInspectionOrderIdFromLien(String lienId) {
		StringBuffer select = new StringBuffer()
				.append(" SELECT A.INSP_ORDER_ID ")
				.append("   FROM SFSQA_INSP_ORDER_LIENS A ")
				.append("  WHERE A.LIEN_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(lienId);
		return queryForString(select.toString(), parameters);
	}

	/**
	 * Counts matches where a unit other than serialId has an order lien A on orderId and an OPEN
	 * order lien row B with the same part, serial, lot and status that inherits from
	 * inheritedLienId. B can be A itself, so one open inheriting row on orderId for another unit
	 * is enough. Returns true when the count is zero. Example: units S1 and S2 on the order both
	 * inherit L0 and both are open; called with S1, the S2 row counts and the result is false.
	 */
	public boolean IsSameInheritedLienExistsWithOtherUnits(String orderId, String serialId, String inheritedLienId) {
		StringBuilder query = new StringBuilder();

		query.append(" SELECT COUNT(*) ")
				.append("   FROM SFWID_ORDER_LIENS A, SFWID_ORDER_LIENS B ")
				.append("  WHERE A.ORDER_ID = ? ")
				.append("    AND A.SERIAL_ID != ? ")
				.append("    AND A.SERIAL_NO = B.SERIAL_NO ")
				.append("    AND A.LOT_NO = B.LOT_NO ")
				.append("    AND A.PART_NO = B.PART_NO ")
				.append("    AND A.SERIAL_ID = B.SERIAL_ID ")
				.append("    AND A.LOT_ID = B.LOT_ID ")
				.append("    AND A.LIEN_STATUS = B.LIEN_STATUS ")
				.append("    AND B.INH_LIEN_ID IS NOT NULL ")
				.append("    AND B.INH_LIEN_ID = ? ")
				.append("    AND B.LIEN_STATUS = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(serialId);
		parameters.addParameter(inheritedLienId);
		parameters.addParameter("OPEN");

		int count = queryForInt(query.toString(), parameters);

		return (count == 0);
	}

	/**
	 * Runs the same count with B taken from SFQA_DISC_LIENS. Returns true when no other unit of
	 * the order has an open discrepancy lien inheriting from inheritedLienId alongside an order
	 * lien on that order with the same part, serial, lot and status.
	 */
	public boolean IsSameDiscInheritedLienExistsWithOtherUnits(String orderId, String serialId, String inheritedLienId) {
		StringBuilder query = new StringBuilder();

		query.append(" SELECT COUNT(*) ")
				.append("   FROM SFWID_ORDER_LIENS A, SFQA_DISC_LIENS B ")
				.append("  WHERE A.ORDER_ID = ? ")
				.append("    AND A.SERIAL_ID != ? ")
				.append("    AND A.SERIAL_NO = B.SERIAL_NO ")
				.append("    AND A.LOT_NO = B.LOT_NO ")
				.append("    AND A.PART_NO = B.PART_NO ")
				.append("    AND A.SERIAL_ID = B.SERIAL_ID ")
				.append("    AND A.LOT_ID = B.LOT_ID ")
				.append("    AND A.LIEN_STATUS = B.LIEN_STATUS ")
				.append("    AND B.INH_LIEN_ID IS NOT NULL ")
				.append("    AND B.INH_LIEN_ID = ? ")
				.append("    AND B.LIEN_STATUS = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(serialId);
		parameters.addParameter(inheritedLienId);
		parameters.addParameter("OPEN");

		int count = queryForInt(query.toString(), parameters);

		return (count == 0);
	}

	/**
	 * This overload ties the hold to one unit through SFWID_SERIAL_HOLDS, using the parent serial
	 * and lot ids as that unit. Status is not checked.
	 */
	@Override
	public String selectOrderLienHoldId(String holdType, String lienId, String orderId, String parentSerialId,
			String parentLotId) {
		StringBuffer select = new StringBuffer()
				.append(" SELECT ")
				.append("     A.HOLD_ID ")
				.append(" FROM ")
				.append("     SFWID_HOLDS A, ")
				.append("     SFWID_SERIAL_HOLDS B ")
				.append(" WHERE ")
				.append("     A.ORDER_ID = B.ORDER_ID AND ")
				.append("     A.HOLD_ID = B.HOLD_ID AND ")
				.append("     A.HOLD_TYPE = ? AND ")
				.append("     A.ORDER_ID = ? AND ")
				.append("     A.HOLD_REF1 = ? AND ")
				.append("     B.SERIAL_ID = ? AND ")
				.append("     B.LOT_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(holdType);
		parameters.addParameter(orderId);
		parameters.addParameter(lienId);
		parameters.addParameter(parentSerialId);
		parameters.addParameter(parentLotId);
		return this.queryForString(select.toString(), parameters);
	}

	/**
	 * Returns the full discrepancy lien row for an id, in any status, as one map of columns.
	 */
	@Override
	public Map selectDiscrepancyLienInformation(String lienId) {
		StringBuffer select = new StringBuffer()
				.append(" SELECT ")
				.append("       LIEN_ID, ")
				.append("       LOT_ID, ")
				.append("       SERIAL_ID, ")
				.append("       INH_LIEN_ID, ")
				.append("       DISC_ID, ")
				.append("       DISC_LINE_NO, ")
				.append("       LIEN_STATUS, ")
				.append("       LIEN_START_DATE, ")
				.append("       LIEN_END_DATE, ")
				.append("       LIEN_DISC_PERSIST_AUTH_FLAG, ")
				.append("       AUTHORIZATION_NOTES, ")
				.append("       LIEN_PERSIST_UPTO_ITEM_ID, ")
				.append("       UPDT_USERID, ")
				.append("       TIME_STAMP, ")
				.append("       LAST_ACTION, ")
				.append("       PART_NO, ")
				.append("       LOT_NO, ")
				.append("       SERIAL_NO ")
				.append(" FROM  SFQA_DISC_LIENS ")
				.append(" WHERE LIEN_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(lienId);
		return queryForMap(select.toString(), parameters);
	}

	/**
	 * Discrepancy counterpart of selectRemovedInheritedOrderLienOnUnit: REMOVED inherited rows on
	 * the parent unit whose source lien lies on the given serial and lot.
	 */
	public List selectRemovedLienIdsOfDiscrepancyLiensOnUnit(String itemId, String parentSerialId, String parentLotId,
			String serialId, String lotId) {
		StringBuilder selectSql = new StringBuilder()
				.append(" SELECT ")
				.append("   A.LIEN_ID, ")
				.append("   A.INH_LIEN_ID ")
				.append("   FROM SFQA_DISC_LIENS A, SFPL_ITEM_DESC_MASTER_ALL B, SFQA_DISC_LIENS C ")
				.append(" WHERE ")
				.append("    A.PART_NO = B.PART_NO ")
				.append("    AND B.ITEM_ID = ? ")
				.append("    AND A.SERIAL_ID = ? ")
				.append("    AND A.LOT_ID = ? ")
				.append("    AND A.LIEN_STATUS = ? ")
				.append("    AND A.INH_LIEN_ID IS NOT NULL ")
				.append("    AND A.INH_LIEN_ID = C.LIEN_ID  ")
				.append("    AND C.SERIAL_ID = ?  ")
				.append("    AND C.LOT_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(itemId);
		parameters.addParameter(parentSerialId);
		parameters.addParameter(parentLotId);
		parameters.addParameter("REMOVED");
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		return this.queryForList(selectSql.toString(), parameters);
	}

	// Selects the not closed inherited discrepancy and inherited work order lien holds of
	// the order whose liens are on components of the given parent unit
	@Override
	public List selectDiscrepancyAndWorkOrderInheritedLienHolds(String orderId, String itemId, String serialId,
			String lotId) {
		// The inner UNION ALL collects the order's holds of type INHERITED DISCREPANCY LIEN and
		// WORK ORDER INHERITED LIEN that are not CLOSED and whose lien sits on a unit recorded in
		// SFWID_AS_WORKED_BOM under the given parent item, serial and lot. The outer SELECT
		// DISTINCT collapses repeated lien, hold and part triples, such as those produced when
		// several BOM rows match the same unit.
		StringBuilder select = new StringBuilder()
				.append(" SELECT DISTINCT X.LIEN_ID, ")
				.append("        X.HOLD_ID, ")
				.append("        X.PART_NO ")
				.append("   FROM (SELECT B.LIEN_ID, ")
				.append("                A.HOLD_ID, ")
				.append("                B.PART_NO ")
				.append("           FROM SFWID_HOLDS A, SFQA_DISC_LIENS B, SFWID_AS_WORKED_BOM C ")
				.append("          WHERE A.ORDER_ID = ? ")
				.append("            AND A.HOLD_REF1 = B.LIEN_ID ")
				.append("            AND B.SERIAL_ID = C.SERIAL_ID ")
				.append("            AND B.LOT_ID = C.LOT_ID ")
				.append("            AND A.HOLD_TYPE = ? ")

				.append("            AND A.HOLD_STATUS <> ? ")
				.append("            AND C.PARENT_ITEM_ID = ? ")
				.append("            AND C.PARENT_SERIAL_ID = ? ")
				.append("            AND C.PARENT_LOT_ID = ? ")

				.append(" UNION ALL ")
				.append("         SELECT B.LIEN_ID, ")
				.append("                A.HOLD_ID, ")
				.append("                B.PART_NO ")
				.append("           FROM SFWID_HOLDS A, SFWID_ORDER_LIENS B, SFWID_AS_WORKED_BOM C ")
				.append("          WHERE A.ORDER_ID = ? ")
				.append("            AND A.HOLD_REF1 = B.LIEN_ID ")
				.append("            AND B.SERIAL_ID = C.SERIAL_ID ")
				.append("            AND B.LOT_ID = C.LOT_ID ")
				.append("            AND A.HOLD_TYPE = ? ")
				.append("            AND A.HOLD_STATUS <> ? ")
				.append("            AND C.PARENT_ITEM_ID = ? ")
				.append("            AND C.PARENT_SERIAL_ID = ? ")
				.append("            AND C.PARENT_LOT_ID = ? ) X ");

		// Twelve values in two identical groups, one per branch: order, hold type, CLOSED, parent
		// item, parent serial, parent lot.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter("INHERITED DISCREPANCY LIEN");
		parameters.addParameter("CLOSED");
		parameters.addParameter(itemId);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		parameters.addParameter(orderId);
		parameters.addParameter("WORK ORDER INHERITED LIEN");
		parameters.addParameter("CLOSED");
		parameters.addParameter(itemId);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);

		return this.queryForList(select.toString(), parameters);
	}

	/**
	 * Returns all holds of one type on the order, in any status, with their reference, operation,
	 * step and stop fields.
	 */
	@Override
	public List<Map<String, Object>> selectHoldDetails(String orderId, String holdType) {
		String select = "SELECT HOLD_ID, HOLD_TYPE, HOLD_REF1, HOLD_REF2, HOLD_REF3, HOLD_REF4, HOLD_REF5, OPER_KEY, STEP_KEY, OPER_NO, STOP_TYPE, ORDER_ID, HOLD_STATUS FROM SFWID_HOLDS H WHERE H.ORDER_ID = ? AND ";

		select += "H.HOLD_TYPE = ? ";

		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(holdType);
		return this.queryForList(select, params);
	}

	/**
	 * Returns hold ids and statuses of a type on the order that reference the lien through
	 * HOLD_REF1, closed ones included.
	 */
	@Override
	public List<Map<String, Object>> selectOrderLienHolds(String holdType, String lienId, String orderId) {
		StringBuffer select = new StringBuffer()
				.append(" SELECT A.HOLD_ID, A.HOLD_STATUS ")
				.append("   FROM SFWID_HOLDS A ")
				.append("  WHERE A.HOLD_TYPE = ? ")
				.append("    AND A.ORDER_ID = ? ")
				.append("    AND A.HOLD_REF1 = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(holdType);
		parameters.addParameter(orderId);
		parameters.addParameter(lienId);

		return this.queryForList(select.toString(), parameters);
	}

	/**
	 * Returns lot and serial numbers for a unit from SFWID_AS_WORKED_ITEM, keyed by part, serial
	 * id and lot id, as a list of rows.
	 */
	@Override
	public List<Map<String, Object>> selectItemSerialLotInfo(String partNumber, String serialId, String lotId) {
		StringBuffer selectSql = new StringBuffer()
				.append(" SELECT W.LOT_NO, W.SERIAL_NO  ")
				.append(" FROM SFWID_AS_WORKED_ITEM W ")
				.append(" WHERE W.PART_NO = ? ")
				.append(" AND W.SERIAL_ID = ? ")
				.append(" AND W.LOT_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(partNumber);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		return this.queryForList(selectSql.toString(), parameters);
	}

	/*
	 * Selects the serial and lot numbers of a unit in the order together with
	 * the order number, status, type and security group.
	 */
	@Override
	public Map<String, Object> selectOrderSerialLotInformation(String orderId, String serialId, String lotId) {
		// Joins SFWID_SERIAL_LOT_V to SFWID_ORDER_DESC on ORDER_ID and returns one map. Values are
		// added as order, serial, lot, in WHERE order.
		StringBuilder selectSql = new StringBuilder()
				.append("SELECT ")
				.append("    A.SERIAL_NO, ")
				.append("    A.LOT_NO, ")
				.append("    B.ORDER_NO, ")
				.append("    B.ORDER_STATUS, ")
				.append("    B.ORDER_TYPE, ")
				.append("    B.SECURITY_GROUP ")
				.append("FROM  ")
				.append("    SFWID_SERIAL_LOT_V A ,SFWID_ORDER_DESC B  ")
				.append("WHERE ")
				.append("    A.ORDER_ID = ? AND ")
				.append("    A.SERIAL_ID = ? AND  ")
				.append("    A.LOT_ID = ? AND  ")
				.append("    A.ORDER_ID =  B.ORDER_ID  ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(serialId);
		parameters.addParameter(lotId);
		return this.queryForMap(selectSql.toString(), parameters);
	}

	/**
	 * Reads one stop-type setting straight from the order type. selectLienHoldStopType, by
	 * contrast, starts from an order id and returns all five.
	 */
	@Override
	public String selectLienDiscInheritedHoldStopType(String orderType) {
		StringBuilder select = new StringBuilder()
				.append("SELECT ")
				.append("    LIEN_DISC_INHERITED_STOP_TYPE ")
				.append("FROM ")
				.append("    SFWID_ORDER_TYPE_DEF ")
				.append("WHERE ")
				.append("    ORDER_TYPE = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderType);
		return this.queryForString(select.toString(), parameters);
	}

	/**
	 * Returns true when the as-worked item rows for the part, lot and order include a serial that
	 * has any discrepancy lien row on the same part and lot, in any status and whether direct or
	 * inherited. X fills both select lists. The list is only checked for emptiness, so the number
	 * of matching serials does not matter.
	 */
	@Override
	public boolean isDiscLienExistsOnLot(String lotId, String partNo, String orderId) {
		StringBuilder selectSql = new StringBuilder()
				.append(" SELECT ")
				.append("	? ")
				.append(" FROM ")
				.append("	SFWID_AS_WORKED_ITEM A ")
				.append(" WHERE ")
				.append("	LOT_ID = ? AND ")
				.append("   PART_NO = ? AND ")
				.append("   ORDER_ID = ? AND ")
				.append("   EXISTS ( ")
				.append("   SELECT ")
				.append("	? ")
				.append(" FROM ")
				.append("	SFQA_DISC_LIENS B ")
				.append(" WHERE ")
				.append("	A.LOT_ID = B.LOT_ID AND ")
				.append("   A.PART_NO = B.PART_NO AND ")
				.append("   A.SERIAL_ID = B.SERIAL_ID ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(lotId);
		parameters.addParameter(partNo);
		parameters.addParameter(orderId);
		parameters.addParameter("X");

		return !queryForList(selectSql.toString(), parameters).isEmpty();
	}

	/**
	 * Uses the injected DAO instead of SQL. The ObjectQuery on SerialDesc matches id.serialId and
	 * id.lotId and a serialStatus of PENDING, IN PROCESS or IN QUEUE, the same three statuses
	 * selectOrderHoldsOnUnit accepts. setDao must have been called first.
	 */
	@Override
	public List<SerialDesc> selectSerialDesc(String serialId, String lotId) {
		ObjectQuery q = new ObjectQuery(SerialDesc.class);
		q.add(q.eq("id.serialId", serialId));
		q.add(q.eq("id.lotId", lotId));
		q.add(q.in("serialStatus", new String[] { "PENDING", "IN PROCESS", "IN QUEUE" }));
		return dao.select(q);
	}

	public DAO getDao() {
		return dao;
	}

	/**
	 * Injection point for the DAO that selectSerialDesc needs.
	 */
	public void setDao(DAO dao) {
		this.dao = dao;
	}

}
