/*
 * Declares three no-argument queries, each returning a raw Map whose keys and value types are left
 * to implementers.
 */
package com.alvotor.solumina.sflta.application;

import java.util.Map;

public interface IAdmin {
    Map execQueryLtaEnabledFlag();
    Map execQueryDefaulLtaSendFlag();
    Map execQueryDefaulLtaSend();

}
