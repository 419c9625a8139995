/*
 * Keeps security group definitions in step with their two referenced lookup tables, group types
 * and issuing agencies, through the injected generic DAO. Each upsert fetches by primary key. If
 * nothing is found it inserts the passed object; otherwise it copies that object's editable fields
 * onto the loaded record, marks it UPDATED and saves it. The cascade variant writes the referenced
 * type and agency before the group itself. If a physical delete throws, the record is instead
 * marked obsolete and DELETED.
 */
package com.alvotor.solumina.systemadmin.securitygroup.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sffnd.domain.IssuingAgencyDef;
import com.alvotor.solumina.sffnd.domain.SecurityGroupDef;
import com.alvotor.solumina.sffnd.domain.SecurityGroupTypeDef;
import com.alvotor.solumina.systemadmin.securitygroup.SecurityGroup;
import com.alvotor.solumina.systemadmin.securitygroup.SecurityGroupDao;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Security Group dao impl.
 * 
 */
public class SecurityGroupDaoImpl extends JdbcDaoSupport implements SecurityGroupDao {
  protected DAO dao;
  
  public void insertOrUpdateSecurityGroupTypeDef(SecurityGroupTypeDef securityGroupType) {
    // A found record is changed in place rather than replaced by the passed object, so only the
    // description and obsolete flag below are carried over.
    SecurityGroupTypeDef record = (SecurityGroupTypeDef) dao.get(SecurityGroupTypeDef.class, securityGroupType.getSecurityGroupType() );

    if (record == null) {     
      dao.insert(securityGroupType);
      
    } else {
      // LastAction is set only on the update path; the insert path stores the passed object with
      // whatever lastAction it already holds.
      record.setLastAction("UPDATED");
      record.setSgtypeDesc(securityGroupType.getSgtypeDesc());
      record.setObsoleteRecordFlag(securityGroupType.getObsoleteRecordFlag());
      
      dao.save(record);
    }
  }
  
  public void insertOrUpdateIssuingAgencyDef(IssuingAgencyDef issuingAgency) {
    IssuingAgencyDef record = (IssuingAgencyDef) dao.get(IssuingAgencyDef.class, issuingAgency.getIssuingAgency() );
  
    if (record == null) {     
      dao.insert(issuingAgency);
      
    } else {
      record.setLastAction("UPDATED");
      record.setAgencyDesc(issuingAgency.getAgencyDesc());
      record.setObsoleteRecordFlag(issuingAgency.getObsoleteRecordFlag());

      dao.save(record);
    }
  }  
  
  public void insertOrUpdateSecurityGroupDef(SecurityGroupDef securityGroup) {
    SecurityGroupDef record = (SecurityGroupDef) dao.get(SecurityGroupDef.class, securityGroup.getSecurityGroup());

    if (record == null) {   
      dao.insert(securityGroup);
      
    } else {
      // The type and agency references are copied as well, so a null reference on the passed group
      // is also copied onto the stored record.
      record.setLastAction("UPDATED");
      record.setExpirationDate(securityGroup.getExpirationDate());      
      record.setIssuingAgencyDef(securityGroup.getIssuingAgencyDef());
      record.setSecurityGroupTypeDef(securityGroup.getSecurityGroupTypeDef());
      record.setSecurityGroupDesc(securityGroup.getSecurityGroupDesc());
      record.setObsoleteRecordFlag(securityGroup.getObsoleteRecordFlag());
      
      dao.save(record);
    }
  }

  public void insertOrUpdateSecurityGroupDefCascade(SecurityGroupDef securityGroup) {
    // Referenced rows are written first, so the group saved last points at type and agency records
    // that already exist. A null reference skips that step and leaves the group's own reference as
    // passed.
    if (securityGroup.getSecurityGroupTypeDef() != null) {
      insertOrUpdateSecurityGroupTypeDef(securityGroup.getSecurityGroupTypeDef());
    }
    if (securityGroup.getIssuingAgencyDef() != null) {
      insertOrUpdateIssuingAgencyDef(securityGroup.getIssuingAgencyDef());
    }    
    insertOrUpdateSecurityGroupDef(securityGroup);    
  }

