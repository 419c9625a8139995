/*
 * Carries a set of part data collection rows together with state they share: acknowledge-all mode,
 * running part quantities, reused-serial hold and stop types, and per-batch lookup maps.
 */
package com.alvotor.solumina.sfwid.application.impl;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PartDataCollectionBatch extends DataCollectionBatch {
	PartDataCollectionRow[] rows;
	boolean isAckAll;
	/**
	 * PartQuantityInfo.getQuantity iterates this list, so it must be set before that call.
	 */
	List<PartQuantityInfo> partQuantities;
	boolean anyComponentPartExistsWithRefDes = true;
	String holdTypeForReusedSerials;
	String stopTypeForReusedSerials;

	List<Map> operationItemInformations;
	boolean issuedOperItemExistFlag;
	boolean issuedOrderItemExistFlag;
	List<Map> compPartWithRemoveActionScrap;
	List<Map> compPartWithRemoveAction;

	Map<String,Object> orderOperationStepRelevantInfo = new LinkedHashMap<String,Object>();

	Map<String, Map> partDataCollectionUOMInfo = new HashMap<String, Map>();
}
