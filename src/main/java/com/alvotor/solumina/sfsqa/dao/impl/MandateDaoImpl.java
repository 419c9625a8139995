package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IMandateDao;

import java.util.Date;
import java.util.Map;

import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * JDBC implementation of {@link IMandateDao}: mandate (requirement group) types
 * (SFSQA_MANDATE_TYPE_DEF), mandates (SFSQA_MANDATE_DESC) and their links to items
 * (SFSQA_ITEM_MANDATES) and to suppliers (SFSQA_SUPPLIER_MANDATES).
 * <p>
 * The interface names its parameters loosely; the implementation follows the order its only
 * caller, MandateImpl, passes them in. A supplier link is stored under the supplier's code: the
 * callers pass the supplier's location id (SFSQA_SUPPLIER.SUPPLIER_ID), which is resolved to the
 * code in the statements. A delete or update that finds no row changes nothing. The statements
 * are in their Oracle form.
 * </p>
 */
public class MandateDaoImpl extends JdbcDaoSupport implements IMandateDao {

	/** The columns of a mandate header, as the callers read them. */
	private static final String MANDATE_COLUMNS = "MANDATE_ID, MANDATE_NO, MANDATE_TYPE, MANDATE_DESC, DOC_REF_NO, DOC_REV, "
			+ "OBSOLETE_RECORD_FLAG, UPDT_USERID, TIME_STAMP, LAST_ACTION";

	/** The supplier code of a supplier location id, to compare a link's SUPPLIER_CODE with. */
	private static final String SUPPLIER_CODE_OF_ID = "(SELECT S.SUPPLIER_CODE FROM SFSQA_SUPPLIER S WHERE S.SUPPLIER_ID = ?)";

	/**
	 * Source of new mandate ids. It stays null until setSoluminaSequence runs, and getNextSequence
	 * throws NullPointerException until then.
	 */
	private DataFieldMaxValueIncrementer soluminaSequence = null;

	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	/**
	 * The user-configurable columns of a mandate in the order the callers pass them: VCH1-15,
	 * NUM1-5, DATE1-5, FLAG1-5, VCH255_1-3, VCH4000_1-2.
	 */
	private static String ucfColumns(String prefix) {
		// Builds 15 + 5 + 5 + 5 + 3 + 2 = 35 columns, the count insertMandate reserves with
		// placeholders(35). The last column has no trailing comma, so callers append ",
		// NEXT_COLUMN" directly.
		StringBuffer columns = new StringBuffer();
		for (int i = 1; i <= 15; i++) {
			columns.append(prefix).append("VCH").append(i).append(", ");
		}
		for (int i = 1; i <= 5; i++) {
			columns.append(prefix).append("NUM").append(i).append(", ");
		}
		for (int i = 1; i <= 5; i++) {
			columns.append(prefix).append("DATE").append(i).append(", ");
		}
		for (int i = 1; i <= 5; i++) {
			columns.append(prefix).append("FLAG").append(i).append(", ");
		}
		columns.append(prefix).append("VCH255_1, ").append(prefix).append("VCH255_2, ").append(prefix)
				.append("VCH255_3, ").append(prefix).append("VCH4000_1, ").append(prefix).append("VCH4000_2");
		return columns.toString();
	}

	/**
	 * "col = ?, " for each of the given comma-separated columns, for UPDATE statements.
	 */
	private static String setClause(String columns) {
		StringBuffer clause = new StringBuffer();
		// Splitting leaves leading spaces and, after a trailing comma, an empty entry; both are
		// dropped. "A, B" gives "A = ?, B = ?, ", and its trailing ", " lets the caller write the
		// next assignment straight after.
		for (String column : columns.split(",")) {
			if (column.trim().length() > 0) {
				clause.append(column.trim()).append(" = ?, ");
			}
		}
		return clause.toString();
	}

	/**
	 * Creates a mandate type (type, description, user); a type that exists already violates the
	 * key.
	 */
	@Override
	public void insertMandateType(String mandateType, String description, String userName) {
		String sql = "INSERT INTO SFSQA_MANDATE_TYPE_DEF (MANDATE_TYPE, MANDATE_TYPE_DESC, OBSOLETE_RECORD_FLAG, UPDT_USERID, "
				+ "TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, " + getTimestampFunction() + ", ?) ";
		insert(sql, params(mandateType, description, "N", userName, "INSERTED"));
	}

