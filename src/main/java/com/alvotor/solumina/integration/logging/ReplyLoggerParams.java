package com.alvotor.solumina.integration.logging;

import com.alvotor.solumina.integration.common.ProcessingMessage;

import java.util.Date;
import java.util.List;

/**
 * Message logging information that should be passed to the <code>MessageLogger</code> when a reply message is received 
 */
public interface ReplyLoggerParams {

    /**
     * unique ID to be used to track all messages produced during a single event 
     * this will be used as to correlate messages that persist across multiple services.
     * on a reply, this will be provided by one if one was set on the original message.
     * @return
     */
    public String getTransactionId();
    /**
     * On a reply, this comes from the original message when that message set one.
     */
    public void setTransactionId(String transactionId);
    
    /**
     * User defined message type that must be unique and start with TYPE*<service_name>*
     * @return
     */
    public String getServiceName();
    /**
     * The setter name keeps its existing spelling; renaming it would break implementations.
     */
    public void setServiveName(String serviceName);
    
    /**
     * The ID of the message that is going to be generated in response to this reply.  if no message is being created in response, then
     * this should be the same as getOriginalMessageID
     * It is the first part of the combination key that uniquely identifies a reply. 
     * @return
     */
    public String getMessageID();
    /**
     * Equals getOriginalMessageID when no new message is created in response; together they form
     * the key for a reply.
     */
    public void setMessageID(String id);
    
    /**
     * This is the Creation Date value passed along the current interaction
     * @return
     */
    public Date getMessageCreationDate();
    public void setMessageCreationDate(Date d);
    
    /**
     * This is the id of the message that prompted the reply.  together with getMessageID it creates
     * a combination key that uniquely identifies a reply. 
     * @return
     */
    public String getOriginalMessageID();
    /**
     * Id of the request this reply answers, which is the second half of the reply key.
     */
    public void setOriginalMessageID(String originalMessageID);
    
    /**
     * This is the text of the reply XML Document/BOD.
     * @return
     */
    public String getReplyText();
    public void setReplyText(String replyText);
    
    /**
     * The status of the transaction in the infrastructure
     * @return
     */
    public String getTransactionStatus();
    /**
     * Status reported by the transport, separate from getReplyStatus, which is set by reply
     * processing.
     */
    public void setTransactionStatus(String transactionStatus);
    
    /**
     * This is the date the reply was received.
     * @return
     */
    public Date getReplyCreationDate();
    /**
     * Time the reply was received, as opposed to getMessageCreationDate, which is carried through
     * the interaction.
     */
    public void setReplyCreationDate(Date replyCreationDate);
    
    /**
     * Status of the reply processing, one of the MessageLogger REPLY_STATUS_* values:
     *  SUCCESS - REPLY_STATUS_SUCCESS
     *  FAILURE - REPLY_STATUS_FAILURE
     *  WARNING - The reply was successfully processed 
     *  PARTIAL SUCCESS - The reply was successfully processed but, 
     *      this is not the last step required.  e.g. a request was send and acknowledged
     *      but a reply is still forthcoming
     *  
     * @return
     */
    public String getReplyStatus();
    /**
     * Holds one of the MessageLogger REPLY_STATUS_* constants.
     */
    public void setReplyStatus(String replyStatus);
    
    /**
     * This is used to represent information to help the user understand what if anything goes wrong with processing
     * of the message.  
     * @return
     */
    public String getErrorText();
    public void setErrorText(String s);
    
    public String getWarningText();
    public void setWarningText(String s);
    
    public Throwable getErrors();
    /**
     * Keeps the exception itself; getTextFromErrors gives its text for logging.
     */
    public void setErrors(Throwable e);
    
    public String getTextFromErrors();
    
    public List<ProcessingMessage> getProcessingMessages();
    /**
     * Adds to the existing processing messages rather than replacing them.
     */
    public void addMessages(List<ProcessingMessage> s);
    
    public String getTextFromProcessingMessages();
    public String getFormatedTextFromProcessingMessages(String datetimeFormat);

    public boolean isDebugEnabled();
    public void setDebugEnabled(boolean e);
    
    /**
     * Id assigned by the JMS provider to the reply message, separate from the application IDs.
     */
    public void setJmsMessageId(String string);
    public String getJmsMessageId();
}
