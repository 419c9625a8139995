/*
 * Holds parametric data collection batch state on top of DataCollectionBatch, including a cache of
 * serial operation data collection maps.
 */
package com.alvotor.solumina.sfwid.application.impl;

import java.util.List;
import java.util.Map;

public class ParametricDataCollectionBatch extends DataCollectionBatch {
	ParametricDataCollectionRow[] rows;
	List operationDataCollectionInformations;
	Map operationDescriptionMap;
	String oldUserId;
	String enableOOCCondition;
	String outOfControlOperatorControlFlag;
	boolean isCDCVarInSameGrd = false;
	Map<String, Map> serialOperDataCollectionInfos;

	/**
	 * The key joins order, operation, step, serial, lot and data collection ids with no
	 * separators. Returns null without a cache.
	 */
	public Map getSerialOperationDataCollection(String orderId, Number operKey, Number stepKey, String lotId, String serialId, String dataCollectionId) {
		if (serialOperDataCollectionInfos != null) {
			return serialOperDataCollectionInfos.get(orderId + operKey.toString() + stepKey.toString() + serialId + lotId + dataCollectionId);
		}
		return null;
	}
}
