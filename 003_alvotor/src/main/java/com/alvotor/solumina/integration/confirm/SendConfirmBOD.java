package com.alvotor.solumina.integration.confirm;

import com.alvotor.solumina.integration.common.JmsTemplate;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;

import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.ApplicationAreaType;

/**
 * Integration components should have an implementation of this interface to send ConfirmBOD messages.
 */
public interface SendConfirmBOD {

    /**
     * sendConfirmBOD allows client system to send confirm BODs associated with the message just received from integrator to asynchronous postBOD
     * operations.
     * 
     * @param loggerParams
     *            information is carried out by a MessageLoggerParams object used by SendConfirmBOD to assist in the creation of the confirm BOD
     *            message. This object must be created by the client system and contain all the information about the message just received (i.e.
     *            inbound message ID, contents, error details, references, etc.)
     * @param msgApplArea
     *            application area of the message just received.
     * @param jmsTemplate
     *            template used to send the confirm BOD message.
     */
    public void sendConfirmBOD(MessageLoggerParams loggerParams, ApplicationAreaType msgApplArea, JmsTemplate jmsTemplate);

    /**
     * Sends to a queue named explicitly, for use when no application area is available.
     */
    public void sendConfirmBOD(MessageLoggerParams loggerParams, String replyQueueName, JmsTemplate jmsTemplate);

    /**
     * The destination is not passed, so it has to be determined from the logger params or the
     * template.
     */
    public void sendConfirmBOD(MessageLoggerParams loggerParams, JmsTemplate jmsTemplate);

    /**
     * Builds the confirm BOD without sending it, so the caller can deliver it by some other means,
     * such as a web service response.
     */
    public XmlObject buildResponseConfirmBod(MessageLoggerParams loggerParams, ApplicationAreaType msgApplArea);

}
