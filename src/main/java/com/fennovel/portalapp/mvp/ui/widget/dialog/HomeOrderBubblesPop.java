/*
 * Bubble menu built on the framework PopupWindow: it inflates a layout with one label, sizes the
 * window to wrap its content and dismisses on outside touches. clickView places the bubble next to
 * an anchor using calculatePopWindowPos and fills the label. One label text gets an icon and fixed
 * padding; any other text gets padding based on its length. A tap on the label reports position 0
 * to the listener and then dismisses, and dp2px turns every dp offset and padding into pixels with
 * the context's density.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.mvp.model.entity.HomeOrderItemBean;

import java.util.ArrayList;
import java.util.List;

public class HomeOrderBubblesPop extends PopupWindow {
	 private String TAG = "ActionsBubblesPop";
	 private Context mContext;
	 private TextView tvText;
	 private View rootView;
	 private List<String> menus = new ArrayList<>();
	 private int mDeviceWidth;
	 private int mDeviceHeight;
	 private OnItemClickListener onItemClickListener;

	 public HomeOrderBubblesPop(Context context) {
		 super(context);
		 mContext = context;

		 mDeviceWidth = this.dp2px(375);
		 mDeviceHeight = this.dp2px(812);
		 rootView = View.inflate(context, R.layout.pop_home_order_bubble_click_menu, null);
		 tvText = rootView.findViewById(R.id.tv_text);
		 tvText.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View v) {
				 // Without a listener, the tap neither reports nor dismisses.
				 if (onItemClickListener != null){
					 onItemClickListener.onItemClick(0);
					 dismiss();
				 }

			 }
		 });

		 setContentView(rootView);
		 setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		 setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		 setFocusable(true);
		 setOutsideTouchable(true);

		 // The background drawable is set together with outside-touchable so that outside taps
		 // dismiss the window, and animation style 0 turns off the show and hide animation.
		 setBackgroundDrawable(new BitmapDrawable());
		 setAnimationStyle(0);

	 }


	 /**
	  * @param clickView 点击的View
	  * @param items 菜单项
	  */
	 public void clickView(View clickView, List<String> items, boolean isLeft, HomeOrderItemBean.TargetVoListBean2.TargetVoOneBean targetVoFour) {
		 int[] windowPos = this.calculatePopWindowPos(clickView, rootView);
		 // Left-side bubbles sit 15 dp from the screen's left edge; other bubbles start 15 dp left
		 // of the right-aligned x from calculatePopWindowPos.
		 this.showAtLocation(clickView, Gravity.TOP | Gravity.START, isLeft ? this.dp2px(15) : windowPos[0] - this.dp2px((float) 15), windowPos[1]);
		 String targetText = targetVoFour.getTargetText();
		 tvText.setText(targetText);
		 // This one label gets a leading icon at its minimum bounds and a fixed side padding of 17
		 // dp.
		 if (targetText.equals("联系顾问")) {
			 Drawable drawable = UIUtils.getDrawable(R.drawable.icon_home_order_contact);
			 drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			 tvText.setCompoundDrawables(drawable, null, null, null);
			 tvText.setPadding(dp2px(17), dp2px(8), dp2px(17), dp2px(8));
		 } else {
			 // Side padding is getWidth's value in dp, so a four-character label gets 17 dp on
			 // each side.
			 int padding = getWidth(targetText);
			 tvText.setPadding(dp2px(padding), dp2px(8), dp2px(padding), dp2px(8));
			 // Clears any icon left from an earlier call, since the same window is reused.
			 tvText.setCompoundDrawables(null, null, null, null);
		 }
	 }

	 public void clickViewTop(View clickView, List<String> items, int x){
		 this.menus.clear();
		 this.menus.addAll(items);

		 int[] windowPos = this.calculatePopWindowPos(clickView, rootView);
		 int paddingY = this.dp2px((float) 15);
		 int paddingX = this.dp2px(windowPos[0]) - this.dp2px((float) 100);
		 int offsetX = windowPos[0] - getWidth();
		 // Shown at x minus 450 px and at the computed y; the items are only stored in menus.
		 this.showAtLocation(clickView, Gravity.TOP | Gravity.START, x - 450, windowPos[1]);

	 }


	 /**
	  * 计算出来的位置，y方向就在anchorView的上面和下面对齐显示，x方向就是与屏幕右边对齐显示
	  *
	  * @param anchorView  锚点View
	  * @param contentView 内容
	  */
	 private static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
		 final int windowPos[] = new int[2];
		 final int anchorLoc[] = new int[2];
		 // 获取锚点View在屏幕上的左上角坐标位置
		 anchorView.getLocationOnScreen(anchorLoc);
		 final int anchorHeight = anchorView.getHeight();
		 // 获取屏幕的高宽
		 final int screenHeight = getScreenHeight(anchorView.getContext());
		 final int screenWidth = getScreenWidth(anchorView.getContext());
		 // Measure specs of 0 are UNSPECIFIED, so the content reports its natural size.
		 contentView.measure(0, 0);
		 // 计算contentView的高宽
		 final int windowHeight = contentView.getMeasuredHeight();
		 final int windowWidth = contentView.getMeasuredWidth();
		 // 判断需要向上弹出还是向下弹出显示
		 final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
		 if (isNeedShowUp) {
			 // x right-aligns the window with the screen in both branches.
			 windowPos[0] = screenWidth - windowWidth;
			 windowPos[1] = anchorLoc[1] - windowHeight;
		 } else {
			 windowPos[0] = screenWidth - windowWidth;
			 windowPos[1] = anchorLoc[1] + anchorHeight;
		 }
		 return windowPos;
	 }

	 public static int getScreenHeight(Context context) {
		 return context.getResources().getDisplayMetrics().heightPixels;
	 }

	 public static int getScreenWidth(Context context) {
		 return context.getResources().getDisplayMetrics().widthPixels;
	 }

	 public int dp2px(float dpValue) {
		 float scale = mContext.getResources().getDisplayMetrics().density;
		 // Adding 0.5 before truncating rounds to the nearest pixel: at density 2.75, 15 dp gives
		 // 41.75 + 0.5 = 42.25, so 42 px.
		 return (int) (dpValue * scale + 0.5f);
	 }

	 public void setOnItemClickListener(OnItemClickListener onItemClickListener){
		 this.onItemClickListener = onItemClickListener;
	 }

	 /**
	  * Returns a side padding in dp chosen by text length: 17 for four characters and 23 for every
	  * other length, including the listed 2 and 3.
	  */
	 private int getWidth(String text) {
		 int length = text.length();
		 int padding = 23;
		 switch (length) {
			 case 2:
			 case 3:
				 padding = 23;
				 break;
			 case 4:
				 padding = 17;
				 break;
		 }
		 return padding;
	 }

	 public interface OnItemClickListener{
		void onItemClick(int position);
	}
}
