/*
 * Adds nothing to BaseEventPO; only the class type tells these events apart.
 */
package com.home.statistics.po;

public class LogoutEventPO extends BaseEventPO {

}
