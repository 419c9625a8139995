package com.alvotor.solumina.sfwid.application;

public interface IGetProcessToolsSideNotes {

    /**
     * The second overload adds a buyoff number.
     */
    String getProcessToolsSideNotes( String orderNo, Number oprNo, Number seqNo, String partNo, String toolNo );

    String getProcessToolsSideNotes( String orderNo, Number oprNo, Number seqNo, String partNo, String toolNo, String buyoffNo );

}
