/*
 * Abstract JMS listener base that delegates parsing and mapping of an inbound text message to a
 * MessageProcessor chosen by the subclass from the raw text. It then logs the outcome and answers
 * with a Confirm BOD according to the sender's confirmation code. onMessage sets a context marker
 * for its duration, obtains the processor, parses the message, wraps the document in an
 * ApplicationArea, gets and applies the mapping actions, runs postMessageProcessing, and sets a
 * status. sendReply decides whether a confirm goes out. Listed business exceptions are only logged
 * and reported, while any other throwable is rethrown as RuntimeException after logging.
 */
package com.alvotor.solumina.integration.common;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.domain.validator.ApplicationMessageSource;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.integration.confirm.SendConfirmBOD;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.integration.exception.ParsingException;
import com.alvotor.solumina.integration.logging.MessageLogger;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.integration.logging.ReplyLoggerParams;
import com.alvotor.solumina.integration.logging.impl.MessageLoggerParamsImpl;
import com.alvotor.solumina.integration.logging.impl.ReplyLoggerParamsImpl;
import com.alvotor.solumina.integration.oagi.ApplicationArea;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.TextMessage;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xmlbeans.XmlObject;

@SuppressWarnings({"squid:MaximumInheritanceDepth", "squid:S2077"})
public abstract class BaseReceiveMessageListener implements SoluminaMessageListener
{

    // Created per instance from getClass(), so log lines name the concrete subclass.
    Log logger = LogFactory.getLog(getClass());

    // Of these configuration properties, only replyEnabled is read by this class's logic, through
    // isReplyEnabled in sendReply.
    private String serviceName;
    private Date updateTimestamp;
    private String updateUserId;
    private String lastAction;
    private String description;
    private int direction;
    private boolean enabled;
    private boolean replyEnabled;
    private boolean logging;
    private String queueName;
    private String replyQueueName;
    private String logTableName;
    private String replyLogTableName;
    // Defaults to one consumer unless configured otherwise.
    private int concurrentConsumers = 1;
    private String referenceTableName;
    private String sampleLogSelectSQL;

    // Collaborators injected through the setters; messageLogger is used on every message, and
    // confirm and replyJmsTemplate are used only when sendReply decides to send.
    protected MessageLogger messageLogger = null;
    protected JmsTemplate replyJmsTemplate = null;
    protected ApplicationMessageSource applicationMessageSource = null;
    protected SendConfirmBOD confirm = null;