  public IssuingAgencyDef selectIssuingAgencyDef(String issuingAgency) {
    // These are primary-key reads, unlike the name match that selectSecurityGroup performs.
    return (IssuingAgencyDef) dao.get(IssuingAgencyDef.class, issuingAgency );
  }

  public SecurityGroupDef selectSecurityGroupDef(String securityGroup) {
    return (SecurityGroupDef) dao.get(SecurityGroupDef.class, securityGroup );
  }

  public SecurityGroupTypeDef selectSecurityGroupTypeDef(String securityGroupType) {
    return (SecurityGroupTypeDef) dao.get(SecurityGroupTypeDef.class, securityGroupType );
  }

  public void deleteIssuingAgencyDef(IssuingAgencyDef issuingAgency) {
    // If the delete fails (e.g. dependants in other tables), the record is
    // inactivated instead.
    IssuingAgencyDef record = (IssuingAgencyDef) dao.get(IssuingAgencyDef.class, issuingAgency.getIssuingAgency() );
    if (record != null) {
      try {
        // Any exception from the delete, not only a dependency error, leads to the soft delete
        // below, and the exception itself is dropped.
        dao.delete(record);
      } catch (Exception e) {
        //Inactivate instead:
        record.setObsoleteRecordFlag(true);
        record.setLastAction("DELETED");
        dao.save(record);
      }  
    }
    
  }

  public void deleteSecurityGroupDef(SecurityGroupDef securityGroup) {
    // If the delete fails (e.g. dependants in other tables), the record is
    // inactivated instead.
    SecurityGroupDef record = (SecurityGroupDef) dao.get(SecurityGroupDef.class, securityGroup.getSecurityGroup() );
    if (record != null) {
      try {
        dao.delete(record);
      } catch (Exception e) {
        //Inactivate instead:
        record.setObsoleteRecordFlag(true);
        record.setLastAction("DELETED");
        dao.save(record);
      }  
    }
  }

  public void deleteSecurityGroupTypeDef(SecurityGroupTypeDef securityGroupType) {
    // If the delete fails (e.g. dependants in other tables), the record is
    // inactivated instead.
    SecurityGroupTypeDef record = (SecurityGroupTypeDef) dao.get(SecurityGroupTypeDef.class, securityGroupType.getSecurityGroupType() );
    if (record != null) {
      try {
        dao.delete(record);
      } catch (Exception e) {
        //Inactivate instead:
        record.setObsoleteRecordFlag(true);
        record.setLastAction("DELETED");
        dao.save(record);
      }      
    }
  }

   
  /**
   * @return the dao
   */
  public DAO getDao() {
    return dao;
  }
  
  /**
   * @param dao the dao to set
   */
  public void setDao(DAO dao) {
    this.dao = dao;
  }

  @Override
  public SecurityGroup selectSecurityGroup(String securityGroup) {
    SecurityGroup securityGroupDef = null;
    
    ObjectQuery oq = new ObjectQuery(SecurityGroupDef.class);

    // A null or empty name skips the query and returns null, so selectSecurityGroupExists reports
    // false for it.
    if (StringUtils.isNotEmpty(securityGroup)) {

      oq.and(oq.ilike("securityGroup", securityGroup));
      List list = dao.select(oq);
      if (!list.isEmpty()) {
        // When several rows match, only the first one the select returns is used, in whatever
        // order the DAO yields them.
        securityGroupDef = (SecurityGroup) list.get(0);
      }
    }

    return securityGroupDef;
  }
  
  @Override
  public boolean selectSecurityGroupExists(String securityGroup) {
    // Existence is decided by the same ilike match as selectSecurityGroup, not by the primary-key
    // lookup that the select*Def methods use.
    return (selectSecurityGroup(securityGroup) != null);
  }
}
