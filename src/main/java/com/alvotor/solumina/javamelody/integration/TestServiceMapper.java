/*
 * Maps outbound mapping actions into a SyncRecordDocument and reads a start timestamp from one
 * inbound mapping action.
 */
package com.alvotor.solumina.javamelody.integration;

import com.alvotor.solumina.integration.common.MappingAction;

import java.sql.Timestamp;

import org.openapplications.oagis.x9.SyncRecordDocument;

public interface TestServiceMapper
{
	public void map( MappingAction[] outboundActions, SyncRecordDocument destinationDocument );

	public Timestamp getStartTimestamp( MappingAction inboundAction );
}