    public void onMessage(Message inboundMessage)
    {
        // Stays null until parsing succeeds; sendReply sends nothing while it is null, so early
        // failures produce no confirm.
        ApplicationArea messageApplicationArea = null;
        MessageLoggerParams messageLoggerParams = new MessageLoggerParamsImpl(this.getServiceName());

        // Put before any work and removed in the outer finally, so the entry is cleared even when
        // a RuntimeException escapes.
        ContextUtil.putContextStore("INBOUND_INTEGRATION_PROCESS_STARTED");

        try
        {
            if (inboundMessage instanceof TextMessage)
            {
                try
                {

                        logger.info("Start processing message for " + this.getServiceName() + " service");
                        String messageText = ((TextMessage)inboundMessage).getText();
                        logger.debug("Inbound message:\n" + messageText);

                        messageLoggerParams.setMessageText(messageText);

                        // The subclass picks the processor from the raw text; a null processor
                        // raises a plain RuntimeException, which is not in the report-only list
                        // and is therefore rethrown.
                        MessageProcessor messageProcessor = getMessageProcessor(messageText);

                        if ( messageProcessor == null )
                        {
                            throw new RuntimeException("Missing MesssageProcessor for " + this.getServiceName() + "service");
                        }

                        // If parsing throws a ParsingException, it is only reported; because
                        // messageApplicationArea is still null at that point, no confirm is sent.
                        XmlObject inboundBod = messageProcessor.parseMessage(messageText);

                        // From here on, failures can be answered with a confirm that echoes this
                        // message's header.
                        messageApplicationArea = new ApplicationArea(inboundBod);

                        messageLoggerParams.setMessageID(messageApplicationArea.getBODID());
                        messageLoggerParams.setMessageCreationDate(messageApplicationArea.getCreationDateTime());

                        // The processor derives the mapping actions from the document and then
                        // applies them; it may record warning text in messageLoggerParams.
                        MappingAction[] mappingActions = messageProcessor.getMappingActions(inboundBod);

                        messageProcessor.processMessage(mappingActions, inboundBod, messageLoggerParams);

                        postMessageProcessing(inboundMessage, inboundBod);

                        // Any non-null warning, even an empty one, gives NEEDS REVIEW; otherwise
                        // the status is PROCESS SUCCESS, and sendReply reads this status next.
                        if (messageLoggerParams.getWarningText() != null)
                        {
                            messageLoggerParams.setStatus("NEEDS REVIEW");
                        }
                        else
                        {
                            messageLoggerParams.setStatus("PROCESS SUCCESS");
                        }

                        // A failure while sending the reply is caught here, so successful
                        // processing is not turned into a failure. It is logged as a separate
                        // reply entry with status FAILURE TO SEND and no message ids.
                        try {
                            sendReply(messageLoggerParams, messageApplicationArea);
                        } catch (Exception e) {
                            //this is triggerd by the sending the reply message.
                            String replyError = getErrorText(e);
                            logger.error(replyError);
                            ReplyLoggerParams replyLoggerParams = new ReplyLoggerParamsImpl(this.getServiceName());
                            replyLoggerParams.setTransactionStatus("FAILURE TO SEND");
                            replyLoggerParams.setErrorText(replyError);
                            messageLogger.addReplyMessage(replyLoggerParams);
                        }

                        logger.info("Successfully complete processing message for " + this.getServiceName() + "service");
                }
                catch (Throwable t)
                {
                    messageLoggerParams.setStatus("PROCESS FAILURE");
                    String errorText = getErrorText(t);
                    messageLoggerParams.setErrorText(errorText);

                    logger.error(errorText);

                    // send the failure reply
                    sendReply(messageLoggerParams, messageApplicationArea);

                    // These types, which mirror the short-text cases in getErrorText, let
                    // onMessage return normally after logging and replying; any other throwable is
                    // wrapped and rethrown.
                    if ( t instanceof ValidationException ||
                            t instanceof SoluminaApplicationException ||
                            t instanceof MappingException ||
                            t instanceof ParsingException ||
                            t instanceof UnsupportedOperationException) {
                        // Some errors we just report back.
                    } else {
                        // Some we want the transaction to roll back.
                        throw new RuntimeException(t);
                    }
                }
                finally
                {
                    // Logs the inbound message after both success and failure, using the status
                    // and texts set above.
                    messageLogger.addMessage(messageLoggerParams);
                }
            }
            else
            {
                // messageApplicationArea is always null in this branch, so the sendReply call
                // sends nothing; only the failure entry naming the message class, and the
                // destination when readable, is logged.
                String queueName = "";

                try
                {
                    queueName = " on " + inboundMessage.getJMSDestination().toString();
                }
                catch (JMSException e)
                {
                    // throwing away missing queue name.
                }

                String messageType = "message of unknown type";

                messageType = inboundMessage.getClass().getName();
                String errorText = "Message received" + queueName + " is a " + messageType + ". A TextMessage is expected.";

                messageLoggerParams.setStatus("PROCESS FAILURE");
                messageLoggerParams.setErrorText(errorText);

                logger.error(errorText);

                // send the failure reply
                sendReply(messageLoggerParams, messageApplicationArea);

                messageLogger.addMessage(messageLoggerParams);

            }
        }
        finally
        {
            ContextUtil.removeContextStore("INBOUND_INTEGRATION_PROCESS_STARTED");
        }
    }

