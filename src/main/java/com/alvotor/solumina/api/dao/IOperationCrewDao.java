/*
 * Declares operation crew access: loading one user skill by user and category, listing crew rows
 * by order, operation, step and user, and deleting a row.
 */
package com.alvotor.solumina.api.dao;

import com.alvotor.solumina.sffnd.domain.UserSkill;
import com.alvotor.solumina.sfwid.domain.OperCrew;

import java.util.List;

public interface IOperationCrewDao {

    UserSkill selectUserSkill(String userid, String skillCategory);

    List<OperCrew> getOperationCrewList(String orderId, Number operKey, Number stepKey, String userid);

    void deleteOperationCrew(OperCrew operCrew);
}
