/*
 * Builds a Wicket admin panel that reads and changes the running log4j setup. The constructor
 * finds the root logger's appenders named "file" and "stdout", then builds one stateless form
 * whose widgets bind through PropertyModel to this panel's own fields. Each button's onSubmit
 * copies the matching field into the root logger, a named logger, or the rolling file appender.
 * File options are hidden when no "file" appender is found, and otherwise are seeded from that
 * appender's current settings. The config container is shown only when commons-logging reports its
 * Log4J adapter; otherwise a disabled notice is shown instead.
 */
package com.alvotor.solumina.admin;

import com.alvotor.solumina.logging.appender.SoluminaRollingFileAppender;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.Appender;
import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.wicket.markup.html.WebMarkupContainer;
import org.apache.wicket.markup.html.form.Button;
import org.apache.wicket.markup.html.form.DropDownChoice;
import org.apache.wicket.markup.html.form.Form;
import org.apache.wicket.markup.html.form.Radio;
import org.apache.wicket.markup.html.form.RadioGroup;
import org.apache.wicket.markup.html.form.StatelessForm;
import org.apache.wicket.markup.html.form.TextField;
import org.apache.wicket.markup.html.panel.Panel;
import org.apache.wicket.model.PropertyModel;

public class LoggingPanel extends Panel {
	private static final long serialVersionUID = 1L;
	/**
	 * Level names offered by both the root-level and the package-level dropdowns; each is a string
	 * that Level.toLevel recognises.
	 */
	private static final List<String> LOG_LEVELS = new ArrayList<String>(
			Arrays.asList("TRACE", "DEBUG", "INFO", "WARN", "ERROR", "FATAL"));

	private static final String MONTHLY="MONTHLY";
	private static final String WEEKLY="WEEKLY";
	private static final String DAILY="DAILY";
	private static final String HALFDAILY="HALF-DAILY";
	private static final String HOURLY="HOURLY";
	private static final String MINUTELY="MINUTELY";
	/**
	 * Display order of the rollover dropdown; each label is also a key of rollOverTimesMap, which
	 * maps it to a date pattern.
	 */
	private static final List<String> ROLL_OVER_TIMES = new ArrayList<String>(
			Arrays.asList(MONTHLY,
			WEEKLY,
			DAILY,
			HALFDAILY,
			HOURLY,
			MINUTELY));
	
	/**
	 * Backup index choices from 0 to 10 inclusive.
	 */
	private static final List<Integer> MAX_BACKUPS_INDEXES = new ArrayList<Integer>(Arrays.asList(0,1,2,3,4,5,6,7,8,9,10));

	/**
	 * The constructor reads this attribute from the commons-logging factory and compares the
	 * result with LOG4J_LOGGER_NAME to decide which container to show.
	 */
	private static final String APACHE_COMMONS_ATTRIBUTE_NAME = "org.apache.commons.logging.Log";
	private static final String LOG4J_LOGGER_NAME = "org.apache.commons.logging.impl.Log4JLogger";

	private LogFactory logFactory = LogFactory.getFactory();
	private Logger root = Logger.getRootLogger();

	/**
	 * Set by setAppenderObjects when the root logger has an appender named "file", otherwise null.
	 * The file-option handlers use it without a null check, so they rely on logFileConfigContainer
	 * being hidden in the null case.
	 */
	private SoluminaRollingFileAppender soluminaRollingFileAppender = null;
	private ConsoleAppender consoleAppender = null;

	/**
	 * Bound to the root-level dropdown; seeded from the root logger's level in
	 * seDefaultFileConfigurationProperties.
	 */
	private String logLevelChoice;
	/**
	 * The fully qualified package name or class name
	 */
	private String packageOrClassName;

	/**
	 * Log level to be set for the package or the class.
	 */
	private String packageLogLevelChoice;
	
	private String rollOverTime;
	
	/**
	 * Sizes written by changeMaxFileSizeBasedOnLogLevel: the larger one on entering TRACE or
	 * DEBUG, the smaller one on leaving them.
	 */
	private String debugMaxFileSize="250MB";
	private String defaultMaxFileSize="20MB";
	
