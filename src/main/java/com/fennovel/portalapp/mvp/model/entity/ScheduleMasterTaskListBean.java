package com.fennovel.portalapp.mvp.model.entity;

/**
 * Holder of the master's task rows of a day schedule. Nothing reads a row's fields yet: the week
 * schedule only provides an (empty) list of them to MasterDayScheduleAdapter.
 */
public class ScheduleMasterTaskListBean {

    /**
     * One task row of the master's day schedule.
     */
    public static class MasterTaskBean {
    }
}
