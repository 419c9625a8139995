/*
 * Validates and stores inspection levels and their advancement criteria, using the level DAO for
 * storage and the message service for errors and notices. The level methods check the
 * LOOKUP_LEVEL_UPDATE privilege through the user object. The criteria methods check
 * LOOKUP_AUDIT_ADVANCEMENT_RULES through the validator. A level that cannot be deleted is marked
 * obsolete instead, and inserting an obsolete level revives it rather than adding a second row.
 * All collaborators arrive through setters and must be set before any method is called.
 */
package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.application.ILevel;
import com.alvotor.solumina.sffnd.dao.ILevelDao;

import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

public class LevelImpl implements ILevel
{
	private Log logger = LogFactory.getLog(LevelImpl.class);
	/**
	 * These collaborators start as null and are filled by the setters at the end of the class;
	 * every public method dereferences at least one of them.
	 */
	private IValidator validator = null;
	private IMessage message = null;
	private IUser user = null;
	private ILevelDao levelDao = null;

	/**
	 * The privilege check comes before any DAO access. A hard delete is tried first. When the
	 * database refuses it with DataIntegrityViolationException, the level is kept, flagged
	 * obsolete 'Y', logged at debug level and reported with an informational message. The
	 * exception does not reach the caller.
	 */
	public void deleteLevel(Number level)
	{
		boolean hasUserUpdatePrivs = user.hasPrivilege("LOOKUP_LEVEL_UPDATE");
		if(!hasUserUpdatePrivs)
		{
			message.raiseError("MFI_6833D22BDDF144A6B46E6586638AB37D");
		}

		try
		{
			levelDao.deleteLevel(level);
		}
		catch(DataIntegrityViolationException dive )// If relation exists, will update the obsolete_flag to 'Y'
		{
			levelDao.updateObsoleteFlag(level, "Y");
			logger.debug(dive.getMessage(), dive);
			message.showMessage("MFI_53688");
		}

	}

	/**
	 * Checks the privilege and a non-null level, then runs a chain of range rules in which only
	 * the first failing rule is reported. Finally it rejects an active duplicate, revives an
	 * obsolete level, or inserts a new row.
	 */
	public void insertLevel(Number level, String description,
			Number noOfOverInspUnits, Number noOfOverInspDcs,
			Number overInspFreq, Number randomPercent, Number advanceToLevel)
	{
		boolean  hasUserUpdatePrivilege = user.hasPrivilege("LOOKUP_LEVEL_UPDATE");
		if(!hasUserUpdatePrivilege)
		{
			message.raiseError("MFI_6833D22BDDF144A6B46E6586638AB37D");
		}
		this.validator.checkIsNull( level,"MFI_7876A01F801C49B0B222715055AC9C83" ); // Level

		// The rules compare intValue or longValue, so fractional inputs are truncated. The four
		// count and percent arguments are dereferenced here and must be non-null; a null
		// advanceToLevel skips its rule. advanceToLevel must be strictly above level: level 3 with
		// advanceToLevel 3 fails, while 4 passes. The last rule needs randomPercent times
		// overInspFreq to be at least 100: 20 and 4 give 80 and fail, while 25 and 4 give exactly
		// 100 and pass.
		if (level.intValue() <= NumberUtils.INTEGER_ZERO){message.raiseError("MFI_750311D1B5CF41F9E04400144FA7B7D2");}
		else if(advanceToLevel != null && advanceToLevel.intValue() <= level.intValue()){message.raiseError("MFI_998F0707DD014F139441536F741028B3");}
		else if(noOfOverInspUnits.longValue() <= NumberUtils.LONG_ZERO){ message.raiseError("MFI_2F46163D6D8147F7A565C32C27032612"); }
		else if(noOfOverInspDcs.longValue() <= NumberUtils.LONG_ZERO)
		{ message.raiseError("MFI_963C3FC997944C049F103E3265B308F8"); }
		else if(overInspFreq.intValue() <= NumberUtils.INTEGER_ZERO){message.raiseError("MFI_6363AF4D804A4C5196A6E9FEF7F01E28");}
		else if(randomPercent.intValue()<= NumberUtils.INTEGER_ZERO){message.raiseError("MFI_F05EC586323D460F8E20323A66FBE6F9");}
		else if(randomPercent.intValue() *  overInspFreq.intValue() < 100)
		{ message.raiseError("MFI_D2CCAAE116754BC5808E7340963CA9BF", randomPercent.toString(), overInspFreq.toString()); }

		// If level already exists, but Obsolete flag is 'N', don't insert; If obsolete is 'Y', update the flag to 'N'
		String currentObsoleteFlag = this.levelDao.getObsoleteFlag(level);
		// StringUtils.equals(null, x) is true only when x is null, so the level counts as existing
		// whenever the DAO returns any flag value.
		boolean isLevelExist = (!StringUtils.equals(null,  currentObsoleteFlag)) ;

		if(isLevelExist) // Level info already exists
    	{
    		// A stored flag other than 'N' or 'Y' matches neither branch, so nothing is inserted
    		// or updated.
    		if(StringUtils.equals(currentObsoleteFlag, "N"))
    		{
    			message.raiseError("MFI_20380");
    		}
    		else if(StringUtils.equals(currentObsoleteFlag, "Y"))
    		{
    			// Only the flag is written on this path; the description and counts passed in are
    			// not stored for a revived level.
    			this.levelDao.updateObsoleteFlag(level, "N");
    			message.showMessage("MFI_D4697CAFAE43462F91C076C0BC803B9B");
    		}
    	}
		else
		{
		    levelDao.insertLevel(level, description, noOfOverInspUnits,
						noOfOverInspDcs, overInspFreq, randomPercent,
						advanceToLevel);
		}
	}

