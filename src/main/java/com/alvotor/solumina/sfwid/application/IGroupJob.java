/*
 * Declares the group job contract: creating a job under a temporary number later replaced by an
 * actual one, or from an order operation; adding serials, units and discrepancies; checking holds
 * and membership; displaying; and cancelling or removing units. Most methods are keyed by a group
 * job number String, and operations are addressed by Number operation and sequence values
 * alongside part, tool and buyoff Strings. Only insertGroupJobSerial, generateTempGroupJobNo,
 * batchStdOperationAssembleText, getGroupedJobSerialInfo and isUnitIncludedInGroupJob return a
 * value. Every other method returns void, so its outcome reaches callers only through side effects
 * or exceptions.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Group job creation, membership, status and cancellation.
 */
public interface IGroupJob {

    /**
     * The returned Map is raw. The final boolean is a multi-user flag for data collection.
     */
    Map insertGroupJobSerial( String groupJobNo, String orderNo, Number oprNo, Number seqNo, String partNo, String toolNo, String buyoffNo, String series, String batches, String assemblyNo, String userId, String status, String notes, boolean multusersindc );

    /**
     * Short form of the pre-insert step, taking only the job number and stocking value.
     */
    void insertGroupJobSerialPre( String groupJobNo, String stocking );

    /**
     * The four Strings after stocking share a type, so a misordered call still compiles.
     */
    void insertGroupJobSerialPre( String groupJobNo, String stocking, String fromInventoryLocation, String instructionCode, String attribute4, String userId );

    /**
     * Builds a job from an order with no operation or sequence Number, only order number, factory,
     * instruction code and user.
     */
    void createGroupJobFromOrderOperation( String groupJobNo, String orderNo, String factoryName, String instructionCode, String userId );

    /**
     * Returns a temporary number to be replaced later through updateTempGroupJobNoWithActual.
     */
    Map<String, String> generateTempGroupJobNo();

    /**
     * Takes the value that sets the actual number on the temporary job.
     */
    void updateTempGroupJobNoWithActual( String setGroupJobNoOnTempJob );

    /**
     * Only the job number is passed, so the target status is not chosen by the caller.
     */
    void updateGroupJobStatusToActiveIfNot( String groupJobNo );

    /**
     * Operation, sequence and revision arrive as Number, so callers may pass any boxed numeric
     * type and implementations cannot assume one.
     */
    void launchGroupJobInstructionPre( String groupJobNo, Number oprNo, Number seqNo, Number revision, String factoryName );

    /**
     * Returns a raw List, so callers must cast each element. It is keyed by stock number and
     * factory rather than a group job number.
     */
    List batchStdOperationAssembleText( String stockNo, String factoryName, String userId );

    /**
     * Raw List of serial details for one job, with no declared element type.
     */
    List getGroupedJobSerialInfo( String groupJobNo );

    /**
     * Links a discrepancy to a job by order number alone, with no line number or operation given.
     */
    void insertDiscrepancyForGroupJob( String groupJobNo, String orderNo );

    /**
     * The boolean marks an assembly group job.
     */
    void cancelGroupedJob( String groupJobNo, boolean gjAssmGroupJob );

    /**
     * The first parameter is named jobNo, and it is paired with the same stocking value that
     * insertGroupJobSerialPre and checkForHolds take.
     */
    void inheritGroupJobSecurityGroups( String jobNo, String stocking );

    /**
     * Returns nothing, so a hold that is found can reach the caller only as an exception or a side
     * effect.
     */
    void checkForHolds( String groupJobNo, String stocking );

    /**
     * Any result of the check is not returned to the caller.
     */
    void deleteGroupJobNoCheck( String groupJobNo );

    /**
     * oprNo, seqNo, revision and operationSeq are all Number, so swapping any two of them still
     * compiles.
     */
    void displayGroupJob( String groupJobNo, Number oprNo, Number seqNo, Number revision, String partNo, String toolNo, String buyoffNo, String series, Number operationSeq );

