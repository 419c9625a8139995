/*
 * Lists, for one order, which kinds of text are stored against its operations and steps, and gives
 * every other order-copy method of ICopyDao a body that fails at once.
 * selectOperationTextDescription is the only method here that reaches the database: it builds one
 * SQL statement, binds the order id as its single parameter and passes both to queryForList,
 * inherited from JdbcDaoSupport. The remaining overrides hold no state and share nothing. Each
 * throws UnsupportedOperationException before reading its arguments, so a caller that reaches one
 * gets a runtime failure rather than a silent no-op.
 */
package com.alvotor.solumina.sfor.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfor.dao.ICopyDao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Data access used when the content of an order is copied into another order: the texts of the
 * copied operations and steps, whose embedded text objects are checked after the copy.
 */
public class CopyDaoImpl extends JdbcDaoSupport implements ICopyDao {

	/**
	 * The texts of the order's operations and steps (OPER_KEY, STEP_KEY, TEXT_TYPE), in operation,
	 * step and text type order.
	 */
	public List selectOperationTextDescription(String orderId) {
		// DISTINCT folds several rows with the same operation key, step key and text type into
		// one, so the result names each kind of text once per step rather than listing every
		// stored text. Ordering by all three columns keeps an operation's rows together, grouped
		// by step.
		StringBuilder select = new StringBuilder()
				.append("SELECT DISTINCT OPER_KEY, STEP_KEY, TEXT_TYPE ")
				.append("FROM SFWID_OPER_TEXT ")
				.append("WHERE ORDER_ID = ? ")
				.append("ORDER BY OPER_KEY, STEP_KEY, TEXT_TYPE ");
		// The statement has exactly one placeholder, so exactly one parameter is added. Adding
		// another condition ahead of ORDER_ID would shift this binding.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		// Elsewhere in the document, queryForList results are tested with isEmpty and each row is
		// read as a Map keyed by column name. An order with no texts therefore gives an empty list
		// here, not an exception.
		return queryForList(select.toString(), params);
	}

	// ------------------------------------------------------------------ no callers in the tree

	@Override
	public List selectStepRevisionAndDescription(Number dsteuer, Number daktdat, Number disti) {
		// Throws before any database work. The three Number arguments are never read, so nulls or
		// any other values give the same exception.
		throw new UnsupportedOperationException("ICopyDao.selectStepRevisionAndDescription has no caller");
	}

	@Override
	public void insertOperationDescription(String workPackage, String workPackageName, Number planVersion, Number description, String id, String packageStatus, String status, String bud, String organization, String startDate, String endDate, Number startDate2, String planCode, Number modificationDate2, String picture, String alternativeOperation, String kostlv, String operationText, Number workcenter, String userId) {
		throw new UnsupportedOperationException("ICopyDao.insertOperationDescription has no caller");
	}

	/**
	 * Overloads the six-argument insertOperationText further down; the two differ only in the
	 * third and fifth parameters (Number/String here, String/Number there). A call that passes
	 * literal null in both of those positions is ambiguous and will not compile. Either overload
	 * throws the same exception.
	 */
	@Override
	public void insertOperationText(String planId, Number operationKey, Number stepKey, String text, String userId, Number sequence) {
		throw new UnsupportedOperationException("ICopyDao.insertOperationText has no caller");
	}

	@Override
	public List selectHtReferenceOperationTextDescription(String htwerks) {
		throw new UnsupportedOperationException("ICopyDao.selectHtReferenceOperationTextDescription has no caller");
	}

	/**
	 * Draws no sequence value. By contrast, selectNextSfplPlanSequence in the plan DAO takes the
	 * next value from its incrementer.
	 */
	@Override
	public String selectNextCopySequence() {
		throw new UnsupportedOperationException("ICopyDao.selectNextCopySequence has no caller");
	}

	@Override
	public void insertHtReferenceWIdOperationText(String htwerks, String htbild, Number htwerks1, Number htbild1, String htstatx, String htsyszy, String htszeiz, String htschgz, String description, String bud, String organizationId, String logSeq1, String userId) {
		throw new UnsupportedOperationException("ICopyDao.insertHtReferenceWIdOperationText has no caller");
	}

	@Override
	public void insertOperationText(String htwerks, Number htbild, String htwerks1, String htbild1, Number htstatx, Number htsyszy) {
		throw new UnsupportedOperationException("ICopyDao.insertOperationText has no caller");
	}

	/**
	 * Overloads insertOperationTextSubVariable near the end of the class; they differ in the third
	 * parameter (String here, Number there) and the fifth (Number here, String there). Literal
	 * nulls in both positions make a call ambiguous at compile time.
	 */
	@Override
	public void insertOperationTextSubVariable(String arbpl, Number stge1, String stge2, String stge3, Number vbeul, Number vhglg) {
		throw new UnsupportedOperationException("ICopyDao.insertOperationTextSubVariable has no caller");
	}

	@Override
	public List selectHtReferenceStepTextDescription(String htwerks) {
		throw new UnsupportedOperationException("ICopyDao.selectHtReferenceStepTextDescription has no caller");
	}

	@Override
	public int updateOperationText(String seq, String ufaktor_kg, Number ezugtxt, Number etindtxt2, String id) {
		throw new UnsupportedOperationException("ICopyDao.updateOperationText has no caller");
	}

	@Override
	public void insertOperationSkill(String mstunr, Number masbuyzy, Number battwerk, String volgang, String mstunr1, Number volgang1) {
		throw new UnsupportedOperationException("ICopyDao.insertOperationSkill has no caller");
	}

