package com.alvotor.common.event;

import org.springframework.context.ApplicationEvent;

/**
 * Extension of Spring's ApplicationEvent, so that listening code in
 * the engine knows whether it is a Solumina event or not.
 */

public class SoluminaApplicationEvent extends ApplicationEvent {
    /**
     * The fixed serialVersionUID keeps serialized events compatible across builds of this class.
     */
    private static final long serialVersionUID = -727706665210928209L;

    /**
     * Creates a new Solumina application event.
     * 
     * @param source  the source of the event.
     */
    public SoluminaApplicationEvent(Object source) {
        super(source);
    }
}
