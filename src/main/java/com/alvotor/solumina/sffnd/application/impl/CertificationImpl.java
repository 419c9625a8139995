package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.solumina.exception.UserCertProgException;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.ICertification;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.certification.Certification;
import com.alvotor.solumina.sffnd.certification.CertificationValidator;
import com.alvotor.solumina.sffnd.certification.ICertificationDao;
import com.alvotor.solumina.sffnd.certification.IUserDao;
import com.alvotor.solumina.sffnd.certification.User;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Foundation certification services: the check that a user holds a valid certification before a
 * data collection, an inspection or a checklist step is done. The check runs on the certification
 * domain model ({@link User#checkCert} / {@link User#checkCertForProgram}: the user's own
 * certification, a program certification or an alternate, compared with today's date); a failed
 * check is turned into the user's message by {@link CertificationValidator}: an error when the
 * user does not hold it, it is not yet effective or it has expired, a notice when it expires
 * within a month.
 */
public class CertificationImpl implements ICertification {

	private static final Log logger = LogFactory.getLog(CertificationImpl.class);

	/** A certification of this value (or none) needs no check. */
	private static final String NOT_APPLICABLE = "N/A";

	private IMessage message = null;
	private IDateUtils dateUtils = null;

	/** The certification definitions (the domain model's DAO, not the system admin one). */
	@Reference
	private ICertificationDao sffndCertificationDao;

	/** The users with their certifications, programs and alternates. */
	@Reference
	private IUserDao sffndUserDao;

	/**
	 * Chooses the message of a failed check (only its message and date mask are used); it is no
	 * bean of its own, so this service gives it its collaborators.
	 */
	private final CertificationValidator certificationValidator = new CertificationValidator();

	/**
	 * This method and the others below that throw UnsupportedOperationException are part of
	 * ICertification and do nothing else; any caller gets the exception.
	 */
	public void insertCertification(String certificationCode, String description, String createdBy,
			String certificationType, String obsoleteRecordFlag) {
		throw new UnsupportedOperationException("ICertification.insertCertification has no caller");
	}

	public void updateCertification(String certificationCode, String description, String modifiedBy,
			String certificationType, String obsoleteRecordFlag, String certificationProcedure) {
		throw new UnsupportedOperationException("ICertification.updateCertification has no caller");
	}

	public void deleteCertification(String certificationCode) {
		throw new UnsupportedOperationException("ICertification.deleteCertification has no caller");
	}

	public void addAlternateCertification(String baseCertification, String alternateCertification) {
		throw new UnsupportedOperationException("ICertification.addAlternateCertification has no caller");
	}

	public void removeAlternateCertification(String mainCertIdentifier, String alternateCertIdentifier) {
		throw new UnsupportedOperationException("ICertification.removeAlternateCertification has no caller");
	}

	public void hasCertification(String userCertId, String certIdentifier, String certType) {
		throw new UnsupportedOperationException("ICertification.hasCertification(String, String, String) has no caller");
	}

	/**
	 * Checks that the user holds the certification, for the program when one is given, at today's
	 * date. Raises the error (or shows the notice) that tells why not; calledFrom (e.g. "Checklist
	 * Step"), when given, leads the message. An unknown certification raises MFI_20381.
	 * 
	 * @param userId the user doing the work
	 * @param certCode the certification the work requires; none or N/A needs no check
	 * @param program the program of the order, or null for a check outside programs
	 * @param calledFrom what the check is for, or null
	 */
	public void hasCertification(String userId, String certCode, String program, String calledFrom) {
		// An empty code or exactly "N/A" (case sensitive) returns before any lookup, so the user
		// is not even read.
		if (StringUtils.isEmpty(certCode) || NOT_APPLICABLE.equals(certCode)) {
			return;
		}
		// The certification is looked up before the user.
		Certification certification = sffndCertificationDao.select(certCode);
		if (certification == null) {
			message.raiseError("MFI_20381");
		}
		User user = sffndUserDao.select(userId);
		// The certification dates are compared in the client's time zone, so today is too.
		Date today = dateUtils.tzShiftToClient(dateUtils.selectDBSystemDate());
		try {
			// An empty program, not only a null one, checks the user's own certification outside
			// programs.
			if (StringUtils.isEmpty(program)) {
				user.checkCert(certification, today, dateUtils);
			} else {
				user.checkCertForProgram(program, certification, today, dateUtils);
			}
		} catch (UserCertProgException e) {
			// The exception's message and info reach only the debug log; the user sees the message
			// the validator chooses.
			if (logger.isDebugEnabled()) {
				logger.debug(e.getMessage() + ": " + e.getInfo());
			}
			certificationValidator.validateHasCertification(e, calledFrom);
		}
	}

	public List getAlternates(String certificateId) {
		throw new UnsupportedOperationException("ICertification.getAlternates has no caller");
	}

	public void setMessage(IMessage message) {
		this.message = message;
		// The validator gets the same message service. Set it here, or the validator has none.
		certificationValidator.setMessage(message);
	}

	public void setParameters(IParameters parameters) {
		// This service keeps no parameters; only the validator uses them, for its date mask.
		certificationValidator.setParameters(parameters);
	}

	public void setDateUtils(IDateUtils dateUtils) {
		this.dateUtils = dateUtils;
	}
}
