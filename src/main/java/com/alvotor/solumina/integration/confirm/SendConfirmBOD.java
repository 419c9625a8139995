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
     * @param messageLoggerParams
     *            information is carried out by a MessageLoggerParams object used by SendConfirmBOD to assist in the creation of the confirm BOD
     *            message. This object must be created by the client system and contain all the information about the message just received (i.e.
     *            inbound message ID, contents, error details, references, etc.)
     * @param originalApplicationArea
     *            application area of the message just received.
     * @param confirmSendRequestJmsTemplate
     *            template used to send the confirm BOD message.
     */
    public void sendConfirmBOD(MessageLoggerParams messageLoggerParams, ApplicationAreaType originalApplicationArea, JmsTemplate confirmSendRequestJmsTemplate);

    /**
     * Sends to a queue named explicitly, for use when no application area is available.
     */
    public void sendConfirmBOD(MessageLoggerParams messageLoggerParams, String originalMessageId, JmsTemplate confirmSendRequestJmsTemplate);

    /**
     * The destination is not passed, so it has to be determined from the logger params or the
     * template.
     */
    public void sendConfirmBOD(MessageLoggerParams messageLoggerParams, JmsTemplate confirmSendRequestJmsTemplate);

    /**
     * Builds the confirm BOD without sending it, so the caller can deliver it by some other means,
     * such as a web service response.
     */
    public XmlObject buildResponseConfirmBod(MessageLoggerParams messageLoggerParams, ApplicationAreaType originalApplicationArea);

}
