/*
 * Abstract JMS listener base that parses an inbound text message into an XMLBeans document of the
 * subclass's schema type, finds its OAGIS ApplicationArea, and hands the document to the subclass
 * for processing. It then logs the inbound message and can send and log a Confirm BOD reply.
 * onMessage drives the whole flow: it parses, reads the sender's confirmation code, calls
 * processInboundMessage and then postMessageProcessing, sets a status and sends a success or
 * warning confirm. Failures become error text, get a failure confirm when replies are enabled, and
 * are rethrown as RuntimeException. messageLogger is used on every message, while confirm and
 * replyJmsTemplate are used whenever a reply goes out, so all three must be injected first.
 */
package com.alvotor.solumina.integration.common;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.domain.validator.ApplicationMessageSource;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.integration.SendConfirm;
import com.alvotor.solumina.integration.exception.ParsingException;
import com.alvotor.solumina.integration.logging.MessageLogger;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.integration.logging.ReplyLoggerParams;
import com.alvotor.solumina.integration.logging.impl.MessageLoggerParamsImpl;
import com.alvotor.solumina.integration.logging.impl.ReplyLoggerParamsImpl;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.TextMessage;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.openapplications.oagis.x9.ApplicationAreaType;
import org.openapplications.oagis.x9.ConfirmBODDocument;

/**
 * Base Receive listener for all Solumina messages
 */
@SuppressWarnings({"squid:MaximumInheritanceDepth", "squid:S2077"})
public abstract class BaseReceiveListener implements SoluminaMessageListener
{

	// Created per instance from getClass(), so log lines carry the concrete subclass name rather
	// than this base class.
	Log	logger = LogFactory.getLog(getClass());

	// Of these configuration properties, only replyEnabled steers onMessage; the others are only
	// stored and exposed through the accessors below.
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
	// Defaults to a single consumer unless configured otherwise; exposed through the overridden
	// getConcurrentConsumers.
	private int concurrentConsumers = 1;
	private String referenceTableName;
	private String sampleLogSelectSQL;

	// Collaborators injected through the setters below; each stays null until set.
	protected JmsTemplate replyJmsTemplate = null;
	protected ApplicationMessageSource applicationMessageSource = null;
	protected MessageLogger messageLogger = null;
	protected SendConfirm confirm = null;

	// Resolved from the service locator when the instance is built; used to find the OAGIS
	// namespace prefix and to evaluate the ApplicationArea XPath.
	private IOAGIUtils oagiUtils = SoluminaServiceLocator.locateService(IOAGIUtils.class);

