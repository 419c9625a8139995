/*
 * Loads one user's record and the cert, alternate and program rows tied to it, and copies them
 * into the certification view objects returned by select. select fetches the domain user by id and
 * hands it to assembleUser. assembleUser copies the scalar fields, runs one query each for cert
 * definitions, alternates, user certs, user cert programs and program definitions, then joins them
 * in memory by cert code or program code. assignCertification copies the fields that the plain,
 * user and program certification views share. selectInsensitive skips this assembly and returns
 * the rows of a named SQL map statement as they come.
 */
package com.alvotor.solumina.sffnd.certification;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.dao.BaseSqlMapClientDaoSupport;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.domain.dao.ProjectionQuery;
import com.alvotor.solumina.exception.DomainObjectNotFoundException;
import com.alvotor.solumina.sffnd.domain.CertAlternate;
import com.alvotor.solumina.sffnd.domain.CertDef;
import com.alvotor.solumina.sffnd.domain.ProgramDef;
import com.alvotor.solumina.sffnd.domain.UserCerts;
import com.alvotor.solumina.sffnd.program.UserProgram;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the certification User view from domain objects loaded through the Solumina DAO.
 */
public class SqlMapUserDaoImpl extends BaseSqlMapClientDaoSupport implements IUserDao
{
	@Override
	public User select(String userId) {
		// The fully qualified domain User is the persisted record; the User returned here is the
		// separate view type built from it.
		com.alvotor.solumina.sffnd.domain.User domainUser = (com.alvotor.solumina.sffnd.domain.User) SoluminaServiceLocator.getDAO().get(com.alvotor.solumina.sffnd.domain.User.class, userId);
		// A userId with no record passes null into assembleUser, which then fails on the first
		// getter.
		return assembleUser(domainUser);
	}
	
    /**
     * Each related def is optional and only copied when present. Certs, alternates and programs
     * are loaded once per user, then matched in memory.
     */
    private User assembleUser(com.alvotor.solumina.sffnd.domain.User domainUser)
    {
        String userId = domainUser.getUserid();
        User result = new User();
        result.setUserId(userId);
        if (domainUser.getUserClassDef() != null){
        	result.setUserClass(domainUser.getUserClassDef().getUserClass());
        }
		result.setLastAction(domainUser.getLastAction());
		result.setObsolete(domainUser.isObsolete());
		result.setUpdateTimestamp(domainUser.getTimeStamp());
		result.setUpdateUserId(domainUser.getUpdtUserid());
		if(domainUser.getWorkCenterDef() != null){
			result.setWorkCenter(domainUser.getWorkCenterDef().getWorkCenter());
		}
		if(domainUser.getWorkDeptDef() != null){
			result.setWorkDepartment(domainUser.getWorkDeptDef().getWorkDept());
		}
		if(domainUser.getWorkLocDef() != null){
			result.setWorkLocation(domainUser.getWorkLocDef().getWorkLoc());
		}
		
        // The cert definitions go into a map keyed by cert code so each user cert row can find its
        // definition directly. The alternates stay a list that is scanned once per cert: for
        // example, 3 user certs and 4 alternate rows give 12 comparisons.
        Map<String, CertDef> certs = this.selectCerts(userId);
        List<CertAlternate> alts = this.selectCertAlts(userId);
        List<UserCerts> userCerts = this.selectUserCerts(userId);
        List<UserCertification> userCertifications = new ArrayList<UserCertification>(userCerts.size());
        
		
        // Output order follows the order of the user cert query. If any row has no loaded
        // definition, the exception ends the whole select and no partial user is returned.
        for (UserCerts uc : userCerts){
        	userCertifications.add(this.assembleUserCertification(uc, certs, alts));	
        }   
        result.setUserCertifications(userCertifications);
        
        // Cert program rows are loaded once for the user and filtered per program later. A row
        // whose program is not among the loaded program definitions appears in no UserProgram.
        List<com.alvotor.solumina.sffnd.domain.UserCertProgram> certPrograms  = this.selectUserCertPrograms(userId);
        List<ProgramDef> programs = this.selectUserPrograms(userId);
        List<UserProgram> userPrograms = new ArrayList<UserProgram>(programs.size());
        for (ProgramDef p:programs){
        	userPrograms.add(this.assembleUserProgram(userId, p, certPrograms));
        }
        result.setUserPrograms(userPrograms);
        return result;
    }
	
	

