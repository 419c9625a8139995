/*
 * Creates new DataSnapshot, OperationSnapshot and HoldSnapshot instances for the reporting data
 * code.
 */
package com.alvotor.solumina.reporting.data;

public interface Factory {
	DataSnapshot createSnapshot();	
	
	OperationSnapshot createOperation();
	
	HoldSnapshot createHold();
}
