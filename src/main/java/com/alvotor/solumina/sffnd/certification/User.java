package com.alvotor.solumina.sffnd.certification;

import com.alvotor.solumina.domain.ObsoletableObject;
import com.alvotor.solumina.exception.DomainObjectNotFoundException;
import com.alvotor.solumina.exception.UserCertProgException;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.program.UserProgram;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Domain object User - saves user details.
 */
public class User extends ObsoletableObject implements Serializable {

	/** Long serial version UID - to ensure serialization consistency. */
	private static final long serialVersionUID = -4383920385249963611L;

	private Log logger = LogFactory.getLog(getClass());

	private String userId;
	private String lastAction;
	private String workLocation;
	private String workDepartment;
	private String workCenter;
	private String userClass;
	private String updateUserId;
	private Date updateTimestamp;

	/**
	 * Keyed by certification key; getUserCertification looks entries up by that key.
	 */
	private Map<String, UserCertification> userCertifications = new HashMap<String, UserCertification>();
	private Map<String, UserProgram> userPrograms = new HashMap<String, UserProgram>();

	/**
	 * Retrieves user id.
	 * @return user id.
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * Sets userId.
	 * @param userId
	 *            user id.
	 */
	protected void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Retrieves userClass.
	 * @return user class.
	 */
	public String getUserClass() {
		return userClass;
	}

	/**
	 * Sets userClass.
	 * @param userClass
	 *            user class.
	 */
	public void setUserClass(String userClass) {
		this.userClass = userClass;
	}

	/**
	 * Retrieves the work center.
	 * @return work center.
	 */
	public String getWorkCenter() {
		return workCenter;
	}

	/**
	 * Sets work center.
	 * @param workCenter
	 *            work center of the user.
	 */
	public void setWorkCenter(String workCenter) {
		this.workCenter = workCenter;
	}

	/**
	 * Retrieves work department.
	 * @return work department.
	 */
	public String getWorkDepartment() {
		return workDepartment;
	}

	/**
	 * Sets work department.
	 * @param workDepartment
	 *            work department.
	 */
	public void setWorkDepartment(String workDepartment) {
		this.workDepartment = workDepartment;
	}

	/**
	 * Retrieves work location.
	 * @return work location.
	 */
	public String getWorkLocation() {
		return workLocation;
	}

	/**
	 * Sets work location.
	 * @param workLocation
	 *            work location.
	 */
	public void setWorkLocation(String workLocation) {
		this.workLocation = workLocation;
	}

	/**
	 * Retrieves a list of certifications.
	 * @return list of certifications.
	 */
	public List<UserCertification> getUserCertifications() {
		// Returns a new list, so adding to or removing from it leaves the map unchanged. Its order
		// follows HashMap iteration and is not fixed.
		List<UserCertification> result = new ArrayList<UserCertification>(userCertifications.size());
		Iterator<UserCertification> i = userCertifications.values().iterator();
		while (i.hasNext()) result.add(i.next());

		return result;
	}

	/**
	 * Finds UserCertification by given key.
	 * @param certKey
	 *            certificate key.
	 * @return UserCertification
	 */
	public UserCertification getUserCertification(String certKey) {
		return userCertifications.get(certKey);
	}

	/**
	 * Sets certifications.
	 * @param userCertifications
	 *            new list of user certifications.
	 */
	protected void setUserCertifications(List<UserCertification> userCertifications) {
		// Rebuild the map keyed by certification key
		this.userCertifications.clear();

		// When two entries share a key, the later one replaces the earlier. A null list throws
		// NullPointerException.
		for (UserCertification c : userCertifications) {
			this.userCertifications.put(c.getKey(), c);
		}
	}

	/**
	 * Finds UserProgram by given program key.
	 * @param program
	 *            - program key.
	 * @return user program.
	 */
	public UserProgram getUserProgram(String program) {
		return userPrograms.get(program);
	}

