package com.alvotor.solumina.sfwid.application;

public interface IEngineeringStandards {

    /**
     * Takes four groups of cycle-hour, max-cycle and limit values as Numbers, plus contact
     * addresses and job card details.
     */
    void updateAlterationIE( String format, Number cycleHours, Number maxCycles, Number limit1, Number limit2,
                             Number cycleHours2, Number maxCycles2, Number limit3, Number limit4, Number cycleHours3,
                             Number maxCycles3, Number limit5, String emailAddress, Number maxCycles4,
                             String alternateAddress, Number cycleHours4, String jobCardNo, String userId,
                             String instructionCode );

}