	/**
	 * Sets the description and obsolete flag of a type (description, user, flag, type).
	 */
	@Override
	public int updateMandateType(String description, String userName, String obsoleteRecordFlag, String mandateType) {
		String sql = "UPDATE SFSQA_MANDATE_TYPE_DEF SET MANDATE_TYPE_DESC = ?, OBSOLETE_RECORD_FLAG = ?, UPDT_USERID = ?, "
				+ "TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? WHERE MANDATE_TYPE = ? ";
		// The values follow the column order of the statement, not the parameter order:
		// description, flag, user, action, type.
		return update(sql, params(description, obsoleteRecordFlag, userName, "UPDATED", mandateType));
	}

	/**
	 * Deletes a type; a type still used by a mandate is kept and DataIntegrityViolationException
	 * is thrown, so that the caller can make it obsolete instead.
	 */
	@Override
	public int deleteMandateType(String mandateType) {
		// The type is looked up among mandates first. When a mandate uses it, nothing is deleted
		// and the exception names the type.
		if (exists("SELECT 1 FROM SFSQA_MANDATE_DESC WHERE MANDATE_TYPE = ? ", params(mandateType))) {
			throw new DataIntegrityViolationException("Mandate type " + mandateType
					+ " is used by a mandate");
		}
		return delete("DELETE FROM SFSQA_MANDATE_TYPE_DEF WHERE MANDATE_TYPE = ? ", params(mandateType));
	}

	/**
	 * Sets only the obsolete flag of a type (flag, user, type).
	 */
	@Override
	public int updateMandateType(String obsoleteRecordFlag, String userName, String mandateType) {
		String sql = "UPDATE SFSQA_MANDATE_TYPE_DEF SET OBSOLETE_RECORD_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE MANDATE_TYPE = ? ";
		// Bound in statement order: flag, user, action, type.
		return update(sql, params(obsoleteRecordFlag, userName, "UPDATED", mandateType));
	}

	/**
	 * Throws NullPointerException when no sequence has been set.
	 */
	@Override
	public String getNextSequence() {
		return soluminaSequence.nextStringValue();
	}

	/**
	 * Whether another mandate has the number; the mandate with the given id (when one is given)
	 * does not count, so that a mandate being edited is no duplicate of itself.
	 */
	@Override
	public boolean selectMandateNumberExists(String mandateNumber, String excludedMandateId) {
		// A null excluded id makes "? IS NULL" true, so every mandate with the number counts. The
		// id is bound twice because each placeholder takes one value. With number M1 and id 42,
		// only mandates other than 42 carrying M1 count.
		String sql = "SELECT 1 FROM SFSQA_MANDATE_DESC WHERE MANDATE_NO = ? AND (? IS NULL OR MANDATE_ID <> ?) ";
		return exists(sql, params(mandateNumber, excludedMandateId, excludedMandateId));
	}

