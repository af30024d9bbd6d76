/*
 * Holds one call-log row as a serializable value with public fields; the constructor just copies
 * its nine arguments in field order.
 */
package com.galnorio.WhatsUp.database.entities;

import java.io.Serializable;

/** One entry of the call log (table CallModel); callType is VOICE or VIDEO. */
public class CallRecord implements Serializable {
    /**
     * Boxed, so it may be null, unlike the primitive time, count and flag fields, which default to
     * zero or false.
     */
    public Integer callId;
    public String callName;
    public String callPhone;
    public String callType;
    public String dpUri;
    public long callTime;
    public boolean isReceiveCall;
    public int numberOfCall;
    public boolean isCallPicked;

    public CallRecord(Integer callId, String callName, String callPhone, String callType, String dpUri, long callTime, boolean isReceiveCall, int numberOfCall, boolean isCallPicked) {
        this.callId = callId;
        this.callName = callName;
        this.callPhone = callPhone;
        this.callType = callType;
        this.dpUri = dpUri;
        this.callTime = callTime;
        this.isReceiveCall = isReceiveCall;
        this.numberOfCall = numberOfCall;
        this.isCallPicked = isCallPicked;
    }
}
