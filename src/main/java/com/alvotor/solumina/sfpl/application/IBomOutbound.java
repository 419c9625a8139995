/*
 * Declares one void call taking a BOM id and a calledFrom value.
 */
package com.alvotor.solumina.sfpl.application;

public interface IBomOutbound {
    public void generateMbomOutboundXml(String bomId, String calledFrom);
}
