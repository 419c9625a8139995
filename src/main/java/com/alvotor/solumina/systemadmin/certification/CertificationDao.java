/*
 * Declares a query that takes a Certification as its criteria and returns a typed list, plus
 * insert and update.
 */
package com.alvotor.solumina.systemadmin.certification;

import java.util.List;

public interface CertificationDao {
	public List<Certification> querySystemAdministrationCertification(Certification certification);

	public void insertCertification(Certification certification);
	
	public void updateCertification(Certification certification);
}
