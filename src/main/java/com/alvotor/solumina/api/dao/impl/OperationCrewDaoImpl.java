/*
 * Implements operation crew access through the hibernateDAO bean. A skill is loaded directly by
 * its composite key, crew rows are found with a criteria query on four key fields, and a given row
 * is deleted.
 */
package com.alvotor.solumina.api.dao.impl;

import com.alvotor.solumina.api.dao.IOperationCrewDao;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sffnd.UserSkillId;
import com.alvotor.solumina.sffnd.domain.UserSkill;
import com.alvotor.solumina.sfwid.domain.OperCrew;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
public class OperationCrewDaoImpl implements IOperationCrewDao {

    @Autowired
    @Qualifier("hibernateDAO")
    private DAO dao;

    @Override
    public UserSkill selectUserSkill(String userid, String skillCategory) {
        // Builds the composite key from both arguments, so dao.get looks up exactly one record.
        UserSkillId id = new UserSkillId();
        id.setUserid(userid);
        id.setSkillCategory(skillCategory);
        return (UserSkill) dao.get(UserSkill.class, id);
    }

    @Override
    public List<OperCrew> getOperationCrewList(String orderId, Number operKey, Number stepKey, String userid) {
        ObjectQuery q = new ObjectQuery(OperCrew.class);
        // All four constraints are added, so only rows matching order, operation, step and user
        // together come back. orderId uses ieq and the other three use eq.
        q.add(q.ieq("id.orderId", orderId));
        q.add(q.eq("id.operKey", operKey));
        q.add(q.eq("id.stepKey", stepKey));
        q.add(q.eq("id.userid", userid));

        return dao.select(q);
    }

    @Override
    public void deleteOperationCrew(OperCrew operCrew) {
        dao.delete(operCrew);

    }

}
