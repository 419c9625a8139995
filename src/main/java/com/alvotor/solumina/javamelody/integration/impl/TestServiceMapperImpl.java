/*
 * Writes and reads the StartTimestamp key that the test service uses to measure message latency.
 * On the way out, map walks the actions, adds for each one an ActionExpression carrying its action
 * code that points at the first Record, and stamps that Record with a StartTimestamp key set to
 * the current time. On the way in, getStartTimestamp takes that key back out of an action's
 * RecordType source and parses it. It returns null when there is no source, the source is of
 * another type, or Timestamp.valueOf rejects the text.
 */
package com.alvotor.solumina.javamelody.integration.impl;

import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.oagi.OAGIToSolumina;
import com.alvotor.solumina.javamelody.integration.TestServiceMapper;

import java.sql.Timestamp;
import java.util.Map;

import org.openapplications.oagis.x9.ActionExpressionType;
import org.openapplications.oagis.x9.KeysType;
import org.openapplications.oagis.x9.NameValuePairType;
import org.openapplications.oagis.x9.RecordType;
import org.openapplications.oagis.x9.SyncRecordDocument;

/**
 * Handles transformation between Solumina objects and OAGIS message objects for
 * Test service interface.
 */
public class TestServiceMapperImpl implements TestServiceMapper {

    /**
	 * @see com.alvotor.solumina.javamelody.integration.TestServiceMapper#map(
	 * com.alvotor.solumina.integration.common.MappingAction[],
	 * org.openapplications.oagis.x9.SyncRecordDocument)
	 */
    public void map (
                      final MappingAction[] outboundActions,
                      final SyncRecordDocument destinationDocument) {
    	
    	RecordType recordType = null;
		
		// Every action targets Record 0, so a second action adds more keys and expressions to that
		// same record; an empty array leaves the document unchanged.
		for (int i=0; i<outboundActions.length; i++) {
			MappingAction recordAction = outboundActions[i];
			
			ActionCode actionCode = recordAction.getActionCode();   
			
			// Set the ActionCode in the ActionCriteria.ActionExpression based on the incoming ActionCode.
			setActionCode(actionCode, destinationDocument);
			
			// Get the recordType object
			recordType = destinationDocument.getSyncRecord().getDataArea().getRecordArray(0);
			
			// Do the mapping of RecordType object
			mapOutboundRecord(recordType);
			
		}  // end of MappingAction loop
    }   // end of map()
    
    /**
     * Adds a StartTimestamp record key holding the current time to the RecordType
     * @param recordType
     * @return recordType
     */
    public RecordType mapOutboundRecord (final RecordType recordType) {
    	
    	KeysType keysType = recordType.addNewKeys();
    	NameValuePairType keyValues = keysType.addNewRecordKey();
		// Timestamp.toString gives the text form that Timestamp.valueOf in getStartTimestamp
		// parses back.
		Timestamp ts = new Timestamp(System.currentTimeMillis());

		keyValues.setName("StartTimestamp");
		keyValues.setStringValue(ts.toString());
    	
        return recordType;
    } 
    
    protected void setActionCode(ActionCode actionCode, SyncRecordDocument destinationDocument) {
    	// Path to the first Record, which is the record that map stamps.
    	String actionEx = "/SyncRecord/DataArea/Record[1]";
    	
    	// Depends on createBod having added a Sync with an ActionCriteria, because index 0 must
    	// exist.
    	ActionExpressionType actionExpression = destinationDocument.getSyncRecord().getDataArea().getSync().getActionCriteriaArray(0).addNewActionExpression();
    	actionExpression.setActionCode(actionCode.toString());
    	actionExpression.setStringValue(actionEx);
    }
    
    public Timestamp getStartTimestamp(MappingAction inboundAction){
    	Timestamp startTimestamp = null;
    	String startTimestampStr = "";
    	
		Object sourceObject = inboundAction.getSourceObject();
		if (sourceObject != null) {
			if (sourceObject instanceof RecordType) {
				
				RecordType timeStampRecord = (RecordType)sourceObject;

				// Maps key names to their values; if the StartTimestamp key is absent, get returns
				// null.
				Map<String,String> recordKeys = OAGIToSolumina.parseNameValuePair(timeStampRecord.getKeys().getRecordKeyList());
				
				startTimestampStr = recordKeys.get("StartTimestamp");
				try {
					// A null or badly formatted string throws here and is caught, so the result
					// stays null and processMessage skips that latency sample.
					startTimestamp = Timestamp.valueOf(startTimestampStr);
				} catch (Exception e) {
				}
			}
		}
    	
		return startTimestamp;
    }
}
