/*
 * Outcomes an ad unit reports through onPlayAdResult.
 */
package com.aldelia.reflect;

public enum AdActionType {
    LOAD_FAILED,
    AD_ENDED
}
