/*
 * Declares a user's holding of a certification, identified by a UserCertsId. It has a changeable
 * effective start and end date, read-only audit fields, and user fields looked up by name.
 */
package com.alvotor.solumina.systemadmin.user;

import com.alvotor.solumina.sffnd.UserCertsId;
import com.alvotor.solumina.systemadmin.certification.Certification;

import java.util.Date;

public interface UserCertificate {

	public UserCertsId getId ();
	
	public Certification getCertification();

	public Date getEffectiveStartDate();

	public void changeEffectiveStartDate(Date effectiveStartDate);

	public Date getEffectiveEndDate();

	public void changeEffectiveEndDate(Date effectiveEndDate);

	public Date getUpdateTimestamp();

	public String getUpdateUserId();

	public String getLastAction();

	public Object getUserField(String fieldName);

	public void setUserField(String fieldName, Object field);
}
