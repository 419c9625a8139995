package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.solumina.sfwid.application.IOverInspection;
import com.alvotor.solumina.sfwid.dao.IStepDatColDao;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataAccessException;

/**
 * Random sampling for over inspection: which of the audited data collections a user collected
 * at an operation are to be over-inspected ("Y") and which are left out ("EXCLUDE - RANDOM").
 * <p>
 * The audit level of the user (SFFND_AUDIT_LEVEL_DEF) gives the size of a sampling group
 * (OVER_INSPECTION_FREQUENCY) and the share of it that is over-inspected (RANDOM_PERCENT; the
 * level maintenance makes sure the product is at least 100, so every group has a sample). When a
 * group starts, the positions in it that will be over-inspected are drawn at random and kept with
 * the group (RAND_EVENTS of the events, RANDOM_NUMBER of the units, as "3,7").
 * </p>
 * <p>
 * Sampling by event (eventRandomization) counts the user's events (SFWID_USER_OVER_INSP_EVENTS);
 * sampling by unit (applyRandomization) counts the units whose data collections the user
 * collected (SFWID_USER_OVER_INSP_UNITS). Either way, the data collections the user collected at
 * the operation and that were not sampled yet are tagged with the event number and then marked.
 * </p>
 */
public class OverInspectionImpl implements IOverInspection {

	private final Log logger = LogFactory.getLog(OverInspectionImpl.class);

	private static final String SELECTED = "Y";

	private static final String EXCLUDED = "EXCLUDE - RANDOM";

	/** The event type recorded for the units sampled by applyRandomization. */
	private static final String UNIT_EVENT = "UNIT RANDOMIZATION";

	private final Random random = new SecureRandom();

	@Reference
	private IStepDatColDao widStepDatColDao;

