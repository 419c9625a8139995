package com.alvotor.solumina.sfwid.application;

/**
 * Random sampling of operations or steps for over-inspection.
 */
public interface IOverInspection {
	boolean applyRandomization(String orderId, Number operationKey, Number stepKey, String calledFrom);

	boolean eventRandomization(String orderId, Number operationKey, String serialNo, String lotNo, Number stepKey, Number sampleSize);
}
