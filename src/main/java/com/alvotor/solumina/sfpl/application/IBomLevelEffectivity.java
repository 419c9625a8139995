package com.alvotor.solumina.sfpl.application;

import java.util.Date;
import java.util.Map;

/**
 * Effectivity kept at BOM level: validates and inserts a BOM's effectivities, checks them against
 * the prior BOM revision for overlaps, and copies them from an EBOM to an MBOM. Implemented by
 * BomLevelEffectivityImpl.
 */
public interface IBomLevelEffectivity {

	/**
	 * Checks the BOM's effectivities against those of the prior BOM revision, which the prior*
	 * arguments describe.
	 */
	public boolean checkOverlapBomEffectivityIfExist(String bomId, String priorBomId,
			String changeRequestId, String affectedObjectId, String resultingObjectId,
			boolean isCalledFromExternalSystem, String userName, String partNumber, String itemId,
			String bomNumber, String priorPartNumber, String priorBomNumber, String priorBOMStatus,
			String priorItemId, String priorBOMType, String priorBOMSubtype, String priorLocationId,
			String priorObsoleteRecordFlag, String priorMbomEBomId, String bomChange, String priorBomChange,
			String priorProgram);

	/**
	 * Copies the effectivities of the EBOM fromEbomId onto the MBOM given by its id, number and
	 * change.
	 */
	public void copyEfffectivityToMbomFromEbom(String toMbomId, String toMbomNumber,
			String toMbomChange, String fromEbomId, boolean isCalledFromExternalSystem);

	public void raiseErrorIfEffectivityTypeDoesNotExist(String effectivityType);

	public void validateAndInsertBomEffectivities(boolean isCalledFromExternalSystem, String bomId,
			String bomNumber, String bomChange, String effectivityType, String effFrom, String effThru,
			Date effFromDate, Date effThruDate, String effFromDateString, String effThruDateString);

	public void validateBomEffectivity(Map<String, Object> bomInfo, Map<String, Object> priorBomInfo);
}