    public void onMessage(Message inboundMessage)
    {
        XmlObject inboundBod = null;
        String touchPointName = this.getServiceName();
        SchemaType inboundBodDocumentType = this.getInboundBodType();
        ApplicationAreaType applicationArea = null;
        // sendConfirm starts true and is narrowed once the sender's confirmation code is read;
        // failureConfirmSent stops the outer catch from sending a second failure confirm after a
        // parse error has already sent one.
        boolean sendConfirm = true;
        boolean failureConfirmSent = false;

        // Both parameter objects are keyed by the touch point name and are handed to the message
        // logger in the finally block, whatever the outcome.
        MessageLoggerParams messageLoggerParams = new MessageLoggerParamsImpl(touchPointName);
        ReplyLoggerParams replyParams = new ReplyLoggerParamsImpl(touchPointName);

        if (inboundMessage instanceof TextMessage)
        {
        	try
        	{
                logger.info("Start processing message for " + touchPointName);
        		String messageText = ((TextMessage)inboundMessage).getText();
        		logger.debug("Inbound message:\n" + messageText);

        		messageLoggerParams.setMessageText(messageText);

        		try
        		{
        		    // Setting the document type makes XMLBeans read the text as the subclass's BOD
        		    // schema; malformed input raises XmlException and takes the parse-failure path
        		    // below.
        		    inboundBod = XmlObject.Factory.parse(messageText,new XmlOptions ().setDocumentType(inboundBodDocumentType));
        		}
        		catch (XmlException xe)
        		{
        			// substring(messageText, 1, 1600) keeps the characters from index 1 up to
        			// index 1599, at most 1599 characters, so the error text stays bounded for
        			// large messages.
        			String errorText = "Error parsing message for " + touchPointName + " Message = " + StringUtils.substring(messageText,1,1600);

        			if (this.replyEnabled)
        			{
        				// applicationArea is still null here, so the failure confirm carries no
        				// header from the inbound message, and setFailureReplyParams returns true
        				// for a null area.
        				String messageID = confirm.sendFailureConfirm(errorText, applicationArea, replyJmsTemplate);
        				failureConfirmSent = true;
        				sendConfirm = this.setFailureReplyParams(replyParams, errorText, messageID, null);
        			}
					// Rethrown so the outer catch sets the failure status and error text; because
					// failureConfirmSent is now true, that catch does not send a second confirm.
					throw new ParsingException("Error parsing message for " + touchPointName, xe);
        		}

        		// The document may bind the OAGIS 9 namespace to any prefix or to none; for
        		// example, a prefix of "ns1" gives "//ns1:ApplicationArea", and an empty prefix
        		// gives "//ApplicationArea".
        		String namespacePrefix = oagiUtils.getPrefix(inboundBod,"http://www.openapplications.org/oagis/9");

        		if (StringUtils.isNotEmpty(namespacePrefix))
        		{
        			namespacePrefix = namespacePrefix + ":";
        		}

        		String xpath = "//" + namespacePrefix + "ApplicationArea";

        		XmlObject[] results = oagiUtils.getObjectFromXpath(inboundBod, xpath);

        		// When no ApplicationArea is found, applicationArea stays null and sendConfirm
        		// keeps its initial true value.
        		if ((results != null) && (results.length > 0))
        		{
        			applicationArea = (ApplicationAreaType)results[0];

        			// BODID and CreationDateTime are dereferenced without checks, so an
        			// ApplicationArea lacking either ends in the failure path.
        			messageLoggerParams.setMessageID(applicationArea.getBODID().getStringValue());
        			messageLoggerParams.setMessageCreationDate(applicationArea.getCreationDateTime().getTime());

        			// Only the exact, case-sensitive code "Always" requests a confirm on success;
        			// any other code, or a missing Sender, turns sendConfirm off. On failure,
        			// setFailureReplyParams decides again and also accepts "OnError", ignoring
        			// case.
        			if (this.replyEnabled && applicationArea.isSetSender() &&
        					(applicationArea.getSender().isSetConfirmationCode()) &&
        					(StringUtils.equals("Always", applicationArea.getSender().getConfirmationCode().getStringValue())))
        			{
        				sendConfirm = true;

        				replyParams.setOriginalMessageID(applicationArea.getBODID().getStringValue());
        				replyParams.setReplyCreationDate(new Date());
        			}
        			else
        			{
        				sendConfirm = false;
        			}
        		}

        		// Subclass hook that may record warning text in messageLoggerParams, which selects
        		// the status below; any exception it throws goes to the outer catch.
        		this.processInboundMessage(inboundBod, messageLoggerParams);

        		// Runs only after processInboundMessage has returned normally.
        		postMessageProcessing(inboundMessage, inboundBod);

        		// Any non-null warning, even an empty one, gives NEEDS REVIEW, while the confirm
        		// text below tests isBlank, so an empty warning is reported in the confirm as a
        		// success.
        		if (messageLoggerParams.getWarningText() != null)
        		{
        			messageLoggerParams.setStatus("NEEDS REVIEW");
        		}
        		else
        		{
        			messageLoggerParams.setStatus("PROCESS SUCCESS");
        		}

        		if (sendConfirm)
        		{
        			replyParams.setTransactionStatus("PROCESS SUCCESS");

        			// The confirm is built from the inbound ApplicationArea, and either the
        			// success text or the warning text is added to it before it is sent.
        			ConfirmBODDocument confirmBod = confirm.createConfirmBOD(applicationArea);

        			//Check to see if there is a warning message and add it to the confirm bod
        			if (StringUtils.isBlank(messageLoggerParams.getWarningText()))
        			{
        				replyParams.setReplyText("Inbound message processed");
        				confirm.addSuccessMessage(confirmBod, "Inbound message processed");
        			} else {
        				replyParams.setReplyText(messageLoggerParams.getWarningText());
        				confirm.addWarningMessage(confirmBod, messageLoggerParams.getWarningText());
        			}

        			// The id returned by the send becomes the reply's message id in the reply log.
        			String bodID = confirm.sendConfirmMessage(confirmBod, replyJmsTemplate);

        			replyParams.setMessageID(bodID);
        		}

        		logger.info("Successfully complete processing message for " + touchPointName);
        	}
        	catch (Throwable t)
        	{
        		messageLoggerParams.setStatus("PROCESS FAILURE");
        		String errorText = getErrorText(t);
        		messageLoggerParams.setErrorText(errorText);

        		logger.error(errorText);

        		if (replyEnabled && !failureConfirmSent)
        		{
        			// applicationArea may already be set here, so the failure confirm can echo the
        			// inbound header; setFailureReplyParams then decides whether the reply is
        			// logged.
        			String bodID = confirm.sendFailureConfirm(errorText, applicationArea, replyJmsTemplate);
    				sendConfirm = this.setFailureReplyParams(replyParams, errorText, bodID, applicationArea);
        		}

        		throw new RuntimeException(t);
        	}
        	finally
        	{
        		// Runs after success and after failure; the reply is logged only when sendConfirm
        		// is true and the touch point name is not blank.
        		messageLogger.addMessage(messageLoggerParams);

        		if (sendConfirm)
				{
        		    if(StringUtils.isNotBlank(touchPointName)) {
					messageLogger.addReplyMessage(replyParams);
        		    }
				}
        	}
        }
        else
        {
        	// A non-text message is neither parsed nor confirmed; only a failure entry naming the
        	// message class, and the destination when it can be read, is logged.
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

        	messageLoggerParams.setStatus("PROCESS FAILURE");
        	messageLoggerParams.setErrorText("Message received" + queueName + " is a " + messageType + ". A TextMessage is expected.");

        	messageLogger.addMessage(messageLoggerParams);

        	// sendConfirm is still at its initial true value here, so reply parameters holding
        	// only the touch point name are always logged.
        	if (sendConfirm)
			{
				messageLogger.addReplyMessage(replyParams);
			}
        }
    }

