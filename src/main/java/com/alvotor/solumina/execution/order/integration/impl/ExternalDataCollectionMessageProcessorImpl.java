/*
 * Processes inbound SyncRecord messages for external data collection. validateMappingAction, an
 * override of the base processor hook, accepts only records carrying a change action code.
 * processMessage maps every action into a fresh ExternalDataValue and inserts them all in one
 * call. It then records the returned messages and reference fields in the logger parameters.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.common.OutputParameter;
import com.alvotor.solumina.execution.order.ExternalDataCollectionApplication;
import com.alvotor.solumina.execution.order.ExternalDataValue;
import com.alvotor.solumina.execution.order.integration.ExternalDataCollectionMapper;
import com.alvotor.solumina.execution.order.integration.ExternalDataCollectionMessageProcessor;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.BaseMessageProcessor;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfwid.domain.ExternalDatCol;

import java.util.ArrayList;
import java.util.List;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.RecordType;
import org.openapplications.oagis.x9.SyncRecordDocument;

public class ExternalDataCollectionMessageProcessorImpl extends BaseMessageProcessor implements ExternalDataCollectionMessageProcessor {
	private ExternalDataCollectionApplication externalDataCollectionApplication = null;
	private ExternalDataCollectionMapper externalDataCollectionMapper = null;
	private IMessage message = null;

	@Override
	public SchemaType getInboundBodType() {
		return SyncRecordDocument.type;
	}

	@Override
	protected void validateMappingAction(MappingAction mappingAction) throws UnsupportedOperationException {
		ActionCode actionCode = mappingAction.getActionCode();
		XmlObject xmlObject = (XmlObject)mappingAction.getSourceObject();
		
		// Raises an error when the source is not a RecordType or the action code is not a change,
		// naming both the action code and the source node in the message.
		if (!(xmlObject instanceof RecordType) || !actionCode.isChange()) {
			message.raiseBISError("MFI_D6CC9D6F681946499F3B86B61C0685FB",actionCode.toString(), xmlObject.getDomNode().getNodeName());
		}
	}

	@Override
	public void processMessage(MappingAction[] mappingActions, XmlObject inboundBod, MessageLoggerParams messageLoggerParams) throws Exception {
		
		List<ExternalDataValue> externalDataValueList = new ArrayList<ExternalDataValue>();
		// Each action gets its own ExternalDataValue, created by the application, so no value is
		// shared between actions; the mapper then fills it.
		for(int i=0; i<mappingActions.length; i++) {
			ExternalDataValue externalDataCollection = externalDataCollectionApplication.newExternalDataCollection();
			externalDataCollectionMapper.map(mappingActions[i], externalDataCollection);
			
			externalDataValueList.add(externalDataCollection);
		}


		// The insert call hands back the created ExternalDatCol rows through this output parameter
		// and returns processing messages directly.
		OutputParameter out = new OutputParameter();
		
		List<ProcessingMessage> messageList = externalDataCollectionApplication.insertExternalDataCollections(externalDataValueList, out);
		
		// Messages are added to the log only when there are any.
		if(messageList.size() > 0) {
			messageLoggerParams.addMessages(messageList);
		}

		// Each loop pass overwrites Ref1 to Ref4. With three inserted rows, the log keeps only the
		// third row's id, part number, part change and serial number.
		List<ExternalDatCol> edcListReturn = (List<ExternalDatCol>)out.getValue();
		if(edcListReturn != null && edcListReturn.size() > 0) {
			for(int i = 0; i < edcListReturn.size(); i++){
				messageLoggerParams.setRef1(edcListReturn.get(i).getExternalDatColId());
				messageLoggerParams.setRef2(edcListReturn.get(i).getPartNo());
				messageLoggerParams.setRef3(edcListReturn.get(i).getPartChg());
				messageLoggerParams.setRef4(edcListReturn.get(i).getSerialNo());
			}
		}
	}

	public ExternalDataCollectionApplication getExternalDataCollectionApplication() {
		return externalDataCollectionApplication;
	}

	public void setExternalDataCollectionApplication(ExternalDataCollectionApplication externalDataCollectionApplication) {
		this.externalDataCollectionApplication = externalDataCollectionApplication;
	}

	public ExternalDataCollectionMapper getExternalDataCollectionMapper() {
		return externalDataCollectionMapper;
	}

	public void setExternalDataCollectionMapper(ExternalDataCollectionMapper externalDataCollectionMapper) {
		this.externalDataCollectionMapper = externalDataCollectionMapper;
	}
	
	public void setMessage(IMessage message) {
		this.message = message;
	}
	
}
