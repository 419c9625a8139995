package com.alvotor.solumina.integration.logging;

/**
 * 
 * Integration adapters should have an implementation of this interface to record information about received documents, sent documents, and
 * processing errors. For each interface, there should be only one implementation of this interface which will be called by all distinct types of
 * messages processed by the system
 */
public interface MessageLogger {

    /**
     * Status values stored in the message log; STATUS_RECEIVE_* are for inbound messages.
     */
    public static final String STATUS_RECEIVE_SUCCESS = "PROCESS SUCCESS";

    public static final String STATUS_RECEIVE_FAILURE = "PROCESS FAILURE";

    public static final String STATUS_RECEIVE_NEEDS_REVIEW = "NEEDS REVIEW";

    /**
     * STATUS_SEND_* are for outbound messages; the failover status marks a message that was routed
     * to failover instead of being sent.
     */
    public static final String STATUS_SEND_SUCCESS = "MESSAGE SENT";

    public static final String STATUS_SEND_FAILURE = "FAILURE TO SEND";

    public static final String STATUS_SEND_ASYNC_FAILURE = "ASYNC FAILURE";

    public static final String STATUS_SEND_TO_FAILOVER = "FAILOVER MODE";

    /**
     * REPLY_STATUS_* values are for replies; PARTIAL SUCCESS means a further reply is still
     * expected.
     */
    public static final String REPLY_STATUS_WARNING = "WARNING";
    
    public static final String REPLY_STATUS_FAILURE = "FAILURE";
    
    public static final String REPLY_STATUS_SUCCESS = "SUCCESS";
    
    public static final String REPLY_STATUS_PARTIAL = "PARTIAL SUCCESS";
    
    /**
     * Records information about sent or received messages.
     * 
     * @param messageLoggerParams
     *            carries out information about the message event (i.e. inbound message ID, contents, error details, references, etc.).
     *            MessageLoggerParams has mandatory and optional fields.
     */
    public void addMessage(MessageLoggerParams messageLoggerParams);

    /**
     * Records a received reply, identified by its message ID together with the original message
     * ID.
     */
    public void addReplyMessage(ReplyLoggerParams replyLoggerParams);

    /**
     * Updates information about the processing of sent or received messages.
     * 
     * @param jmsMessageID
     *            is a string identifier that uniquely identifies each message processed by the system.
     * @param transactionStatus
     *            is the transaction status to set for the message.
     * @param errorText
     *            is the error text to store for the message.
     * @return an integer representing the number of updated registers.
     */
    public int updateMessageStatus(String jmsMessageID, String transactionStatus, String errorText);

}
