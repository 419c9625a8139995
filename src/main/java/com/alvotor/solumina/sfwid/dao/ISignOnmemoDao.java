/*
 * Declares three lookups, for crews, buyoff certifications and skill categories, each taking a
 * maxRows limit.
 */
package com.alvotor.solumina.sfwid.dao;

import java.util.List;

public interface ISignOnmemoDao
{
    public List selectCrewInformation(String crewListValue, Number maxRows);
    public List selectBuyoffCertification(String buyoffCertificationType, Number maxRows);
    public List selectSkillCategory(String buyoffCertificationType, Number maxRows);
	
}