	/**
	 * Samples, by unit, the data collections the user collected at the operation that were not
	 * sampled yet (the callers pass the order id, the operation key, the user's audit level and
	 * the user). Each new unit takes the next position of the user's current unit group; the
	 * unit's data collections are over-inspected when its position was drawn. Returns whether a
	 * unit was selected.
	 */
	public boolean applyRandomization(String orderId, Number operationKey, Number currentLevel, String userId) {
		int[] sampling = selectSampling(currentLevel);
		if (sampling == null) {
			return false;
		}
		int groupSize = sampling[0];

		// The event number is taken and stamped on the user's unsampled data collections before
		// the read, so the read below finds exactly those rows by that number.
		Number eventNumber = widStepDatColDao.selectNextEventNumber();
		widStepDatColDao.updateDcEventNumber(userId, orderId, operationKey, eventNumber);
		List dataCollections = widStepDatColDao.selectDatColInformation(orderId, operationKey, userId, eventNumber);
		// When nothing was collected, no event or unit row is written, although the event number
		// was already used for the update above.
		if (dataCollections == null || dataCollections.isEmpty()) {
			return false;
		}

		// The units of the data collections, in the order they came.
		Map<String, List<Map>> units = new LinkedHashMap<String, List<Map>>();
		for (Iterator iterator = dataCollections.iterator(); iterator.hasNext();) {
			Map row = (Map) iterator.next();
			// One unit per serial and lot pair; a null id appears as "null" in the key.
			String key = row.get("SERIAL_ID") + ";" + row.get("LOT_ID");
			List<Map> rows = units.get(key);
			if (rows == null) {
				rows = new ArrayList<Map>();
				units.put(key, rows);
			}
			rows.add(row);
		}

		// The user's current unit group of the order, or a new one.
		Number groupNumber = null;
		String randomNumbers = null;
		int sequence = 0;
		List groups = widStepDatColDao.selectUnitsLastGroup(orderId, null, null, null, null, userId);
		if (groups != null && !groups.isEmpty()) {
			Map group = (Map) groups.get(0);
			// A group flagged complete is never resumed.
			if (!StringUtils.equals((String) group.get("GROUP_COMPLETE_FLAG"), "Y")) {
				groupNumber = (Number) group.get("GROUP_NO");
				Number total = widStepDatColDao.selectTotalUnitsInGroup(groupNumber, userId);
				// This counts the units already in the group, so the next unit takes position
				// sequence + 1.
				sequence = total == null ? 0 : total.intValue();
				List groupUnits = widStepDatColDao.selectOverInspectionUnitsInformation(groupNumber);
				if (groupUnits != null && !groupUnits.isEmpty()) {
					randomNumbers = (String) ((Map) groupUnits.get(0)).get("RANDOM_NUMBER");
				}
				// A full group, or one without drawn positions, is dropped so that the loop starts
				// a new one.
				if (sequence >= groupSize || randomNumbers == null) {
					groupNumber = null;
				}
			}
		}

		// The event row takes up the event number, so it is not drawn again. It carries no GROUP_NO:
		// event sampling counts a group's events by user and GROUP_NO and numbers a new group after
		// MAX(GROUP_NO) of the events, whatever their type, and unit groups are numbered apart.
		widStepDatColDao.insertOverInpsectionEvent(eventNumber, userId, UNIT_EVENT, null, orderId, operationKey,
				NumberUtils.INTEGER_MINUS_ONE, null, randomNumbers);

		boolean anySelected = false;
		for (Iterator<List<Map>> iterator = units.values().iterator(); iterator.hasNext();) {
			List<Map> rows = iterator.next();
			if (groupNumber == null) {
				Number maxGroup = widStepDatColDao.selectUnitsMaxGroup();
				// Unit groups are numbered after the highest existing unit group, starting at 1.
				groupNumber = Integer.valueOf(maxGroup == null ? 1 : maxGroup.intValue() + 1);
				// Each new group gets its own draw.
				randomNumbers = drawPositions(groupSize, sampling[1]);
				sequence = 0;
			}
			// Positions are 1-based, so the first unit of a group is position 1.
			sequence++;
			String serialId = (String) rows.get(0).get("SERIAL_ID");
			String lotId = (String) rows.get(0).get("LOT_ID");
			widStepDatColDao.insertOverInpsectionUnits(groupNumber, userId, orderId, serialId, lotId, null, null, null, null,
					randomNumbers, operationKey, Integer.valueOf(sequence));
			// For example, with a group of 10 drawn as "3,7", only the 3rd and 7th units are
			// over-inspected.
			boolean selected = isDrawn(randomNumbers, sequence);
			anySelected |= selected;
			for (Iterator<Map> rowIterator = rows.iterator(); rowIterator.hasNext();) {
				Map row = rowIterator.next();
				widStepDatColDao.updateDcOverInspectionFlag(selected ? SELECTED : EXCLUDED, orderId, operationKey,
						(String) row.get("DAT_COL_ID"), serialId, lotId, eventNumber);
			}
			// A filled group is flagged complete and the next unit opens a new one, so one call
			// may span several groups.
			if (sequence >= groupSize) {
				widStepDatColDao.updateGroupCompleteFlag(groupNumber, userId);
				groupNumber = null;
			}
		}
		return anySelected;
	}

