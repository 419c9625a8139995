package com.alvotor.solumina.javamelody.integration;

import com.alvotor.solumina.integration.common.SoluminaMessageListener;

/**
 * Example inbound service listener that receives data from an external resource for Solumina.
 */

public interface ReceiveTestServiceListener extends SoluminaMessageListener
{

}
