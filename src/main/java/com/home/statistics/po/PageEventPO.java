package com.home.statistics.po;

/**
 * A page visit: the page left (from) and the page shown (target), with their readable names, and
 * when the target was entered and left (epoch millis).
 */
public class PageEventPO extends BaseEventPO {

	private String from;

	private String fromName;

	private String target;

	private String targetName;

	private Long inDateTime;

	private Long outDateTime;

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getFromName() {
		return fromName;
	}

	public void setFromName(String fromName) {
		this.fromName = fromName;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getTargetName() {
		return targetName;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	public Long getInDateTime() {
		return inDateTime;
	}

	public void setInDateTime(Long inDateTime) {
		this.inDateTime = inDateTime;
	}

	public Long getOutDateTime() {
		return outDateTime;
	}

	public void setOutDateTime(Long outDateTime) {
		this.outDateTime = outDateTime;
	}
}
