/*
 * Extends the JMS MessageListener with an accessor that reports a queue name.
 */
package com.alvotor.solumina.ic.common;

import javax.jms.MessageListener;

public interface SoluminaMessageListener extends MessageListener {
	public String getQueueName();
}