	/**
	 * Retrieves the last action.
	 * @return last action.
	 */
	public String getLastAction() {
		return lastAction;
	}

	/**
	 * Sets the last action.
	 * @param lastAction
	 *            - last action.
	 */
	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	/**
	 * Default retrieves the date when date1 field is null - otherwise date1.
	 * @param date1
	 *            - a date.
	 * @param date2
	 *            - a date - (alternate).
	 * @return date if any one of the dates are null.
	 */
	private Date defaultIfEmpty(Date date1, Date date2) {
		if (date1 == null) {
			return date2;
		}

		return date1;
	}

	/**
	 * Default retrieves the date when date1 field is null (plus one day) -
	 * otherwise date1.
	 * @param date1
	 *            - a date.
	 * @param date2
	 *            - a date - (alternate).
	 * @return date if any one of the dates are null.
	 */
	private Date defaultPlusOneDayIfEmpty(Date date1, Date date2) {
		// A null date1 is replaced by date2 plus 86,400,000 ms, which is exactly 24 elapsed hours.
		// For example, 10:00 becomes 10:00 the next day unless a daylight-saving change falls in
		// between.
		if (date1 == null) {
			Calendar tmp = GregorianCalendar.getInstance();
			tmp.setTime(date2);
			// one day in milliseconds
			tmp.setTimeInMillis(tmp.getTimeInMillis() + 86400000L);
			return tmp.getTime();
		}
		return date1;
	}

	/**
	 * Retrieves the date by incrementing one month.
	 * @param date
	 *            given date.
	 * @return date by adding one month.
	 */
	private Date getDatePlusOneMonth(Date date) {
		// Calendar.add clamps to the end of the month. For example, 31 January plus one month
		// gives 28 or 29 February.
		Calendar tmp = Calendar.getInstance();
		tmp.setTime(date);
		tmp.add(Calendar.MONTH, 1);
		return tmp.getTime();
	}

	/**
	 * Verifies both the dates are same or not base on year, month and day field
	 * and returns flag depending upon date before or not.
	 * @param d1
	 *            given date 1.
	 * @param d2
	 *            given date 2.
	 * @return TRUE if before others - FALSE otherwise unless both dates are
	 *         equal.
	 */
	private boolean dateBeforeOrEqual(Date d1, Date d2) {
		// Any two times on the same calendar day count as before-or-equal. Otherwise the result is
		// a strict before test. DateUtils.isSameDay throws IllegalArgumentException if either date
		// is null.
		boolean res = true;

		if (!DateUtils.isSameDay(d1, d2)) {
			res = d1.before(d2);
		}

		return res;
	}

	/**
	 * Checks the Certificates for the program and generates the exception
	 * message based on certificate dates.
	 * @param program
	 *            - program name.
	 * @param cert
	 *            Certification
	 * @param sysDate
	 *            system date
	 * @param dateUtils
	 *            IDateUtils
	 */
	public void checkCertForProgram(String program, Certification cert, Date sysDate, IDateUtils dateUtils) {

		// Built up front but thrown only from the finally block, and only once a message code is
		// set.
		UserCertProgException exception = new UserCertProgException(this.userId, program, cert.getKey());

		String mfiMsg = null;

		String verifiedCertKey = cert.getKey();

		try {
			Map dates = getAllDates(program, cert);

			Date effDate = (Date) dates.get("effDate");

			Date expDate = (Date) dates.get("expDate");

			// This can be the key of an alternate certification rather than cert's own key,
			// depending on which lookup matched.
			verifiedCertKey = (String) dates.get("certKey");

			// Dates are shifted to the client time zone before they are compared with sysDate and
			// before they are stored on the exception.
			if (effDate != null) {
				effDate = dateUtils.tzShiftToClient(effDate);
			}

			if (expDate != null) {
				expDate = dateUtils.tzShiftToClient(expDate);
			}

			exception.setExpirationDate(expDate);
			exception.setEffectiveDate(effDate);

			mfiMsg = setMfiMessageOnDates(sysDate, mfiMsg, effDate, expDate);

		} catch (DomainObjectNotFoundException e) {
			// Selects a different message depending on whether a program was given.
			if (StringUtils.isEmpty(program)) {
				mfiMsg = "MFI_55013";
			} else {
				mfiMsg = "MFI_52842";

			}
			logger.debug(e.getMessage());

		} finally {
			// Throws only when mfiMsg is set. Any other runtime exception from the try block
			// leaves mfiMsg null, so it propagates unchanged.
			setExceptionFieldIfMsgNotEmpty(exception, mfiMsg, verifiedCertKey);
		}

	}

