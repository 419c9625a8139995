/*
 * Declares the data access used when an engineering change notice is applied. It checks whether
 * items, BOMs and objects exist, reads plan revisions, item details, object details and
 * engineering change requests, and writes affected objects, resulting objects and their
 * implementation records. It also reads, flags and inserts part-disposition rows, each keyed only
 * by a disposition type string.
 */
package com.alvotor.solumina.planning.ecn;

import com.alvotor.solumina.sfpl.domain.ChangeRequest;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface EcnApplicationDao {
	boolean isItemExists(String partNo, String partRev);
	
	/**
	 * Takes both a String external revision and the numeric version and alterations, plus a
	 * calledFrom string, and returns a raw List.
	 */
	List selectPlanRev(String planNo, String externalPlanRevision, BigDecimal planVersion, BigDecimal planAlterations, String calledFrom);

	boolean isBomExists(String bomNo, String bomRev);

	public abstract Map getItemDetails(String partNo, String partRev);

	/**
	 * Takes the plan identity as an id plus revision, version and alterations BigDecimals, and
	 * returns a String, as insertResultingObject does.
	 */
	String insertAffectedObject(EcnAffectedObject ecnAffectedObject,
			String itemId, String bomId, String objectId,
			String planId, BigDecimal planRevision,
			BigDecimal planVersion, BigDecimal planAlterations);

	String insertResultingObject(EcnResultingObject ecnResultingObject,
			String itemId, String bomId, String objectId,
			String planId, BigDecimal planRevision,
			BigDecimal planVersion, BigDecimal planAlterations);

	/**
	 * The affectedObjectId and resultingObjectId parameters are Strings, the same type that
	 * insertAffectedObject and insertResultingObject return.
	 */
	void insertImplementationInformation(EcnChangeImplType ecnChangeImplType, String source, String affectedObjectId, String resultingObjectId, String requestId);

	public abstract List getPartDispInfo(String partDispType);

	/**
	 * The three update and three insert disposition methods take only the type string and return
	 * void, so no affected-row count reaches the caller.
	 */
	void updatePartDispOnOrderFlag(String partDispType);

	void updatePartDispWipFlag(String partDispType);

	void updatePartDispFinishedFlag(String partDispType);

	void insertPartDispOnOrder(String partDispType);

	void insertPartDispWip(String partDispType);

	void insertPartDispFinished(String partDispType);

	/**
	 * Narrows the BOM list by part number and revision, BOM type, subtype and location, and by a
	 * revision Date.
	 */
	List selectBomList(String partNo, String partRev, String bomType, 
			String bomSubType, String bomLocation, Date bomRevDate);

	ChangeRequest selectEngineeringChangeRequest(String changeRequestId);

	public boolean isObjectExist(String objectTag, String objectVer);

	public abstract List getObjectDetails(String objectTag, String objectVer, String ecnObjectType);

	void updateItemObsoleteFlag(String itemId);


}
