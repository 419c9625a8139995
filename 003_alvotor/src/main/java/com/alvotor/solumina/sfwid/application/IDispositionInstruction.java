package com.alvotor.solumina.sfwid.application;

import java.util.Map;

public interface IDispositionInstruction {

    /**
     * Preparation step before starting a disposition instruction for an order discrepancy.
     */
    void startInstrDispositionPre(String orderNo, Number discrepancyNo, String buyoffNo, String series, String userId);

    void startInstrDispositionSQA(String lotNumber, Number revision, String series, String stocking, String userId);

    /**
     * The user id is a Number here, unlike the String user ids elsewhere in these interfaces.
     */
    void scrollToDispositionAction( String dispositionAction2, Number userId );

    void updateDispositionInstructionType(String standardInstruction, Number staticInstrPlace, String espToolNo);

    void updateDispositionInstructions( String status, Number shelfCode, String espToolNo );

    /**
     * The two startInstrDisposition overloads differ after userId: one takes a revision and
     * factory, the other an assembly.
     */
    void startInstrDisposition(String orderNo, Number discrepancyNo, String buyoffNo, String series, String userId, Number revision, String factoryName );

    String selectWorkFlowForOrderAlterationCreatedThroughDI(String workFlowCode, Map<String, Object> map, String instructionCode);

    /**
     * The second argument is a Number despite its method-like name.
     */
    Map<String, Object> getWorkFlowForDiscrepancy(String processSeq, Number getWorkFlowForDefects, String processNo, String processWorkFlow);

    String selectDiscrepancyLatestAlteration( String workFlowCode, Number releaseNo, String stage );

    void startInstrDisposition( String orderNo, Number discrepancyNo, String buyoffNo, String series, String userId, String assembly );

}
