// Stand-in for the MVPArms fork's TimeUtils (not served here); written from this app's call sites.
package com.jess.arms.utils;

public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * Minutes from startTime to endTime, both clock times "H:mm" (a leading date, "yyyy-MM-dd
     * H:mm", and trailing seconds are ignored). "6:00" to "23:00" gives 1020; an end before the
     * start gives a negative number.
     */
    public static int getGapMinutes(String startTime, String endTime) {
        return toMinutes(endTime) - toMinutes(startTime);
    }

    private static int toMinutes(String time) {
        String clock = time.trim();
        int space = clock.lastIndexOf(' ');
        if (space >= 0) {
            clock = clock.substring(space + 1);
        }
        String[] parts = clock.split(":");
        return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
    }
}