	/**
	 * Creates a mandate, not obsolete (id, number, type, description, user, document reference
	 * number and revision, then the user-configurable values).
	 */
	@Override
	public void insertMandate(String mandateId, String mandateNumber, String mandateType, String mandateDescription,
			String userName, String documentReferenceNumber, Number documentRevision, String ucfOwnerVch1,
			String ucfOwnerVch2, String ucfOwnerVch3, String ucfOwnerVch4, String ucfOwnerVch5, String ucfOwnerVch6,
			String ucfOwnerVch7, String ucfOwnerVch8, String ucfOwnerVch9, String ucfOwnerVch10, String ucfOwnerVch11,
			String ucfOwnerVch12, String ucfOwnerVch13, String ucfOwnerVch14, String ucfOwnerVch15,
			Number ucfOwnerNumber1, Number ucfOwnerNumber2, Number ucfOwnerNumber3, Number ucfOwnerNumber4,
			Number ucfOwnerNumber5, Date ucfOwnerDate1, Date ucfOwnerDate2, Date ucfOwnerDate3, Date ucfOwnerDate4,
			Date ucfOwnerDate5, String ucfOwnerFlag1, String ucfOwnerFlag2, String ucfOwnerFlag3, String ucfOwnerFlag4,
			String ucfOwnerFlag5, String ucfOwnerVch2551, String ucfOwnerVch2552, String ucfOwnerVch2553,
			String ucfOwnerVch40001, String ucfOwnerVch40002) {
		// Seven leading values, the 35 user-configurable ones, then the obsolete flag and last
		// action make 44 values. The timestamp comes from the database function, not a parameter.
		String sql = "INSERT INTO SFSQA_MANDATE_DESC (MANDATE_ID, MANDATE_NO, MANDATE_TYPE, MANDATE_DESC, UPDT_USERID, "
				+ "DOC_REF_NO, DOC_REV, " + ucfColumns("UCF_OWNER_") + ", OBSOLETE_RECORD_FLAG, TIME_STAMP, LAST_ACTION) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, " + placeholders(35) + ", ?, " + getTimestampFunction() + ", ?) ";
		insert(sql, params(mandateId, mandateNumber, mandateType, mandateDescription, userName, documentReferenceNumber,
				documentRevision, ucfOwnerVch1, ucfOwnerVch2, ucfOwnerVch3, ucfOwnerVch4, ucfOwnerVch5, ucfOwnerVch6,
				ucfOwnerVch7, ucfOwnerVch8, ucfOwnerVch9, ucfOwnerVch10, ucfOwnerVch11, ucfOwnerVch12, ucfOwnerVch13,
				ucfOwnerVch14, ucfOwnerVch15, ucfOwnerNumber1, ucfOwnerNumber2, ucfOwnerNumber3, ucfOwnerNumber4,
				ucfOwnerNumber5, ucfOwnerDate1, ucfOwnerDate2, ucfOwnerDate3, ucfOwnerDate4, ucfOwnerDate5, ucfOwnerFlag1,
				ucfOwnerFlag2, ucfOwnerFlag3, ucfOwnerFlag4, ucfOwnerFlag5, ucfOwnerVch2551, ucfOwnerVch2552,
				ucfOwnerVch2553, ucfOwnerVch40001, ucfOwnerVch40002, "N", "INSERTED"));
	}

	/**
	 * The header of a mandate (MANDATE_NO, OBSOLETE_RECORD_FLAG among others); throws
	 * EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectMandateInformation(String mandateId) {
		return queryForMap("SELECT " + MANDATE_COLUMNS + ", " + ucfColumns("UCF_OWNER_")
				+ " FROM SFSQA_MANDATE_DESC WHERE MANDATE_ID = ? ", params(mandateId));
	}

	/**
	 * Rewrites a mandate (number, type, description, user, obsolete flag, document reference
	 * number and revision, the user-configurable values, then the mandate id).
	 */
	@Override
	public int updateMandate(String mandateNumber, String mandateType, String mandateDescription, String userName,
			String obsoleteRecordFlag, String documentReferenceNumber, Number documentRevision, String ucfOwnerVch1,
			String ucfOwnerVch2, String ucfOwnerVch3, String ucfOwnerVch4, String ucfOwnerVch5, String ucfOwnerVch6,
			String ucfOwnerVch7, String ucfOwnerVch8, String ucfOwnerVch9, String ucfOwnerVch10, String ucfOwnerVch11,
			String ucfOwnerVch12, String ucfOwnerVch13, String ucfOwnerVch14, String ucfOwnerVch15,
			Number ucfOwnerNumber1, Number ucfOwnerNumber2, Number ucfOwnerNumber3, Number ucfOwnerNumber4,
			Number ucfOwnerNumber5, Date ucfOwnerDate1, Date ucfOwnerDate2, Date ucfOwnerDate3, Date ucfOwnerDate4,
			Date ucfOwnerDate5, String ucfOwnerFlag1, String ucfOwnerFlag2, String ucfOwnerFlag3, String ucfOwnerFlag4,
			String ucfOwnerFlag5, String ucfOwnerVch2551, String ucfOwnerVch2552, String ucfOwnerVch2553,
			String ucfOwnerVch40001, String ucfOwnerVch40002, String mandateId) {
		// setClause ends with ", ", so TIME_STAMP follows without a separator. Values: seven fixed
		// ones, 35 user-configurable ones, "UPDATED", then the id for the WHERE clause.
		String sql = "UPDATE SFSQA_MANDATE_DESC SET MANDATE_NO = ?, MANDATE_TYPE = ?, MANDATE_DESC = ?, UPDT_USERID = ?, "
				+ "OBSOLETE_RECORD_FLAG = ?, DOC_REF_NO = ?, DOC_REV = ?, " + setClause(ucfColumns("UCF_OWNER_"))
				+ "TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? WHERE MANDATE_ID = ? ";
		return update(sql, params(mandateNumber, mandateType, mandateDescription, userName, obsoleteRecordFlag,
				documentReferenceNumber, documentRevision, ucfOwnerVch1, ucfOwnerVch2, ucfOwnerVch3, ucfOwnerVch4,
				ucfOwnerVch5, ucfOwnerVch6, ucfOwnerVch7, ucfOwnerVch8, ucfOwnerVch9, ucfOwnerVch10, ucfOwnerVch11,
				ucfOwnerVch12, ucfOwnerVch13, ucfOwnerVch14, ucfOwnerVch15, ucfOwnerNumber1, ucfOwnerNumber2,
				ucfOwnerNumber3, ucfOwnerNumber4, ucfOwnerNumber5, ucfOwnerDate1, ucfOwnerDate2, ucfOwnerDate3,
				ucfOwnerDate4, ucfOwnerDate5, ucfOwnerFlag1, ucfOwnerFlag2, ucfOwnerFlag3, ucfOwnerFlag4, ucfOwnerFlag5,
				ucfOwnerVch2551, ucfOwnerVch2552, ucfOwnerVch2553, ucfOwnerVch40001, ucfOwnerVch40002, "UPDATED",
				mandateId));
	}