	/**
	 * Text such as "20MB", passed as is to setMaximumFileSize.
	 */
	private String maxFileSize;
	private int maxBackupIndex;
	/**
	 * compressBackups holds the selected radio's value; the fixed true and false fields below are
	 * the values the two radios submit.
	 */
	private boolean compressBackups;
	private boolean compressBackupsTrue=true;
	private boolean compressBackupsFalse=false;
	private int compressionMaxDays;
	private boolean deleteBackups;
	private boolean deleteBackupsTrue=true;
	private boolean deleteBackupsFalse=false;
	private int deletionMaxDays;
	

	/**
	 * Maps rollover labels to date patterns; built only by setDefaultRollOverTime, so it stays
	 * null when there is no file appender.
	 */
	private Map<String, String> rollOverTimesMap;
	private String  logFileDirectory;

	private Log thisLogger = LogFactory.getLog(getClass());
	/**
	 * Appenders must be located before the file section's visibility is decided, and the defaults
	 * can be loaded after the widgets exist because PropertyModel reads the fields only at render
	 * time.
	 */
	public LoggingPanel(final String id) {
		super(id);
		packageOrClassName = "";
		packageLogLevelChoice="ERROR";
		WebMarkupContainer log4jConfigContainer = createAndAddLog4jConfigContainer();
		WebMarkupContainer log4jDisabledContainer = createAndAddLog4jDisabledContainer();
		Form log4jConfigForm = new StatelessForm("log4jConfigForm");
		log4jConfigContainer.add(log4jConfigForm);
		setAppenderObjects();
		addLogLevelConfiguration(log4jConfigForm);
		WebMarkupContainer logFileConfigContainer = addLogFileConfigurations(log4jConfigForm);
		// With no "file" appender, the whole file section is hidden with a single setVisible call,
		// and no defaults are read.
		if(soluminaRollingFileAppender == null){
			logFileConfigContainer.setVisible(false);
		} else {
			seDefaultFileConfigurationProperties();
		}
		addPackageLogLevelConfiguration(log4jConfigForm);

		// Both containers start hidden, so exactly one of them is made visible here.
		String loggerName = (String) logFactory.getAttribute(APACHE_COMMONS_ATTRIBUTE_NAME);
		if (StringUtils.equals(loggerName, LOG4J_LOGGER_NAME)) {
			log4jConfigContainer.setVisible(true);
		} else {
			log4jDisabledContainer.setVisible(true);
		}
	}


	private WebMarkupContainer createAndAddLog4jConfigContainer() {
		WebMarkupContainer container = new WebMarkupContainer("log4jConfigContainer");
		container.setVisible(false);
		add(container);
		return container;
	}

	private WebMarkupContainer createAndAddLog4jDisabledContainer() {
		WebMarkupContainer container = new WebMarkupContainer("log4jDisabledContainer");
		container.setVisible(false);
		add(container);
		return container;
	}

	/**
	 * Scans every root appender; a later appender with the same name replaces an earlier match.
	 * The cast throws ClassCastException if the appender named "file" is of another type.
	 */
	private void setAppenderObjects(){
		Enumeration<?> allAppenders = root.getAllAppenders();
		while(allAppenders.hasMoreElements()){
			Appender appender = (Appender) allAppenders.nextElement();
			String appenderName = appender.getName();
			if(StringUtils.equals(appenderName, "file")){
				soluminaRollingFileAppender = (SoluminaRollingFileAppender)appender;	
			} else if(StringUtils.equals(appenderName, "stdout")){
				consoleAppender =(ConsoleAppender) appender;
			}
		}
	}
	/**
	 * On submit the dropdown writes logLevelChoice first, then the button applies it to the root
	 * logger.
	 */
	private void addLogLevelConfiguration(Form log4jConfigForm){
		log4jConfigForm.add(new DropDownChoice<String>("logLevelChoice", new PropertyModel<String>(this, "logLevelChoice"), LOG_LEVELS));
		log4jConfigForm.add(new Button("changeLogLevel") {

			@Override
			public void onSubmit() {
				changeLogLevel();
			}
		});
	}
	
