package com.alvotor.solumina.logging.appender;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.GZIPOutputStream;

import org.apache.log4j.RollingFileAppender;
import org.apache.log4j.helpers.LogLog;
import org.apache.log4j.helpers.OptionConverter;
import org.apache.log4j.spi.LoggingEvent;

/**
 * The log file appender of the server (log4j 1.2): rolls the file over by size like
 * RollingFileAppender (backups file.1 ... file.maxBackupIndex) and also by time: when the period of
 * the date pattern ends, the file is renamed with the period appended (e.g. solumina.log.2024-05-31
 * for the pattern "'.'yyyy-MM-dd") and a new file is started.
 * <p>
 * Dated backups can be gzip-compressed once they are compressionMaxDays days old and deleted once
 * they are deletionMaxDays days old; this housekeeping runs at each rollover. The settings can be
 * changed at run time from the admin console.
 */
public class SoluminaRollingFileAppender extends RollingFileAppender {
	private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

	/**
	 * The period is checked at most this often.
	 */
	private static final long CHECK_INTERVAL_MILLIS = 1000L;

	private String datePattern = "'.'yyyy-MM-dd";
	private boolean compressBackups = false;
	private int compressionMaxDays = 0;
	private boolean deleteBackups = false;
	private int deletionMaxDays = 0;

	private SimpleDateFormat dateFormat;
	private String currentPeriod;
	private long nextCheck = 0;

	public SoluminaRollingFileAppender() {
		super();
	}

	/**
	 * The maximum size of the file before it rolls over, in bytes.
	 */
	public long getMaxFileSize() {
		return maxFileSize;
	}

	/**
	 * Sets the maximum size from text such as "20MB", "500KB" or "1GB"; text that cannot be read
	 * leaves the size as it is.
	 */
	public void setMaximumFileSize(String value) {
		setMaximumFileSize(OptionConverter.toFileSize(value, maxFileSize));
	}

	public String getDatePattern() {
		return datePattern;
	}

	/**
	 * The SimpleDateFormat pattern of the time periods, e.g. "'.'yyyy-MM-dd" for daily or
	 * "'.'yyyy-MM-dd-HH" for hourly rollover. Takes effect on activateOptions.
	 */
	public void setDatePattern(String datePattern) {
		this.datePattern = datePattern;
	}

	public boolean isCompressBackups() {
		return compressBackups;
	}

	public void setCompressBackups(boolean compressBackups) {
		this.compressBackups = compressBackups;
	}

	public int getCompressionMaxDays() {
		return compressionMaxDays;
	}

	/**
	 * Dated backups this many days old or older are compressed.
	 */
	public void setCompressionMaxDays(int compressionMaxDays) {
		this.compressionMaxDays = compressionMaxDays;
	}

	public boolean isDeleteBackups() {
		return deleteBackups;
	}

	public void setDeleteBackups(boolean deleteBackups) {
		this.deleteBackups = deleteBackups;
	}

	public int getDeletionMaxDays() {
		return deletionMaxDays;
	}

	/**
	 * Dated backups this many days old or older are deleted.
	 */
	public void setDeletionMaxDays(int deletionMaxDays) {
		this.deletionMaxDays = deletionMaxDays;
	}

	/**
	 * Opens the file and starts the period in which the file was last written.
	 */
	public void activateOptions() {
		super.activateOptions();
		if (datePattern != null && fileName != null) {
			try {
				dateFormat = new SimpleDateFormat(datePattern);
			} catch (IllegalArgumentException e) {
				LogLog.error("Invalid date pattern \"" + datePattern + "\" for appender [" + name + "]", e);
				dateFormat = null;
				// With no date format, only size rollover runs.
				return;
			}
			File file = new File(fileName);
			// Starting from the last write time means a file left over from the day before rolls
			// over under that day's name on the first event after a restart.
			long lastWritten = file.exists() ? file.lastModified() : System.currentTimeMillis();
			currentPeriod = dateFormat.format(new Date(lastWritten));
			// Zero forces the period check on the first event.
			nextCheck = 0;
		}
	}

	/**
	 * Rolls over by time when the period has changed, then writes the event (which may roll over
	 * by size).
	 */
	protected void subAppend(LoggingEvent event) {
		long now = System.currentTimeMillis();
		if (dateFormat != null && now >= nextCheck) {
			nextCheck = now + CHECK_INTERVAL_MILLIS;
			String period = dateFormat.format(new Date(now));
			// Compared as text, so any change of the formatted period rolls over, including one
			// caused by the clock going back.
			if (!period.equals(currentPeriod)) {
				rollOverTime(period);
			}
		}
		super.subAppend(event);
	}

