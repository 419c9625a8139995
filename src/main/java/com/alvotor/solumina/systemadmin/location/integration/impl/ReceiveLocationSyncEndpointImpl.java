package com.alvotor.solumina.systemadmin.location.integration.impl;

import com.alvotor.solumina.domain.validator.ApplicationMessageSource;
import com.alvotor.solumina.integration.common.MessageProcessor;
import com.alvotor.solumina.integration.common.ReceiveOAGISMessageEndpoint;
import com.alvotor.solumina.integration.logging.MessageLogger;
import com.alvotor.solumina.systemadmin.location.integration.ReceiveLocationSyncEndpoint;

import org.apache.xmlbeans.XmlObject;
import org.springframework.oxm.support.AbstractMarshaller;

/**
 * Receives Sync Location messages. Every request goes to the single injected message processor.
 */
public class ReceiveLocationSyncEndpointImpl extends ReceiveOAGISMessageEndpoint implements ReceiveLocationSyncEndpoint {

   /**
    * Constructor.
    * 
    * @param oagisMarshaller the marshaller for inbound messages
    */
   public ReceiveLocationSyncEndpointImpl(AbstractMarshaller oagisMarshaller) {
      super(oagisMarshaller);
   }

   @Override
   public String getServiceName() {
      return "R_LOCATION_SYNC";
   }

   /**
    * The source argument is ignored. Every source uses the same processor.
    */
   public MessageProcessor getMessageProcessor(String source) {
      return this.messageProcessor;
   }

   @Override
   public MessageProcessor getMessageProcessor(XmlObject xmlObject) {
      return this.messageProcessor;
   }

   /**
    * Set the Message Logger.
    * 
    * @param messageLogger a <code>MessageLogger</code> used for auditing messages.
    */
   @Override
   public void setMessageLogger(MessageLogger messageLogger) {
      this.messageLogger = messageLogger;
   }

   /**
    * Set the Application Message Source.
    * 
    * @param applicationMessageSource a <code>ApplicationMessageSource</code> used for internationalization messages.
    */
   @Override
   public void setApplicationMessageSource(ApplicationMessageSource applicationMessageSource) {
      this.applicationMessageSource = applicationMessageSource;
   }
}
