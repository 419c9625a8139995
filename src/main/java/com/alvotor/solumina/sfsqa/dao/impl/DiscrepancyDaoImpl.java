/*
 * Keeps no fields and no shared state, so every instance behaves the same and the overrides here
 * never reach the database. The class is abstract, so the one interface lookup it leaves out must
 * come from a concrete subclass before any object exists. Every other lookup, check, insert and
 * delete of the interface is overridden here and ends by throwing the exception built by the
 * private notSupported factory.
 */
package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyDao;

import java.util.Date;
import java.util.Map;

/**
 * Base of the supplier quality discrepancy DAOs. The Oracle and SQL Server subclasses implement
 * the one lookup in use, selectOverMaxUnderMinList.
 * <p>
 * Nothing calls the other methods of {@link IDiscrepancyDao}, and their arguments (batch ids,
 * fixture parts, JSON fragments, numbered fields) fit no table of the schema, so they throw
 * {@link UnsupportedOperationException}.
 * </p>
 */
public abstract class DiscrepancyDaoImpl extends JdbcDaoSupport implements IDiscrepancyDao {

	@Override
	public String selectStockUOM(String objectId, String table) {
		// notSupported only builds the exception, and the throw here ends the method abruptly, so
		// the compiler accepts this String method without any return statement.
		throw notSupported("selectStockUOM");
	}

	@Override
	public Map selectDiscrepancyPO(String partNumber) {
		throw notSupported("selectDiscrepancyPO");
	}

	@Override
	public Number selectTotalAffectedQuantityPerUnit(String partNumber, Number objectId, String operationKey,
			String serialNumber, String objectName) {
		// The same throw also satisfies the Number return type, so no placeholder value such as
		// null or zero is ever handed back.
		throw notSupported("selectTotalAffectedQuantityPerUnit");
	}

	@Override
	public boolean selectDiscrepancyComponentSerialExists(String batchId, Number qty, String serialNumber,
			String component1, String key, String itemId, String srcRawMatSerialNum, String rawMatLotNum,
			String lineNumber, String failComponent) {
		// As a boolean method it never answers false in place of a real check; callers get the
		// exception instead.
		throw notSupported("selectDiscrepancyComponentSerialExists");
	}

	@Override
	public boolean selectDiscrepancyComponentSampleExists(String fixturePartId, Number number, String serialNumber,
			String compLevel, String sampleNumber, String drc, Number compFixItemId, String componentId) {
		throw notSupported("selectDiscrepancyComponentSampleExists");
	}

	@Override
	public boolean selectSameDiscrepancyComponentSerialNumberExists(String objectId, Number stepKey,
			String operationKey, String partNumber, String cabinetId) {
		throw notSupported("selectSameDiscrepancyComponentSerialNumberExists");
	}

	/**
	 * Java matches an override by parameter types in order, not by names, so this list must keep
	 * the interface's exact sequence of String, Number and Date types.
	 */
	@Override
	public void insertDiscrepancyComponentSerial(String userId, String value, String partIndex, String lineNumber,
			String partNumber, String partId, String userValue, String failPartNumber, String failLotNumber,
			Number compKey, String failSerialNumberRefDesCount, String compName, String failKey, String complKey,
			String parentComp, String objectId, String lotNum, String itemJson, Date fromDate,
			Number srcRawMatLotQty, String userJson, String zone, String refDesCount, String desc,
			String compPartJson, String qty, String compLevel, String compSerialNumber, String itemINSSComp,
			String rawMatLotNum, Number numberOne, Number numberTwo, Number numberThree, Number numberFour,
			Date dateOne, Date dateTwo, Date dateThree, Date dateFour, String rawMatSerialNum, String rawMatLotFlag,
			String disWarning, String itemSerial, String lotCountWrn, String save, String qtyVal,
			String subPartValue, String rawMatValue, String valDisposition, String disRawMat, String subPartToPart,
			Number prodNumberField) {
		throw notSupported("insertDiscrepancyComponentSerial");
	}

	/**
	 * The capitalised parameter name Id does not affect the override, which depends only on the
	 * ten types in order.
	 */
	@Override
	public int deleteDiscrepancyComponentSerial(String Id, Number batchQty, String partNumber,
			String srcRawMatLotNum, String serialNumber, String componentId, String component5, String lotNumber,
			String failSerialNum, String serialNum1) {
		throw notSupported("deleteDiscrepancyComponentSerial");
	}

	/**
	 * For the methods of the interface that nothing calls and whose arguments fit no table.
	 */
	private static UnsupportedOperationException notSupported(String method) {
		// Builds the message from the literal interface name and the given method, so
		// notSupported("selectStockUOM") yields a message starting "IDiscrepancyDao.selectStockUOM
		// is not supported".
		return new UnsupportedOperationException("IDiscrepancyDao." + method
				+ " is not supported: nothing calls it and its arguments fit no table of the schema");
	}
}
