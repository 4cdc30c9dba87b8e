// Part of the backend stand-in (see Backend.java): the week, month and year schedules, temporary tasks, daily-plan and service-plan items, the year-card schedule,
// each computed from the state.
package backend;

final class ScheduleEndpoints {
    private ScheduleEndpoints() {
    }

    static void register(Backend b) {
    }
}
