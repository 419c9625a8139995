/*
 * Declares operations to add, change and remove work locations; no implementation is given here.
 * Insert and update each come as a chain of overloads, where each form repeats the previous
 * parameter list and appends more trailing parameters, so a caller picks the narrowest form that
 * carries the values it has. Update forms take an obsoleteFlag that insert forms never take, and
 * the delete form needs only a location id. Most parameters are Strings passed by position, so
 * argument order must match the declaration exactly, because a swap of two Strings still compiles.
 */
package com.alvotor.solumina.sffnd.application;

import java.util.Date;

/**
 * Interface private to SFFND application.
 * Application: SoluminaFFND
 * Interface: IWorkLocation
 */
public interface IWorkLocation {

    /**
     * This is the shortest form, with no uidEntryName.
     */
    void insertWorkLocation(
            String workLocation,
            String locationTitle,
            String repairStation,
            String ucfWorkLocationVch1);

    /**
     * Same as the four-argument form, with uidEntryName appended as the last parameter.
     */
    void insertWorkLocation(
            String workLocation,
            String locationTitle,
            String repairStation,
            String ucfWorkLocationVch1,
            String uidEntryName);

    /**
     * Adds the user-defined column block after uidEntryName in a fixed order: four more Vch
     * strings, three numbers, two dates, three flag strings and two Vch255 strings. The flags are
     * Strings like their neighbours, so a misplaced flag value is not caught by the compiler.
     */
    void insertWorkLocation(
            String workLocation,
            String locationTitle,
            String repairStation,
            String ucfWorkLocationVch1,
            String uidEntryName,
            String ucfWorkLocationVch2,
            String ucfWorkLocationVch3,
            String ucfWorkLocationVch4,
            String ucfWorkLocationVch5,
            Number ucfWorkLocationNumber1,
            Number ucfWorkLocationNumber2,
            Number ucfWorkLocationNumber3,
            Date ucfWorkLocationDate1,
            Date ucfWorkLocationDate2,
            String ucfWorkLocationFlag1,
            String ucfWorkLocationFlag2,
            String ucfWorkLocationFlag3,
            String ucfWorkLocationVch2551,
            String ucfWorkLocationVch2552);

    /**
     * Adds company and locationType.
     */
    void insertWorkLocation(
            String workLocation,
            String locationTitle,
            String repairStation,
            String ucfWorkLocationVch1,
            String uidEntryName,
            String ucfWorkLocationVch2,
            String ucfWorkLocationVch3,
            String ucfWorkLocationVch4,
            String ucfWorkLocationVch5,
            Number ucfWorkLocationNumber1,
            Number ucfWorkLocationNumber2,
            Number ucfWorkLocationNumber3,
            Date ucfWorkLocationDate1,
            Date ucfWorkLocationDate2,
            String ucfWorkLocationFlag1,
            String ucfWorkLocationFlag2,
            String ucfWorkLocationFlag3,
            String ucfWorkLocationVch2551,
            String ucfWorkLocationVch2552,
            String company,
            String locationType);

    /**
     * Adds avgLaborRateUnit.
     */
    void insertWorkLocation(
            String workLocation,
            String locationTitle,
            String repairStation,
            String ucfWorkLocationVch1,
            String uidEntryName,
            String ucfWorkLocationVch2,
            String ucfWorkLocationVch3,
            String ucfWorkLocationVch4,
            String ucfWorkLocationVch5,
            Number ucfWorkLocationNumber1,
            Number ucfWorkLocationNumber2,
            Number ucfWorkLocationNumber3,
            Date ucfWorkLocationDate1,
            Date ucfWorkLocationDate2,
            String ucfWorkLocationFlag1,
            String ucfWorkLocationFlag2,
            String ucfWorkLocationFlag3,
            String ucfWorkLocationVch2551,
            String ucfWorkLocationVch2552,
            String company,
            String locationType,
            String avgLaborRateUnit);

    /**
     * Update puts obsoleteFlag directly after ucfWorkLocationVch1, where the matching insert form
     * ends, so update arguments are one position later than the same values in insert from that
     * point on.
     */
    void updateWorkLocation(
            String workLocation,
            String locationTitle,
            String repairStation,
            String ucfWorkLocationVch1,
            String obsoleteFlag);

    /**
     * Adds uidEntryName after obsoleteFlag, one position later than in the matching insert form.
     */
    void updateWorkLocation(
            String workLocation,
            String locationTitle,
            String repairStation,
            String ucfWorkLocationVch1,
            String obsoleteFlag,
            String uidEntryName);

    /**
     * Carries the same user-defined column block as the 19-argument insert form, in the same
     * order, placed after uidEntryName.
     */
    void updateWorkLocation(
            String workLocation,
            String locationTitle,
            String repairStation,
            String ucfWorkLocationVch1,
            String obsoleteFlag,
            String uidEntryName,
            String ucfWorkLocationVch2,
            String ucfWorkLocationVch3,
            String ucfWorkLocationVch4,
            String ucfWorkLocationVch5,
            Number ucfWorkLocationNumber1,
            Number ucfWorkLocationNumber2,
            Number ucfWorkLocationNumber3,
            Date ucfWorkLocationDate1,
            Date ucfWorkLocationDate2,
            String ucfWorkLocationFlag1,
            String ucfWorkLocationFlag2,
            String ucfWorkLocationFlag3,
            String ucfWorkLocationVch2551,
            String ucfWorkLocationVch2552);

    /**
     * Adds locationId, companyId and locationType.
     */
    void updateWorkLocation(
            String workLocation,
            String locationTitle,
            String repairStation,
            String ucfWorkLocationVch1,
            String obsoleteFlag,
            String uidEntryName,
            String ucfWorkLocationVch2,
            String ucfWorkLocationVch3,
            String ucfWorkLocationVch4,
            String ucfWorkLocationVch5,
            Number ucfWorkLocationNumber1,
            Number ucfWorkLocationNumber2,
            Number ucfWorkLocationNumber3,
            Date ucfWorkLocationDate1,
            Date ucfWorkLocationDate2,
            String ucfWorkLocationFlag1,
            String ucfWorkLocationFlag2,
            String ucfWorkLocationFlag3,
            String ucfWorkLocationVch2551,
            String ucfWorkLocationVch2552,
            String locationId,
            String companyId,
            String locationType);

    /**
     * Widest update form, with avgLaborRateUnit after locationType as in the widest insert form.
     * Unlike insert, which takes a company, the wider update forms take both locationId and
     * companyId, so their argument lists do not line up one for one with insert beyond the
     * user-defined columns.
     */
    void updateWorkLocation(
            String workLocation,
            String locationTitle,
            String repairStation,
            String ucfWorkLocationVch1,
            String obsoleteFlag,
            String uidEntryName,
            String ucfWorkLocationVch2,
            String ucfWorkLocationVch3,
            String ucfWorkLocationVch4,
            String ucfWorkLocationVch5,
            Number ucfWorkLocationNumber1,
            Number ucfWorkLocationNumber2,
            Number ucfWorkLocationNumber3,
            Date ucfWorkLocationDate1,
            Date ucfWorkLocationDate2,
            String ucfWorkLocationFlag1,
            String ucfWorkLocationFlag2,
            String ucfWorkLocationFlag3,
            String ucfWorkLocationVch2551,
            String ucfWorkLocationVch2552,
            String locationId,
            String companyId,
            String locationType,
            String avgLaborRateUnit);

    /**
     * Keyed by location id alone.
     */
    void deleteWorkLocation(
            String locationId);
}