	/**
	 * Lookups run in a fixed order and the first non-null result wins: the program-specific
	 * record, then the user's own certification when no program holds it, then a user
	 * certification that is an alternate of cert, then a program record that lists the key as its
	 * alternate. When none match, this throws DomainObjectNotFoundException.
	 */
	private Map getAllDates(String program, Certification cert) {
		Map result = new HashMap();

		if (((result = viewUnion1(program, cert.getKey())) != null) || (((result = viewUnion2(cert.getKey())) != null))
				|| ((result = viewUnion3(cert)) != null) || ((result = viewUnion4(cert.getKey())) != null)) {
			return result;
		}

		throw new DomainObjectNotFoundException();
	}

	/**
	 * Dates of the user's certification within the given program.
	 * @param program
	 *            given program.
	 * @param certKey
	 *            given certKey.
	 * @return map.
	 */
	private Map viewUnion1(String program, String certKey) {
		Map result = null;
		UserCertProgram ucp = this.getUserCertProgram(program, certKey);
		if (ucp != null) {
			result = new HashMap();
			result.put("effDate", ucp.getEffectiveDate());
			result.put("expDate", ucp.getExpirationDate());
			result.put("certKey", ucp.getKey());
			return result;
		}
		return null;
	}

	/**
	 * Dates of the user's certification when no program holds it.
	 * @param certKey
	 *            given certKey.
	 * @return map.
	 */
	private Map viewUnion2(String certKey) {
		Map result = null;
		UserCertification uc = this.getUserCertification(certKey);
		// Returns null whenever any program holds this key, so the lookup falls through to the
		// alternate searches.
		if (uc != null && !containsUserCertProgram(certKey)) {
			result = new HashMap();
			result.put("effDate", uc.getEffectiveDate());
			result.put("expDate", uc.getExpirationDate());
			result.put("certKey", uc.getKey());
			return result;
		}
		return null;
	}

	/**
	 * Dates of a user certification that is an alternate of the given one.
	 * @param cert
	 *            Certification
	 * @return map.
	 */
	private Map viewUnion3(Certification cert) {
		// Returns the first match in HashMap iteration order. When several alternates match, which
		// one wins is not fixed.
		Iterator<UserCertification> i = userCertifications.values().iterator();
		while (i.hasNext()) {
			UserCertification e = i.next();
			if (cert.getAlternate(e.getKey()) != null) {
				Map result = new HashMap();
				result.put("effDate", e.getEffectiveDate());
				result.put("expDate", e.getExpirationDate());
				result.put("certKey", e.getKey());
				return result;
			}
		}
		return null;
	}

	/**
	 * Dates of a user cert program that has the given key as alternate.
	 * @param certKey
	 *            given certKey.
	 * @return map.
	 */
	private Map viewUnion4(String certKey) {
		// Searches every certification the user holds in any program for one that lists certKey
		// as an alternate.
		List<UserCertProgram> held = new ArrayList<UserCertProgram>();
		for (UserProgram up : userPrograms.values()) held.addAll(up.getUserCertPrograms());
		Iterator<UserCertProgram> i = held.iterator();
		while (i.hasNext()) {
			UserCertProgram e = i.next();
			if (e.getAlternate(certKey) != null) {
				Map result = new HashMap();
				result.put("effDate", e.getEffectiveDate());
				result.put("expDate", e.getExpirationDate());
				result.put("certKey", e.getKey());
				return result;
			}
		}
		return null;
	}

