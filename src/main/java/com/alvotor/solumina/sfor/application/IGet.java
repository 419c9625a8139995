/*
 * A single query that returns a raw List for a user id.
 */
package com.alvotor.solumina.sfor.application;

import java.util.List;

public interface IGet {
    List getLocationSecurityGroupPlanGroup(String userId);
}