	/**
	 * All file widgets share one container so the constructor can hide them together.
	 */
	private WebMarkupContainer addLogFileConfigurations(Form log4jConfigForm){
		WebMarkupContainer logFileConfigContainer = new WebMarkupContainer("logFileConfigContainer");
		log4jConfigForm.add(logFileConfigContainer);
		addRolloverTimeOption(logFileConfigContainer);
		addMaxFileSizeOption(logFileConfigContainer);
		addMaxBackupIndexOption(logFileConfigContainer);
		addCompressBackupsOption(logFileConfigContainer);
		addDeleteBackupsOption(logFileConfigContainer);
		addFilePathOption(logFileConfigContainer);
		return logFileConfigContainer;
	}
	private void addRolloverTimeOption(WebMarkupContainer logFileConfigContainer){
		logFileConfigContainer.add(new DropDownChoice<String>("rollOverTime", new PropertyModel<String>(this, "rollOverTime"), ROLL_OVER_TIMES));
		logFileConfigContainer.add(new Button("changeRollOverTime") {

			@Override
			public void onSubmit() {
				changeRollOverTime();
			}
		});
	}
	private void addMaxFileSizeOption(WebMarkupContainer logFileConfigContainer){
		logFileConfigContainer.add(new TextField<String>("maxFileSize", new PropertyModel<String>(this, "maxFileSize")));
		logFileConfigContainer.add(new Button("changeMaxFileSize") {

			@Override
			public void onSubmit() {
				changeMaxFileSize();
			}
		});
	}
	private void addMaxBackupIndexOption(WebMarkupContainer logFileConfigContainer){
		logFileConfigContainer.add(new DropDownChoice<Integer>("maxBackupIndex", new PropertyModel<Integer>(this, "maxBackupIndex"), MAX_BACKUPS_INDEXES));
		logFileConfigContainer.add(new Button("changeMaxBackupIndex") {

			@Override
			public void onSubmit() {
				changeMaxBackupIndex();
			}
		});
	}
	/**
	 * On submit the group writes the selected radio's value (true or false) into compressBackups;
	 * compressionMaxDays is applied only when compression ends up on.
	 */
	private void addCompressBackupsOption(WebMarkupContainer logFileConfigContainer){
		RadioGroup<?> compressBackups = new RadioGroup<>("compressBackups",
				new PropertyModel<String>(this, "compressBackups"));
		Radio<?> compressBackupsTrue = new Radio<>("compressBackupsTrue", new PropertyModel<String>(this, "compressBackupsTrue"));
		Radio<?> compressBackupsFalse = new Radio<>("compressBackupsFalse", new PropertyModel<String>(this, "compressBackupsFalse"));
		compressBackups.add(compressBackupsTrue);
		compressBackups.add(compressBackupsFalse);
		logFileConfigContainer.add(compressBackups);

		logFileConfigContainer.add(new TextField<Integer>("compressionMaxDays", new PropertyModel<Integer>(this, "compressionMaxDays")));

		logFileConfigContainer.add(new Button("changeCompressionConfiguration") {

			@Override
			public void onSubmit() {
				changeCompressionConfiguration();
			}
		});
	}

	private void addDeleteBackupsOption(WebMarkupContainer logFileConfigContainer){
		RadioGroup<?> deleteBackups = new RadioGroup<>("deleteBackups", new PropertyModel<String>(this, "deleteBackups"));
		Radio<?> deleteBackupsTrue = new Radio<>("deleteBackupsTrue", new PropertyModel<String>(this, "deleteBackupsTrue"));
		Radio<?> deleteBackupsFalse = new Radio<>("deleteBackupsFalse", new PropertyModel<String>(this, "deleteBackupsFalse"));
		deleteBackups.add(deleteBackupsTrue);
		deleteBackups.add(deleteBackupsFalse);
		logFileConfigContainer.add(deleteBackups);

		logFileConfigContainer.add(new TextField<Integer>("deletionMaxDays", new PropertyModel<Integer>(this, "deletionMaxDays")));
		logFileConfigContainer.add(new Button("changeDeleteConfiguration") {

			@Override
			public void onSubmit() {
				changeDeleteConfiguration();
			}
		});
	}

