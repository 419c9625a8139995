/*
 * Creates, updates, deletes and un-obsoletes Configuration records by combining an id sequence,
 * ConfigurationValidator, IConfigurationDao and IMessage, all four injected through setters and
 * needed before any operation runs. Each write first validates a freshly built Configuration and
 * then uses a case-insensitive name lookup to catch clashes, which are reported as message codes
 * instead of being saved. Every saved record is stamped with the current user from ContextUtil and
 * a last-action value. Whether the DAO inserts or updates depends on whether the saved object
 * carries an update timestamp.
 */
package com.alvotor.solumina.sffnd.configuration;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IConfiguration;

import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Application service for Configuration objects.
 */
public class ConfigurationApplication implements IConfiguration {

	private Log logger = LogFactory.getLog(getClass());

	DataFieldMaxValueIncrementer soluminaSequence = null;
	IConfigurationDao configDao = null;
	IMessage message = null;

	private ConfigurationValidator configValidator = null;

	/**
	 * {@inheritDoc}
	 */
	public void insertConfiguration(String configName, String configDescription) {

		String configId = null;
		// The id is drawn before validation so that the required configId check has a value to
		// inspect.
		configId = soluminaSequence.nextStringValue();

		Configuration config = new Configuration(configId, configName, configDescription, false);
		configValidator.validate(config);

		List list = configDao.selectInsensitive(config.getConfigName());

		// The name match ignores case, so "Line A" clashes with an existing "line a".
		if (list != null && list.size() > 0) {
			Configuration preExistingConfig = (Configuration) list.get(0);

			// One obsolete match gives MFI_52985, meaning the name is held by an obsolete record
			// that could be restored. Two or more matches, or one active match, give MFI_20380.
			if (list.size() > 1 || !preExistingConfig.isObsolete()) {
				message.raiseError("MFI_20380");
			} else {
				message.raiseError("MFI_52985");
			}
		} else {
			// This branch runs only when no record shares the name. The new object has no update
			// timestamp, so the DAO inserts it.
			config.setUpdateUserId(ContextUtil.getUsername());
			config.setLastAction("INSERTED");
			configDao.save(config);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void updateConfiguration(String configId, String configName, String configDescription,
			String obsoleteRecordFlag) {

		// Only the exact string "Y" marks the record obsolete, so null, "N" or "y" all give an
		// active record.
		Configuration config = new Configuration(configId, configName, configDescription, "Y"
				.equals(obsoleteRecordFlag));
		configValidator.validate(config);

		Configuration configToUpdate = configDao.select(config.getConfigId());

		// An unknown id does nothing and raises no message.
		if (configToUpdate != null) {

			List list = configDao.selectInsensitive(config.getConfigName());

			boolean result = false;
			if (list != null && list.size() > 0) {
				Configuration preExistingConfig = (Configuration) list.get(0);
				// Only the first match is compared. A match whose id equals this record's id is
				// the record itself keeping its own name, so it raises no clash.
				if (!SoluminaUtils.stringEquals(preExistingConfig.getConfigId(), config.getConfigId())) {
					message.raiseError("MFI_20380");
				}
			}
			// The values are copied onto the loaded record so it keeps its stored timestamp. The
			// copy also sets lastAction from the new object, which is null, so the next line sets
			// the real value.
			configToUpdate.updateWithValuesFromConfig(config);
			configToUpdate.setLastAction("UPDATED");
			configToUpdate.setUpdateUserId(ContextUtil.getUsername());
			configDao.save(configToUpdate);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void deleteConfiguration(String configId) {

		Configuration preExistingConfig = configDao.select(configId);

		if (preExistingConfig != null) {
			try {
				configDao.delete(preExistingConfig);
			} catch (DataIntegrityViolationException fkConstraint) {
				// If a foreign key blocks the delete, the record is kept and flagged obsolete
				// instead, and the user is told why.
				preExistingConfig.setObsolete(true);
				preExistingConfig.setUpdateUserId(ContextUtil.getUsername());
				configDao.save(preExistingConfig);
				logger.debug(fkConstraint.getMessage());
				message.showMessage("MFI_53688"); // Cannot delete record, it
				// is being referenced by
				// other tables. Marked it
				// as obsolete.
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void unobsoleteConfiguration(String configId) {

		Configuration existingConfig = configDao.select(configId);
		String obsoleteFlag = existingConfig.getObsoleteRecordFlag();
		// Only records whose flag is exactly "Y" are restored. Any other record is left unchanged.
		if (SoluminaUtils.stringEquals(obsoleteFlag, "Y")) {
			String configName = existingConfig.getConfigName();
			String configDescription = existingConfig.getConfigDesc();
			Date updatedTimeStamp = existingConfig.getUpdateTimestamp();
			Configuration config = new Configuration(configId, configName, configDescription, false);
			// Carrying over the stored timestamp makes save take the update path rather than
			// insert a duplicate row.
			config.setUpdateTimestamp(updatedTimeStamp);
			config.updateWithValuesFromConfig(config);

			config.setLastAction("UPDATED");
			config.setUpdateUserId(ContextUtil.getUsername());

			configDao.save(config);
		}
	}

	/**
	 * Sets the Solumina Sequence.
	 * @param soluminaSequence
	 *            solumina sequence
	 */
	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	/**
	 * Sets the configuration Dao.
	 * @param configDao
	 *            configuration Dao
	 */
	public void setConfigDao(IConfigurationDao configDao) {
		this.configDao = configDao;
	}

	/**
	 * Sets the configuration Validator.
	 * @param configValidator
	 *            configuration Validator
	 */
	public void setConfigValidator(ConfigurationValidator configValidator) {
		this.configValidator = configValidator;
	}

	/**
	 * Sets the message.
	 * @param message
	 *            message
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}
}