	/**
	 * Whether something refers to the mandate: an item or supplier link, an inspection definition
	 * it owns, or an item owner link other than its own "N/A" row (which the caller removes
	 * itself).
	 */
	@Override
	public boolean isMandateReferenced(String mandateId) {
		// One select over the dual table runs all four tests in a single statement. It returns a
		// row only when one test holds.
		String sql = "SELECT 1" + getDualTable() + "WHERE "
				+ "EXISTS (SELECT 1 FROM SFSQA_ITEM_MANDATES WHERE MANDATE_ID = ?) "
				+ "OR EXISTS (SELECT 1 FROM SFSQA_SUPPLIER_MANDATES WHERE MANDATE_ID = ?) "
				+ "OR EXISTS (SELECT 1 FROM SFSQA_INSP_DEFINITION_REV WHERE OWNER_CODE = ?) "
				+ "OR EXISTS (SELECT 1 FROM SFSQA_ITEM_OWNER WHERE OWNER_CODE = ? AND ITEM_ID <> ?) ";
		// The id is bound once per EXISTS test; "N/A" is the ITEM_ID of the owner row that does
		// not count.
		return exists(sql, params(mandateId, mandateId, mandateId, mandateId, "N/A"));
	}

	@Override
	public int deleteMandate(String mandateId) {
		// Nothing is checked here; isMandateReferenced tells whether anything still points at the
		// mandate.
		return delete("DELETE FROM SFSQA_MANDATE_DESC WHERE MANDATE_ID = ? ", params(mandateId));
	}

	/**
	 * Sets only the obsolete flag of a mandate (flag, user, mandate id).
	 */
	@Override
	public int updateMandate(String obsoleteRecordFlag, String userName, String mandateId) {
		String sql = "UPDATE SFSQA_MANDATE_DESC SET OBSOLETE_RECORD_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE MANDATE_ID = ? ";
		return update(sql, params(obsoleteRecordFlag, userName, "UPDATED", mandateId));
	}

	@Override
	public boolean selectItemMandatesExist(String itemId, String mandateId) {
		return exists("SELECT 1 FROM SFSQA_ITEM_MANDATES WHERE ITEM_ID = ? AND MANDATE_ID = ? ", params(itemId, mandateId));
	}

	/**
	 * Links an item to a mandate (item id, mandate id, user).
	 */
	@Override
	public void insertItemMandates(String itemId, String mandateId, String userName) {
		String sql = "INSERT INTO SFSQA_ITEM_MANDATES (ITEM_ID, MANDATE_ID, OBSOLETE_RECORD_FLAG, UPDT_USERID, TIME_STAMP, "
				+ "LAST_ACTION) VALUES (?, ?, ?, ?, " + getTimestampFunction() + ", ?) ";
		insert(sql, params(itemId, mandateId, "N", userName, "INSERTED"));
	}

	/**
	 * Removes the link of an item to a mandate (item id, mandate id).
	 */
	@Override
	public int deleteItemMandates(String itemId, String mandateId) {
		return delete("DELETE FROM SFSQA_ITEM_MANDATES WHERE ITEM_ID = ? AND MANDATE_ID = ? ", params(itemId, mandateId));
	}