    /**
     * Adds a part sequence to the nine-argument form.
     */
    void displayGroupJob( String groupJobNo, Number oprNo, Number seqNo, Number revision, String partNo, String toolNo, String buyoffNo, String series, Number operationSeq, String partSeq );

    /**
     * Takes the same operation twice, once as a Number key and once as a String operation number.
     */
    void validateGroupJobAndDeleteGroupJobSerials( String orderId, Number operationKey, String operationNumber);

    /**
     * Very long positional parameter list: several neighbouring arguments share a type, so a
     * swapped argument still compiles. The udvValues map is raw.
     */
    void insertDiscrepancyInLoop( String orderNo, String terminalCompFactory, Number length, String releaseNo,
            String customerFacilityPs, String satellitePoBillTo, String shippingSiteCode, String salesFacility,
            String programNo, String activityGroup, String uniqueCode, String bookingSiteCode, String facObjectUserId,
            String activityGroup2, String unitPrice, String discountLevels, String fulfillingFacility,
            String previousAcknowledgement, String cycleCountFactory, String attribute25, String userPosition,
            String contactInformation, String phoneNo, String entityDescription, String area, String itemMessages,
            String workCategoryCode, String itemDisplayNo, String customerStatus, String satelliteStageStatus,
            String parentOperationNo, String releaseNo2, Number ppId, Number unbilledClaimQty, Number monthsOrdered,
            Number monthlyBillingQty, Number discrepancyType, Date dateRequested, Date dueDate, Date startDate,
            Date endDate, Date needDate, String reservedFlag, String shippingFacility, String externalSystemCode,
            String posNo, String arItemNo, String pickListIssueSequence, String specificInstr,
            String headerCreationDate, String equipmentCode, String pickListSpecCode, String applicationCode,
            String serialNo, String trustee, String pickListSpecRevision, String pickListSpecName,
            Number siteAccountNo, Number billedAmount, Number billedQty, Number scrapQuantity, Number reworkQuantity,
            String pickListIssueCode, String attribute49, String status, String billToAddress, String yield,
            Date promiseDate, Date createdDate, Date modifiedDate, Date expirationDate, Date effectiveDate,
            String closedQuantity, String unitsPerAssembly, Number orderQuantity, String technology,
            String factorFormula, String pop, String payTypeCode, String assemblyDesc, String assemblyType,
            String materialCostYn, String dxoDesc, String packRule, String capacityDesc, Number unitNo,
            Number sequenceNo, String generationDesc, String technologyDesc, String packCode, String scoreUpProgramNo,
            String plant, String currentLevel, String instructionText, String noOfStandardLabels,
            String lastLabelTemplateCode, Number itemCount, String firmyn, String attribute14, String anonymousYn,
            String ItForecast, String organizationId, String type, String attribute1, String attribute2,
            String attribute3, String attribute4, String attribute5, String attribute6, Map udvValues,
            String userId, String calledFrom, String attribute7, String attribute8
            );

    /**
     * Identifies the unit by order, part and serial Strings, whereas isUnitIncludedInGroupJob uses
     * a Number unit number.
     */
    void removeUnitsFromGroupJob( String groupJobNo, String orderNo, String partNo, String serialNo );

    /**
     * Returns void, so any result must come from a thrown exception, not a return value.
     */
    void isSerialIncludedInGroupJob( String orderId, String serialId );

    /**
     * Takes the serial ids as one String rather than a collection, unlike the single serialId
     * passed to isSerialIncludedInGroupJob.
     */
    void raiseErrorIfAnySerialIncludedInGroupJob( String orderId, String serialIdList );

    /**
     * Unlike isSerialIncludedInGroupJob, this returns its result as a boolean.
     */
    boolean isUnitIncludedInGroupJob( String groupJobNo, Number unitNo, String orderNo, String partNo );


}