	/**
	 * Applies the same privilege and range rules as insertLevel, but with no up-front null check
	 * on level. It then validates an optional obsolete flag and compares the new values against
	 * the stored audit values before writing.
	 */
	public void updateLevel(Number level, String description,
			Number noOfOverInspUnits, Number noOfOverInspDcs,
			Number overInspFreq, Number randomPercent, Number advanceToLevel, String obsolete)
	{
		if(!user.hasPrivilege("LOOKUP_LEVEL_UPDATE"))
		{
			message.raiseError("MFI_6833D22BDDF144A6B46E6586638AB37D");
		}


		if (  level.intValue() <= NumberUtils.INTEGER_ZERO){message.raiseError("MFI_750311D1B5CF41F9E04400144FA7B7D2");}
		if(level.intValue() <= NumberUtils.INTEGER_ZERO){message.raiseError("MFI_750311D1B5CF41F9E04400144FA7B7D2");}
		else if(advanceToLevel != null && advanceToLevel.intValue() <= level.intValue()){message.raiseError("MFI_998F0707DD014F139441536F741028B3");}
		else if(noOfOverInspUnits.longValue() <= NumberUtils.LONG_ZERO){ message.raiseError("MFI_2F46163D6D8147F7A565C32C27032612"); }
		else if(noOfOverInspDcs.longValue() <= NumberUtils.LONG_ZERO)
		{ message.raiseError("MFI_963C3FC997944C049F103E3265B308F8"); }
		else if(overInspFreq.intValue() <= NumberUtils.INTEGER_ZERO){message.raiseError("MFI_6363AF4D804A4C5196A6E9FEF7F01E28");}
		else if(randomPercent.intValue()<= NumberUtils.INTEGER_ZERO){message.raiseError("MFI_F05EC586323D460F8E20323A66FBE6F9");}
		else if(randomPercent.intValue() *  overInspFreq.intValue() < 100)
		{ message.raiseError("MFI_D2CCAAE116754BC5808E7340963CA9BF", randomPercent.toString(), overInspFreq.toString()); }

		// A null obsolete value skips this check; any other value must be exactly 'Y' or 'N', and
		// the match is case-sensitive.
		if (obsolete != null) {
			if (!StringUtils.equals("Y", obsolete) && !StringUtils.equals("N", obsolete)) {
				message.raiseError("MFI_52965");
			}
		}

		// The stored RANDOM_PERCENT and OVER_INSPECTION_FREQUENCY are read before updateLevel
		// overwrites them. If either differs, the user over-inspection events and units for this
		// level are flagged 'Y' with an explanatory text, and only then is the level row written.
		Map levelInfo = levelDao.selectAuditLevelInformation(level);
		 Number oldRandomPercent = (Number) levelInfo.get("RANDOM_PERCENT");
		 Number oldFrequency	= (Number) levelInfo.get("OVER_INSPECTION_FREQUENCY");
			 if(!sameValue(oldRandomPercent, randomPercent) || !sameValue(oldFrequency, overInspFreq) )
			 {
				  levelDao.updateUserOverInspEvents("Y", "Group Complete due to change in level frequency/random percent", level);
				  levelDao.updateUserOverInspUnits("Y", "Group Obsolete due to change in level frequency/random percent",	level);
			 }


		levelDao.updateLevel(level, description, noOfOverInspUnits,	noOfOverInspDcs, overInspFreq, randomPercent, advanceToLevel, obsolete);

	} // End of method updateLevel