	/**
	 * The String[][] status argument is never examined, so any value, including null, ends in the
	 * same exception.
	 */
	@Override
	public void insertOperationTool(String mtunr, String stue2, Number molgang, String mcgnid, Number mtunr1, String rmsud_grund, String rmsud_evl, Number rmsud_sevl, Number rmsud_soll2, String[][] status) {
		throw new UnsupportedOperationException("ICopyDao.insertOperationTool has no caller");
	}

	@Override
	public void insertOperationBuyoff(String pakag, String pkum, Number pbuy, String pvgnlfnr, Number pclsk, String pshik, String pparam, Number ptaehlz, Number pgelt, String[][] status) {
		throw new UnsupportedOperationException("ICopyDao.insertOperationBuyoff has no caller");
	}

	/**
	 * Never returns true or false; the exception is the only outcome, so this cannot serve as an
	 * existence check.
	 */
	@Override
	public boolean selectStepItemsAndItemDescriptionMasterAllExists(String id, Number workPackage, Number workPackageName, Number description, String until) {
		throw new UnsupportedOperationException("ICopyDao.selectStepItemsAndItemDescriptionMasterAllExists has no caller");
	}

	@Override
	public List selectStepItemsAndItemDescriptionMasterAll(String planId, Number workPackage, Number workPackageName, Number description) {
		throw new UnsupportedOperationException("ICopyDao.selectStepItemsAndItemDescriptionMasterAll has no caller");
	}

	@Override
	public void insertOperationDataCollection(String planId, String comp, Number workPackage, String workPackageName, Number description, String packageStatus, String userId, Number userId2, Number userId3, String[][] status) {
		throw new UnsupportedOperationException("ICopyDao.insertOperationDataCollection has no caller");
	}

	/**
	 * Every positional argument is discarded on entry, so the order or values passed at a call
	 * site have no effect here.
	 */
	@Override
	public void insertOperationItems(String comp, String comp1, Number workPackage2, String workPackage, Number description, String userId, String bedas, Number stdpd, String rsapl, String description2, String description3, String requestNumber, String status, Number kastlv, String kaptprnr, String rsnum, String kzear, String sobkz, String scbased_in, String wempf, String psphi1, String psphi2, String psphi3, String psphi4, String psphi5, String rsnum2, String stdtx, String desktx, String rsposp, String comp2, Number comp3, Number comp4, String comp5, String comp6, String m, String planId, String manpackage, String packageStatus, String time, String manpackage2, String demandNumber, String demandKey, String quantity, String dec, String userId1, String userId2, String userId11, String userId12, String userId3, Number userId4, Number userId13, Number userId14, Date userId5, Date userId6, Date userId15, Date userId16, Date userId7, String userId8, String userId17, String userId18, String scbased_in2, String scbased_in3, String userId19, String userId20, String userId21, String userId22, String userId9, String userId10, String userId23, String userId24, String rsnum5, String rsnum6, String mrpUrgency, String mrpUrgency2, String mrpUrgency3, String mrpUrgency4, String mrpUrgency5, String mrpUrgency6, String mrpUrgency7, Date desc, Date kzstr, Number kwert, String kmnin, String kmnax, String menge, String klgbzug, String kaprio) {
		throw new UnsupportedOperationException("ICopyDao.insertOperationItems has no caller");
	}

	@Override
	public void insertOperationProcess(String ptas, Number ldc, Number tssw, String description, String description2, Number worder) {
		throw new UnsupportedOperationException("ICopyDao.insertOperationProcess has no caller");
	}

	@Override
	public void insertOperationTextSubVariable(String shstmp, Number pkum, Number vgnlfnr, String configExpression, String siteCode, Number formula) {
		throw new UnsupportedOperationException("ICopyDao.insertOperationTextSubVariable has no caller");
	}

	/**
	 * No Number is returned, not even null; the exception takes the place of the result.
	 */
	@Override
	public Number selectMaximumNodeRow(String param1, Number siteCode) {
		throw new UnsupportedOperationException("ICopyDao.selectMaximumNodeRow has no caller");
	}

	@Override
	public Map selectNodes(String frnm_ihgnr, Number siteCode, Number nodeId, Number localEndTime, Number serverEndTime) {
		throw new UnsupportedOperationException("ICopyDao.selectNodes has no caller");
	}

	@Override
	public void insertOrderNode(String shstmp, String pkum, String packageStatus, String zftp, Number seq11, Number seq1, String seq, String seq2, String description, Number siteCode, Number nodeType, String localTime, String serverTime, String userId, Number nodeRow) {
		throw new UnsupportedOperationException("ICopyDao.insertOrderNode has no caller");
	}

	@Override
	public void insertOrderLinkInformation(String shstmp, String pkum, String packageStatus, String zftp, String seq11, String seq2, String seq12, Number seq13, Number seq14, Number sIhgnr, Number siteCode) {
		throw new UnsupportedOperationException("ICopyDao.insertOrderLinkInformation has no caller");
	}

	@Override
	public void insertOperationDataCollectionFormula(String shstmp, Number pkum, Number packageStatus, String crcn, String zftp, Number seq, Number seq16) {
		throw new UnsupportedOperationException("ICopyDao.insertOperationDataCollectionFormula has no caller");
	}

	@Override
	public void insertOperationDataCollectionFormulaVariable(String dfiedl, Number pkum, Number packageStatus, String zftp, String seq, Number seq18, Number seq19) {
		// Throws like the others; the message names the interface and method, so the failing entry
		// point can be read from the stack trace.
		throw new UnsupportedOperationException("ICopyDao.insertOperationDataCollectionFormulaVariable has no caller");
	}
}
