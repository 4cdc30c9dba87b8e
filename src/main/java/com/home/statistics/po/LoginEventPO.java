/*
 * Event record with no fields beyond the shared BaseEventPO ones.
 */
package com.home.statistics.po;

public class LoginEventPO extends BaseEventPO {

}
