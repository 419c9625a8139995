package com.alvotor.solumina.integration.logging;

import com.alvotor.solumina.integration.common.ProcessingMessage;

import java.util.Date;
import java.util.List;

import org.apache.xmlbeans.XmlObject;

/**
 * Data recorded for one sent or received message. The logger and the confirm BOD sender both read
 * from it, so fill it before either call.
 */
public interface MessageLoggerParams {

    /**
     * unique ID to be used to track all messages produced during a single event 
     * this will be used as to correlate messages that persist across multiple services.
     * typically correlationId will be extracted from an incoming message and passed along on the outgoing message.
     * @return
     */
    public String getTransactionId();
    /**
     * Set from the incoming message so the outgoing messages carry the same correlation id.
     */
    public void setTransactionId(String transactionId);
    
    /**
     * User defined message type that must be unique and start with TYPE*<service_name>*
     * @return
     */
    public String getServiceName();
    
    /**
     * unique ID to represent a single service call.
     * it is the first part of the combination key that uniquely identifies a reply.  
     * it will be provided in the response as the ResponseTo
     * @return
     */
    public String getMessageID();
    /**
     * Returned in replies as ResponseTo, so it has to be unique for each service call.
     */
    public void setMessageID(String messageID);
    
    /**
     * This is the text of the XML Document/BOD.
     * @return
     */
    public String getMessageText();
    public void setMessageText(String messageText);
    /**
     * Gives the document as a parsed object, as an alternative to setting its text.
     */
    public void setXmlObject(XmlObject xmlObject);
    
    /**
     * This is used to represent information to help the user understand what if anything goes wrong with processing
     * of the message.  
     * @return
     */
    public String getErrorText();
    /**
     * Text meant for the user; getErrors keeps the Throwable itself.
     */
    public void setErrorText(String errorText);
    
    public String getWarningText();
    public void setWarningText(String warningText);
    
    /** 
     * This is the status of the message processing
     * @return
     */
    public String getStatus();
    public void setStatus(String status);
    
    /**
     * References 1 to 5 are user defined values that can store for example the BOD ID, Order Number, etc.  
     * It is use for searching messages that were processed.
     * @return
     */
    public String getRef1();
    /**
     * Ref1 to Ref5 are free search keys for finding logged messages later.
     */
    public void setRef1(String ref1);
    
    public String getRef2();
    public void setRef2(String ref2);
    
    public String getRef3();
    public void setRef3(String ref3);

    public String getRef4();
    public void setRef4(String ref4);

    public String getRef5();
    public void setRef5(String ref5);
    
    /**
     * This is the creation date of the message
     * @return
     */
    public Date getMessageCreationDate();
    public void setMessageCreationDate(Date messageCreationDate);
    
    public Throwable getErrors();
    public void setErrors(Throwable errors);
    
    /**
     * Text built from the Throwable stored with setErrors.
     */
    public String getTextFromErrors();
    
    public List<ProcessingMessage> getProcessingMessages();
    /**
     * Adds to the existing processing messages rather than replacing them.
     */
    public void addMessages(List<ProcessingMessage> newMessages);
    
    public String getTextFromProcessingMessages();
    /**
     * Same text as getTextFromProcessingMessages, with timestamps formatted using the given
     * pattern.
     */
    public String getFormatedTextFromProcessingMessages(String messageDelimiter);
    
    public boolean isDebugEnabled();
    public void setDebugEnabled(boolean debugEnabled);
    
    /**
     * Id assigned by the JMS provider, kept separately from the application message ID.
     */
    public void setJmsMessageId(String jmsMessageId);
    public String getJmsMessageId();
    
    /**
     * Shows whether the message was actually sent, which the send status fields record in words.
     */
    public boolean isMessageSent();
    public void setMessageSent(boolean messageSent);

}
