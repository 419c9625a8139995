/*
 * Fulfils the post-processor contract with no action, so the listener's post-processing step
 * leaves the message and document untouched.
 */
package com.alvotor.solumina.supplierquality.po.integration.impl;

import com.alvotor.solumina.supplierquality.po.integration.ReceivePOLineReceiptPostProcessor;

import javax.jms.Message;

import org.openapplications.oagis.x9.ProcessReceiveDeliveryDocument;

public class ReceivePOLineReceiptPostProcessorImpl implements ReceivePOLineReceiptPostProcessor
{

	@Override
	public void postMessageProcessing(Message inboundMessage, ProcessReceiveDeliveryDocument inboundPOBod)
	{
	}
}