    // The five report-only types yield short text, with ValidationException translated through the
    // message source from its errors; every other throwable yields its full stack trace.
    protected String getErrorText(Throwable t) {
        String errorText = t.getMessage();
        if ( t instanceof ValidationException ) {
            ValidationException ve = ((ValidationException) t);
            errorText = applicationMessageSource.getMessage(ve.getErrors());
        } else if ( t instanceof SoluminaApplicationException ) {
            errorText = t.getMessage();
        } else if ( t instanceof ParsingException ) {
            errorText = t.getMessage();
        } else if ( t instanceof MappingException ) {
            errorText = t.getMessage();
        } else if ( t instanceof UnsupportedOperationException ) {
            errorText = t.getMessage();
        } else {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw, true);
            t.printStackTrace(pw);
            errorText = sw.toString();
            pw.flush();
            sw.flush();
        }
        return errorText;
    }

    // Sends only when replies are enabled, an area exists and it carries a confirmation code.
    // Taken together, the checks send for "Always" on any status, and for any present code when
    // the status is PROCESS FAILURE; for example, OnError with NEEDS REVIEW sends nothing.
    protected void sendReply(MessageLoggerParams messageLoggerParams, ApplicationArea applicationArea) {

        boolean sendReply = false;
        if ( this.isReplyEnabled() && applicationArea != null ) {

            ConfirmationCode confirmationCode = applicationArea.getConfirmationCode();
            if (confirmationCode != null) {

                if (confirmationCode.isAlways()) {

                    sendReply = true;

                } else if (confirmationCode.isOnError() &&
                        StringUtils.equals("PROCESS FAILURE", messageLoggerParams.getStatus())) {

                    sendReply = true;

                } else if ( StringUtils.equals("PROCESS FAILURE", messageLoggerParams.getStatus())) {

                    sendReply = true;

                }
            }
        }
        if ( sendReply ) {

            // Passes the whole logger params, so the confirm reflects the status and texts set
            // before this call, along with the underlying ApplicationArea from the wrapper.
            confirm.sendConfirmBOD(messageLoggerParams, applicationArea.getApplicationArea(), replyJmsTemplate);

        }
    }

    // Chooses the processor from the raw text; a null return makes onMessage fail with a rethrown
    // RuntimeException.
    protected abstract MessageProcessor getMessageProcessor(String messageText);

    @Override
    public abstract String getServiceName();

    // Called only after processMessage has returned normally; an exception here is handled like a
    // processing failure.
    public abstract void postMessageProcessing(Message inboundMessage, XmlObject inboundBod);


    public void setApplicationMessageSource(ApplicationMessageSource applicationMessageSource)
    {
        this.applicationMessageSource = applicationMessageSource;
    }

    public void setConfirm(SendConfirmBOD confirm)
    {
        this.confirm = confirm;
    }

    @Override
    public void setReplyJmsTemplate(JmsTemplate replyJmsTemplate)
    {
        this.replyJmsTemplate = replyJmsTemplate;
    }

    public JmsTemplate getReplyJmsTemplate()
    {
        return replyJmsTemplate;
    }

    public MessageLogger getMessageLogger()
    {
        return messageLogger;
    }

    public void setMessageLogger(MessageLogger messageLogger)
    {
        this.messageLogger = messageLogger;
    }

    public void setServiceName(String serviceName)
    {
        this.serviceName = serviceName;
    }

    public Date getUpdateTimestamp()
    {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(Date updateTimestamp)
    {
        this.updateTimestamp = updateTimestamp;
    }

    public String getUpdateUserId()
    {
        return updateUserId;
    }

    public void setUpdateUserId(String updateUserId)
    {
        this.updateUserId = updateUserId;
    }

    public String getLastAction()
    {
        return lastAction;
    }

    public void setLastAction(String lastAction)
    {
        this.lastAction = lastAction;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public int getDirection()
    {
        return direction;
    }

    public void setDirection(int direction)
    {
        this.direction = direction;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    // Only the exact string "Y" enables the listener; "y", "N" and null all give false.
    public void setEnabled(String enabled)
    {
        if ("Y".equals(enabled))
        {
            this.enabled = true;
        }
        else
        {
            this.enabled = false;
        }
    }

    @Override
    public boolean isReplyEnabled()
    {
        return replyEnabled;
    }

    public void setReplyEnabled(boolean replyEnabled)
    {
        this.replyEnabled = replyEnabled;
    }

    // Same "Y" rule; this flag is the first gate in sendReply.
    public void setReplyEnabled(String replyEnabled)
    {
        if ("Y".equals(replyEnabled))
        {
            this.replyEnabled = true;
        }
        else
        {
            this.replyEnabled = false;
        }
    }

    public boolean isLogging()
    {
        return logging;
    }

    public void setLogging(boolean logging)
    {
        this.logging = logging;
    }

    // Same "Y" rule; the flag is only stored and exposed by this class.
    public void setLogging(String logging)
    {
        if ("Y".equals(logging))
        {
            this.logging = true;
        }
        else
        {
            this.logging = false;
        }
    }

    @Override
    public String getQueueName()
    {
        return queueName;
    }

    public void setQueueName(String queueName)
    {
        this.queueName = queueName;
    }

    @Override
    public String getReplyQueueName()
    {
        return replyQueueName;
    }

    public void setReplyQueueName(String replyQueueName)
    {
        this.replyQueueName = replyQueueName;
    }

    public String getLogTableName()
    {
        return logTableName;
    }

    public void setLogTableName(String logTableName)
    {
        this.logTableName = logTableName;
    }

    public String getReplyLogTableName()
    {
        return replyLogTableName;
    }

    public void setReplyLogTableName(String replyLogTableName)
    {
        this.replyLogTableName = replyLogTableName;
    }

    @Override
    public int getConcurrentConsumers()
    {
        return concurrentConsumers;
    }

    public void setConcurrentConsumers(int concurrentConsumers)
    {
        this.concurrentConsumers = concurrentConsumers;
    }

    public String getReferenceTableName()
    {
        return referenceTableName;
    }

    public void setReferenceTableName(String referenceTableName)
    {
        this.referenceTableName = referenceTableName;
    }

    public String getSampleLogSelectSQL()
    {
        return sampleLogSelectSQL;
    }

    public void setSampleLogSelectSQL(String sampleLogSelectSQL)
    {
        this.sampleLogSelectSQL = sampleLogSelectSQL;
    }

}
