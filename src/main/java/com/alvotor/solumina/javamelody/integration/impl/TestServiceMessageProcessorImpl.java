package com.alvotor.solumina.javamelody.integration.impl;

import com.alvotor.common.monitoring.MonitoringControl;
import com.alvotor.solumina.integration.common.BaseMessageProcessor;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.javamelody.integration.TestServiceMapper;
import com.alvotor.solumina.javamelody.integration.TestServiceMessageProcessor;

import java.sql.Timestamp;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.SyncRecordDocument;

/**
 * Handles incoming messages from test service.
 */
public class TestServiceMessageProcessorImpl extends BaseMessageProcessor implements TestServiceMessageProcessor {

    /**
     * Must be injected before processMessage runs, or the first action throws.
     */
    private TestServiceMapper testServiceMapper = null;

    /**
     * Gets the inboundBodType attribute of the MessageProcessor object
     * @return   The inboundBodType value
     */
    public SchemaType getInboundBodType () {
        return SyncRecordDocument.type;
    }
    
    /**
     * Records the JMS latency for every inbound action that carries a start timestamp
     * @param   mappingActions Array of MappingAction objects, which contain the actions that need to be applied
     * @param   inboundBod XmlObject for our specific schema
     * @param   messageLoggerParams Used to log any messages produced by this method
     * @throws   Exception
     */
    public void processMessage (final MappingAction [] mappingActions,
    							final XmlObject inboundBod,
    							final MessageLoggerParams messageLoggerParams) throws Exception {
    	Timestamp startTimestamp = null;
    	
		// Each action with a parseable StartTimestamp adds one latency sample; actions without one
		// are skipped.
		for (int i=0; i<mappingActions.length; i++) {
			startTimestamp = testServiceMapper.getStartTimestamp(mappingActions[i]);
			
			if (startTimestamp != null) {
				Timestamp currentTimestamp = new Timestamp(System.currentTimeMillis());
				// Milliseconds between send and receipt, e.g. sent at 1000 and received at 1250
				// gives 250; the value can be negative if the sender's clock runs ahead.
				Number difference = currentTimestamp.getTime() - startTimestamp.getTime();
				MonitoringControl.addJmsLatencyToQueue(difference);
			}
		}
    }
    
    public void setTestServiceMapper(TestServiceMapper testServiceMapper) { this.testServiceMapper = testServiceMapper; }
}
