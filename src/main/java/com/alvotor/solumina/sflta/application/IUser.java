/*
 * Declares one void sign-on or sign-off action and two queries that take the same seven arguments
 * and return raw Maps; the queries add an order id and an operation key that the action lacks.
 */
package com.alvotor.solumina.sflta.application;

import java.util.Map;

public interface IUser {
    void signOnOffActivity(String signOnType, String signOnOff, String project, String activity, String accountName, String userId);
    Map execQueryNeedsSignOnDispl(String signOnType, String orderId, Number operationKey, String project, String activity, String accountName, String signOnUserId);
    Map execQueryNeedsSignOnText(String signOnType, String orderId, Number operationKey, String project, String activity, String accountName, String signOnUserId);
}