	private void addFilePathOption(WebMarkupContainer logFileConfigContainer){
		logFileConfigContainer.add(new TextField<String>("logFileDirectory", new PropertyModel<String>(this, "logFileDirectory")));
		logFileConfigContainer.add(new Button("changeLogFileDir") {
			@Override
			public void onSubmit() {
					// A null or empty directory is ignored, leaving the appender unchanged.
					if((logFileDirectory != null) && StringUtils.isNotEmpty(logFileDirectory)){
				changeLogFileDirectory();
						}
					}
		});
	}
	
	/**
	 * Copies the appender's live settings into the bound fields so the form opens showing current
	 * values.
	 */
	private void seDefaultFileConfigurationProperties(){
		//RollOverTime
		setDefaultRollOverTime();
		
		//LogLevel
		logLevelChoice = root.getLevel().toString();
		
		//MaxFileSize
		maxFileSize=(soluminaRollingFileAppender.getMaxFileSize()/1048576)+"MB";
		
		//MaxBackupIndex
		maxBackupIndex = soluminaRollingFileAppender.getMaxBackupIndex();
		
		//Compress Backups
		compressBackups = soluminaRollingFileAppender.isCompressBackups();
		
		//Compressions Max Days
		compressionMaxDays = soluminaRollingFileAppender.getCompressionMaxDays();
		
		//Delete Backups
		deleteBackups = soluminaRollingFileAppender.isDeleteBackups();
		
		//Deletion Max Days
		deletionMaxDays = soluminaRollingFileAppender.getDeletionMaxDays();

		// Holds the appender's getFile value, which changeLogFileDirectory passes back through
		// setFile.
		logFileDirectory = soluminaRollingFileAppender.getFile();
	}
	
	/**
	 * Reverse lookup: finds the label whose pattern equals the appender's current one, e.g.
	 * "'.'yyyy-MM-dd" gives DAILY. If nothing matches, rollOverTime keeps its old value, which is
	 * null when the panel is new.
	 */
	private void setDefaultRollOverTime(){
		rollOverTimesMap = new HashMap<String, String>();
		rollOverTimesMap.put(MONTHLY, "'.'yyyy-MM");
		rollOverTimesMap.put(WEEKLY, "'.'yyyy-ww");
		rollOverTimesMap.put(DAILY, "'.'yyyy-MM-dd");
		rollOverTimesMap.put(HALFDAILY, "'.'yyyy-MM-dd-a");
		rollOverTimesMap.put(HOURLY, "'.'yyyy-MM-dd-HH");
		rollOverTimesMap.put(MINUTELY, "'.'yyyy-MM-dd-HH-mm");
		
		String defaultDatePattern = soluminaRollingFileAppender.getDatePattern();
		for (Map.Entry<String, String> entry : rollOverTimesMap.entrySet()) {
			if(StringUtils.equals(entry.getValue(), defaultDatePattern)){
				rollOverTime = entry.getKey().toString();
			}
		}
	}

	/**
	 * Sets the level of one named logger, leaving the root level alone.
	 */
	private void  addPackageLogLevelConfiguration(Form log4jConfigForm){
		log4jConfigForm.add(new TextField<String>("packageOrClassName", new PropertyModel<String>(this, "packageOrClassName")));

		log4jConfigForm.add(new DropDownChoice<String>("packageLogLevelChoice", new PropertyModel<String>(this, "packageLogLevelChoice"), LOG_LEVELS));

		log4jConfigForm.add(new Button("changePackageClassLogLevel") {

			@Override
			public void onSubmit() {
				changePackageOrClassLogLevel();
			}
		});
	}


