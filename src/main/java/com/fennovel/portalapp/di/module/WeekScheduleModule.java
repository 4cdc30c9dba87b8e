/*
 * Dagger module that binds WeekScheduleModel to its contract. It also provides a
 * LinearLayoutManager, an empty task list and an adapter built over that list. Each of these is
 * held once per fragment-scoped component.
 */
package com.fennovel.portalapp.di.module;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.scope.FragmentScope;
import com.fennovel.portalapp.mvp.contract.WeekScheduleContract;
import com.fennovel.portalapp.mvp.model.WeekScheduleModel;
import com.fennovel.portalapp.mvp.model.entity.ScheduleMasterTaskListBean;
import com.fennovel.portalapp.mvp.ui.adapter.MasterDayScheduleAdapter;

import dagger.Binds;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public abstract class WeekScheduleModule {

    @Binds
    abstract WeekScheduleContract.Model bindWeekScheduleModel(WeekScheduleModel model);


    @FragmentScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(WeekScheduleContract.View view) {
        // Built from the context the view exposes. LinearLayoutManager lays items out vertically
        // by default.
        return new LinearLayoutManager(view.getMyContext());
    }

    @FragmentScope
    @Provides
    static MasterDayScheduleAdapter provideMasterDayScheduleAdapter(WeekScheduleContract.View weekView,List<ScheduleMasterTaskListBean.MasterTaskBean> list) {
        // The list is also fragment-scoped, so this adapter receives the same list instance that
        // other injection points in the scope get.
        MasterDayScheduleAdapter adapter = new MasterDayScheduleAdapter(list);

        return adapter;
    }

    @FragmentScope
    @Provides
    static List<ScheduleMasterTaskListBean.MasterTaskBean> provideList() {
        return new ArrayList<>();
    }
}
