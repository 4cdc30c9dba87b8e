package com.fennovel.portalapp.mvp.model.api.service;

import com.fennovel.portalapp.mvp.model.entity.ToDoListBean;
import com.fennovel.portalapp.mvp.model.entity.YearCardToDoListBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @Description: 待办续约
 */
public interface ToDoListService {

    /**
     * 周报首页-获取待续约订单
     * @param isRead 0-未读 1-已读
     * @param pageNum 页数
     */
    @POST("/app/api/v2/package/more_todo")
    Observable<YearCardToDoListBean> packageMoreToDo(@Query("isRead") int isRead,@Query("pageNum") int pageNum);


    /**
     * 待办列表
     * @param topType 紧急程度
     * @param pageNo 页数
     */
    @POST("/app/api/v2/customer/todo/find_todo_list")
    Observable<ToDoListBean> postFindTodoList(@Query("topType") int topType,@Query("pageNum") int pageNo);




}
