/*
 * Declares one update that takes an order id, an operation key and fourteen scheduled values,
 * followed by edit mode, alteration status and caller.
 */
package com.alvotor.solumina.sfwid.application;

public interface IEngineeringStandards {

    /**
     * Arguments are positional and many are Number. Two swapped hour values still compile, so
     * callers must keep this exact order.
     */
    void updateAlterationIE( String orderId, Number operationKey, Number scheduledLabourHoursSetup, Number scheduledDurationHoursSetup, Number scheduledLabourHoursInspection,
                             Number scheduledDurationHoursInspection, Number scheduledLabourHoursPerUnit, Number scheduledDurationHoursPerUnit, Number scheduledCrewQuantitySetup, Number scheduledCrewQuantity,
                             Number scheduledMachineHoursPerUnit, Number scheduledUnitsPerRun, String scheduledSetupType, Number scheduledMachineHoursSetup,
                             String scheduledEngineeringStandardFlag, Number scheduledMoveHours, String editMode, String alterStatus,
                             String calledFrom );

}
