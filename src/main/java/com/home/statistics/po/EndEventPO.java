/*
 * Event record carrying only the fields inherited from BaseEventPO.
 */
package com.home.statistics.po;

public class EndEventPO extends BaseEventPO {

}