	/**
	 * Size rollover, followed by the housekeeping of the dated backups.
	 */
	public void rollOver() {
		super.rollOver();
		cleanUpBackups();
	}

	/**
	 * Renames the file after the period that ended and starts a new one.
	 */
	private void rollOverTime(String newPeriod) {
		String endedPeriod = currentPeriod;
		// Advanced before the rename, so a failed rename or reopen is not retried on every event.
		currentPeriod = newPeriod;
		File file = new File(fileName);
		File target = new File(fileName + endedPeriod);
		// a backup of the same period (e.g. after the pattern was changed) is not overwritten
		for (int i = 1; target.exists(); i++) {
			target = new File(fileName + endedPeriod + "-" + i);
		}
		// Closed before renaming so the file is not renamed while the appender still holds it
		// open.
		closeFile();
		if (file.exists() && !file.renameTo(target)) {
			LogLog.error("Failed to rename [" + fileName + "] to [" + target.getName() + "].");
		}
		try {
			// Opened in append mode; if the rename failed, new events continue in the old file.
			setFile(fileName, true, bufferedIO, bufferSize);
		} catch (IOException e) {
			errorHandler.error("setFile(" + fileName + ", true) call failed.");
		}
		cleanUpBackups();
	}

	/**
	 * Compresses and deletes the dated backups by age. Size backups (file.1, file.2 ...) are left
	 * to maxBackupIndex.
	 */
	private void cleanUpBackups() {
		if ((!compressBackups && !deleteBackups) || fileName == null) {
			return;
		}
		File activeFile = new File(fileName).getAbsoluteFile();
		File directory = activeFile.getParentFile();
		String baseName = activeFile.getName();
		File[] files = directory == null ? null : directory.listFiles();
		if (files == null) {
			return;
		}
		long now = System.currentTimeMillis();
		for (File backup : files) {
			String name = backup.getName();
			// For base solumina.log: solumina.log.3 is skipped, while solumina.log.2024-05-31 and
			// its .gz are handled.
			if (!backup.isFile() || name.equals(baseName) || !name.startsWith(baseName) || isSizeBackup(name.substring(baseName.length()))) {
				continue;
			}
			// Whole days by integer division: a backup 47 hours old counts as 1 day. With 0 days,
			// every dated backup qualifies.
			long ageDays = (now - backup.lastModified()) / DAY_MILLIS;
			// Deletion is checked first, so a backup old enough for both is deleted rather than
			// compressed; .gz backups are deleted too.
			if (deleteBackups && ageDays >= deletionMaxDays) {
				if (!backup.delete()) {
					LogLog.warn("Could not delete log backup " + backup);
				}
			} else if (compressBackups && !name.endsWith(".gz") && ageDays >= compressionMaxDays) {
				compress(backup);
			}
		}
	}

	/**
	 * True for the suffix of a size backup, a dot followed by digits only.
	 */
	private static boolean isSizeBackup(String suffix) {
		// E.g. ".12" is true, while ".2024-05-31" and "." are false.
		if (suffix.length() < 2 || suffix.charAt(0) != '.') {
			return false;
		}
		for (int i = 1; i < suffix.length(); i++) {
			if (!Character.isDigit(suffix.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Writes backup.gz, keeps the backup's time and removes the uncompressed file.
	 */
	private static void compress(File backup) {
		File compressed = new File(backup.getPath() + ".gz");
		try {
			InputStream in = new FileInputStream(backup);
			try {
				OutputStream out = new GZIPOutputStream(new FileOutputStream(compressed));
				try {
					byte[] buffer = new byte[8192];
					int n;
					while ((n = in.read(buffer)) > 0) {
						out.write(buffer, 0, n);
					}
				} finally {
					out.close();
				}
			} finally {
				in.close();
			}
			// Keeps the original time, so ages keep counting from the backup's own date rather
			// than from compression.
			compressed.setLastModified(backup.lastModified());
			if (!backup.delete()) {
				LogLog.warn("Could not delete " + backup + " after compressing it");
			}
		} catch (IOException e) {
			LogLog.error("Could not compress log backup " + backup, e);
			// Removes a partial .gz so a later run compresses the original again.
			compressed.delete();
		}
	}
}
