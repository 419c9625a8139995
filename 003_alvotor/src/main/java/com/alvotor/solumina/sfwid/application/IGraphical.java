package com.alvotor.solumina.sfwid.application;

/**
 * Drop handlers for order operation data collections, parts, tools and buyoffs.
 */
public interface IGraphical {

    /**
     * Overloads add series, batches and assembly in that order; argument positions stay fixed
     * across overloads.
     */
    void dropOrderOperDatCol( String orderNo, Number oprNo, Number seqNo, String partNo, String format, String toolNo, String buyoffNo );

    void dropOrderOperDatCol( String orderNo, Number oprNo, Number seqNo, String partNo, String format, String toolNo, String buyoffNo, String series );

    /**
     * Part and tool drops have no overload without series.
     */
    void dropOrderOperPart( String orderNo, Number oprNo, Number seqNo, String partNo, String format, String toolNo, String buyoffNo, String series );

    void dropOrderOperPart( String orderNo, Number oprNo, Number seqNo, String partNo, String format, String toolNo, String buyoffNo, String series, String batches );

    void dropOrderOperPart( String orderNo, Number oprNo, Number seqNo, String partNo, String format, String toolNo, String buyoffNo, String series, String batches, String assembly );

    void dropOrderOperTool( String orderNo, Number oprNo, Number seqNo, String partNo, String format, String toolNo, String buyoffNo, String series );

    void dropOrderOperTool( String orderNo, Number oprNo, Number seqNo, String partNo, String format, String toolNo, String buyoffNo, String series, String batches );

    void dropOrderOperTool( String orderNo, Number oprNo, Number seqNo, String partNo, String format, String toolNo, String buyoffNo, String series, String batches, String assembly );

    /**
     * Buyoff drops take at most a series, with no batch or assembly overloads.
     */
    void dropOrderOperBuyoff( String orderNo, Number oprNo, Number seqNo, String partNo, String format, String toolNo, String buyoffNo );

    void dropOrderOperBuyoff( String orderNo, Number oprNo, Number seqNo, String partNo, String format, String toolNo, String buyoffNo, String series );

}
