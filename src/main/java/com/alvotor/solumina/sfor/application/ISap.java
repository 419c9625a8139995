package com.alvotor.solumina.sfor.application;

/**
 * SAP sales order messages.
 */
public interface ISap {

}