	/**
	 * Change the log level.
	 */
	private void changeLogLevel() {
		// Levels are compared as strings; choosing the current level only logs. Example: root
		// DEBUG, choice WARN, so the max file size drops to 20MB before the root level becomes
		// WARN.
		if(root != null){
			String oldLogLevel = root.getLevel().toString();
			String newLogLevel = logLevelChoice;
			if (StringUtils.equals(oldLogLevel, newLogLevel)) {
				thisLogger.info("Log level already set to : " + newLogLevel);
			} else {
				Level logLevel = Level.toLevel(logLevelChoice);
				
				thisLogger.info("Log level is changed form "+oldLogLevel+" to "+newLogLevel);
				
				if(soluminaRollingFileAppender != null){
					changeMaxFileSizeBasedOnLogLevel(oldLogLevel,newLogLevel);
				}
				
				root.setLevel(logLevel);
			}
		} else {
			System.out.println("root is null");
		}
	}


	/**
	 * If the new level is TRACE or DEBUG, 250MB is used; otherwise, if the old level was TRACE or
	 * DEBUG, 20MB is used; if neither is, nothing changes. The maxFileSize field is updated too,
	 * so the form shows the new size.
	 */
	private void changeMaxFileSizeBasedOnLogLevel(String oldLogLevel,String newLogLevel){
		if(checkIfLogLevelIsDebugOrTrace(newLogLevel) || checkIfLogLevelIsDebugOrTrace(oldLogLevel)){
			if(checkIfLogLevelIsDebugOrTrace(newLogLevel)){
				maxFileSize = debugMaxFileSize;
			} else if(checkIfLogLevelIsDebugOrTrace(oldLogLevel)) {
				maxFileSize = defaultMaxFileSize;
			}
			soluminaRollingFileAppender.setMaximumFileSize(maxFileSize);
		}
	}

	private boolean checkIfLogLevelIsDebugOrTrace(String logLevel){
		return (StringUtils.equals(logLevel, "TRACE") || StringUtils.equals(logLevel, "DEBUG"));
	}

	/**
	 * A label missing from the map gives a null pattern and changes nothing; activateOptions makes
	 * the appender apply the new pattern.
	 */
	private void changeRollOverTime(){
		String datePattern = "";
		datePattern = rollOverTimesMap.get(rollOverTime);
		if((datePattern != null) && StringUtils.isNotEmpty(datePattern)){
			soluminaRollingFileAppender.setDatePattern(datePattern);
			soluminaRollingFileAppender.activateOptions();
		}
	}

	private void changeMaxFileSize(){
		soluminaRollingFileAppender.setMaximumFileSize(maxFileSize);
	}
	private void changeMaxBackupIndex(){
		soluminaRollingFileAppender.setMaxBackupIndex(maxBackupIndex);
	}
	/**
	 * The flag is read back from the appender, and the day count is applied only when compression
	 * is on.
	 */
	private void changeCompressionConfiguration(){
		soluminaRollingFileAppender.setCompressBackups(compressBackups);
		if(soluminaRollingFileAppender.isCompressBackups()){
			soluminaRollingFileAppender.setCompressionMaxDays(compressionMaxDays);
		}
	}
	/**
	 * Same pattern as compression: the deletion day count is applied only when deletion is on
	 * after the setter.
	 */
	private void changeDeleteConfiguration(){
		soluminaRollingFileAppender.setDeleteBackups(deleteBackups);
		if(soluminaRollingFileAppender.isDeleteBackups()){
			soluminaRollingFileAppender.setDeletionMaxDays(deletionMaxDays);
		}
	}
	
	/**
	 * Logger.getLogger creates the logger when none exists yet, so any non-empty name is accepted.
	 */
	private void changePackageOrClassLogLevel() {
		if ((packageOrClassName != null) && StringUtils.isNotEmpty(packageOrClassName)) {
			Logger logger = Logger.getLogger(packageOrClassName);
			Level logLevel = Level.toLevel(packageLogLevelChoice);
			logger.setLevel(logLevel);
		} else {
			thisLogger.debug("Package or Class name is Empty");
		}
	}

	/**
	 * activateOptions after setFile makes the appender apply the new file setting.
	 */
	private void changeLogFileDirectory() {
		soluminaRollingFileAppender.setFile(logFileDirectory);
		soluminaRollingFileAppender.activateOptions();
	}
}