    // ValidationException is translated through the message source from its errors, and
    // SoluminaApplicationException uses its own message; any other throwable yields its full stack
    // trace as text.
    protected String getErrorText(Throwable t) {
        String errorText = t.getMessage();
        if ( t instanceof ValidationException ) {
            ValidationException ve = ((ValidationException) t);
            errorText = applicationMessageSource.getMessage(ve.getErrors());
        } else if ( t instanceof SoluminaApplicationException ) {
            errorText = t.getMessage();
        } else {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw,true);
            t.printStackTrace(pw);
            errorText = sw.toString();
            pw.flush();
            sw.flush();
        }
        return errorText;
    }


    // Fills replyParams and returns true when the area is null or the sender's code is "OnError"
    // or "Always", ignoring case; otherwise it returns false and leaves replyParams untouched. For
    // example, "onerror" returns true, while "Never" or a missing Sender returns false.
    private boolean setFailureReplyParams(ReplyLoggerParams replyParams,
										  String errorText,
										  String messageID,
    									  ApplicationAreaType applicationArea)
    {
		boolean sendConfirm = false;

		if (applicationArea == null ||
    		((applicationArea.isSetSender()) &&
             (applicationArea.getSender().isSetConfirmationCode()) &&
    		 (StringUtils.equalsIgnoreCase(applicationArea.getSender().getConfirmationCode().getStringValue(), "OnError") ||
              StringUtils.equalsIgnoreCase(applicationArea.getSender().getConfirmationCode().getStringValue(), "Always"))))
		{
			replyParams.setReplyCreationDate(new Date());
			replyParams.setTransactionStatus("PROCESS FAILURE");
			replyParams.setReplyText(errorText);
			replyParams.setMessageID(messageID);

			// The original message id is copied only when an area is present and its BODID is set.
			if ((applicationArea != null) && (applicationArea.isSetBODID()))
			{
				replyParams.setOriginalMessageID(applicationArea.getBODID().getStringValue());
			}

			sendConfirm = true;
		}

		return sendConfirm;
    }

	@Override
	public abstract String getServiceName();

	// The schema type passed to the XMLBeans parser, which fixes the expected document shape.
	public abstract SchemaType getInboundBodType();

	// May throw any exception; onMessage turns it into a failure log entry and a RuntimeException.
	public abstract void processInboundMessage(XmlObject inboundBod, MessageLoggerParams messageLoggerParams) throws Exception;

	public abstract void postMessageProcessing(Message inboundMessage, XmlObject inboundBod);


	public void setApplicationMessageSource(ApplicationMessageSource applicationMessageSource)
	{
		this.applicationMessageSource = applicationMessageSource;
	}

	public void setConfirm(SendConfirm confirm)
	{
		this.confirm = confirm;
	}

	public MessageLogger getMessageLogger()
	{
		return messageLogger;
	}

	public void setMessageLogger(MessageLogger messageLogger)
	{
		this.messageLogger = messageLogger;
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

	// Same "Y" rule; this flag gates every confirm that onMessage sends.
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

	// Same "Y" rule; the flag is only stored and exposed here, and onMessage does not read it.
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