	// Compares two numbers by value; null only matches null
	private static boolean sameValue(Number first, Number second)
	{
		if(first == null || second == null)
		{
			return first == second;
		}
		// Comparing doubleValue lets different Number types match. For example, Integer 20 and a
		// BigDecimal of 20.0 both give 20.0 and count as the same.
		return first.doubleValue() == second.doubleValue();
	}

	/**
	 * The mandatory-field checks run before any intValue call, so nulls reach the validator before
	 * the arithmetic dereferences them. Rates may be zero and from may equal thru: from 5 thru 5
	 * passes, while from 5 thru 3 fails.
	 */
	public void insertAdvancementCriteria(Number level,
			Number fromTransactionRate, Number thruTransactionRate,
			Number noOfGoodOverInspUnitsToAdvance,
			Number noOfGoodOverInspDCsToAdvance)
	{
		validator.checkUserPrivilege("LOOKUP_AUDIT_ADVANCEMENT_RULES");

		this.validator.checkMandatoryField("Level", level);
		this.validator.checkMandatoryField("From Transaction Rate", fromTransactionRate);
		this.validator.checkMandatoryField("Thru Transaction Rate",thruTransactionRate);
		this.validator.checkMandatoryField("No of Good Over Inspected Units/Lots", noOfGoodOverInspUnitsToAdvance);
		this.validator.checkMandatoryField("No of Good Over Inspected Data Collections", noOfGoodOverInspDCsToAdvance);

		// Transaction range should NOT be negative & overlap
		if(fromTransactionRate.intValue()  < NumberUtils.INTEGER_ZERO)
		{
			message.raiseError("MFI_0A14E5E0976448D7B02CE443EDE35DF0");
		}
		else if(thruTransactionRate.intValue() < NumberUtils.INTEGER_ZERO)
		{
			message.raiseError("MFI_0881F67F16E04C9A9E95598E4A4E9101");
		}
	    else if(thruTransactionRate.intValue() < fromTransactionRate.intValue())
		{
		  // Thru rate is below from rate
		    message.raiseError("MFI_8DD3EAFDEF0E4D989B4307FA85A662E7");
		}

		// Passes null as the criteria id, whereas updateAdvancementCriteria passes the id of the
		// row being edited.
		boolean isTransactionRateRangeOverlaps = levelDao.selectTransactionRateforOverlap (level, fromTransactionRate, thruTransactionRate, null);
		if(isTransactionRateRangeOverlaps)
		{
			message.raiseError("MFI_4157DAAA9BF84421A469C14BC15785F2");
		}

		if(noOfGoodOverInspUnitsToAdvance.intValue()  <= NumberUtils.INTEGER_ZERO)
		{
			message.raiseError("MFI_6D8EF56E3BD047C5BCD1E71E386D3F09");
		}
		else if(noOfGoodOverInspDCsToAdvance.intValue() <= NumberUtils.INTEGER_ZERO)
		{
			message.raiseError("MFI_88DCD50805644FC895F5CE8A7E10E8C3");
		}

		// The criteria id is a String drawn from the DAO sequence; the same id is the key later
		// passed to update and delete.
		String levelAdvCriteriaId = this.levelDao.selectNextLevelCriteriaSequence();

		// If no errors, insert LEVEL_CRITERIA
		levelDao.insertAdvancementCriteria(levelAdvCriteriaId, level, fromTransactionRate, thruTransactionRate,
				noOfGoodOverInspUnitsToAdvance, noOfGoodOverInspDCsToAdvance);

	}// End of method insertAdvancementCriteria()

