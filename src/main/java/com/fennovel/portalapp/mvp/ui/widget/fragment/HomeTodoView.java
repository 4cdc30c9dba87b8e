/*
 * Home-page to-do card that lists at most three items in a vertical RecyclerView and opens an
 * item's target when it is tapped. Unlike HomeTodoView1, it builds its adapter during
 * post-inflation setup, so setData can be called right after inflation. A null or empty list shows
 * the empty layout on top of the list and swaps the card background, while a non-empty list hides
 * it. The Context kept from construction is the one the click handler uses for navigation.
 */
package com.fennovel.portalapp.mvp.ui.widget.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.mvp.model.entity.IndexInfoBean;
import com.fennovel.portalapp.mvp.model.entity.TargetBean;
import com.fennovel.portalapp.mvp.ui.adapter.ToDoAdapter;
import com.fennovel.portalapp.mvp.ui.widget.InterceptLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeTodoView extends InterceptLinearLayout {

    private RecyclerView rvToDo;
    private LinearLayout llEmptyTodo;
    private LinearLayout llTodo;

    private ToDoAdapter todoAdapter;
    private List<IndexInfoBean.RetBean.TodosBean> todos;

    /**
     * Kept so the click listener can navigate; it is the constructor's context rather than one
     * fetched later.
     */
    private Context mContext = null;

    public HomeTodoView(Context context) {
        super(context);
        mContext = context;
    }

    public HomeTodoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public HomeTodoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            return;
        }
        initView();
    }

    private void initView() {
        llEmptyTodo = findViewById(R.id.ll_empty_todo);
        rvToDo = findViewById(R.id.rv_todo);
        llTodo = findViewById(R.id.ll_todo);
        // Creating the adapter here makes setData usable right after inflation; calling
        // initRecyclerView again would replace the adapter and drop its items.
        initRecyclerView();
    }


    /**
     * 初始化滚动列表
     */
    public void initRecyclerView() {
        todos = new ArrayList<>();
        // Helper inherited from the parent layout class, not defined here.
        setRecyclerviewLinearLayoutManager(rvToDo);
        todoAdapter = new ToDoAdapter(todos);
        todoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Position indexes the adapter's current data, which is the trimmed list of at
                // most three; a null target means the tap does nothing.
                TargetBean target = todoAdapter.getData().get(position).getTarget();
                if (!(todoAdapter.getData().get(position).equals("年卡") || target == null)) {
                    UIJump.handleTargetBean(mContext, target);
                }
            }
        });
        rvToDo.setAdapter(todoAdapter);
    }

    public void setData(List<IndexInfoBean.RetBean.TodosBean> todos) {
        if (todos != null && todos.size() > 0) {
            rvToDo.setVisibility(VISIBLE);
            llEmptyTodo.setVisibility(GONE);
            llTodo.setBackgroundResource(R.drawable.shape_bg_90ffffff_corner_10dp);
        } else {
            // The list stays visible even when empty, so the empty layout is what signals no data,
            // together with the empty-state background.
            rvToDo.setVisibility(VISIBLE);
            llEmptyTodo.setVisibility(VISIBLE);
            llTodo.setBackgroundResource(R.drawable.bg_empty_todo);
        }
        // Caps the list at three, so five items show indices 0 to 2; null input is passed straight
        // to the adapter.
        if (todos != null && todos.size() > 3) {
            List<IndexInfoBean.RetBean.TodosBean> todos1 = todos.subList(0, 3);
            todoAdapter.setNewInstance(todos1);
        } else {
            todoAdapter.setNewInstance(todos);
        }

    }
}