    /**
     * Adds one entry per alternate row of this cert, each copied from the alternate cert's
     * definition.
     */
    private List<Certification> findAlternates(CertDef cert, List<CertAlternate> alts)
    {
        List<Certification> res = new ArrayList<Certification>();
        for (CertAlternate alt:alts){
        	// This compares the alternate row's primary cert code with this cert's code; the
        	// copied data then comes from the alternate cert's own definition, not from this cert.
        	if (alt.getId().getCert().equals(cert.getCert())){
        		Certification certification = new Certification();
        		this.assignCertification(certification, alt.getCertDefByAltCert());
        		res.add(certification);
        	}
        }
        return res;
    }
	
    /**
     * This is the shared copier for Certification and for the UserCertification and
     * UserCertProgram views passed to it. It overwrites the key with the definition's cert code.
     */
    private void assignCertification(Certification result, CertDef cert)
    {
		result.setKey(cert.getCert());
        result.setCertificationGroup(cert.getCertGroup());
        result.setCertificationType(cert.getCertType());
		result.setDescription(cert.getDescription());
		result.setLastAction(cert.getLastAction());
		result.setObsolete(cert.isObsolete());
		result.setQueueId(cert.getQueueId());
		result.setQueueType(cert.getQueueType());
		result.setUpdateTimestamp(cert.getUpdateTimestamp());
		result.setUpdateUserId(cert.getUpdtUserid());
    }
    
    /**
     * Throws if the user's cert row points to a cert definition that was not loaded.
     */
    private UserCertification assembleUserCertification(UserCerts domainObject, Map<String, CertDef> certs, List<CertAlternate> alts)
    {
        UserCertification result = new UserCertification();
        // The key is set first so it can serve as the map lookup. assignCertification sets it
        // again from the definition, and the value matches because the map is keyed by the same
        // cert code.
        result.setKey(domainObject.getId().getCert());
        CertDef cert = certs.get(result.getKey());
        if (cert == null){
        	throw new DomainObjectNotFoundException("Certificate "+result.getKey());
        }
        this.assignCertification(result, cert);
        // Dates come from the user's own cert row, not the definition, so two users holding one
        // cert can have different validity periods.
        result.setEffectiveDate(domainObject.getEffDate());
        result.setExpirationDate(domainObject.getExpDate());
        result.setUserId(domainObject.getId().getUserid());

        result.setAlternates(this.findAlternates(cert, alts));

        return result;
    }
    
    
    private UserProgram assembleUserProgram(String userId, ProgramDef program, List<com.alvotor.solumina.sffnd.domain.UserCertProgram> certProgs)
    {
        UserProgram res = new UserProgram();
        res.setUserId(userId);
        res.setLastAction(program.getLastAction());
        res.setObsolete(program.isObsolete());
        res.setProgram(program.getProgram());
        res.setProgramDescription(program.getProgramDesc());
        if (program.getUcfProgramFlag1() != null){
        	// Converted to a string by concatenation; left unset when null.
        	res.setUcfProgramFlag1(""+program.getUcfProgramFlag1());
        }
        res.setUcfProgramVch1(program.getUcfProgramVch1());
        res.setUcfProgramVch2(program.getUcfProgramVch2());
        res.setUpdateTimestamp(program.getUpdateTimestamp());
        res.setUpdateUserId(program.getUpdtUserid());

        // Keeps only cert-program rows whose program equals this program.
        List<UserCertProgram> userCertPrograms = new ArrayList<UserCertProgram>();
        for (com.alvotor.solumina.sffnd.domain.UserCertProgram ucp:certProgs){
        	// For example, for program "A", rows for programs A, A and B keep only the two A rows.
        	if (ucp.getId().getProgram().equals(program.getProgram())){
        		userCertPrograms.add(assembleUserCertProgam(ucp));
        	}
        }
        res.setUserCertPrograms(userCertPrograms);
		return res;
    }
    