	/**
	 * Unlike insert, this runs no mandatory-field checks, so the rate and count arguments are
	 * dereferenced directly and must be non-null. It also refuses the change when the level's
	 * obsolete flag is 'Y'.
	 */
	public void updateAdvancementCriteria(Number level, String levelAdvCriteriaId,
			Number fromTransactionRate, Number thruTransactionRate,
			Number noOfGoodOverInspUnitsToAdvance,
			Number noOfGoodOverInspDCsToAdvance)
	{
		validator.checkUserPrivilege("LOOKUP_AUDIT_ADVANCEMENT_RULES");
		// 1. Validate Transaction Rates
		// The transaction range needs to be positive and within allowed range
		if(fromTransactionRate.intValue() < NumberUtils.INTEGER_ZERO) // fromTransactionRate < 0
		{
			message.raiseError("MFI_0A14E5E0976448D7B02CE443EDE35DF0");
		}
		else if(thruTransactionRate.intValue() < NumberUtils.INTEGER_ZERO) // thruTransactionRate < 0
		{
			message.raiseError("MFI_0881F67F16E04C9A9E95598E4A4E9101");
		}
		else if(thruTransactionRate.intValue() < fromTransactionRate.intValue())
		{
			// Thru rate is below from rate
		    message.raiseError("MFI_8DD3EAFDEF0E4D989B4307FA85A662E7");
		}

		boolean isTransactionRateRangeOverlaps = levelDao.selectTransactionRateforOverlap (level, fromTransactionRate, thruTransactionRate, levelAdvCriteriaId);
		if(isTransactionRateRangeOverlaps)
		{
			message.raiseError("MFI_4157DAAA9BF84421A469C14BC15785F2");
		}



		if(noOfGoodOverInspUnitsToAdvance.intValue() <= NumberUtils.INTEGER_ZERO)
		{
			message.raiseError("MFI_6D8EF56E3BD047C5BCD1E71E386D3F09");
		}
		else if(noOfGoodOverInspDCsToAdvance.intValue() <= NumberUtils.INTEGER_ZERO)
		{
			message.raiseError("MFI_88DCD50805644FC895F5CE8A7E10E8C3");
		}

		// A level with no stored flag gives null, which is not 'Y', so the update proceeds.
		String currentObsoleteFlag = this.levelDao.getObsoleteFlag(level);
		if(StringUtils.equals(currentObsoleteFlag, "Y"))
		{
			message.raiseError("MFI_22BFAD0D98DB40EF9353F9B5AE0C09A1");
		}
		levelDao.updateAdvancementCriteria(levelAdvCriteriaId, fromTransactionRate, thruTransactionRate, noOfGoodOverInspUnitsToAdvance, noOfGoodOverInspDCsToAdvance);

	}

	/**
	 * Only the privilege is checked; the id goes straight to the DAO.
	 */
	public void deleteAdvancementCriteria(String levelAdvCriteriaId)
	{
		validator.checkUserPrivilege("LOOKUP_AUDIT_ADVANCEMENT_RULES");
		levelDao.deleteAdvancementCriteria(levelAdvCriteriaId);
	}

	public void setValidator(IValidator validator)
	{
		this.validator = validator;
	}

	//
	// Spring setters
	//
	public void setLevelDao(ILevelDao levelDao)
	{
		this.levelDao = levelDao;
	}

	public void setMessage(IMessage message)
	{
		this.message = message;
	}

	public void setUser(IUser user)
	{
		this.user = user;
	}



}
