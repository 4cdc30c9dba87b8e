/*
 * Event record type holding just the inherited BaseEventPO fields.
 */
package com.home.statistics.po;

public class StartEventPO extends BaseEventPO {

}
