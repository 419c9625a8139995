/*
 * Builds the outbound SyncRecord document for a test service event and hands it to the
 * test-service mapper to fill in. createBod makes a skeleton holding a release ID, an application
 * area, one Record and one Sync with one ActionCriteria. getMappingActions yields a single CHANGE
 * action, and processEvent passes the actions and the skeleton to the mapper. The mapper depends
 * on the skeleton's shape, because it reads Record and ActionCriteria at index 0, and the mapper
 * must be injected before processEvent runs.
 */
package com.alvotor.solumina.javamelody.integration.impl;

import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.BaseEventProcessor;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.javamelody.integration.TestServiceEventProcessor;
import com.alvotor.solumina.javamelody.integration.TestServiceMapper;

import java.util.ArrayList;
import java.util.List;

import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.SyncRecordDocument;
import org.openapplications.oagis.x9.SyncRecordType;

/**
 * Builds and fills the outbound SyncRecord BOD for test service events.
 *
 */
public class TestServiceEventProcessorImpl extends BaseEventProcessor implements TestServiceEventProcessor {
    
    /**
     * Injected by setTestServiceMapper; processEvent calls it whenever actions is non-null, so it
     * must be set first.
     */
    private TestServiceMapper testServiceMapper;
    
    /**
     * @see com.alvotor.solumina.integration.common.BaseEventProcessor#createBod(
     *  com.alvotor.common.event.SoluminaApplicationEvent)
     */
    public XmlObject createBod(final SoluminaApplicationEvent inEvent) {
        SyncRecordDocument syncRecordDocument = SyncRecordDocument.Factory.newInstance();
        SyncRecordType syncRecordType = syncRecordDocument.addNewSyncRecord();
        
        syncRecordType.setReleaseID(super.getReleaseId());
        
        // The base helper fills the ApplicationArea from the two literal strings, with null as its
        // third argument.
        super.initializeApplicationArea(syncRecordType.addNewApplicationArea(), "Test", "Service", null);
        
        // The Record and ActionCriteria added in these steps are the ones TestServiceMapperImpl
        // later finds at index 0; the Record is left empty so the mapper can add its keys.
        syncRecordType.addNewDataArea();
        syncRecordType.getDataArea().addNewRecord();
        syncRecordType.getDataArea().addNewSync();
        
        syncRecordType.getDataArea().getSync().addNewActionCriteria();
        
        return syncRecordDocument;
    }

    /**
     * @see com.alvotor.solumina.integration.common.BaseEventProcessor#getMappingActions(
     *  com.alvotor.common.event.SoluminaApplicationEvent)
     */
    public MappingAction[] getMappingActions(final SoluminaApplicationEvent event) {
    	
    	List actionList = null;

        actionList = new ArrayList();
        
        // A single CHANGE action without a source object
        ActionCode actionCode = ActionCode.CHANGE;
        
        //Add this action to the list
        actionList.add(new MappingAction(actionCode, null));
        
        // Converts the one-element list into a MappingAction array of length 1.
        return (MappingAction [])actionList.toArray(new MappingAction [actionList.size()]);
    }

    /**
     * @see com.alvotor.solumina.integration.common.BaseEventProcessor#processEvent(
     *  com.alvotor.solumina.integration.common.MappingAction[], 
     *  org.apache.xmlbeans.XmlObject, 
     *  com.alvotor.common.event.SoluminaApplicationEvent, 
     *  com.alvotor.solumina.integration.logging.MessageLoggerParams)
     */
    public void processEvent(final MappingAction[] actions,
                             final XmlObject outboundBod,
                             final SoluminaApplicationEvent inEvent,
                             final MessageLoggerParams messageLoggerParams) {
        
        // The cast assumes outboundBod is the SyncRecordDocument built by createBod; any other
        // type throws ClassCastException.
        SyncRecordDocument doc = (SyncRecordDocument) outboundBod;
        
        if (actions == null) {
            // Nothing to map
            doc = null;
        } else {
            // The mapper edits doc in place, so the method has nothing to return.
            testServiceMapper.map(actions, doc);
        }
        
    }
    
	public void setTestServiceMapper(TestServiceMapper testServiceMapper) {
		this.testServiceMapper = testServiceMapper;
	}
}