	/**
	 * Sets the obsolete flag of the item links of a mandate (flag, user, item id, mandate id); all
	 * items of the mandate when no item id is given.
	 */
	@Override
	public int updateItemMandates(String obsoleteRecordFlag, String userName, String itemId, String mandateId) {
		// A null item id makes "? IS NULL" true and so flags every item link of the mandate. The
		// id is bound twice for its two placeholders.
		String sql = "UPDATE SFSQA_ITEM_MANDATES SET OBSOLETE_RECORD_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE MANDATE_ID = ? AND (? IS NULL OR ITEM_ID = ?) ";
		return update(sql, params(obsoleteRecordFlag, userName, "UPDATED", mandateId, itemId, itemId));
	}

	/**
	 * Whether the supplier (location id) is linked to the mandate (mandate id, supplier id).
	 */
	@Override
	public boolean selectSupplierMandatesExist(String mandateId, String supplierId) {
		// A supplier id with no supplier row makes the subquery null, so the equality never holds
		// and false is returned.
		String sql = "SELECT 1 FROM SFSQA_SUPPLIER_MANDATES WHERE MANDATE_ID = ? AND SUPPLIER_CODE = " + SUPPLIER_CODE_OF_ID;
		return exists(sql, params(mandateId, supplierId));
	}

	/**
	 * Links the supplier with the location id to a mandate (mandate id, supplier id, user).
	 */
	@Override
	public void insertSupplierMandates(String mandateId, String supplierId, String userName) {
		// INSERT ... SELECT through the supplier: an unknown supplier id inserts no row and raises
		// no error.
		String sql = "INSERT INTO SFSQA_SUPPLIER_MANDATES (MANDATE_ID, SUPPLIER_CODE, OBSOLETE_RECORD_FLAG, UPDT_USERID, "
				+ "TIME_STAMP, LAST_ACTION) SELECT ?, S.SUPPLIER_CODE, ?, ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFSQA_SUPPLIER S WHERE S.SUPPLIER_ID = ? ";
		insert(sql, params(mandateId, "N", userName, "INSERTED", supplierId));
	}

	/**
	 * Sets the obsolete flag of the supplier links of a mandate (flag, user, mandate id, supplier
	 * id); all suppliers of the mandate when no supplier id is given.
	 */
	@Override
	public int updateSupplierMandates(String obsoleteRecordFlag, String userName, String mandateId, String supplierId) {
		// A null supplier id flags every supplier link of the mandate; otherwise only the link
		// under that supplier's code changes.
		String sql = "UPDATE SFSQA_SUPPLIER_MANDATES SET OBSOLETE_RECORD_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE MANDATE_ID = ? AND (? IS NULL OR SUPPLIER_CODE = "
				+ SUPPLIER_CODE_OF_ID + ") ";
		return update(sql, params(obsoleteRecordFlag, userName, "UPDATED", mandateId, supplierId, supplierId));
	}

	/**
	 * Removes the link of a supplier (location id) to a mandate (mandate id, supplier id).
	 */
	@Override
	public int deleteSupplierMandates(String mandateId, String supplierId) {
		// An unknown supplier id deletes nothing.
		String sql = "DELETE FROM SFSQA_SUPPLIER_MANDATES WHERE MANDATE_ID = ? AND SUPPLIER_CODE = " + SUPPLIER_CODE_OF_ID;
		return delete(sql, params(mandateId, supplierId));
	}

	/**
	 * Gives the destination item the mandates of the source item it does not have yet
	 * (destination item id, user, source item id).
	 */
	@Override
	public void copyItemMandates(String destinationItemId, String userName, String sourceItemId) {
		// The copy keeps each source link's obsolete flag. NOT EXISTS skips mandates the
		// destination already has, so copying an item onto itself inserts nothing. The destination
		// id is bound twice: as the new ITEM_ID and in the NOT EXISTS test.
		String sql = "INSERT INTO SFSQA_ITEM_MANDATES (ITEM_ID, MANDATE_ID, OBSOLETE_RECORD_FLAG, UPDT_USERID, TIME_STAMP, "
				+ "LAST_ACTION) SELECT ?, A.MANDATE_ID, A.OBSOLETE_RECORD_FLAG, ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFSQA_ITEM_MANDATES A WHERE A.ITEM_ID = ? AND NOT EXISTS (SELECT 1 FROM SFSQA_ITEM_MANDATES B "
				+ "    WHERE B.ITEM_ID = ? AND B.MANDATE_ID = A.MANDATE_ID) ";
		insert(sql, params(destinationItemId, userName, "INSERTED", sourceItemId, destinationItemId));
	}
}
