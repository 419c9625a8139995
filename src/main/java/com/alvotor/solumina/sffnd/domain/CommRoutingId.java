/*
 * Composite key pairing commId and toQueue, with value-based equals and hashCode so two instances
 * holding the same strings match, for example as hash keys.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;

public class CommRoutingId implements Serializable {
    private String commId;
    private String toQueue;

    public CommRoutingId() {
    }

    public CommRoutingId(String commId, String toQueue) {
        this.commId = commId;
        this.toQueue = toQueue;
    }

    public String getCommId() {
        return this.commId;
    }

    public void setCommId(String commId) {
        this.commId = commId;
    }

    public String getToQueue() {
        return this.toQueue;
    }

    public void setToQueue(String toQueue) {
        this.toQueue = toQueue;
    }

    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof CommRoutingId)) {
            return false;
        }
        CommRoutingId castOther = (CommRoutingId) other;

        // Each part matches when both sides are null, or both are non-null and equal by
        // String.equals, so (null, "Q") equals another (null, "Q").
        return ((this.getCommId() == castOther.getCommId()) || (this.getCommId() != null && castOther.getCommId() != null && this.getCommId().equals(castOther.getCommId())))
                && ((this.getToQueue() == castOther.getToQueue()) || (this.getToQueue() != null && castOther.getToQueue() != null && this.getToQueue().equals(castOther.getToQueue())));
    }

    public int hashCode() {
        int result = 17;

        // Starts at 17 and folds in each part times 37, counting null as 0: both null gives 37*17
        // = 629, then 37*629 = 23273; int overflow wraps silently. A setter call changes the hash,
        // so an instance must not be changed while it sits in a hash set or map.
        result = 37 * result + (getCommId() == null ? 0 : this.getCommId().hashCode());
        result = 37 * result + (getToQueue() == null ? 0 : this.getToQueue().hashCode());
        return result;
    }

}
