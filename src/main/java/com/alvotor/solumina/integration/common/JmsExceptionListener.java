package com.alvotor.solumina.integration.common;

import com.alvotor.common.context.ThreadContext;
import com.alvotor.solumina.integration.logging.MessageLogger;

import java.util.concurrent.atomic.AtomicInteger;

import javax.jms.ExceptionListener;
import javax.jms.JMSException;

import org.apache.commons.lang.StringUtils;

/**
 * JMS exception listener that marks the affected message as failed in the message log.
 *
 */
public class JmsExceptionListener implements ExceptionListener {

	/**
	 * Shared by every instance, but never changed in the code shown.
	 */
	public static AtomicInteger noOfExceptions = new AtomicInteger(0);

	private MessageLogger messageLogger = null;

    /**
     * ExceptionListener implementation. If the error text contains a JMS message id, the message status is updated
     * after a short delay; otherwise the exception is printed.
     *
     * @see javax.jms.ExceptionListener#onException(javax.jms.JMSException)
     */
    @Override
    public void onException(final JMSException jmsException) {
        final String errorText = jmsException.getMessage();
        final String jmsMessageID = findJmsMessageId(errorText);

        if (StringUtils.isNotEmpty(jmsMessageID)) {
            // The status update runs on a separate thread after a 3 second wait, so the JMS
            // provider's callback thread is not blocked.
            new Thread(new Runnable() {
                public void run() {
                    try {
                        Thread.sleep(3000);
                        // A session id is set on the new thread before the message logger is
                        // called.
                        ThreadContext.getInstance().setSessionId();
                        int n = messageLogger.updateMessageStatus(jmsMessageID, "FAILURE TO SEND", errorText);
                        // A return value below 1 means no message row matched the id, so the
                        // exception is printed instead.
                        if (n < 1) {
                            jmsException.printStackTrace();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Thread.currentThread().interrupt();
                    }
                }
            }).start();
        } else {
            jmsException.printStackTrace();
        }
    }


    /**
     * find the JMS message id inside of message text
     * 
     * @param strMessage
     * @return JMS message Id
     */
	public String findJmsMessageId(String strMessage) {
		// Takes the text between the first "(" and the next ")"; for "send failed (ID:1)" it
		// returns "ID:1", and it returns null for null input or when there are no parentheses.
		return StringUtils.substringBetween(strMessage, "(", ")");
	}


	/**
	 * @param messageLogger
	 *            the messageLogger to set
	 */
	public void setMessageLogger(MessageLogger messageLogger) {
		this.messageLogger = messageLogger;
	}
}
