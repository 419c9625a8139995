package com.alvotor.solumina.planning.ecn;

import com.alvotor.solumina.sfpl.domain.ChangeRequest;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Data access used when an engineering change is applied to items, plans and BOMs; each method is
 * one lookup or write keyed by the values passed in.
 */
public interface EcnApplicationDao {
	boolean isItemExists(String itemNo, String itemRev);
	
	List selectPlanRev(String planNo, String planType, BigDecimal fromVersion, BigDecimal toVersion, String erpOrderType);

	boolean isBomExists(String bomNo, String bomRev);

	public abstract Map getItemDetails(String itemNo, String itemRev);

	/**
	 * Returns a String built by the implementation for the new affected-object row; the ECN
	 * number, revision and sequence values are passed separately from the object itself.
	 */
	String insertAffectedObject(EcnAffectedObject affectedObject,
			String ecnNo, String ecnRev, String changeLevel,
			String changeObject, BigDecimal changeObjectRev,
			BigDecimal sequenceNo, BigDecimal disSequenceNo);

	/**
	 * Mirrors insertAffectedObject for the resulting side of a change, with the same ECN,
	 * change-object and sequence arguments.
	 */
	String insertResultingObject(EcnResultingObject resultingObject,
			String ecnNo, String ecnRev, String changeLevel,
			String changeObject, BigDecimal changeObjectRev,
			BigDecimal sequenceNo, BigDecimal disSequenceNo);

	void insertImplementationInformation(EcnChangeImplType implType, String ecnNo, String ecnRev, String planNo, String planRev);

	public abstract List getPartDispInfo(String partNo);

	void updatePartDispOnOrderFlag(String partNo);

	void updatePartDispWipFlag(String partNo);

	void updatePartDispFinishedFlag(String partNo);

	void insertPartDispOnOrder(String partNo);

	void insertPartDispWip(String partNo);

	void insertPartDispFinished(String partNo);

	List selectBomList(String ecnNo, String ecnRev, String bomId, 
			String bomRev, String bomType, Date effectiveDate);

	ChangeRequest selectEngineeringChangeRequest(String changeNo);

	public boolean isObjectExist(String objectId, String objectRev);

	public abstract List getObjectDetails(String objectId, String objectRev, String objectType);

	void updateItemObsoleteFlag(String itemNo);


}