	/**
	 * Samples, by event, the data collections the user collected at the operation that were not
	 * sampled yet. The callers pass the order id, the operation key, the user, the event type, the
	 * user's audit level and the event number (null: the next one). The event takes the next
	 * position of the user's current group of events of the type; the data collections are
	 * over-inspected when that position was drawn, else left out. Returns whether the event was
	 * selected.
	 */
	public boolean eventRandomization(String orderId, Number operationKey, String eventUserId, String eventType,
			Number currentLevel, Number eventNumber) {
		int[] sampling = selectSampling(currentLevel);
		if (sampling == null) {
			return false;
		}
		int groupSize = sampling[0];

		Number groupNumber = null;
		String randomEvents = null;
		int eventsInGroup = 0;
		Map group = widStepDatColDao.selectUserEventGroup(eventUserId, eventType);
		if (group != null && group.get("GROUP_NO") != null) {
			groupNumber = (Number) group.get("GROUP_NO");
			randomEvents = (String) group.get("RAND_EVENTS");
			eventsInGroup = widStepDatColDao.selectEventsInGroup(eventUserId, groupNumber);
			// The user's group is left when it is full, has no drawn positions, or is flagged
			// complete.
			if (eventsInGroup >= groupSize || randomEvents == null || isGroupComplete(eventUserId, groupNumber)) {
				groupNumber = null;
			}
		}
		if (groupNumber == null) {
			groupNumber = widStepDatColDao.selectNextGroupNumber();
			randomEvents = drawPositions(groupSize, sampling[1]);
			eventsInGroup = 0;
		}
		// The first event of a group is position 1.
		int position = eventsInGroup + 1;

		if (eventNumber == null) {
			eventNumber = widStepDatColDao.selectNextEventNumber();
		}
		// The event row carries the group number, so the next call counts this event in the group.
		widStepDatColDao.insertOverInpsectionEvent(eventNumber, eventUserId, eventType, null, orderId, operationKey,
				NumberUtils.INTEGER_MINUS_ONE, groupNumber, randomEvents);
		widStepDatColDao.updateDcEventNumber(eventUserId, orderId, operationKey, eventNumber);

		boolean selected = isDrawn(randomEvents, position);
		if (selected) {
			List dataCollections = widStepDatColDao.selectDatColInformation(orderId, operationKey, eventUserId, eventNumber);
			for (Iterator iterator = dataCollections.iterator(); iterator.hasNext();) {
				Map row = (Map) iterator.next();
				widStepDatColDao.updateDcOverInspectionFlag(SELECTED, orderId, operationKey, (String) row.get("DAT_COL_ID"),
						(String) row.get("SERIAL_ID"), (String) row.get("LOT_ID"), eventNumber);
			}
		} else {
			// When the event is not drawn, all of its data collections are left out at once.
			widStepDatColDao.excludeDcOverInspection(eventUserId, orderId, operationKey, eventNumber);
		}
		if (logger.isDebugEnabled()) {
			logger.debug("Over inspection event " + eventNumber + " of " + eventUserId + " (" + eventType + ") at position "
					+ position + " of group " + groupNumber + " [" + randomEvents + "]: " + (selected ? "selected" : "excluded"));
		}
		return selected;
	}

	/**
	 * The group size and the number of positions drawn in a group for the audit level; null when
	 * the level has no sampling.
	 */
	protected int[] selectSampling(Number currentLevel) {
		if (currentLevel == null) {
			return null;
		}
		Map level;
		try {
			level = widStepDatColDao.selectAuditLevelInformation(currentLevel);
		} catch (DataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
			return null;
		}
		Number frequency = level == null ? null : (Number) level.get("OVER_INSPECTION_FREQUENCY");
		Number percent = level == null ? null : (Number) level.get("RANDOM_PERCENT");
		// A non-positive frequency or percent means the level does no sampling.
		if (frequency == null || frequency.intValue() <= 0 || percent == null || percent.doubleValue() <= 0) {
			return null;
		}
		int groupSize = frequency.intValue();
		// For example, frequency 10 and percent 25 give floor(2.5) = 2 drawn positions. A
		// fractional frequency is truncated, so 10.7 counts as 10.
		int drawn = (int) Math.floor(groupSize * percent.doubleValue() / 100d);
		// The result is clamped to 1..groupSize: percent 5 still draws 1, and percent 150 draws
		// all 10. This keeps drawPositions' subList within bounds.
		drawn = Math.max(1, Math.min(groupSize, drawn));
		return new int[] { groupSize, drawn };
	}

	/** Draws count different positions among 1..groupSize, as "3,7". */
	protected String drawPositions(int groupSize, int count) {
		List<Integer> positions = new ArrayList<Integer>();
		for (int i = 1; i <= groupSize; i++) {
			positions.add(Integer.valueOf(i));
		}
		// Taking the first count positions of a shuffle gives count different positions. They are
		// sorted before being stored as text.
		Collections.shuffle(positions, random);
		List<Integer> drawn = new ArrayList<Integer>(positions.subList(0, count));
		Collections.sort(drawn);
		return StringUtils.join(drawn, ",");
	}

	protected boolean isDrawn(String positions, int position) {
		if (StringUtils.isEmpty(positions)) {
			return false;
		}
		String[] values = StringUtils.split(positions, ",");
		for (int i = 0; i < values.length; i++) {
			// Values are trimmed and compared as text, so "3, 7" matches position 7.
			if (StringUtils.equals(StringUtils.trim(values[i]), String.valueOf(position))) {
				return true;
			}
		}
		return false;
	}

	protected boolean isGroupComplete(String userId, Number groupNumber) {
		try {
			return StringUtils.equals(widStepDatColDao.selectGroupCompleteFlag(userId, groupNumber), "Y");
		} catch (DataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
			// A failed read counts as not complete, so the group is kept.
			return false;
		}
	}
}
