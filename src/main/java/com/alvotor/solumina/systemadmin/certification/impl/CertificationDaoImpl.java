/*
 * Reads and writes certification definitions through an injected generic DAO. A lookup selects
 * CertDef rows whose cert matches the given certification's certificate name, and inserts and
 * updates hand the object straight to the DAO, so setDao must run before any call.
 */
package com.alvotor.solumina.systemadmin.certification.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sffnd.domain.CertDef;
import com.alvotor.solumina.systemadmin.certification.Certification;
import com.alvotor.solumina.systemadmin.certification.CertificationDao;

import java.util.List;

public class CertificationDaoImpl extends JdbcDaoSupport implements
		CertificationDao {
	
	protected DAO dao;

	
	/** 
	 * @see com.alvotor.solumina.systemadmin.certification.CertificationDao#querySystemAdministrationCertification(Certification)
	 */
	public List<Certification> querySystemAdministrationCertification(Certification certification) {
		
		ObjectQuery oq = new ObjectQuery(CertDef.class);
	    // ieq matches without regard to letter case, so the same rows come back whatever case the
	    // name is given in.
	    oq.and(oq.ieq("cert", certification.getCertificationId().getCertificateName()));
	    
		return dao.select(oq);
	}

	/**
	 * @param dao the dao to set
	 */
	public void setDao(DAO dao) {
		this.dao = dao;
	}
	
	public void insertCertification(Certification certification) {
		// The argument must be a CertDef instance, or this cast throws ClassCastException before
		// the DAO is reached.
		CertDef certDef = (CertDef)certification;
		dao.insert(certDef);
	}
	
	public void updateCertification(Certification certification) {
		CertDef certDef = (CertDef)certification;
		dao.update(certDef);
	}
}