    private UserCertProgram assembleUserCertProgam(com.alvotor.solumina.sffnd.domain.UserCertProgram ucp)
    {
        UserCertProgram res = new UserCertProgram();
        // The definition is reached through the row's association rather than the preloaded map,
        // so there is no not-found check here.
        CertDef cert = ucp.getCertDef();
        this.assignCertification(res, cert);
        res.setEffectiveDate(ucp.getEffDate());
        res.setExpirationDate(ucp.getExpDate());
        res.setProgram(ucp.getId().getProgram());
        res.setUserId(ucp.getId().getUserid());
		return res;
	}
    

    
    /**
     * Program definitions for the programs linked to the user, found through a subquery on the
     * user-program table.
     */
    private List<ProgramDef> selectUserPrograms(String userId)
    {
    	//select program from user_pgm where (userid = param1)  
    	ProjectionQuery pq = new ProjectionQuery(com.alvotor.solumina.sffnd.domain.UserProgram.class);
    	// Only the program code column of this user's user-program rows is projected, giving the
    	// value set for the IN filter below.
    	pq.addProperty("id.program");
    	pq.add(pq.eq("id.userid", userId));
    	
    	ObjectQuery q = new ObjectQuery(ProgramDef.class);
    	q.add(q.in("program", pq));
    	return SoluminaServiceLocator.getDAO().select(q);
     }
    
    
    private List<com.alvotor.solumina.sffnd.domain.UserCertProgram> selectUserCertPrograms(String userId)
    {
    	// This returns every cert program row for the user, across all programs, for later
    	// filtering per program.
    	ObjectQuery q = new ObjectQuery(com.alvotor.solumina.sffnd.domain.UserCertProgram.class);
    	q.add(q.eq("id.userid", userId));
    	return SoluminaServiceLocator.getDAO().select(q);
    }
 
    
    private List<UserCerts> selectUserCerts(String userId)
    {
    	// These rows drive the certification list: one UserCertification is built per row
    	// returned.
    	ObjectQuery q = new ObjectQuery(UserCerts.class);
    	q.add(q.eq("id.userid", userId));
    	 	
    	return SoluminaServiceLocator.getDAO().select(q);
    }
    
    /**
     * Alternate rows for every cert the user holds, found through a subquery on the user's certs.
     */
    private List<CertAlternate> selectCertAlts(String userId)
    {
    	// The same subquery on the user's cert codes is used by selectCerts, so alternates and
    	// definitions cover the same set of certs.
    	ProjectionQuery pq = new ProjectionQuery(UserCerts.class);
    	pq.addProperty("id.cert");
    	pq.add(pq.eq("id.userid", userId));
    	ObjectQuery q = new ObjectQuery(CertAlternate.class);
    	q.add(q.in("id.cert", pq));
    	return SoluminaServiceLocator.getDAO().select(q);
    }
    
    private Map<String, CertDef> selectCerts(String userId)
    {
    	// Because of the IN filter, a cert code listed more than once in the subquery still yields
    	// its definition once.
    	ProjectionQuery pq = new ProjectionQuery(UserCerts.class);
    	pq.addProperty("id.cert");
    	pq.add(pq.eq("id.userid", userId));
    	ObjectQuery q = new ObjectQuery(CertDef.class);
    	q.add(q.in("cert", pq));
    	List<CertDef> list = SoluminaServiceLocator.getDAO().select(q);
    	// Sized at twice the result count so the map does not resize while filling; a repeated
    	// cert keeps the last definition.
    	HashMap<String,CertDef> res = new HashMap<String,CertDef>(list.size()*2);
    	// The map key is the definition's cert code, which is the value assembleUserCertification
    	// looks up from UserCerts id.cert.
    	for(CertDef cd:list){
    		res.put(cd.getCert(), cd);
    	}
    	return res;
    }
    
	
	/**
	 * The named statement runs through the SQL map client template. It returns an untyped list of
	 * whatever that statement maps, without the certification and program assembly that select
	 * performs.
	 */
	@Override
	public List selectInsensitive(String userId) {		
    	// Case-insensitive lookup of users by user id
		return getSqlMapClientTemplate().queryForList("User.selectInsensitive", userId);
	}
}