	/**
	 * Retrieves the UserCertProgram based on given certKey & Program.
	 * @param program
	 *            given program.
	 * @param certKey
	 *            given certKey.
	 * @return user cert program.
	 */
	public UserCertProgram getUserCertProgram(String program, String certKey) {
		UserProgram up = getUserProgram(program);
		if (up != null) {
			return up.getUserCertProgram(certKey);
		} else {
			return null;
		}
	}

	/**
	 * Check if any UserProgram contains UserCertProgram having same CertKey.
	 * @param certKey
	 *            reference of certKey - used to compare them.
	 * @return flag indicates the UserProgram has UserCertProgram or not.
	 */
	public boolean containsUserCertProgram(String certKey) {
		// Stops at the first program that holds the key. With no programs this returns false.
		Iterator<UserProgram> i = userPrograms.values().iterator();

		while (i.hasNext()) {
			UserProgram up = i.next();
			UserCertProgram ucp = up.getUserCertProgram(certKey);

			if (ucp != null) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Returns list of UserCertProgram required for same certKey.
	 * @param certKey
	 *            reference of certKey - used to compare them.
	 * @return list of all matching UserCertProgram required for given certKey.
	 */
	public List<UserCertProgram> getUserCertPrograms(String certKey) {
		List<UserCertProgram> result = new ArrayList<UserCertProgram>();
		Iterator<UserProgram> i = userPrograms.values().iterator();

		while (i.hasNext()) {
			UserProgram up = i.next();
			UserCertProgram ucp = up.getUserCertProgram(certKey);

			if (ucp != null) {
				result.add(ucp);
			}
		}

		return result;
	}

	/**
	 * Retrieves update timestamp.
	 * @return update timestamp.
	 */
	public Date getUpdateTimestamp() {
		return updateTimestamp;
	}

	/**
	 * {@inheritDoc}
	 */
	protected void setUpdateTimestamp(Date updateTimestamp) {
		this.updateTimestamp = updateTimestamp;
	}

	/**
	 * Retrieves update user id.
	 * @return update user id.
	 */
	public String getUpdateUserId() {
		return updateUserId;
	}

	/**
	 * {@inheritDoc}
	 */
	protected void setUpdateUserId(String updateUserId) {
		this.updateUserId = updateUserId;
	}

	/**
	 * Retrieves the list of user programs.
	 * @return list of user programs.
	 */
	public List<UserProgram> getUserPrograms() {
		List<UserProgram> result = new ArrayList<UserProgram>(userPrograms.size());
		Iterator<UserProgram> i = userPrograms.values().iterator();
		while (i.hasNext())
			result.add(i.next());

		return result;
	}

	/**
	 * Sets user programs.
	 * @param userPrograms
	 *            user programs.
	 */
	protected void setUserPrograms(List<UserProgram> userPrograms) {
		// Keyed by program. When two programs are equal, the later one replaces the earlier.
		this.userPrograms.clear();

		for (UserProgram p : userPrograms) {
			this.userPrograms.put(p.getProgram(), p);
		}
	}

	/**
	 * Check Certificates dates and essentially generates exception if it do not
	 * have dates.
	 * @param cert
	 *            certification
	 * @param sysDate
	 *            current system date.
	 * @param dateUtils
	 *            date utilities.
	 */
	public void checkCert(Certification cert, Date sysDate, IDateUtils dateUtils) {

		// No program applies here, so the exception carries a null program.
		UserCertProgException exception = new UserCertProgException(this.userId, null, cert.getKey());

		String mfiMsg = null;

		String verifiedCertKey = cert.getKey();

		try {
			Map result = getCertDate(cert);

			Date effDate = (Date) result.get("effDate");

			Date expDate = (Date) result.get("expDate");

			verifiedCertKey = (String) result.get("certKey");

			if (effDate != null) {
				effDate = dateUtils.tzShiftToClient(effDate);
			}

			if (expDate != null) {
				expDate = dateUtils.tzShiftToClient(expDate);
			}

			exception.setExpirationDate(expDate);
			exception.setEffectiveDate(effDate);

			mfiMsg = setMfiMessageOnDates(sysDate, mfiMsg, effDate, expDate);

		} catch (Exception e) {

			// Every failure, including the NullPointerException that follows when getCertDate
			// returns null, maps to this message.
			mfiMsg = "MFI_55013";
			logger.debug(e.getMessage());

		} finally {
			setExceptionFieldIfMsgNotEmpty(exception, mfiMsg, verifiedCertKey);
		}
	}

	/**
	 * Set MFI-Msg field in case of exception.
	 * @param exception
	 *            UserCertProgException.
	 * @param mfiMsg
	 *            MFI message field.
	 * @param verifiedCertKey
	 *            Certification key.
	 */
	protected void setExceptionFieldIfMsgNotEmpty(UserCertProgException exception, String mfiMsg,
			String verifiedCertKey) {
		if (StringUtils.isNotEmpty(mfiMsg)) {

			exception.setInfo(mfiMsg);
			exception.setCertKey(verifiedCertKey);
			throw exception;
		}
	}

	/**
	 * Exception MFI message generation based on classic comparison of dates.
	 * @param sysDate
	 *            current system date.
	 * @param mfiMsg
	 *            mfiMsg String
	 * @param effDate
	 *            effDate
	 * @param expDate
	 *            expDate
	 * @return mfiMsg mfi message string.
	 */
	protected String setMfiMessageOnDates(Date sysDate, String mfiMsg, Date effDate, Date expDate) {
		// A certification is valid when it became effective on or before today's date and expires
		// after sysDate. A null effective date counts as sysDate, and a null expiration counts as
		// sysDate plus 24 hours, so both null dates pass. For example, an expiration ten days
		// ahead is valid but falls within one month, so it gets MFI_52004. When the certification
		// is valid and not near expiry, mfiMsg is returned unchanged.
		if (dateBeforeOrEqual(defaultIfEmpty(effDate, sysDate), sysDate)

				&& defaultPlusOneDayIfEmpty(expDate, sysDate).after(sysDate)) {

			if ((expDate != null) && (expDate.before(getDatePlusOneMonth(sysDate)))) {
				mfiMsg = "MFI_52004";
			}

		} else {
			// Reached when the effective date falls on a later day, or when the expiration is at
			// or before sysDate. A future effective date gets the first code, and an expiry gets
			// MFI_20641.
			if (defaultIfEmpty(effDate, sysDate).after(sysDate)) {
				mfiMsg = "MFI_2DCA77412A2C6A86E0440003BA041A64";
			} else {
				mfiMsg = "MFI_20641";
			}
		}

		return mfiMsg;
	}

	/**
	 * Retrieves certificate date.
	 * @param cert
	 *            certification.
	 * @return map.
	 */
	protected Map getCertDate(Certification cert) {
		Map result = new HashMap();

		// Unlike getAllDates, there is no program-specific lookup. The result is the first
		// non-null map, or null when nothing matches.
		if (((result = viewCertUnion2(cert.getKey())) != null) || ((result = viewUnion3(cert)) != null)

				|| ((result = viewUnion4(cert.getKey())) != null)) {
		}

		return result;
	}

	/**
	 * Dates of the user's certification for the given key.
	 * @param certKey
	 *            user certification key.
	 * @return map.
	 */
	private Map viewCertUnion2(String certKey) {
		// Unlike viewUnion2, this does not skip certifications held by a program.
		Map result = null;
		UserCertification uc = this.getUserCertification(certKey);
		if (uc != null) {
			result = new HashMap();
			result.put("effDate", uc.getEffectiveDate());
			result.put("expDate", uc.getExpirationDate());
			result.put("certKey", uc.getKey());
			return result;
		}
		return null;
	}
}
